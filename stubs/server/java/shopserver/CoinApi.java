// Stand-in for the shop's server: the FEXC coin games (steal, treasure, lotto, ranking) and the user's records.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import shopserver.ShopServer.Refusal;
import shopserver.ShopServer.Request;

import static shopserver.ShopServer.array;
import static shopserver.ShopServer.db;
import static shopserver.ShopServer.find;
import static shopserver.ShopServer.findUser;
import static shopserver.ShopServer.integer;
import static shopserver.ShopServer.log;
import static shopserver.ShopServer.now;
import static shopserver.ShopServer.num;
import static shopserver.ShopServer.paged;
import static shopserver.ShopServer.pick;
import static shopserver.ShopServer.route;
import static shopserver.ShopServer.str;
import static shopserver.ShopServer.table;

final class CoinApi {
    private static final Random RANDOM = new Random();

    private CoinApi() {
    }

    static void register() {
        route("coin/getCoinActivityConfig", CoinApi::activityConfig);
        route("coin/getCoinCarveUpActivity", CoinApi::carveUpActivities);
        route("coin/getCoinCarveUpActivityPeriods", CoinApi::carveUpPeriod);
        route("coin/joinCoinCarveUpActivity", CoinApi::joinCarveUp);
        route("coin/getCarveUpSuccessList", CoinApi::carveUpSuccessList);
        route("coin/getCoinDuoBaoActivity", CoinApi::duoBaoActivities);
        route("coin/getCoinDuoBaoBannerList", r -> table("duoBaoBanners"));
        route("coin/joinDuoBaoPeriods", CoinApi::joinDuoBao);
        route("coin/getCoinDuoBaoActivityHistory", CoinApi::duoBaoHistory);
        route("coin/getDuoBaoPeriodsDetail", CoinApi::duoBaoDetail);
        route("coin/getLottoActivity", r -> pick(db().getAsJsonObject("lotto"), "useCoinNum", "rule"));
        route("coin/getSortConfig", r -> table("sortConfig"));
        route("coin/getSortList", CoinApi::sortList);
        route("coin/getCoinActivityRecord", CoinApi::records);
        route("coin/getCoinActivityRecordDetail", CoinApi::recordDetail);
        route("coin/receive", CoinApi::receive);
    }

    private static JsonElement activityConfig(Request r) throws Refusal {
        JsonObject rule = db().getAsJsonObject("coinRules").getAsJsonObject(r.need("type"));
        if (rule == null) {
            throw new Refusal("活动不存在");
        }
        return pick(rule, "rule");
    }

    // ---- steal (carve-up) ----

