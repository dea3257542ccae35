/*
 * Stand-in for the trending-video API at videoapi.example (a placeholder host in the code):
 * GET /iplapp/api/video/<category> answers that category's list from stubs/data/video/videos.json
 * (an unknown category gets an empty list); any other path is a media file of
 * stubs/data/files/videoapi.example/, or 404.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoApiHandler implements HttpHandler {
    static final Pattern LIST = Pattern.compile("/iplapp/api/video/([^/]+)");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher m = LIST.matcher(path);
        if (!m.matches()) {
            StubServer.serveFile(exchange, StubServer.host(exchange), path);
            return;
        }
        JsonObject all = JsonParser.parseString(StubServer.readData("video/videos.json")).getAsJsonObject();
        JsonArray list = all.has(m.group(1)) ? all.getAsJsonArray(m.group(1)) : new JsonArray();
        StubServer.send(exchange, 200, "application/json", list.toString());
    }
}
