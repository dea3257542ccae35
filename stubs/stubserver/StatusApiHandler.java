/*
 * Stand-in for the status/DP API under the app backend's base URL (categories.php, status_list.php,
 * status_detail.php, dp_list.php, dp_detail.php). Answers from stubs/data/status/: categories by
 * type, pages of 15 by category, sort (latest = newest id first, popular = highest counter the
 * app shows first, random = shuffled per category) and search text, details by id with up to 6 related items of
 * the same category. An unknown category or a page past the end gets an empty list, an unknown id
 * a 404.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class StatusApiHandler implements HttpHandler {
    static final int PAGE = 15;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> p = StubServer.params(exchange);
        JsonObject reply = new JsonObject();
        if (endpoint.equals("categories.php")) {
            JsonObject all = read("categories.json").getAsJsonObject();
            JsonArray list = all.has(p.getOrDefault("type", "")) ? all.getAsJsonArray(p.get("type")) : new JsonArray();
            page(reply, filter(list, "name", p.getOrDefault("search", "")), 1, 1000);
        } else if (endpoint.endsWith("_list.php")) {
            String cat = p.getOrDefault("category_id", "");
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : read(endpoint.startsWith("dp") ? "dps.json" : "statuses.json").getAsJsonArray())
                if (e.getAsJsonObject().get("category_id").getAsString().equals(cat)) items.add(e.getAsJsonObject());
            String sort = p.getOrDefault("sort", "");
            if (sort.equals("latest")) items.sort(Comparator.comparingInt((JsonObject o) -> o.get("id").getAsInt()).reversed());
            else if (sort.equals("popular")) items.sort(Comparator.comparingInt((JsonObject o) -> o.get(o.has("download_counter") ? "download_counter" : "view_counter").getAsInt()).reversed());
            else if (sort.equals("random")) Collections.shuffle(items, new Random(cat.hashCode()));
            JsonArray list = new JsonArray();
            items.forEach(list::add);
            int page;
            try {
                page = Integer.parseInt(p.getOrDefault("page", "1"));
            } catch (NumberFormatException e) {
                page = 1;
            }
            page(reply, filter(list, endpoint.startsWith("dp") ? "name" : "text", p.getOrDefault("search", "")), page, PAGE);
        } else {
            JsonArray all = read(endpoint.startsWith("dp") ? "dps.json" : "statuses.json").getAsJsonArray();
            JsonObject item = null;
            for (JsonElement e : all)
                if (e.getAsJsonObject().get("id").getAsString().equals(p.getOrDefault("id", ""))) item = e.getAsJsonObject().deepCopy();
            if (item == null) {
                StubServer.send(exchange, 404, "application/json", "{\"status\":\"False\",\"status_code\":404,\"message\":\"not found\"}");
                return;
            }
            JsonArray related = new JsonArray();
            for (JsonElement e : all)
                if (related.size() < 6 && e.getAsJsonObject().get("category_id").equals(item.get("category_id")) && !e.getAsJsonObject().get("id").equals(item.get("id")))
                    related.add(e);
            item.add("related", related);
            reply.add("data", item);
            reply.addProperty("status", "True");
            reply.addProperty("status_code", 200);
        }
        StubServer.send(exchange, 200, "application/json", reply.toString());
    }

    static JsonElement read(String name) throws IOException {
        return JsonParser.parseString(StubServer.readData("status/" + name));
    }

    static JsonArray filter(JsonArray list, String field, String search) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list)
            if (e.getAsJsonObject().get(field).getAsString().toLowerCase().contains(search.toLowerCase())) out.add(e);
        return out;
    }

    static void page(JsonObject reply, JsonArray list, int page, int size) {
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < list.size() && i < page * size; i++) data.add(list.get(i));
        reply.add("data", data);
        reply.addProperty("current_page", page);
        reply.addProperty("total_records", list.size());
        reply.addProperty("total_pages", (list.size() + size - 1) / size);
        reply.addProperty("status", "True");
        reply.addProperty("status_code", 200);
        reply.addProperty("message", data.size() == 0 ? "No data found" : "Success");
    }
}