    private static JsonElement carveUpActivities(Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table("carveUpActivities")) {
            JsonObject activity = e.getAsJsonObject();
            if (!activity.has("_open") || activity.get("_open").getAsBoolean()) {
                out.add(pick(activity, "activityId", "coinNum", "maxGetCoin"));
            }
        }
        return out;
    }

    private static JsonElement carveUpPeriod(Request r) throws Refusal {
        String activityId = r.need("activityId");
        String periodsId = r.param("periodsId");
        JsonObject period = periodsId == null ? newest(table("carveUpPeriods"), activityId)
                : find(table("carveUpPeriods"), "periodsId", periodsId);
        if (period == null || !activityId.equals(str(period, "activityId"))) {
            return new JsonObject();
        }
        return period;
    }

    private static JsonElement joinCarveUp(Request r) throws Refusal {
        JsonObject user = r.needUser();
        JsonObject activity = find(table("carveUpActivities"), "activityId", r.need("activityId"));
        JsonObject period = find(table("carveUpPeriods"), "periodsId", r.need("periodsId"));
        if (activity == null || period == null || !str(activity, "activityId").equals(str(period, "activityId"))) {
            throw new Refusal("活动不存在");
        }
        if (integer(period, "status") != 0) {
            throw new Refusal("活动已结束");
        }
        String userId = str(user, "id");
        JsonArray joinList = array(period, "joinList");
        if (find(joinList, "_userId", userId) != null) {
            throw new Refusal("您已参加本期");
        }
        long coinNum = num(period, "coinNum");
        pay(user, coinNum);

        JsonObject member = pick(user, "nickName", "phone", "headImage");
        member.addProperty("_userId", userId);
        member.addProperty("joinDate", now());
        member.addProperty("memberGetCoin", 0);
        member.addProperty("luckStatus", 0);
        joinList.add(member);
        period.addProperty("hasJoinMemberCount", integer(period, "hasJoinMemberCount") + 1);
        JsonObject record = addRecord(userId, activity, period, 0, 0, "FEXC神偷", coinNum);
        log(userId + " joined steal " + str(period, "periodsId") + " (" + str(record, "logId") + ", -" + coinNum
                + ", balance " + num(user, "availableCoin") + "), " + integer(period, "hasJoinMemberCount")
                + "/" + integer(period, "joinMemberNum"));

        if (integer(period, "hasJoinMemberCount") >= integer(period, "joinMemberNum")) {
            drawCarveUp(activity, period);
        }
        return new JsonObject();
    }

    /** Splits the pool among the joiners; the largest share is the luckiest; then the next period opens, showing that luckiest. */
    private static void drawCarveUp(JsonObject activity, JsonObject period) {
        JsonArray joinList = array(period, "joinList");
        long pool = num(period, "coinNum") * integer(period, "joinMemberNum");
        long[] shares = split(pool, joinList.size(), num(activity, "maxGetCoin"));
        String date = now();
        int luckiest = 0;
        for (int i = 0; i < joinList.size(); i++) {
            JsonObject member = joinList.get(i).getAsJsonObject();
            member.addProperty("memberGetCoin", shares[i]);
            if (shares[i] > shares[luckiest]) {
                luckiest = i;
            }
        }
        JsonObject luck = joinList.get(luckiest).getAsJsonObject();
        luck.addProperty("luckStatus", 1);
        period.add("luckMember", luck.deepCopy());
        period.addProperty("status", 2);
        for (JsonElement e : table("records")) {
            JsonObject record = e.getAsJsonObject();
            if (str(period, "periodsId").equals(str(record, "_periodsId"))) {
                JsonObject member = find(joinList, "_userId", str(record, "_userId"));
                record.addProperty("memberGetCoin", num(member, "memberGetCoin"));
                record.addProperty("luckStatus", integer(member, "luckStatus"));
                record.addProperty("status", 2);
                record.addProperty("luckDate", date);
            }
        }
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < joinList.size(); i++) {
            shown.append(i == 0 ? "" : ", ").append(str(joinList.get(i).getAsJsonObject(), "_userId")).append('=').append(shares[i]);
        }
        log("steal " + str(period, "periodsId") + " drawn: pool " + pool + " split " + shown + "; luckiest "
                + str(luck, "_userId"));

        JsonObject next = new JsonObject();
        next.addProperty("activityId", str(period, "activityId"));
        next.addProperty("periodsId", nextPeriodsId(period));
        next.addProperty("periodsNo", String.valueOf(Integer.parseInt(str(period, "periodsNo")) + 1));
        next.addProperty("joinMemberNum", integer(activity, "joinMemberNum"));
        next.addProperty("hasJoinMemberCount", 0);
        next.addProperty("status", 0);
        next.addProperty("coinNum", num(activity, "coinNum"));
        next.add("joinList", new JsonArray());
        next.add("luckMember", luck.deepCopy());
        table("carveUpPeriods").add(next);
        log("steal " + str(next, "periodsId") + " opened");
    }

    /** Random shares of pool, each at least 1 and, where the pool allows, at most cap. */
    static long[] split(long pool, int n, long cap) {
        // When the cap cannot hold the pool, the even share becomes the cap.
        cap = cap <= 0 ? pool : Math.max(cap, (pool + n - 1) / n);
        long[] shares = new long[n];
        long rest = pool;
        for (int i = 0; i < n; i++) {
            int left = n - i;
            if (left == 1) {
                shares[i] = rest;
                break;
            }
            long lo = Math.max(1, rest - (left - 1) * cap);
            long hi = Math.min(cap, rest - (left - 1));
            // Twice the mean as the upper bound keeps the shares spread like a red packet.
            hi = Math.min(hi, Math.max(lo, 2 * rest / left));
            long share = hi <= lo ? lo : lo + (long) (RANDOM.nextDouble() * (hi - lo + 1));
            shares[i] = share;
            rest -= share;
        }
        // Shuffle so that joining early gives no advantage.
        for (int i = n - 1; i > 0; i--) {
            int j = RANDOM.nextInt(i + 1);
            long t = shares[i];
            shares[i] = shares[j];
            shares[j] = t;
        }
        return shares;
    }

    private static JsonElement carveUpSuccessList(Request r) throws Refusal {
        String activityId = r.need("activityId");
        JsonArray out = new JsonArray();
        if (r.userId == null) {
            return out;
        }
        JsonArray periods = table("carveUpPeriods");
        for (int i = periods.size() - 1; i >= 0; i--) {
            JsonObject period = periods.get(i).getAsJsonObject();
            if (activityId.equals(str(period, "activityId")) && integer(period, "status") >= 2) {
                JsonObject member = find(array(period, "joinList"), "_userId", r.userId);
                if (member != null) {
                    out.add(member);
                }
            }
        }
        return out;
    }

    // ---- treasure (duobao) ----

    private static JsonElement duoBaoActivities(Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table("duoBaoActivities")) {
            JsonObject period = newest(table("duoBaoPeriods"), str(e.getAsJsonObject(), "activityId"));
            if (period != null) {
                out.add(period);
            }
        }
        return out;
    }

    private static JsonElement joinDuoBao(Request r) throws Refusal {
        JsonObject user = r.needUser();
        JsonObject activity = find(table("duoBaoActivities"), "activityId", r.need("activityId"));
        JsonObject period = find(table("duoBaoPeriods"), "periodsId", r.need("periodsId"));
        if (activity == null || period == null || !str(activity, "activityId").equals(str(period, "activityId"))) {
            throw new Refusal("活动不存在");
        }
        if (integer(period, "status") != 0) {
            throw new Refusal("活动已结束");
        }
        long coinNum = num(period, "coinNum");
        pay(user, coinNum);
        String userId = str(user, "id");
        // Each join is one entry in the draw, so a user may join a period again.
        JsonObject record = addRecord(userId, activity, period, 1, integer(activity, "productType"), "FEXC夺宝", coinNum);
        JsonObject entry = new JsonObject();
        entry.addProperty("userId", userId);
        entry.addProperty("logId", str(record, "logId"));
        array(period, "_joiners").add(entry);
        period.addProperty("hasJoinMemberCount", integer(period, "hasJoinMemberCount") + 1);
        log(userId + " joined treasure " + str(period, "periodsId") + " (" + str(record, "logId") + ", -" + coinNum
                + ", balance " + num(user, "availableCoin") + "), " + integer(period, "hasJoinMemberCount")
                + "/" + integer(period, "joinMemberNum"));

        if (integer(period, "hasJoinMemberCount") >= integer(period, "joinMemberNum")) {
            period.addProperty("status", 1);
            drawDuoBao(activity, period);
        }
        return new JsonObject();
    }

    /** Draws one entry as the winner, then opens the next period. */
    private static void drawDuoBao(JsonObject activity, JsonObject period) {
        JsonArray joiners = array(period, "_joiners");
        JsonObject winner = joiners.get(RANDOM.nextInt(joiners.size())).getAsJsonObject();
        JsonObject winnerUser = findUser(str(winner, "userId"));
        String date = now();
        period.addProperty("status", 2);
        period.addProperty("luckMemberNickName", str(winnerUser, "nickName"));
        period.addProperty("luckMemberHeadImage", str(winnerUser, "headImage"));
        period.addProperty("luckDate", date);
        for (JsonElement e : table("records")) {
            JsonObject record = e.getAsJsonObject();
            if (str(period, "periodsId").equals(str(record, "_periodsId"))) {
                record.addProperty("status", 2);
                record.addProperty("luckDate", date);
                if (str(record, "logId").equals(str(winner, "logId"))) {
                    record.addProperty("luckStatus", 1);
                    if (integer(record, "productType") == 0) {
                        record.addProperty("memberGetCoin", num(activity, "_prizeCoin"));
                    }
                }
            }
        }
        log("treasure " + str(period, "periodsId") + " drawn: winner " + str(winner, "userId")
                + (winner.has("logId") ? " (" + str(winner, "logId") + ")" : ""));

        JsonObject next = period.deepCopy();
        next.remove("luckMemberNickName");
        next.remove("luckMemberHeadImage");
        next.remove("luckDate");
        next.addProperty("periodsId", nextPeriodsId(period));
        next.addProperty("periodsNo", String.valueOf(Integer.parseInt(str(period, "periodsNo")) + 1));
        next.addProperty("status", 0);
        next.addProperty("hasJoinMemberCount", 0);
        next.addProperty("joinMemberNum", integer(activity, "joinMemberNum"));
        next.addProperty("coinNum", num(activity, "coinNum"));
        next.add("_joiners", new JsonArray());
        table("duoBaoPeriods").add(next);
        log("treasure " + str(next, "periodsId") + " opened");
    }

    private static JsonElement duoBaoHistory(Request r) throws Refusal {
        String activityId = r.param("activityId");
        JsonObject activity = null;
        if (activityId != null) {
            activity = find(table("duoBaoActivities"), "activityId", activityId);
            if (activity == null) {
                throw new Refusal("活动不存在");
            }
        }
        List<JsonElement> drawn = new ArrayList<>();
        JsonArray periods = table("duoBaoPeriods");
        for (int i = periods.size() - 1; i >= 0; i--) {
            JsonObject period = periods.get(i).getAsJsonObject();
            if (integer(period, "status") == 2 && (activityId == null || activityId.equals(str(period, "activityId")))) {
                drawn.add(period);
            }
        }
        // Newest draw first; the stable sort keeps later periods first on equal dates.
        Collections.sort(drawn, (a, b) -> String.valueOf(str(b.getAsJsonObject(), "luckDate"))
                .compareTo(String.valueOf(str(a.getAsJsonObject(), "luckDate"))));
        return paged(drawn, r, activity == null ? JsonNull.INSTANCE : pick(activity, "bannerImage", "title", "marketPrice"));
    }

    private static JsonElement duoBaoDetail(Request r) throws Refusal {
        String activityId = r.param("activityId");
        String periodsId = r.param("periodsId");
        JsonArray periods = table("duoBaoPeriods");
        JsonObject period = periodsId != null ? find(periods, "periodsId", periodsId) : newest(periods, activityId);
        if (period == null || (activityId != null && !activityId.equals(str(period, "activityId")))) {
            throw new Refusal("活动不存在");
        }
        JsonObject last = new JsonObject();
        for (JsonElement e : periods) {
            if (e == period) {
                break;
            }
            JsonObject p = e.getAsJsonObject();
            if (str(period, "activityId").equals(str(p, "activityId")) && integer(p, "status") == 2) {
                last = p;
            }
        }
        JsonObject out = new JsonObject();
        out.add("duoBaoActivity", period);
        out.add("lastActivity", last);
        return out;
    }

    // ---- ranking ----

    private static JsonElement sortList(Request r) throws Refusal {
        String type = r.param("type") == null ? "day" : r.param("type");
        if (find(table("sortConfig"), "type", type) == null) {
            throw new Refusal("排行榜不存在");
        }
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonElement e : table("users")) {
            JsonObject user = e.getAsJsonObject();
            if (rankCoin(user, type) > 0) {
                ranked.add(user);
            }
        }
        Collections.sort(ranked, (a, b) -> Long.compare(rankCoin(b, type), rankCoin(a, type)));
        List<JsonElement> rows = new ArrayList<>();
        JsonObject own = new JsonObject();
        for (int i = 0; i < ranked.size(); i++) {
            JsonObject row = rankRow(ranked.get(i), type, i + 1);
            rows.add(row);
            if (str(ranked.get(i), "id").equals(r.userId)) {
                own = row;
            }
        }
        JsonObject user = r.user();
        if (user != null && own.size() == 0) {
            own = rankRow(user, type, ranked.size() + 1);
        }
        return paged(rows, r, own);
    }

    private static long rankCoin(JsonObject user, String type) {
        JsonObject coins = user.getAsJsonObject("rankCoin");
        return coins == null ? 0 : num(coins, type);
    }

    private static JsonObject rankRow(JsonObject user, String type, int index) {
        JsonObject row = new JsonObject();
        row.addProperty("sortIndex", index);
        row.add("nickName", user.get("nickName"));
        row.add("phone", user.get("phone"));
        row.add("headImage", user.get("headImage"));
        row.addProperty("availableCoin", rankCoin(user, type));
        return row;
    }

    // ---- records ----

    private static JsonElement records(Request r) throws Refusal {
        String userId = str(r.needUser(), "id");
        Integer type = r.intParam("activityType");
        List<JsonElement> mine = new ArrayList<>();
        JsonArray all = table("records");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject record = all.get(i).getAsJsonObject();
            if (userId.equals(str(record, "_userId")) && (type == null || type == integer(record, "activityType"))) {
                mine.add(record);
            }
        }
        Collections.sort(mine, (a, b) -> str(b.getAsJsonObject(), "joinDate").compareTo(str(a.getAsJsonObject(), "joinDate")));
        return paged(mine, r, JsonNull.INSTANCE);
    }

    private static JsonElement recordDetail(Request r) throws Refusal {
        JsonObject record = ownRecord(r);
        String periodsId = str(record, "_periodsId");
        JsonObject periodsDetail = find(table("duoBaoPeriods"), "periodsId", periodsId);
        if (periodsDetail == null) {
            JsonObject steal = find(table("carveUpPeriods"), "periodsId", periodsId);
            if (steal != null) {
                JsonObject activity = find(table("carveUpActivities"), "activityId", str(steal, "activityId"));
                periodsDetail = pick(steal, "activityId", "periodsId", "periodsNo", "status", "joinMemberNum",
                        "hasJoinMemberCount", "coinNum");
                periodsDetail.add("title", activity.get("title"));
                periodsDetail.add("bannerImage", activity.get("bannerImage"));
            } else {
                periodsDetail = new JsonObject();
            }
        }
        JsonObject out = new JsonObject();
        out.add("record", record);
        out.add("periodsDetail", periodsDetail);
        return out;
    }

    private static JsonElement receive(Request r) throws Refusal {
        JsonObject user = r.needUser();
        JsonObject record = ownRecord(r);
        if (integer(record, "receiveStatus") != 0) {
            throw new Refusal("已领取");
        }
        String logId = str(record, "logId");
        if (integer(record, "productType") == 0) {
            long got = num(record, "memberGetCoin");
            if (integer(record, "status") != 2 || got <= 0) {
                throw new Refusal("未中奖，无奖品可领取");
            }
            user.addProperty("availableCoin", num(user, "availableCoin") + got);
            log(str(user, "id") + " received " + logId + ": +" + got + ", balance " + num(user, "availableCoin"));
        } else {
            if (integer(record, "luckStatus") != 1) {
                throw new Refusal("未中奖，无奖品可领取");
            }
            String addressId = r.param("addressId");
            if (addressId == null) {
                throw new Refusal("请选择收货地址");
            }
            JsonObject address = find(array(user, "addresses"), "addressId", addressId);
            if (address == null) {
                throw new Refusal("收货地址不存在");
            }
            for (String f : new String[] {"province", "city", "district", "detail"}) {
                record.add(f, address.get(f));
            }
            log(str(user, "id") + " received " + logId + " to " + addressId);
        }
        record.addProperty("receiveStatus", 1);
        return new JsonObject();
    }

    // ---- helpers ----

    private static JsonObject ownRecord(Request r) throws Refusal {
        JsonObject user = r.needUser();
        JsonObject record = find(table("records"), "logId", r.need("logId"));
        if (record == null || !str(user, "id").equals(str(record, "_userId"))) {
            throw new Refusal("记录不存在");
        }
        return record;
    }

    private static void pay(JsonObject user, long coinNum) throws Refusal {
        long available = num(user, "availableCoin");
        if (available < coinNum) {
            throw new Refusal("您的FEXC不足");
        }
        user.addProperty("availableCoin", available - coinNum);
    }

    private static JsonObject addRecord(String userId, JsonObject activity, JsonObject period, int activityType,
                                        int productType, String typeStr, long payCoin) {
        JsonObject record = new JsonObject();
        record.addProperty("logId", ShopServer.newId("log"));
        record.addProperty("_userId", userId);
        record.addProperty("_periodsId", str(period, "periodsId"));
        record.addProperty("activityType", activityType);
        record.addProperty("productType", productType);
        record.addProperty("status", 1);
        record.addProperty("luckStatus", 0);
        record.addProperty("receiveStatus", 0);
        record.addProperty("activityTypeStr", typeStr);
        record.addProperty("title", str(activity, "title") + " 第" + str(period, "periodsNo") + "期");
        record.addProperty("joinDate", now());
        record.addProperty("payCoin", payCoin);
        record.addProperty("memberGetCoin", 0);
        table("records").add(record);
        return record;
    }

    /** The last period of the activity in the table, which is the newest. */
    private static JsonObject newest(JsonArray periods, String activityId) {
        JsonObject found = null;
        for (JsonElement e : periods) {
            if (activityId != null && activityId.equals(str(e.getAsJsonObject(), "activityId"))) {
                found = e.getAsJsonObject();
            }
        }
        return found;
    }

    /** "per-steal-1-3" becomes "per-steal-1-4". */
    private static String nextPeriodsId(JsonObject period) {
        String id = str(period, "periodsId");
        return id.substring(0, id.lastIndexOf('-') + 1) + (Integer.parseInt(str(period, "periodsNo")) + 1);
    }
}
