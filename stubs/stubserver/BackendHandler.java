/*
 * Stand-in for the app backend at www.backend.example/projects/ad_king/api/: app_detail.php answers
 * the config stored in stubs/data/backend/apps.json for the posted pname, or Success "False" for an
 * unknown package. Other endpoints under the same base URL are registered in ENDPOINTS.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class BackendHandler implements HttpHandler {
    public static final String BASE = "/projects/ad_king/api/";
    /** Endpoint file name (after BASE) to its handler. */
    public static final Map<String, HttpHandler> ENDPOINTS = new LinkedHashMap<>();

    static {
        ENDPOINTS.put("categories.php", new StatusApiHandler());
        ENDPOINTS.put("status_list.php", new StatusApiHandler());
        ENDPOINTS.put("status_detail.php", new StatusApiHandler());
        ENDPOINTS.put("dp_list.php", new StatusApiHandler());
        ENDPOINTS.put("dp_detail.php", new StatusApiHandler());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.startsWith(BASE)) {
            StubServer.serveFile(exchange, StubServer.host(exchange), path);
            return;
        }
        String endpoint = path.substring(BASE.length());
        if (endpoint.equals("app_detail.php")) {
            appDetail(exchange);
        } else if (ENDPOINTS.containsKey(endpoint)) {
            ENDPOINTS.get(endpoint).handle(exchange);
        } else {
            StubServer.send(exchange, 404, "text/plain", "no such endpoint");
        }
    }

    static void appDetail(HttpExchange exchange) throws IOException {
        String pname = StubServer.params(exchange).getOrDefault("pname", "");
        JsonObject apps = JsonParser.parseString(StubServer.readData("backend/apps.json")).getAsJsonObject();
        JsonObject reply;
        if (apps.has(pname)) {
            reply = apps.getAsJsonObject(pname).deepCopy();
            reply.addProperty("Success", "True");
        } else {
            reply = new JsonObject();
            reply.addProperty("Success", "False");
            reply.addProperty("message", "unknown package " + pname);
        }
        StubServer.send(exchange, 200, "application/json", reply.toString());
    }
}
