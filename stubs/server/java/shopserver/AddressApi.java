// Stand-in for the shop's server: the user's delivery addresses.
package shopserver;

import static shopserver.ShopServer.array;
import static shopserver.ShopServer.route;

final class AddressApi {
    private AddressApi() {
    }

    static void register() {
        route("address/getAddressList", r -> array(r.needUser(), "addresses"));
    }
}
