// Local API stand-in (see ApiServer): the fan page's posts (the graph service's path, paged, with
// the fields asked for) and its links, which redirect.
package localapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class FanpageRoutes {

    static void register(ApiServer server) {
        for (final String page : server.store.section("fanpage").getAsJsonObject("pages").keySet()) {
            server.route("/v2.6/" + page + "/posts", new ApiServer.Route() {
                @Override
                public Object answer(Call call, Store store) {
                    JsonArray posts = store.section("fanpage").getAsJsonObject("pages").getAsJsonArray(page);
                    List<String> fields = Arrays.asList(call.param("fields").split(","));
                    // The after cursor here is the decimal index of the next post, where the Graph
                    // API hands out opaque cursor strings.
                    int from = call.param("after") == null ? 0 : Integer.parseInt(call.param("after"));
                    int to = Math.min(posts.size(), from + Integer.parseInt(call.param("limit")));
                    JsonArray data = new JsonArray();
                    for (int i = from; i < to; i++) {
                        JsonObject post = new JsonObject();
                        for (Map.Entry<String, JsonElement> field : posts.get(i).getAsJsonObject().entrySet()) {
                            if (field.getKey().equals("id") || fields.contains(field.getKey())) {
                                post.add(field.getKey(), field.getValue());
                            }
                        }
                        data.add(post);
                    }
                    JsonObject answer = new JsonObject();
                    answer.add("data", data);
                    if (to < posts.size()) {
                        JsonObject paging = new JsonObject();
                        paging.add("cursors", new JsonObject());
                        paging.getAsJsonObject("cursors").addProperty("after", String.valueOf(to));
                        // The next link carries only after, whereas the Graph API's next links
                        // also repeat the request's other parameters such as fields and limit.
                        paging.addProperty("next", "https://graph.facebook.com" + call.path + "?after=" + to);
                        answer.add("paging", paging);
                    }
                    // Links to this server's own paths name the host the request came to.
                    return ApiServer.gson.toJson(answer).replace("$HOST", call.headers.getFirst("Host"));
                }
            });
        }
        server.route("/fanpage/link", new ApiServer.Route() {
            @Override
            public Object answer(Call call, Store store) {
                JsonElement target = store.section("fanpage").getAsJsonObject("links").get(call.param("id"));
                call.status = target == null ? 404 : 302;
                if (target != null) {
                    call.addHeader("Location", target.getAsString());
                }
                return null;
            }
        });
    }
}
