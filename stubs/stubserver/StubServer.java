/*
 * Stand-in for every remote server the app calls (the app backend, the ad-config file, the VPN
 * partner backend, the video API, Instagram, the Twitter scraper, ShareChat, Moj, Chingari, the
 * public-IP service and the media files they link to). One program on 127.0.0.1:80 and :443 that
 * answers by Host header; the JVM maps the code's host names here (stubs/hosts) and trusts its
 * certificate (made by build/aapt.sh). Answers are computed from the request and stubs/data/.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    /** Host name to its handler; a host without one is served from stubs/data/files/<host>/. */
    public static final Map<String, HttpHandler> HOSTS = new LinkedHashMap<>();

    static {
        HOSTS.put("www.backend.example", new BackendHandler());
        HOSTS.put("vpn.backend.example", new VpnPartnerHandler());
        HOSTS.put("api.ipify.org", new PublicIpHandler());
        for (String host : new String[]{"www.instagram.com", "i.instagram.com"}) HOSTS.put(host, new InstagramHandler());
        HOSTS.put("twittervideodownloaderpro.com", new TwitterHandler());
        for (String h : new String[]{"sharechat.com", "www.sharechat.com", "mojapp.in", "www.mojapp.in"}) HOSTS.put(h, new VideoPageHandler());
        HOSTS.put("api.chingari.io", new ChingariHandler());
        HOSTS.put("videoapi.example", new VideoApiHandler());
    }

    private static HttpServer http;
    private static HttpsServer https;

    /** Starts the server once per JVM; later calls do nothing. */
    public static synchronized void start() throws Exception {
        if (http != null) return;
        String ip = System.getProperty("stubs.ip", "127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(ip, 80), 50);
        https = HttpsServer.create(new InetSocketAddress(ip, 443), 50);
        KeyStore keys = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream("target/stub-server.jks")) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", StubServer::dispatch);
            server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        }
    }

    public static synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        https.stop(0);
        http = null;
        https = null;
    }

    static void dispatch(HttpExchange exchange) throws IOException {
        try {
            String host = host(exchange);
            HttpHandler handler = HOSTS.get(host);
            if (handler != null) {
                handler.handle(exchange);
            } else {
                serveFile(exchange, host, exchange.getRequestURI().getPath());
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", "server error");
        } finally {
            exchange.close();
        }
    }

    public static String host(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) return "";
        int colon = host.indexOf(':');
        return (colon < 0 ? host : host.substring(0, colon)).toLowerCase();
    }

    /** A file of stubs/data/files/<host><path>, or 404. */
    public static void serveFile(HttpExchange exchange, String host, String path) throws IOException {
        File file = data("files/" + host + path);
        if (path.contains("..") || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found");
            return;
        }
        String type = Files.probeContentType(file.toPath());
        send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
    }

    public static File data(String name) {
        return new File("stubs/data/" + name);
    }

    public static String readData(String name) throws IOException {
        return new String(Files.readAllBytes(data(name).toPath()), StandardCharsets.UTF_8);
    }

    /** The form fields of a POST body, or the query of a GET. */
    public static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> out = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), "UTF-8");
            out.put(key, eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
        }
        return out;
    }

    public static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        send(exchange, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    public static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
