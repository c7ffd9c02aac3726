// Stand-in for the shop's server: the community feeds, posting to them, and the courses (商学院).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer.Refusal;
import shopserver.ShopServer.Request;

import static shopserver.ShopServer.db;
import static shopserver.ShopServer.listOf;
import static shopserver.ShopServer.paged;
import static shopserver.ShopServer.pick;
import static shopserver.ShopServer.route;
import static shopserver.ShopServer.str;
import static shopserver.ShopServer.table;

final class CommunityApi {

    private CommunityApi() {
    }

    static void register() {
        route("community/getPostList", CommunityApi::getPostList);
        route("community/publish", CommunityApi::publish);
        route("community/getCourseList", r -> paged(listOf(table("courses")), r, null));
    }

    /** The posts of one feed type, newest first. */
    private static JsonElement getPostList(Request r) throws Refusal {
        String type = r.need("type");
        List<JsonElement> posts = new ArrayList<>();
        for (JsonElement post : table("posts")) {
            if (type.equals(str(post.getAsJsonObject(), "type"))) {
                posts.add(post);
            }
        }
        return paged(posts, r, null);
    }

    private static JsonElement publish(Request r) throws Refusal {
        JsonObject user = r.needUser();
        JsonObject post = pick(user, "nickName", "headImage");
        post.addProperty("postId", ShopServer.newId("post"));
        post.addProperty("type", r.need("type"));
        post.addProperty("content", r.need("content"));
        post.addProperty("createDate", ShopServer.now());
        post.add("images", new JsonArray());
        JsonArray posts = new JsonArray();
        posts.add(post);
        posts.addAll(table("posts"));
        db().add("posts", posts);
        ShopServer.log(str(user, "id") + " posted " + str(post, "postId"));
        return null;
    }
}
