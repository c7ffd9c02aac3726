// Stand-in for the shop's server: captcha codes (written to the log, as no text message can be sent), phone, password, nickname, avatar, sign-up and the stores one signs up with.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Random;

import shopserver.ShopServer.Refusal;
import shopserver.ShopServer.Request;

import static shopserver.ShopServer.db;
import static shopserver.ShopServer.find;
import static shopserver.ShopServer.log;
import static shopserver.ShopServer.pick;
import static shopserver.ShopServer.route;
import static shopserver.ShopServer.str;
import static shopserver.ShopServer.table;

final class AccountApi {
    private static final Random RANDOM = new Random();

    private AccountApi() {
    }

    static void register() {
        route("user/getCaptcha", AccountApi::captcha);
        route("user/bindPhone", AccountApi::bindPhone);
        route("user/setPassword", AccountApi::setPassword);
        route("user/register", AccountApi::signUp);
        route("user/getMemberInfo", AccountApi::memberInfo);
        route("user/updateNickname", r -> {
            r.needUser().addProperty("nickName", r.need("nickName"));
            return null;
        });
        route("user/updateAvatar", AccountApi::updateAvatar);
        route("user/getAgreement", r -> db().get("agreement"));
        route("store/getStoreList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement store : table("stores")) {
                out.add(store(store.getAsJsonObject()));
            }
            return out;
        });
        route("store/getByInvitationCode", r -> {
            JsonElement storeId = db().getAsJsonObject("storeCodes").get(r.need("invitationCode").toUpperCase());
            if (storeId == null) {
                throw new Refusal("邀请码无效");
            }
            return store(find(table("stores"), "storeId", storeId.getAsString()));
        });
    }

    private static JsonObject store(JsonObject store) {
        JsonObject out = pick(store, "storeId", "storeName", "shipAddress");
        out.addProperty("logo", ShopServer.BASE_URL + "img/" + str(store, "storeId") + ".png");
        return out;
    }

    private static JsonObject captchas() {
        if (!db().has("_captchas")) {
            db().add("_captchas", new JsonObject());
        }
        return db().getAsJsonObject("_captchas");
    }

    private static JsonElement captcha(Request r) throws Refusal {
        String phone = r.need("phone");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        captchas().addProperty(phone, code);
        log("text message to " + phone + ": captcha " + code);
        return null;
    }

    /** Checks the code last sent to the phone and uses it up. */
    private static void useCaptcha(Request r, String phone) throws Refusal {
        if (!r.need("captcha").equals(str(captchas(), phone))) {
            throw new Refusal("验证码错误");
        }
        captchas().remove(phone);
    }

    private static JsonElement bindPhone(Request r) throws Refusal {
        JsonObject user = r.needUser();
        String phone = r.need("phone");
        String password = r.need("password");
        JsonObject owner = find(table("users"), "phone", phone);
        if (owner != null && owner != user) {
            throw new Refusal("该手机号已被绑定");
        }
        useCaptcha(r, phone);
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        log(str(user, "id") + " bound phone " + phone);
        return null;
    }

    private static JsonElement setPassword(Request r) throws Refusal {
        JsonObject user = r.needUser();
        String password = r.need("password");
        useCaptcha(r, str(user, "phone"));
        user.addProperty("password", password);
        log(str(user, "id") + " set a password");
        return null;
    }

    private static JsonElement updateAvatar(Request r) throws Refusal {
        JsonObject user = r.needUser();
        byte[] image;
        try {
            image = Base64.getDecoder().decode(r.need("image"));
        } catch (IllegalArgumentException e) {
            throw new Refusal("图片格式错误");
        }
        String url = ShopServer.putImage("avatar-" + ShopServer.newId(str(user, "id")) + ".png", image);
        user.addProperty("headImage", url);
        log(str(user, "id") + " uploaded an avatar of " + image.length + " bytes");
        return pick(user, "headImage");
    }

    private static JsonElement memberInfo(Request r) throws Refusal {
        String key = r.need("key");
        JsonObject user = find(table("users"), "phone", key);
        if (user == null) {
            user = find(table("users"), "invitationCode", key.toUpperCase());
        }
        if (user == null) {
            throw new Refusal("用户不存在");
        }
        return pick(user, "id", "phone", "nickName", "headImage", "invitationCode");
    }

    private static JsonElement signUp(Request r) throws Refusal {
        String phone = r.need("phone");
        if (find(table("users"), "phone", phone) != null) {
            throw new Refusal("该手机号已注册");
        }
        String code = r.param("invitationCode");
        JsonObject inviter = code == null ? null : find(table("users"), "invitationCode", code.toUpperCase());
        if (code != null && inviter == null) {
            throw new Refusal("邀请码无效");
        }
        String storeId = r.param("storeId");
        if (storeId != null && find(table("stores"), "storeId", storeId) == null) {
            throw new Refusal("门店不存在");
        }
        useCaptcha(r, phone);
        String id = ShopServer.newId("u");
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("phone", phone);
        user.addProperty("password", r.param("password"));
        String nickName = r.param("nickName");
        user.addProperty("nickName", nickName != null ? nickName : "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        String headImage = r.param("headImage");
        user.addProperty("headImage", headImage != null ? headImage : ShopServer.BASE_URL + "img/avatar-" + id + ".png");
        user.addProperty("invitationCode", "FT" + id.toUpperCase().replace("-", ""));
        user.addProperty("inviterId", inviter == null ? null : str(inviter, "id"));
        user.addProperty("storeId", storeId);
        user.addProperty("availableCoin", 0);
        user.addProperty("profitSumCoin", 0);
        JsonObject invitation = new JsonObject();
        invitation.addProperty("imgUrl", ShopServer.BASE_URL + "img/invite-" + id + ".png");
        user.add("invitation", invitation);
        table("users").add(user);
        log(id + " signed up with " + phone);
        JsonObject out = pick(user, "id", "phone", "nickName", "headImage", "invitationCode");
        out.addProperty("token", ShopServer.issueToken(id));
        return out;
    }
}
