/*
 * Stand-in for the public-IP service api.ipify.org: answers the caller's address, as JSON
 * {"ip": ...} for ?format=json, else as plain text.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

public class PublicIpHandler implements HttpHandler {
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
        if ("json".equals(StubServer.params(exchange).get("format"))) {
            JsonObject out = new JsonObject();
            out.addProperty("ip", ip);
            StubServer.send(exchange, 200, "application/json", out.toString());
        } else {
            StubServer.send(exchange, 200, "text/plain", ip);
        }
    }
}
