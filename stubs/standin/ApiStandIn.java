// Stand-in for the app's own server, which can't be had here: a plain local HTTP server. It answers
// each path with the file the data folder holds for it (a path without extension: <path>.json),
// records what the app sent, and answers a path it has no data for in the API's error form.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiStandIn {
    private final File mDataDir;
    private final HttpServer mServer;
    private final List<Request> mRequests = Collections.synchronizedList(new ArrayList<>());

    /**
     * One request the app sent: method, path, query and form parameters, body and the authorization
     * header.
     */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final String body;
        public final String authorization;

        Request(String method, String path, Map<String, String> params, String body, String authorization) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.body = body;
            this.authorization = authorization;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params + (body.isEmpty() ? "" : " " + body);
        }
    }

    private ApiStandIn(File dataDir) throws IOException {
        mDataDir = dataDir;
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", this::answer);
    }

    /**
     * Starts a server on a free port of this machine for the data folder.
     */
    public static ApiStandIn start(File dataDir) throws IOException {
        ApiStandIn standIn = new ApiStandIn(dataDir);
        standIn.mServer.start();
        return standIn;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public List<Request> requests() {
        synchronized (mRequests) {
            return new ArrayList<>(mRequests);
        }
    }

    public void stop() {
        mServer.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String body = read(exchange.getRequestBody());
        Map<String, String> params = new LinkedHashMap<>();
        decodeForm(exchange.getRequestURI().getRawQuery(), params);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(body, params);
        }
        mRequests.add(new Request(exchange.getRequestMethod(), path, params, body,
                exchange.getRequestHeaders().getFirst("authorization")));

        String name = URLDecoder.decode(path, StandardCharsets.UTF_8.name()).replaceFirst("^/+", "");
        File file = new File(mDataDir, name.substring(name.lastIndexOf('/') + 1).contains(".") ? name : name + ".json");
        byte[] answer;
        String type;
        if (!name.contains("..") && file.isFile()) {
            answer = Files.readAllBytes(file.toPath());
            type = file.getName().endsWith(".json") ? "application/json; charset=utf-8"
                    : file.getName().endsWith(".htm") || file.getName().endsWith(".html") ? "text/html; charset=utf-8"
                    : "application/octet-stream";
        } else {
            answer = ("{\"code\":404,\"msg\":\"no data for " + path.replace("\"", "") + "\",\"data\":null}")
                    .getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        return bytes.toString(StandardCharsets.UTF_8.name());
    }

    private static void decodeForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8.name());
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8.name()));
        }
    }
}
