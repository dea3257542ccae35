/*
 * Stand-in for the Twitter scraper twittervideodownloaderpro.com: a POST to
 * /twittervideodownloadv2/index.php with the form field id answers {"videos": [...]} with the
 * media of that tweet in stubs/data/social/twitter.json, or an empty list for an unknown tweet.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

public class TwitterHandler implements HttpHandler {
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals("/twittervideodownloadv2/index.php") || !exchange.getRequestMethod().equals("POST")) {
            StubServer.send(exchange, 404, "text/plain", "not found");
            return;
        }
        String id = StubServer.params(exchange).getOrDefault("id", "");
        JsonObject tweets = JsonParser.parseString(StubServer.readData("social/twitter.json")).getAsJsonObject();
        JsonObject reply = new JsonObject();
        reply.add("videos", tweets.has(id) ? tweets.getAsJsonArray(id) : new JsonArray());
        StubServer.send(exchange, 200, "application/json", reply.toString());
    }
}
