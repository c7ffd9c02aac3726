// Stand-in for the shop's server: what the user center shows: the member's level and figures, the daily sign-in, the records behind the figures, the links and red packets.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer.Refusal;
import shopserver.ShopServer.Request;

import static shopserver.ShopServer.db;
import static shopserver.ShopServer.integer;
import static shopserver.ShopServer.log;
import static shopserver.ShopServer.now;
import static shopserver.ShopServer.num;
import static shopserver.ShopServer.paged;
import static shopserver.ShopServer.pick;
import static shopserver.ShopServer.route;
import static shopserver.ShopServer.str;
import static shopserver.ShopServer.table;

final class MeApi {

    private MeApi() {
    }

    static void register() {
        route("redPacket/getRedPacketList", MeApi::redPackets);
        route("user/getUserInfo", MeApi::userInfo);
        route("user/sign", MeApi::sign);
        route("user/getRecordList", MeApi::records);
        route("user/getMeLinks", r -> table("meLinks"));
    }

    /** The user's orders by status (0 unpaid, 1 paid, 2 dispatched, 3 to comment), then refunds under way (status below 3). */
    private static JsonArray orderCount(String userId) {
        int[] counts = new int[5];
        for (JsonElement e : table("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (userId.equals(str(order, "_userId"))) {
                if (integer(order, "status") < 4) {
                    counts[integer(order, "status")]++;
                }
                JsonElement refund = order.get("refund");
                if (refund != null && refund.isJsonObject() && integer(refund.getAsJsonObject(), "status") < 3) {
                    counts[4]++;
                }
            }
        }
        JsonArray out = new JsonArray();
        for (int count : counts) {
            out.add(count);
        }
        return out;
    }

    /** The user's member figures: level, score, point, balance (cents) and the day last signed in. */
    private static JsonObject member(JsonObject user) {
        JsonObject members = db().getAsJsonObject("members");
        String id = str(user, "id");
        if (!members.has(id)) {
            JsonObject member = new JsonObject();
            member.addProperty("level", 0);
            member.addProperty("score", 0);
            member.addProperty("point", 0);
            member.addProperty("balance", 0);
            members.add(id, member);
        }
        return members.getAsJsonObject(id);
    }

    private static JsonElement userInfo(Request r) throws Refusal {
        JsonObject user = r.needUser();
        JsonObject member = member(user);
        JsonObject out = pick(user, "id", "phone", "nickName", "headImage", "invitationCode");
        for (String field : new String[]{"level", "score", "point", "balance"}) {
            out.add(field, member.get(field));
        }
        out.add("levelName", db().getAsJsonArray("levelNames").get(integer(member, "level")));
        out.add("orderCount", orderCount(str(user, "id")));
        return out;
    }

    /** Once a day: adds signPoints to the score, with a record of it. */
    private static JsonElement sign(Request r) throws Refusal {
        JsonObject user = r.needUser();
        JsonObject member = member(user);
        String today = now().substring(0, 10);
        if (today.equals(str(member, "signDate"))) {
            throw new Refusal("今天已签到");
        }
        int points = integer(db().getAsJsonObject("signRule"), "points");
        member.addProperty("signDate", today);
        member.addProperty("score", num(member, "score") + points);
        JsonObject record = new JsonObject();
        record.addProperty("userId", str(user, "id"));
        record.addProperty("type", "score");
        record.addProperty("title", "每日签到");
        record.addProperty("amount", points);
        record.addProperty("createDate", now());
        table("userRecords").add(record);
        log(str(user, "id") + " signed in: score +" + points);
        return pick(member, "score");
    }

    /** The user's records of one type (score, point, peach, balance), newest first. */
    private static JsonElement records(Request r) throws Refusal {
        String userId = str(r.needUser(), "id");
        String type = r.need("type");
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : table("userRecords")) {
            JsonObject record = e.getAsJsonObject();
            if (userId.equals(str(record, "userId")) && type.equals(str(record, "type"))) {
                list.add(pick(record, "title", "amount", "createDate"));
            }
        }
        list.sort((a, b) -> str(b.getAsJsonObject(), "createDate").compareTo(str(a.getAsJsonObject(), "createDate")));
        return paged(list, r, null);
    }

    /** The user's red packets, status 1 usable, 2 received, 3 expired (past expireDate, not received). */
    private static JsonElement redPackets(Request r) throws Refusal {
        String userId = str(r.needUser(), "id");
        String now = now();
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : table("redPackets")) {
            JsonObject packet = e.getAsJsonObject();
            if (userId.equals(str(packet, "userId"))) {
                JsonObject out = pick(packet, "title", "money", "expireDate");
                boolean received = packet.get("received").getAsBoolean();
                out.addProperty("status", received ? 2 : str(packet, "expireDate").compareTo(now) < 0 ? 3 : 1);
                list.add(out);
            }
        }
        return paged(list, r, null);
    }
}
