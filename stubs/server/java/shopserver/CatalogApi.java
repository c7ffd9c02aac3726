// Stand-in for the shop's server: sku lists (of a store, a category or a product) and the product detail's images and open groups.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer.Refusal;
import shopserver.ShopServer.Request;

import static shopserver.ShopServer.find;
import static shopserver.ShopServer.paged;
import static shopserver.ShopServer.route;
import static shopserver.ShopServer.str;
import static shopserver.ShopServer.table;

final class CatalogApi {

    private CatalogApi() {
    }

    static void register() {
        route("product/getSkuList", CatalogApi::skuList);
    }

    /** All skus of productId; else the skus on sale, of storeId and of categoryId (the product's categoryId) when given. */
    private static JsonElement skuList(Request r) throws Refusal {
        String productId = r.param("productId");
        String storeId = r.param("storeId");
        String categoryId = r.param("categoryId");
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement e : table("skus")) {
            JsonObject sku = e.getAsJsonObject();
            JsonObject product = find(table("products"), "productId", str(sku, "productId"));
            boolean match = productId != null ? productId.equals(str(sku, "productId"))
                    : ShopServer.integer(sku, "status") == 1
                    && (storeId == null || storeId.equals(str(sku, "storeId")))
                    && (categoryId == null || product != null && categoryId.equals(str(product, "categoryId")));
            if (match) {
                all.add(ProductApi.skuView(sku, r.userId));
            }
        }
        return paged(all, r, JsonNull.INSTANCE);
    }

    /** Adds to a product's detail the images of its first sku and, for a group buy, its open groups. */
    static void fillDetail(JsonObject out) {
        String productId = str(out, "productId");
        JsonObject first = find(table("skus"), "productId", productId);
        out.add("images", first == null ? new JsonArray() : first.get("images").deepCopy());
        if (out.has("groupExt")) {
            out.getAsJsonObject("groupExt").add("activityInfoList", GroupApi.openGroups(productId));
        }
    }
}
