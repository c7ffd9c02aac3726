// Stand-in for the shop's server: the member's upgrade progress toward the shop levels and the achievements.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import shopserver.ShopServer.Refusal;
import shopserver.ShopServer.Request;

import static shopserver.ShopServer.find;
import static shopserver.ShopServer.listOf;
import static shopserver.ShopServer.num;
import static shopserver.ShopServer.route;
import static shopserver.ShopServer.str;
import static shopserver.ShopServer.table;

final class UpgradeApi {

    private UpgradeApi() {
    }

    static void register() {
        route("upgrade/getUpgradeProgress", UpgradeApi::getUpgradeProgress);
        route("upgrade/getAchievementList", UpgradeApi::getAchievementList);
    }

    private static JsonObject upgradeOf(Request r) throws Refusal {
        return find(table("upgrade"), "_userId", str(r.needUser(), "id"));
    }

    /** The level reached is the highest whose threshold the total meets; progress is toward the next one. */
    private static JsonElement getUpgradeProgress(Request r) throws Refusal {
        JsonObject upgrade = upgradeOf(r);
        long my = num(upgrade, "myRetail");
        long team = num(upgrade, "teamRetail");
        long total = my + team;
        String levelName = "普通会员";
        long next = 0;
        for (JsonElement e : table("levels")) {
            JsonObject level = e.getAsJsonObject();
            if (total >= num(level, "money")) {
                levelName = str(level, "name");
            } else if (next == 0) {
                next = num(level, "money");
            }
        }
        if (next == 0) {
            next = num(table("levels").get(table("levels").size() - 1).getAsJsonObject(), "money");
        }
        JsonObject out = new JsonObject();
        out.addProperty("levelName", levelName);
        out.addProperty("myRetail", my);
        out.addProperty("teamRetail", team);
        out.addProperty("totalRetail", total);
        out.add("levels", table("levels").deepCopy());
        JsonArray progress = new JsonArray();
        progress.add(progress("个人销售额", my, next));
        progress.add(progress("团队销售额", team, next));
        out.add("progressList", progress);
        return out;
    }

    private static JsonObject progress(String type, long sum, long up) {
        JsonObject row = new JsonObject();
        row.addProperty("typeStr", type);
        row.addProperty("sumMoney", sum);
        row.addProperty("upMoney", up);
        return row;
    }

    /** Newest first. */
    private static JsonElement getAchievementList(Request r) throws Refusal {
        List<JsonElement> rows = listOf(upgradeOf(r).getAsJsonArray("achievements"));
        rows.sort((a, b) -> str(b.getAsJsonObject(), "createDate").compareTo(str(a.getAsJsonObject(), "createDate")));
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }
}
