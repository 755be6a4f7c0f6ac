// Stand-in for the app's backend, which cannot be had: a small HTTP server on 127.0.0.1 (JDK
// com.sun.net.httpserver + Gson). It answers the app's API calls through Routes and the Store, takes
// the form uploads the file policy points at, and serves stored files, the update APK and share pages.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start with {@link #start(int)} (port 0 = any free port) or {@code main(port)}.
 */
public class BackendServer {

    /** Newest app version on offer (null = no update); -Dstandin.update.version or {@link #offerUpdate}. */
    static volatile String updateVersion = System.getProperty("standin.update.version");
    /** Whether that update is forced; -Dstandin.update.forced=true or {@link #offerUpdate}. */
    static volatile boolean updateForced = Boolean.getBoolean("standin.update.forced");

    /** Bytes served as the update APK; the app only downloads them. */
    static final byte[] APK = new byte[256 * 1024];

    static {
        APK[0] = 'P';
        APK[1] = 'K';
        APK[2] = 3;
        APK[3] = 4;
    }

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final String url;
    private final Store store;
    private final Routes routes;

    private BackendServer(HttpServer http) {
        this.http = http;
        this.url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        this.store = new Store(url);
        this.routes = new Routes(store);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one. */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        BackendServer server = new BackendServer(http);
        http.start();
        return server;
    }

    /** Offers an update to app versions older than version (null = none); forced = the app must update. */
    public static void offerUpdate(String version, boolean forced) {
        updateVersion = version;
        updateForced = forced;
    }

    /** The base URL, e.g. "http://127.0.0.1:8080/". */
    public String url() {
        return url;
    }

    /** The state, for tests (hold its lock while reading). */
    public Store store() {
        return store;
    }

    /** Number of API paths served. */
    public int endpoints() {
        return routes.size();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend at " + server.url() + " (" + server.endpoints() + " endpoints)");
        System.out.println("Logins: 13800000001 (one company), 13800000002 (two companies), password pass1234;"
                + " SMS codes are printed here.");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (ex.getRequestMethod().equals("GET")) {
                get(ex, path);
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            JsonObject answer;
            synchronized (store) {
                answer = path.equals("/oss/upload") ? upload(ex, body)
                        : routes.answer(path.substring(1), ex.getRequestHeaders().getFirst("token"),
                        ex.getRequestHeaders().getFirst("APPVersion"), new String(body, StandardCharsets.UTF_8));
            }
            send(ex, 200, "application/json;charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void get(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("/files/")) {
            Store.StoredFile f;
            synchronized (store) {
                f = store.file(path.substring("/files/".length()));
            }
            if (f != null) {
                send(ex, 200, contentType(f.name, f.bytes), f.bytes);
                return;
            }
        } else if (path.equals("/app/insite-" + updateVersion + ".apk")) { // only the build on offer is kept
            send(ex, 200, "application/vnd.android.package-archive", APK);
            return;
        } else if (path.startsWith("/share/")) {
            JsonObject poster;
            synchronized (store) {
                poster = store.posters.get(path.substring("/share/".length()));
            }
            if (poster != null) {
                StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                        .append(escape(poster.get("title").getAsString())).append("</title></head><body><h1>")
                        .append(escape(poster.get("title").getAsString())).append("</h1><p>")
                        .append(escape(Store.first(poster, "text"))).append("</p>");
                for (JsonElement picture : poster.getAsJsonArray("pictureUrls")) {
                    html.append("<img src=\"").append(escape(picture.getAsString())).append("\" width=\"100%\">");
                }
                send(ex, 200, "text/html;charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
        } else if (path.startsWith("/page/")) {
            String page = "<html><head><meta charset=\"utf-8\"></head><body><h1>InSite</h1><p>Stand-in page: "
                    + escape(path.substring("/page/".length())) + "</p></body></html>";
            send(ex, 200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
    }

    /** The OSS-style form upload: fields key, x:token and file. Answers UploadBean both bare and in a BaseResponse. */
    private JsonObject upload(HttpExchange ex, byte[] body) {
        Map<String, Object[]> parts = multipart(ex.getRequestHeaders().getFirst("Content-Type"), body);
        Object[] token = parts.get("x:token");
        Object[] file = parts.get("file");
        JsonObject answer = new JsonObject();
        // Unlike OSS, which checks the signed policy and signature of a form upload, this handler
        // reads neither field. A part x:token that names a live session is all it asks before it
        // stores the file.
        if (token == null || store.session(new String((byte[]) token[1], StandardCharsets.UTF_8)) == null) {
            answer.addProperty("code", 400);
            answer.addProperty("message", "Please log in again");
            return answer;
        }
        if (file == null) {
            answer.addProperty("code", 500);
            answer.addProperty("message", "No file");
            return answer;
        }
        String name = file[0] == null ? "file" : (String) file[0];
        Object[] key = parts.get("key");
        String addr = store.putFile(key == null ? "uploads/" + name : new String((byte[]) key[1], StandardCharsets.UTF_8),
                name, (byte[]) file[1]);
        JsonObject data = new JsonObject();
        data.addProperty("name", name);
        data.addProperty("suffixName", name);
        data.addProperty("addr", addr);
        answer.addProperty("code", 200);
        answer.addProperty("message", "ok");
        answer.add("data", data);
        for (String k : data.keySet()) {
            answer.add(k, data.get(k));
        }
        return answer;
    }

    /** Splits a multipart/form-data body: part name -> {file name or null, bytes}. */
    static Map<String, Object[]> multipart(String contentType, byte[] body) {
        Map<String, Object[]> parts = new HashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(contentType));
        if (!b.find()) {
            return parts;
        }
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0 && pos + delimiter.length + 2 <= body.length && body[pos + delimiter.length] != '-') {
            int start = pos + delimiter.length + 2;
            int headersEnd = indexOf(body, blank, start);
            int next = indexOf(body, delimiter, headersEnd + 4);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(headers);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                parts.put(name.group(1), new Object[]{fileName.find() ? fileName.group(1) : null,
                        Arrays.copyOfRange(body, headersEnd + 4, next - 2)});
            }
            pos = next;
        }
        return parts;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static String contentType(String name, byte[] bytes) {
        String n = name.toLowerCase();
        if (bytes.length > 3 && bytes[0] == (byte) 0x89 && bytes[1] == 'P' && bytes[2] == 'N') {
            return "image/png";
        }
        return n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : n.endsWith(".png") ? "image/png"
                : n.endsWith(".mp4") ? "video/mp4" : n.endsWith(".wav") ? "audio/wav" : n.endsWith(".mp3") ? "audio/mpeg"
                : n.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
    }

    static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
