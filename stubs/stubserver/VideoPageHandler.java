/*
 * Stand-in for the ShareChat and Moj web pages: a GET of a page listed in
 * stubs/data/social/pages.json (key: host without "www." + path) answers an HTML page whose
 * og:video:secure_url meta tag names that post's video; any other path is a media file of
 * stubs/data/files/<host>/ or 404.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

public class VideoPageHandler implements HttpHandler {
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String host = StubServer.host(exchange), path = exchange.getRequestURI().getPath();
        JsonObject pages = JsonParser.parseString(StubServer.readData("social/pages.json")).getAsJsonObject();
        String key = host.replaceFirst("^www\\.", "") + path;
        if (!pages.has(key)) {
            StubServer.serveFile(exchange, host, path);
            return;
        }
        String video = pages.get(key).getAsString();
        StubServer.send(exchange, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><title>" + key + "</title>"
                + "<meta property=\"og:video:secure_url\" content=\"" + video + "\"></head><body></body></html>");
    }
}
