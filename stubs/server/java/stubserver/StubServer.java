package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the school API server (stubs/server): a JDK HttpServer that answers the endpoints the
 * app's jobs call, in the app's envelope {code, message, data}, computed from the data files beside it
 * and from what it is sent. State lives in memory while it runs.
 * Start: java -cp ... stubserver.StubServer [port] [dataDir]
 */
public class StubServer {
    public static final Gson GSON = new Gson();

    /** One endpoint: gets the request, returns the data of the envelope. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** An answer with another code than 200. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A file route's missing file: HTTP 404, no envelope. */
    public static class NoFile extends ApiError {
        public NoFile(String message) {
            super(404, message);
        }
    }

    public static class Req {
        public String method;
        public final Map<String, String> path = new LinkedHashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public byte[] body;
        public String contentType;
        public String token;
        /** Host header, for links back to this server */
        public String host;

        public String body() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public JsonObject json() {
            return JsonParser.parseString(body()).getAsJsonObject();
        }

        /** A form body (a=1&b=2) as a map. */
        public Map<String, String> form() throws IOException {
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(body(), form);
            return form;
        }

        /**
         * A multipart/form-data body: text fields into the map (Gson writes them as JSON values, which
         * are unquoted here), the file part returned.
         */
        public byte[] multipart(Map<String, String> fields) {
            String ct = contentType == null ? "" : contentType;
            int at = ct.indexOf("boundary=");
            if (at < 0) throw new ApiError(400, "需要 multipart 请求");
            byte[] boundary = ("--" + ct.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            byte[] file = null;
            int start = indexOf(body, boundary, 0);
            while (start >= 0) {
                int headStart = start + boundary.length + 2;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
                if (headEnd < 0) break;
                int next = indexOf(body, boundary, headEnd);
                if (next < 0) break;
                String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
                byte[] value = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (m.find()) {
                    if (head.contains("filename=")) {
                        file = value;
                    } else {
                        String text = new String(value, StandardCharsets.UTF_8);
                        try {
                            JsonElement e = JsonParser.parseString(text);
                            text = e.isJsonPrimitive() ? e.getAsString() : text;
                        } catch (RuntimeException ignored) {
                            // plain text value
                        }
                        fields.put(m.group(1), text);
                    }
                }
                start = next;
            }
            return file;
        }

        private static int indexOf(byte[] data, byte[] what, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
                for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
                return i;
            }
            return -1;
        }

        public int intQuery(String name, int def) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(sb, "([^/,]+)");
            }
            m.appendTail(sb);
            pattern = Pattern.compile(sb.toString(), Pattern.CASE_INSENSITIVE);
        }
    }

    public final Path dataDir;
    public final Store store;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    public StubServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        this.store = new Store(this);
        UserRoutes.register(this);
        DictationRoutes.register(this);
        ReadRoutes.register(this);
        MineRoutes.register(this);
        CourseRoutes.register(this);
        ReciteRoutes.register(this);
        AppRoutes.register(this);
    }

    public void route(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
    }

    /** Reads a JSON data file beside the server. */
    public JsonElement data(String name) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataDir.resolve(name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. Returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            Req req = new Req();
            req.method = ex.getRequestMethod();
            req.token = ex.getRequestHeaders().getFirst("token");
            req.host = ex.getRequestHeaders().getFirst("Host");
            req.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            req.body = readAll(ex.getRequestBody());
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                parseForm(rawQuery, req.query);
            }
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
            Route found = null;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (r.method.equals(req.method) && m.matches()) {
                    for (int i = 0; i < r.names.size(); i++) {
                        req.path.put(r.names.get(i), m.group(i + 1));
                    }
                    found = r;
                    break;
                }
            }
            if (found == null) {
                throw new ApiError(404, "no such endpoint: " + req.method + " " + path);
            }
            Object data = found.handler.handle(req);
            if (data instanceof byte[]) {
                // a file (picture, package, recording): sent as it is, not in the envelope
                ex.sendResponseHeaders(200, ((byte[]) data).length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write((byte[]) data);
                }
                return;
            }
            envelope.put("code", 200);
            envelope.put("message", "ok");
            envelope.put("data", data);
        } catch (NoFile e) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        } catch (ApiError e) {
            envelope.put("code", e.code);
            envelope.put("message", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            envelope.put("code", 500);
            envelope.put("message", String.valueOf(e));
        }
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    /** a=1&b=2 (query strings and form bodies) into the map. */
    public static void parseForm(String s, Map<String, String> into) throws IOException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path dir = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        int p = new StubServer(dir).start(port);
        System.out.println("stub server on http://127.0.0.1:" + p);
    }
}
