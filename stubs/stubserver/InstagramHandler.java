/*
 * Stand-in for Instagram (www.instagram.com and i.instagram.com), answering from
 * stubs/data/insta/insta.json: the post JSON of /p|reel|tv/<shortcode>/?__a=1 (404 for an unknown
 * shortcode), the web sign-in /accounts/login/ajax/ (sets the csrftoken, sessionid and ds_user_id
 * cookies of the user in the data), and, for a valid session cookie only (else 403
 * login_required), the story tray /api/v1/feed/reels_tray/ of the users the session's user follows
 * and /api/v1/users/<id>/full_detail_info/ (404 for an unknown user). Media URLs point at
 * scontent.cdninstagram.com, served from stubs/data/files/.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InstagramHandler implements HttpHandler {
    static final String CDN = "https://scontent.cdninstagram.com/";
    static final Pattern POST = Pattern.compile("^/(?:p|reel|tv)/([A-Za-z0-9_-]+)/?$");
    static final Pattern DETAIL = Pattern.compile("^/api/v1/users/(\\d+)/full_detail_info/?$");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JsonObject data = JsonParser.parseString(StubServer.readData("insta/insta.json")).getAsJsonObject();
        String path = exchange.getRequestURI().getPath();
        Matcher post = POST.matcher(path), detail = DETAIL.matcher(path);
        if (path.equals("/accounts/login/ajax/") && exchange.getRequestMethod().equals("POST")) {
            login(exchange, data);
        } else if (post.matches() && String.valueOf(exchange.getRequestURI().getQuery()).contains("__a=1")) {
            JsonObject found = find(data.getAsJsonArray("posts"), "shortcode", post.group(1));
            if (found == null) {
                json(exchange, 404, fail("Page not found"));
            } else {
                JsonObject graphql = new JsonObject();
                graphql.add("shortcode_media", media(found, data));
                JsonObject reply = new JsonObject();
                reply.add("graphql", graphql);
                json(exchange, 200, reply);
            }
        } else if (path.startsWith("/api/v1/")) {
            JsonObject me = session(exchange, data);
            if (me == null) {
                json(exchange, 403, fail("login_required"));
            } else if (path.equals("/api/v1/feed/reels_tray/")) {
                json(exchange, 200, tray(me, data));
            } else if (detail.matches() && find(data.getAsJsonArray("users"), "pk", detail.group(1)) != null) {
                json(exchange, 200, fullDetail(find(data.getAsJsonArray("users"), "pk", detail.group(1)), data));
            } else {
                json(exchange, 404, fail("User not found"));
            }
        } else {
            StubServer.send(exchange, 404, "text/html", "<html><body>Page not found</body></html>");
        }
    }

    static void login(HttpExchange exchange, JsonObject data) throws IOException {
        Map<String, String> form = StubServer.params(exchange);
        String password = form.getOrDefault("enc_password", "");
        // enc_password is "#PWD_INSTAGRAM_BROWSER:0:<time>:<password>"; a plain "password" field also works.
        password = password.split(":", 4).length == 4 ? password.split(":", 4)[3] : form.getOrDefault("password", "");
        JsonObject user = find(data.getAsJsonArray("users"), "username", form.getOrDefault("username", ""));
        JsonObject reply = new JsonObject();
        reply.addProperty("user", user != null);
        boolean ok = user != null && user.get("password").getAsString().equals(password);
        reply.addProperty("authenticated", ok);
        if (ok) {
            String pk = user.get("pk").getAsString();
            reply.addProperty("userId", pk);
            exchange.getResponseHeaders().add("Set-Cookie", "csrftoken=" + Integer.toHexString(("csrf" + pk).hashCode()) + "; Path=/; Secure");
            exchange.getResponseHeaders().add("Set-Cookie", "sessionid=" + user.get("session").getAsString() + "; Path=/; HttpOnly; Secure");
            exchange.getResponseHeaders().add("Set-Cookie", "ds_user_id=" + pk + "; Path=/; Secure");
        }
        reply.addProperty("status", "ok");
        json(exchange, 200, reply);
    }

    /** The user whose sessionid and ds_user_id the Cookie header carries, or null. */
    static JsonObject session(HttpExchange exchange, JsonObject data) {
        String cookie = String.valueOf(exchange.getRequestHeaders().getFirst("Cookie"));
        Matcher s = Pattern.compile("sessionid=([^;\\s]+)").matcher(cookie), u = Pattern.compile("ds_user_id=(\\d+)").matcher(cookie);
        if (!s.find() || !u.find()) return null;
        JsonObject user = find(data.getAsJsonArray("users"), "session", s.group(1));
        return user != null && user.get("pk").getAsString().equals(u.group(1)) ? user : null;
    }

    static JsonObject media(JsonObject post, JsonObject data) {
        JsonArray items = post.getAsJsonArray("items");
        JsonObject media = node(items.get(0).getAsJsonObject());
        media.addProperty("shortcode", post.get("shortcode").getAsString());
        JsonObject owner = find(data.getAsJsonArray("users"), "pk", post.get("owner").getAsString());
        media.add("owner", user(owner));
        if (items.size() > 1) {
            media.addProperty("__typename", "GraphSidecar");
            JsonArray edges = new JsonArray();
            for (JsonElement item : items) {
                JsonObject edge = new JsonObject();
                edge.add("node", node(item.getAsJsonObject()));
                edges.add(edge);
            }
            JsonObject sidecar = new JsonObject();
            sidecar.add("edges", edges);
            media.add("edge_sidecar_to_children", sidecar);
        }
        return media;
    }

    static JsonObject node(JsonObject item) {
        JsonObject node = new JsonObject();
        boolean video = item.has("video");
        node.addProperty("__typename", video ? "GraphVideo" : "GraphImage");
        String image = CDN + item.get("image").getAsString();
        node.addProperty("display_url", image);
        JsonArray resources = new JsonArray();
        for (int width : new int[]{640, 1080}) {
            JsonObject r = new JsonObject();
            r.addProperty("src", image + "?stp=w" + width);
            r.addProperty("config_width", width);
            r.addProperty("config_height", width);
            resources.add(r);
        }
        node.add("display_resources", resources);
        node.addProperty("is_video", video);
        if (video) node.addProperty("video_url", CDN + item.get("video").getAsString());
        return node;
    }

    static JsonObject user(JsonObject u) {
        JsonObject user = new JsonObject();
        user.add("pk", u.get("pk"));
        user.add("username", u.get("username"));
        user.add("full_name", u.get("full_name"));
        user.addProperty("profile_pic_url", CDN + "u/" + u.get("username").getAsString() + ".png");
        return user;
    }

    static JsonArray stories(String pk, JsonObject data) {
        JsonArray items = new JsonArray();
        JsonArray list = data.getAsJsonObject("stories").getAsJsonArray(pk);
        if (list == null) return items;
        for (JsonElement e : list) {
            JsonObject story = e.getAsJsonObject(), item = new JsonObject();
            item.addProperty("id", story.get("id").getAsString() + "_" + pk);
            item.addProperty("media_type", story.has("video") ? 2 : 1);
            JsonObject candidate = new JsonObject(), versions = new JsonObject();
            candidate.addProperty("width", 1080);
            candidate.addProperty("height", 1920);
            candidate.addProperty("url", CDN + story.get("image").getAsString());
            JsonArray candidates = new JsonArray();
            candidates.add(candidate);
            versions.add("candidates", candidates);
            item.add("image_versions2", versions);
            if (story.has("video")) {
                JsonObject version = new JsonObject();
                version.addProperty("type", 101);
                version.addProperty("url", CDN + story.get("video").getAsString());
                JsonArray videos = new JsonArray();
                videos.add(version);
                item.add("video_versions", videos);
            }
            items.add(item);
        }
        return items;
    }

    static JsonObject tray(JsonObject me, JsonObject data) {
        JsonArray tray = new JsonArray();
        for (JsonElement pk : me.getAsJsonArray("follows")) {
            JsonArray items = stories(pk.getAsString(), data);
            if (items.size() == 0) continue;
            JsonObject reel = new JsonObject();
            reel.addProperty("id", pk.getAsString());
            reel.addProperty("media_count", items.size());
            reel.add("user", user(find(data.getAsJsonArray("users"), "pk", pk.getAsString())));
            tray.add(reel);
        }
        JsonObject reply = new JsonObject();
        reply.add("tray", tray);
        reply.addProperty("status", "ok");
        return reply;
    }

    static JsonObject fullDetail(JsonObject u, JsonObject data) {
        JsonObject feed = new JsonObject(), detail = new JsonObject(), reply = new JsonObject();
        JsonArray items = stories(u.get("pk").getAsString(), data);
        feed.add("id", u.get("pk"));
        feed.addProperty("media_count", items.size());
        feed.add("items", items);
        detail.add("user", user(u));
        reply.add("reel_feed", feed);
        reply.add("user_detail", detail);
        reply.addProperty("status", "ok");
        return reply;
    }

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject fail(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", message);
        reply.addProperty("status", "fail");
        return reply;
    }

    static void json(HttpExchange exchange, int code, JsonObject body) throws IOException {
        StubServer.send(exchange, code, "application/json; charset=utf-8", body.toString());
    }
}
