// Stand-in for the shop's server: the user's cart (rows of sku and quantity).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import shopserver.ShopServer.Refusal;
import shopserver.ShopServer.Request;

import static shopserver.ShopServer.array;
import static shopserver.ShopServer.db;
import static shopserver.ShopServer.find;
import static shopserver.ShopServer.integer;
import static shopserver.ShopServer.log;
import static shopserver.ShopServer.pick;
import static shopserver.ShopServer.route;
import static shopserver.ShopServer.str;
import static shopserver.ShopServer.table;

final class CartApi {

    private CartApi() {
    }

    static void register() {
        route("cart/getCartList", CartApi::list);
        route("cart/addCart", CartApi::add);
        route("cart/deleteItems", r -> {
            remove(str(r.needUser(), "id"), Arrays.asList(r.need("skuIds").split(",")));
            return null;
        });
    }

    static JsonArray rows(String userId) {
        return array(db().getAsJsonObject("carts"), userId);
    }

    static void remove(String userId, List<String> skuIds) {
        JsonArray rows = rows(userId);
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (skuIds.contains(str(rows.get(i).getAsJsonObject(), "skuId"))) {
                rows.remove(i);
            }
        }
        log(userId + " cart without " + skuIds + ": " + rows.size() + " rows");
    }

    private static JsonElement list(Request r) throws Refusal {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows(str(r.needUser(), "id"))) {
            JsonObject sku = find(table("skus"), "skuId", str(e.getAsJsonObject(), "skuId"));
            JsonObject row = pick(sku, "skuId", "name", "thumb", "properties", "retailPrice");
            row.add("quantity", e.getAsJsonObject().get("quantity"));
            out.add(row);
        }
        return out;
    }

    private static JsonElement add(Request r) throws Refusal {
        String userId = str(r.needUser(), "id");
        JsonObject sku = find(table("skus"), "skuId", r.need("skuId"));
        int quantity = r.intParam("quantity", 1);
        if (sku == null || integer(sku, "status") == 0) {
            throw new Refusal("商品已下架");
        }
        if (quantity < 1 || integer(sku, "stock") < quantity) {
            throw new Refusal("商品库存不足");
        }
        JsonObject row = find(rows(userId), "skuId", str(sku, "skuId"));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("skuId", str(sku, "skuId"));
            row.addProperty("quantity", 0);
            rows(userId).add(row);
        }
        row.addProperty("quantity", integer(row, "quantity") + quantity);
        log(userId + " cart: " + str(sku, "skuId") + " x" + integer(row, "quantity"));
        return null;
    }
}
