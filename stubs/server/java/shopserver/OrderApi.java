// Stand-in for the shop's server: orders (created unpaid at the default address, cancelled, shipped, received) and their refunds.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.ShopServer.Refusal;
import shopserver.ShopServer.Request;

import static shopserver.ShopServer.db;
import static shopserver.ShopServer.array;
import static shopserver.ShopServer.find;
import static shopserver.ShopServer.integer;
import static shopserver.ShopServer.log;
import static shopserver.ShopServer.now;
import static shopserver.ShopServer.num;
import static shopserver.ShopServer.paged;
import static shopserver.ShopServer.pick;
import static shopserver.ShopServer.route;
import static shopserver.ShopServer.str;
import static shopserver.ShopServer.table;

final class OrderApi {
    private static final int UNPAID = 0, PAID = 1, SHIPPED = 2, FINISHED = 3, CANCELLED = 4, REFUNDED = 5;

    private OrderApi() {
    }

    static void register() {
        route("order/createOrder", OrderApi::create);
        route("order/getOrderDetail", r -> view(order(r, r.need("orderCode")), r));
        route("order/getOrderList", OrderApi::list);
        route("order/getExpress", OrderApi::express);
        route("order/cancelOrder", r -> cancel(buyerOrder(r)));
        route("order/finishOrder", r -> {
            JsonObject o = buyerOrder(r);
            move(o, SHIPPED, FINISHED);
            o.addProperty("finishDate", now());
            return null;
        });
        route("order/ship", OrderApi::ship);
        route("order/applyRefundMoney", r -> applyRefund(r, 1));
        route("order/applyRefundGoods", r -> applyRefund(r, 2));
        route("order/getRefundDetail", r -> refundOf(order(r, refundOrder(r.need("refundCode")))));
        route("order/getRefundList", OrderApi::refundList);
        route("order/cancelRefund", r -> moveRefund(r, false, 0, 4, 0, 1));
        route("order/agreeRefundMoney", r -> moveRefund(r, true, 1, 3, 0));
        route("order/agreeRefundGoods", r -> moveRefund(r, true, 2, 1, 0));
        route("order/receiveRefundGoods", r -> moveRefund(r, true, 2, 3, 2));
        route("order/addRefundExpress", r -> {
            String name = r.need("expressName");
            String code = r.need("expressCode");
            JsonObject refund = moveRefund(r, false, 2, 2, 1, 2);
            refund.addProperty("expressName", name);
            refund.addProperty("expressCode", code);
            return null;
        });
    }

    private static JsonObject obj(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsJsonObject();
    }

    private static String sellerOf(JsonObject order) {
        JsonObject owner = obj(db().getAsJsonObject("storeOwners"), str(order, "_storeId"));
        return owner == null ? null : str(owner, "userId");
    }

    /** The order, for its buyer or its store's owner. */
    private static JsonObject order(Request r, String code) throws Refusal {
        String userId = str(r.needUser(), "id");
        JsonObject o = find(table("orders"), "orderCode", code);
        if (o == null || !userId.equals(str(o, "_userId")) && !userId.equals(sellerOf(o))) {
            throw new Refusal("订单不存在");
        }
        return o;
    }

    private static JsonObject buyerOrder(Request r) throws Refusal {
        JsonObject o = order(r, r.need("orderCode"));
        if (!r.userId.equals(str(o, "_userId"))) {
            throw new Refusal("只有买家可以操作");
        }
        return o;
    }

    private static void move(JsonObject o, int from, int to) throws Refusal {
        if (integer(o, "status") != from) {
            throw new Refusal("订单状态已变化");
        }
        o.addProperty("status", to);
        log(str(o, "orderCode") + " status " + from + " -> " + to);
    }

    private static boolean refunding(JsonObject o) {
        JsonObject refund = obj(o, "refund");
        return refund != null && integer(refund, "status") < 3;
    }

    private static JsonElement view(JsonObject o, Request r) throws Refusal {
        JsonObject out = o.deepCopy();
        out.addProperty("seller", r.userId.equals(sellerOf(o)) ? 1 : 0);
        if (str(o, "groupCode") != null) {
            out.addProperty("groupStatus", integer(GroupApi.group(str(o, "groupCode")), "status"));
        }
        return out;
    }

