// Stand-in for the shop's server: products and skus, comments, favourites, view history, coupons and store pages.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import shopserver.ShopServer.Refusal;
import shopserver.ShopServer.Request;

import static shopserver.ShopServer.array;
import static shopserver.ShopServer.db;
import static shopserver.ShopServer.find;
import static shopserver.ShopServer.findUser;
import static shopserver.ShopServer.listOf;
import static shopserver.ShopServer.log;
import static shopserver.ShopServer.paged;
import static shopserver.ShopServer.pick;
import static shopserver.ShopServer.route;
import static shopserver.ShopServer.str;
import static shopserver.ShopServer.table;

final class ProductApi {

    private ProductApi() {
    }

    static void register() {
        route("product/getSkuById", r -> skuView(sku(r.need("skuId")), r.userId));
        route("product/getDetailById", ProductApi::detail);
        route("product/getProductComment", ProductApi::comments);
        route("product/getViewHistory", ProductApi::viewHistory);
        route("product/addViewRecord", ProductApi::addViewRecord);
        route("collect/addCollect", r -> collect(r, true));
        route("collect/delCollect", r -> collect(r, false));
        route("coupon/getProductCouponList", ProductApi::coupons);
        route("page/getPageStoreConfig", ProductApi::storePage);
    }

    private static JsonObject sku(String skuId) throws Refusal {
        JsonObject sku = find(table("skus"), "skuId", skuId);
        if (sku == null) {
            throw new Refusal("商品不存在");
        }
        return sku;
    }

    private static JsonObject product(String productId) throws Refusal {
        JsonObject product = find(table("products"), "productId", productId);
        if (product == null) {
            throw new Refusal("商品不存在");
        }
        return product;
    }

    /** The sku as the app sees it: with its store's name and isFav for the user. */
    static JsonObject skuView(JsonObject sku, String userId) {
        JsonObject out = sku.deepCopy();
        JsonObject store = find(table("stores"), "storeId", str(sku, "storeId"));
        out.addProperty("storeName", store == null ? "" : str(store, "storeName"));
        JsonObject user = userId == null ? null : findUser(userId);
        boolean fav = user != null && array(user, "favorites").contains(new JsonPrimitive(str(sku, "skuId")));
        out.addProperty("isFav", fav ? 1 : 0);
        return out;
    }

    private static JsonElement detail(Request r) throws Refusal {
        JsonObject product = product(r.need("productId"));
        JsonObject out = product.deepCopy();
        JsonObject store = find(table("stores"), "storeId", str(product, "_storeId"));
        if (store != null) {
            out.add("store", pick(store, "storeId", "storeName", "expressName", "shipAddress"));
        }
        CatalogApi.fillDetail(out);
        return out;
    }

    private static JsonElement comments(Request r) throws Refusal {
        String productId = r.need("productId");
        product(productId);
        JsonArray all = db().getAsJsonObject("comments").getAsJsonArray(productId);
        return paged(listOf(all == null ? new JsonArray() : all), r, JsonNull.INSTANCE);
    }

    private static JsonElement viewHistory(Request r) throws Refusal {
        JsonObject user = r.needUser();
        JsonArray datas = new JsonArray();
        for (JsonElement skuId : array(user, "viewHistory")) {
            JsonObject sku = find(table("skus"), "skuId", skuId.getAsString());
            if (sku != null) {
                datas.add(skuView(sku, r.userId));
            }
        }
        JsonObject out = new JsonObject();
        out.add("datas", datas);
        return out;
    }

    private static JsonElement addViewRecord(Request r) throws Refusal {
        String userId = r.param("userId") == null ? r.userId : r.param("userId");
        JsonObject user = userId == null ? null : findUser(userId);
        if (user == null) {
            throw new Refusal("用户不存在");
        }
        String skuId = str(sku(r.need("skuId")), "skuId");
        // Newest first, each sku once.
        JsonArray history = array(user, "viewHistory");
        history.remove(new JsonPrimitive(skuId));
        JsonArray updated = new JsonArray();
        updated.add(skuId);
        updated.addAll(history);
        user.add("viewHistory", updated);
        log(userId + " viewed " + skuId + " (history " + updated.size() + ")");
        return new JsonObject();
    }

    private static JsonElement collect(Request r, boolean add) throws Refusal {
        JsonObject user = r.needUser();
        String skuId = str(sku(r.need("skuId")), "skuId");
        JsonArray favorites = array(user, "favorites");
        JsonPrimitive id = new JsonPrimitive(skuId);
        if (add && !favorites.contains(id)) {
            favorites.add(id);
        } else if (!add) {
            favorites.remove(id);
        }
        log(str(user, "id") + (add ? " added " : " removed ") + skuId + " favourites " + favorites);
        return new JsonObject();
    }

    private static JsonElement coupons(Request r) throws Refusal {
        String productId = r.need("productId");
        product(productId);
        JsonArray all = db().getAsJsonObject("coupons").getAsJsonArray(productId);
        return all == null ? new JsonArray() : all;
    }

    private static JsonElement storePage(Request r) throws Refusal {
        JsonObject store = find(table("stores"), "storeId", r.need("storeId"));
        if (store == null) {
            throw new Refusal("店铺不存在");
        }
        return array(store, "pageElements");
    }
}
