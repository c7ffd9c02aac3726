// Stand-in for the shop's server: group buys: open groups, starting and joining one, a group's detail.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import shopserver.ShopServer.Refusal;
import shopserver.ShopServer.Request;

import static shopserver.ShopServer.db;
import static shopserver.ShopServer.find;
import static shopserver.ShopServer.findUser;
import static shopserver.ShopServer.integer;
import static shopserver.ShopServer.log;
import static shopserver.ShopServer.now;
import static shopserver.ShopServer.num;
import static shopserver.ShopServer.pick;
import static shopserver.ShopServer.route;
import static shopserver.ShopServer.str;
import static shopserver.ShopServer.table;

final class GroupApi {

    private GroupApi() {
    }

    static void register() {
        route("group/getGroupDetail", GroupApi::detail);
    }

    /** The group; one still waiting past its end has failed (status 2). */
    static JsonObject group(String code) throws Refusal {
        JsonObject g = find(table("groups"), "groupCode", code);
        if (g == null) {
            throw new Refusal("拼团不存在");
        }
        return expire(g);
    }

    private static JsonObject expire(JsonObject g) {
        if (integer(g, "status") == 0 && str(g, "endDate").compareTo(now()) < 0) {
            g.addProperty("status", 2);
        }
        return g;
    }

    static long groupPrice(JsonObject sku) {
        JsonObject product = find(table("products"), "productId", str(sku, "productId"));
        if (product.has("groupExt")) {
            JsonObject entry = find(product.getAsJsonObject("groupExt").getAsJsonArray("skuList"), "skuId", str(sku, "skuId"));
            if (entry != null) {
                return num(entry, "groupPrice");
            }
        }
        return num(sku, "retailPrice");
    }

    /** Starts a group (type 1) or joins code (type 2) for the user; the group's code. Refuses before changing anything. */
    static String join(String userId, JsonObject sku, int type, String code) throws Refusal {
        JsonObject rule = db().getAsJsonObject("groupRule");
        if (type == 1) {
            JsonObject g = new JsonObject();
            g.addProperty("groupCode", ShopServer.newId("grp"));
            g.addProperty("productId", str(sku, "productId"));
            g.addProperty("skuId", str(sku, "skuId"));
            g.addProperty("joinMemberNum", integer(rule, "joinMemberNum"));
            g.addProperty("endDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + num(rule, "hours") * 3600000L)));
            g.addProperty("status", 0);
            g.add("members", new JsonArray());
            g.getAsJsonArray("members").add(member(userId, 1));
            table("groups").add(g);
            log(userId + " started group " + str(g, "groupCode"));
            return str(g, "groupCode");
        }
        JsonObject g = group(code);
        JsonArray members = g.getAsJsonArray("members");
        if (integer(g, "status") != 0) {
            throw new Refusal("拼团已结束");
        }
        if (find(members, "userId", userId) != null) {
            throw new Refusal("您已参加该拼团");
        }
        if (!str(g, "productId").equals(str(sku, "productId"))) {
            throw new Refusal("商品不属于该拼团");
        }
        members.add(member(userId, 0));
        if (members.size() >= integer(g, "joinMemberNum")) {
            g.addProperty("status", 1);
        }
        log(userId + " joined group " + code + " (" + members.size() + "/" + integer(g, "joinMemberNum") + ")");
        return code;
    }

    private static JsonObject member(String userId, int role) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", userId);
        m.addProperty("role", role);
        return m;
    }

    /** The waiting groups of the product, as the detail's activityInfoList. */
    static JsonArray openGroups(String productId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table("groups")) {
            JsonObject g = expire(e.getAsJsonObject());
            if (productId.equals(str(g, "productId")) && integer(g, "status") == 0) {
                JsonObject leader = findUser(str(g.getAsJsonArray("members").get(0).getAsJsonObject(), "userId"));
                JsonObject item = pick(g, "groupCode", "joinMemberNum", "endDate");
                item.addProperty("nickName", str(leader, "nickName"));
                item.addProperty("headImage", str(leader, "headImage"));
                item.addProperty("hasJoinMemberCount", g.getAsJsonArray("members").size());
                out.add(item);
            }
        }
        return out;
    }

    private static JsonElement detail(Request r) throws Refusal {
        JsonObject g = group(r.need("groupCode"));
        JsonObject sku = find(table("skus"), "skuId", str(g, "skuId"));
        JsonObject product = find(table("products"), "productId", str(g, "productId"));
        JsonObject out = pick(g, "skuId", "productId", "joinMemberNum", "endDate", "status");
        out.add("name", product.get("name"));
        out.add("retailPrice", sku.get("retailPrice"));
        out.addProperty("groupPrice", groupPrice(sku));
        out.add("auths", product.get("auths"));
        out.add("rule", db().getAsJsonObject("groupRule").get("text"));
        JsonArray members = new JsonArray();
        boolean joined = false;
        for (JsonElement e : g.getAsJsonArray("members")) {
            JsonObject user = findUser(str(e.getAsJsonObject(), "userId"));
            JsonObject m = pick(user, "headImage");
            m.add("role", e.getAsJsonObject().get("role"));
            members.add(m);
            joined |= str(user, "id").equals(r.userId);
        }
        out.add("members", members);
        out.addProperty("hasJoinMemberCount", members.size());
        out.addProperty("joined", joined ? 1 : 0);
        return out;
    }
}