    private static JsonElement create(Request r) throws Refusal {
        JsonObject user = r.needUser();
        String userId = str(user, "id");
        List<String> skuIds = Arrays.asList(r.need("skuIds").split(","));
        String[] amounts = r.need("amounts").split(",");
        Integer groupType = r.intParam("groupType");
        if (amounts.length != skuIds.size()) {
            throw new Refusal("参数错误");
        }
        JsonObject address = find(array(user, "addresses"), "isDefault", "1");
        if (address == null && array(user, "addresses").size() > 0) {
            address = array(user, "addresses").get(0).getAsJsonObject();
        }
        if (address == null) {
            throw new Refusal("请先添加收货地址");
        }
        JsonArray items = new JsonArray();
        List<JsonObject> skus = new ArrayList<>();
        long total = 0;
        long coin = 0;
        for (int i = 0; i < skuIds.size(); i++) {
            JsonObject sku = find(table("skus"), "skuId", skuIds.get(i));
            int quantity;
            try {
                quantity = Integer.parseInt(amounts[i].trim());
            } catch (NumberFormatException e) {
                throw new Refusal("参数错误");
            }
            if (sku == null || integer(sku, "status") == 0) {
                throw new Refusal("商品已下架");
            }
            if (quantity < 1 || integer(sku, "stock") < quantity) {
                throw new Refusal("商品库存不足");
            }
            long price = groupType == null ? num(sku, "retailPrice") : GroupApi.groupPrice(sku);
            JsonObject item = pick(sku, "skuId", "name", "thumb", "properties");
            item.addProperty("price", price);
            item.addProperty("quantity", quantity);
            items.add(item);
            skus.add(sku);
            total += price * quantity;
            coin += num(sku, "coin") * quantity;
        }
        String groupCode = groupType == null ? null : GroupApi.join(userId, skus.get(0), groupType, r.param("groupCode"));
        for (int i = 0; i < skus.size(); i++) {
            JsonObject sku = skus.get(i);
            sku.addProperty("stock", integer(sku, "stock") - items.get(i).getAsJsonObject().get("quantity").getAsInt());
        }
        if (r.intParam("cart", 0) == 1) {
            CartApi.remove(userId, skuIds);
        }
        JsonObject store = find(table("stores"), "storeId", str(skus.get(0), "storeId"));
        JsonObject o = new JsonObject();
        o.addProperty("orderCode", ShopServer.newId("OD"));
        o.addProperty("_userId", userId);
        o.addProperty("_storeId", str(store, "storeId"));
        o.addProperty("storeName", str(store, "storeName"));
        o.addProperty("status", UNPAID);
        o.addProperty("contacts", str(address, "name"));
        o.addProperty("phone", str(address, "phone"));
        o.addProperty("address", str(address, "province") + str(address, "city") + str(address, "district") + str(address, "detail"));
        o.add("items", items);
        o.addProperty("createDate", now());
        o.addProperty("productTotal", total);
        o.addProperty("freight", 0);
        o.addProperty("coupon", 0);
        o.addProperty("payMoney", total);
        o.addProperty("coin", coin);
        o.addProperty("groupCode", groupCode);
        table("orders").add(o);
        log(userId + " ordered " + str(o, "orderCode") + " " + skuIds + " total " + total);
        return view(o, r);
    }

