// Stand-in for the shop's server: the user's delivery addresses, added, changed, deleted and the default chosen.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import shopserver.ShopServer.Refusal;
import shopserver.ShopServer.Request;

import static shopserver.ShopServer.array;
import static shopserver.ShopServer.find;
import static shopserver.ShopServer.route;

final class AddressApi {
    private AddressApi() {
    }

    static void register() {
        route("address/getAddressList", r -> array(r.needUser(), "addresses"));
        route("address/saveAddress", AddressApi::save);
        route("address/deleteAddress", r -> {
            JsonArray addresses = array(r.needUser(), "addresses");
            JsonObject address = mine(addresses, r);
            addresses.remove(address);
            if (ShopServer.integer(address, "isDefault") == 1 && addresses.size() > 0) {
                addresses.get(0).getAsJsonObject().addProperty("isDefault", 1);
            }
            return null;
        });
        route("address/setDefaultAddress", r -> {
            JsonArray addresses = array(r.needUser(), "addresses");
            makeDefault(addresses, mine(addresses, r));
            return null;
        });
    }

    private static JsonObject mine(JsonArray addresses, Request r) throws Refusal {
        JsonObject address = find(addresses, "addressId", r.need("addressId"));
        if (address == null) {
            throw new Refusal("地址不存在");
        }
        return address;
    }

    private static void makeDefault(JsonArray addresses, JsonObject address) {
        for (JsonElement e : addresses) {
            e.getAsJsonObject().addProperty("isDefault", e == address ? 1 : 0);
        }
    }

    /** Adds an address, or with addressId changes that one; the first address, or one asked to be, is the default. */
    private static JsonElement save(Request r) throws Refusal {
        JsonArray addresses = array(r.needUser(), "addresses");
        JsonObject address = r.param("addressId") == null ? new JsonObject() : mine(addresses, r);
        for (String field : new String[]{"name", "phone", "province", "city", "district", "detail"}) {
            address.addProperty(field, r.need(field));
        }
        if (!address.has("addressId")) {
            address.addProperty("addressId", ShopServer.newId("addr"));
            address.addProperty("isDefault", 0);
            addresses.add(address);
        }
        if (addresses.size() == 1 || r.intParam("isDefault", 0) == 1) {
            makeDefault(addresses, address);
        }
        return address;
    }
}
