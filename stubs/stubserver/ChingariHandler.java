/*
 * Stand-in for the Chingari API api.chingari.io: GET /post/post_details/<id> answers
 * {"id": id, "video_url": url} for a post in stubs/data/social/chingari.json, or 404.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

public class ChingariHandler implements HttpHandler {
    static final String PATH = "/post/post_details/";

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String id = path.startsWith(PATH) ? path.substring(PATH.length()) : "";
        JsonObject posts = JsonParser.parseString(StubServer.readData("social/chingari.json")).getAsJsonObject();
        if (!posts.has(id)) {
            StubServer.send(exchange, 404, "application/json", "{\"error\":\"post not found\"}");
            return;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("id", id);
        reply.addProperty("video_url", posts.get(id).getAsString());
        StubServer.send(exchange, 200, "application/json", reply.toString());
    }
}
