/*
 * Stand-in for the VPN SDK's partner backend (the ClientInfo base URL, vpn.backend.example). Every
 * call is a form POST with carrier_id; the carriers, their traffic and their servers per country
 * are in stubs/data/vpn/carriers.json. user/login (auth_method=anonymous) gives an access token;
 * user/countries, user/remainingTraffic and user/provide (country, empty = the first with servers)
 * need it. Answers carry "result": "OK", or NOT_AUTHORIZED (unknown carrier or token),
 * TRAFFIC_EXCEED (traffic limit used up), SERVER_UNAVAILABLE (no server in that country), NOT_FOUND.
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
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class VpnPartnerHandler implements HttpHandler {
    /** Access token to carrier id; clearing it ends every session (the tokens expire). */
    public static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = StubServer.params(exchange);
        String path = exchange.getRequestURI().getPath();
        JsonObject carriers = JsonParser.parseString(StubServer.readData("vpn/carriers.json")).getAsJsonObject();
        String carrierId = p.getOrDefault("carrier_id", "");
        JsonObject carrier = carriers.has(carrierId) ? carriers.getAsJsonObject(carrierId) : null;
        JsonObject out = new JsonObject();
        if (carrier == null) {
            reply(exchange, 401, out, "NOT_AUTHORIZED");
        } else if (path.equals("/user/login")) {
            if (!"anonymous".equals(p.get("auth_method"))) {
                reply(exchange, 401, out, "NOT_AUTHORIZED");
                return;
            }
            String token = UUID.randomUUID().toString();
            TOKENS.put(token, carrierId);
            out.addProperty("access_token", token);
            reply(exchange, 200, out, "OK");
        } else if (!carrierId.equals(TOKENS.get(p.getOrDefault("access_token", "")))) {
            reply(exchange, 401, out, "NOT_AUTHORIZED");
        } else if (path.equals("/user/countries")) {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> c : carrier.getAsJsonObject("countries").entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("country", c.getKey());
                item.addProperty("servers", c.getValue().getAsJsonArray().size());
                list.add(item);
            }
            out.add("countries", list);
            reply(exchange, 200, out, "OK");
        } else if (path.equals("/user/remainingTraffic")) {
            long limit = carrier.get("traffic_limit").getAsLong();
            long used = carrier.get("download_bytes").getAsLong() + carrier.get("upload_bytes").getAsLong();
            out.addProperty("unlimited", limit == 0);
            out.addProperty("traffic_limit", limit);
            out.addProperty("download_bytes", carrier.get("download_bytes").getAsLong());
            out.addProperty("upload_bytes", carrier.get("upload_bytes").getAsLong());
            out.addProperty("traffic_remaining", limit == 0 ? 0 : Math.max(0, limit - used));
            reply(exchange, 200, out, "OK");
        } else if (path.equals("/user/provide")) {
            provide(exchange, carrier, p.getOrDefault("country", ""), out);
        } else {
            reply(exchange, 404, out, "NOT_FOUND");
        }
    }

    static void provide(HttpExchange exchange, JsonObject carrier, String country, JsonObject out) throws IOException {
        long limit = carrier.get("traffic_limit").getAsLong();
        if (limit > 0 && carrier.get("download_bytes").getAsLong() + carrier.get("upload_bytes").getAsLong() >= limit) {
            reply(exchange, 403, out, "TRAFFIC_EXCEED");
            return;
        }
        JsonObject countries = carrier.getAsJsonObject("countries");
        if (country.isEmpty()) {
            for (Map.Entry<String, JsonElement> c : countries.entrySet()) {
                if (c.getValue().getAsJsonArray().size() > 0) {
                    country = c.getKey();
                    break;
                }
            }
        }
        JsonArray ips = countries.has(country) ? countries.getAsJsonArray(country) : new JsonArray();
        if (ips.size() == 0) {
            reply(exchange, 404, out, "SERVER_UNAVAILABLE");
            return;
        }
        JsonArray servers = new JsonArray();
        for (JsonElement ip : ips) {
            JsonObject server = new JsonObject();
            server.addProperty("ip", ip.getAsString());
            server.addProperty("country", country);
            servers.add(server);
        }
        out.addProperty("country", country);
        out.add("servers", servers);
        reply(exchange, 200, out, "OK");
    }

    static void reply(HttpExchange exchange, int code, JsonObject out, String result) throws IOException {
        out.addProperty("result", result);
        StubServer.send(exchange, code, "application/json", out.toString());
    }
}
