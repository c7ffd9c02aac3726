// Stand-in for the shop's server: the home tabs and their pages, the category tree, hot keywords and product search.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer.Refusal;
import shopserver.ShopServer.Request;

import static shopserver.ShopServer.array;
import static shopserver.ShopServer.db;
import static shopserver.ShopServer.find;
import static shopserver.ShopServer.paged;
import static shopserver.ShopServer.pick;
import static shopserver.ShopServer.route;
import static shopserver.ShopServer.str;
import static shopserver.ShopServer.table;

final class HomeApi {

    private HomeApi() {
    }

    static void register() {
        route("page/getHomeTabs", HomeApi::homeTabs);
        route("page/getPageConfig", HomeApi::pageConfig);
        route("category/getCategoryList", r -> table("categories"));
        route("product/getHotKeywords", r -> db().getAsJsonArray("hotKeywords"));
        route("product/search", HomeApi::search);
    }

    private static JsonElement homeTabs(Request r) {
        JsonArray tabs = new JsonArray();
        for (JsonElement page : table("homePages")) {
            tabs.add(pick(page.getAsJsonObject(), "pageId", "title"));
        }
        return tabs;
    }

    private static JsonElement pageConfig(Request r) throws Refusal {
        JsonObject page = find(table("homePages"), "pageId", r.need("pageId"));
        if (page == null) {
            throw new Refusal("页面不存在");
        }
        return array(page, "elements");
    }

    /** The skus on sale whose name holds the keyword. */
    private static JsonElement search(Request r) throws Refusal {
        String keyword = r.need("keyword").toLowerCase();
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement e : table("skus")) {
            JsonObject sku = e.getAsJsonObject();
            if (ShopServer.integer(sku, "status") == 1 && str(sku, "name").toLowerCase().contains(keyword)) {
                found.add(ProductApi.skuView(sku, r.userId));
            }
        }
        ShopServer.log("search '" + keyword + "': " + found.size());
        return paged(found, r, JsonNull.INSTANCE);
    }
}
