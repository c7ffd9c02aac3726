// Stand-in for the shop's server: what the user center shows (red packets).
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer.Refusal;
import shopserver.ShopServer.Request;

import static shopserver.ShopServer.now;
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