    private static JsonElement cancel(JsonObject o) throws Refusal {
        move(o, UNPAID, CANCELLED);
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject sku = find(table("skus"), "skuId", str(e.getAsJsonObject(), "skuId"));
            sku.addProperty("stock", integer(sku, "stock") + integer(e.getAsJsonObject(), "quantity"));
        }
        return null;
    }

    private static JsonElement ship(Request r) throws Refusal {
        JsonObject o = order(r, r.need("orderCode"));
        if (!r.userId.equals(sellerOf(o))) {
            throw new Refusal("只有商家可以发货");
        }
        String name = r.need("expressName");
        String code = r.need("expressCode");
        if (refunding(o)) {
            throw new Refusal("订单有售后申请处理中");
        }
        move(o, PAID, SHIPPED);
        o.addProperty("expressName", name);
        o.addProperty("expressCode", code);
        o.addProperty("sellerRemark", r.param("remark"));
        o.addProperty("shipDate", now());
        return null;
    }

    /** The buyer's orders, newest first, of one status when given. */
    private static JsonElement list(Request r) throws Refusal {
        String userId = str(r.needUser(), "id");
        Integer status = r.intParam("status");
        List<JsonElement> all = new ArrayList<>();
        JsonArray orders = table("orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i).getAsJsonObject();
            if (userId.equals(str(o, "_userId")) && (status == null || status == integer(o, "status"))) {
                all.add(view(o, r));
            }
        }
        return paged(all, r, JsonNull.INSTANCE);
    }

    /** The parcel's course, newest first. */
    private static JsonElement express(Request r) throws Refusal {
        JsonObject o = order(r, r.need("orderCode"));
        if (str(o, "expressCode") == null) {
            throw new Refusal("暂无物流信息");
        }
        StringBuilder text = new StringBuilder("<p>" + str(o, "expressName") + " " + str(o, "expressCode") + "</p>");
        if (str(o, "finishDate") != null) {
            text.append("<p>").append(str(o, "finishDate")).append(" 已签收</p>");
        }
        text.append("<p>").append(str(o, "shipDate")).append(" 商家已发货，").append(str(o, "expressName")).append("已揽收</p>");
        text.append("<p>").append(str(o, "createDate")).append(" 订单已提交</p>");
        return new com.google.gson.JsonPrimitive(text.toString());
    }

    private static JsonElement applyRefund(Request r, int type) throws Refusal {
        JsonObject o = buyerOrder(r);
        String reason = r.need("reason");
        Integer money = r.intParam("money");
        JsonObject old = obj(o, "refund");
        String refundCode = r.param("refundCode");
        if (refundCode != null ? old == null || !refundCode.equals(str(old, "refundCode")) || integer(old, "status") != 0 : refunding(o)) {
            throw new Refusal(refundCode != null ? "该申请不能修改" : "已有售后申请在处理中");
        }
        int status = integer(o, "status");
        if (type == 1 ? status != PAID : status != SHIPPED && status != FINISHED) {
            throw new Refusal(type == 1 ? "当前订单不能申请退款" : "当前订单不能申请退货");
        }
        JsonArray items = new JsonArray();
        long max = 0;
        List<String> skuIds = type == 2 ? Arrays.asList(r.need("skuIds").split(",")) : null;
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            if (skuIds == null || skuIds.contains(str(item, "skuId"))) {
                items.add(item.deepCopy());
                max += num(item, "price") * integer(item, "quantity");
            }
        }
        max = type == 1 ? num(o, "payMoney") : max;
        if (items.size() == 0 || money == null || money <= 0 || money > max) {
            throw new Refusal("退款金额不正确");
        }
        JsonObject owner = obj(db().getAsJsonObject("storeOwners"), str(o, "_storeId"));
        JsonObject refund = new JsonObject();
        refund.addProperty("refundCode", refundCode != null ? refundCode : ShopServer.newId("RF"));
        refund.addProperty("orderCode", str(o, "orderCode"));
        refund.addProperty("type", type);
        refund.addProperty("status", 0);
        refund.addProperty("reason", reason);
        refund.addProperty("remark", r.param("remark"));
        refund.addProperty("applyMoney", money);
        refund.addProperty("money", 0);
        refund.add("images", old != null && refundCode != null ? old.get("images") : new JsonArray());
        refund.addProperty("storeName", str(o, "storeName"));
        refund.addProperty("storePhone", str(owner, "phone"));
        refund.addProperty("storeAddress", str(owner, "returnAddress"));
        refund.addProperty("createDate", now());
        refund.add("items", items);
        o.add("refund", refund);
        log(str(o, "orderCode") + " refund " + str(refund, "refundCode") + " type " + type + " money " + money);
        return null;
    }

    private static JsonElement refundOf(JsonObject o) {
        return obj(o, "refund");
    }

    private static String refundOrder(String refundCode) throws Refusal {
        for (JsonElement e : table("orders")) {
            JsonObject refund = obj(e.getAsJsonObject(), "refund");
            if (refund != null && refundCode.equals(str(refund, "refundCode"))) {
                return str(e.getAsJsonObject(), "orderCode");
            }
        }
        throw new Refusal("售后单不存在");
    }

    /** Moves the refund of a type (0 any) from one of the given states; by the store or the buyer. A finished refund closes the order. */
    private static JsonObject moveRefund(Request r, boolean bySeller, int type, int to, int... from) throws Refusal {
        JsonObject o = order(r, refundOrder(r.need("refundCode")));
        if (bySeller != r.userId.equals(sellerOf(o))) {
            throw new Refusal(bySeller ? "只有商家可以操作" : "只有买家可以操作");
        }
        JsonObject refund = obj(o, "refund");
        int status = integer(refund, "status");
        if (type != 0 && integer(refund, "type") != type || Arrays.stream(from).noneMatch(s -> s == status)) {
            throw new Refusal("售后状态已变化");
        }
        refund.addProperty("status", to);
        if (to == 3) {
            refund.add("money", refund.get("applyMoney"));
            o.addProperty("status", REFUNDED);
        }
        log(str(refund, "refundCode") + " refund status " + status + " -> " + to);
        return refund;
    }

    private static JsonElement refundList(Request r) throws Refusal {
        String userId = str(r.needUser(), "id");
        List<JsonElement> all = new ArrayList<>();
        JsonArray orders = table("orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i).getAsJsonObject();
            if (userId.equals(str(o, "_userId")) && obj(o, "refund") != null) {
                all.add(obj(o, "refund"));
            }
        }
        return paged(all, r, JsonNull.INSTANCE);
    }
}
