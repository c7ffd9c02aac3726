// Stand-in for the shop's server: login, guide and splash ads, coin balance and invitation poster.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import shopserver.ShopServer.Refusal;
import shopserver.ShopServer.Request;

import static shopserver.ShopServer.db;
import static shopserver.ShopServer.find;
import static shopserver.ShopServer.pick;
import static shopserver.ShopServer.route;
import static shopserver.ShopServer.str;
import static shopserver.ShopServer.table;

final class UserApi {

    private UserApi() {
    }

    static void register() {
        route("user/login", UserApi::login);
        route("ad/getGuide", r -> pick(db().getAsJsonObject("guide"), "images"));
        route("ad/getSplashAd", r -> pick(db().getAsJsonObject("splash"), "backUrl", "event", "target"));
        route("balance/get", r -> pick(r.needUser(), "availableCoin", "profitSumCoin"));
        route("invite/getInvitationCode", r -> pick(r.needUser().getAsJsonObject("invitation"), "imgUrl"));
    }

    private static JsonElement login(Request r) throws Refusal {
        String phone = r.need("phone");
        String password = r.need("password");
        JsonObject user = find(table("users"), "phone", phone);
        if (user == null) {
            throw new Refusal("用户不存在");
        }
        if (!password.equals(str(user, "password"))) {
            throw new Refusal("密码错误");
        }
        JsonObject out = pick(user, "id", "phone", "nickName", "headImage", "invitationCode");
        out.addProperty("token", ShopServer.issueToken(str(user, "id")));
        ShopServer.log(str(user, "id") + " logged in");
        return out;
    }
}
