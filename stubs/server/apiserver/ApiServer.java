/*
 * Stands in for the app's API server (app.network.ApiFactory, base URL https://service.example/),
 * which cannot be had. Plain JDK HTTP server; every reply is computed from the request and the
 * data files in stubs/server/data (catalog.json, sources.json, config.json; BookSite also reads
 * books.json). Run it alone, after `mvn test-compile`, from the project's folder:
 *   java -cp target/test-classes:$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar \
 *     apiserver.ApiServer [port]                                (default port 8080)
 * and point the app at it with -Dapi.base.url=http://127.0.0.1:<port>/ . Tests: ApiServer.shared().
 *
 * Paths (ApiService): POST api/home, api/source, api/feed, api/bookList, api/config,
 * api/contentSubmit with a JSON body, GET api/threeBook. Each answers HTTP 200 with the envelope
 * {"code":200,"message":"ok","data":...}; a request it cannot serve (unknown channel, bad page,
 * bad bookType, empty feedback) answers {"code":400|404,"message":"..."}, which the app raises as
 * ApiException. While the "api.data.dir" setting names a folder without the data files, every
 * API call fails (the connection closes unanswered). GET cover/NAME.png and banner/NAME.png
 * answer a PNG drawn from NAME.
 *
 * data/catalog.json, read by this server and by the book-source pages:
 * {
 *   "channels": [ {"id": 1, "name": "Fantasy", "image": "/cover/channel-1.png"} ],
 *   "books": [ {
 *     "bookId": 1, "name": "...", "author": "...", "intro": "...",
 *     "cover": "/cover/book-1.png",   // a path on this server, or a full URL
 *     "channel": 1,                   // a channels[].id; every channel needs 3 books or more
 *     "bookType": 1,                  // 1 male, 2 female (home's bookType)
 *     "audio": true,                  // audiobook (true) or text book (false)
 *     "bookUrl": "/site/book/1",      // the book's page for the book sources; a path on this
 *                                     // server or a full URL
 *     "narrator": "...", "hits": 100, "finished": false, "recommend": true,
 *     "wordCount": 1000, "createTime": 1700000000000
 *   } ]
 * }
 * Paths starting with "/" are served as full URLs on the server that answers. In the book models
 * (HomeBaseResp, BookListResp, Book) bookUrl is sent as fileUrl, audio as bookClass (1 audio,
 * 2 text), channel as bookChannelId and its name as categoryName and channelName;
 * RotationBook.bookId names the catalog book.
 * data/sources.json is the array of book sources sent as SourceResp.erpBookUrlJson.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

public class ApiServer {

    public final Path dataDir;
    public final String baseUrl;
    private final List<JsonObject> feedback = new ArrayList<>();

    /** A request the server cannot serve: answered with this code and message. */
    static class Refused extends RuntimeException {
        final int code;
        Refused(int code, String message) { super(message); this.code = code; }
    }

    private ApiServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/api/", this::api);
        http.createContext("/cover/", ex -> image(ex, 120, 160));
        http.createContext("/banner/", ex -> image(ex, 360, 150));
        http.createContext("/site/", new BookSite(dataDir));
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Starts a server on the port (0: a free one) with the data of stubs/server/data. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port, Paths.get(System.getProperty("api.data.dir", "stubs/server/data")));
    }

    private static ApiServer shared;

    /**
     * The one server of this JVM, started on the first call: on the port of the "api.base.url"
     * property that ApiFactory reads when it is set (the tests and the start command set it, since
     * the app may reach the server before a test starts it), else on a free port, which then sets
     * the property. Returns the base URL.
     */
    public static synchronized String shared() throws IOException {
        if (shared == null) {
            String url = System.getProperty("api.base.url");
            try {
                shared = start(url == null ? 0 : Math.max(URI.create(url).getPort(), 0));
            } catch (BindException e) {
                // Robolectric loads this class once per sandbox: another sandbox of this JVM
                // already serves the address.
                return url;
            }
            System.setProperty("api.base.url", shared.baseUrl);
        }
        return shared.baseUrl;
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server at " + server.baseUrl);
    }

    // ---- the API ----

    private void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        String host = "http://" + ex.getRequestHeaders().getFirst("Host");
        JsonObject reply = new JsonObject();
        int status = 200;
        try {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            JsonElement data;
            switch (path) {
                case "home": data = home(body, catalog(), host); break;
                case "threeBook": data = threeBook(catalog(), host); break;
                case "bookList": data = bookList(body, catalog(), host); break;
                case "feed": data = feed(body); break;
                case "contentSubmit": data = contentSubmit(body, ex.getRequestHeaders().getFirst("userId")); break;
                case "source": data = source(); break;
                case "config": data = read("config.json"); break;
                default: status = 404; throw new Refused(404, "no such call: " + path);
            }
            reply.addProperty("code", 200);
            reply.addProperty("message", "ok");
            reply.add("data", data);
        } catch (Refused e) {
            reply.addProperty("code", e.code);
            reply.addProperty("message", e.getMessage());
        } catch (RuntimeException e) {
            reply.addProperty("code", 400);
            reply.addProperty("message", "bad request: " + e.getMessage());
        }
        send(ex, status, "application/json;charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Banner: the 3 most read books of the bookType; picks: the recommended ones; hot: the finished ones; click rank: all. */
    private JsonElement home(JsonObject body, JsonObject catalog, String host) {
        long bookType = number(body, "bookType");
        if (bookType != 1 && bookType != 2) throw new Refused(400, "bad bookType: " + bookType);
        List<JsonObject> books = byHits(books(catalog).filter(b -> b.get("bookType").getAsInt() == bookType));
        JsonObject home = new JsonObject();
        JsonArray banner = new JsonArray();
        for (JsonObject b : books.subList(0, Math.min(3, books.size()))) {
            JsonObject r = new JsonObject();
            r.addProperty("bannerId", banner.size() + 1);
            r.addProperty("bookChannelId", b.get("channel").getAsLong());
            r.addProperty("bookId", b.get("bookId").getAsLong());
            r.addProperty("createTime", b.get("createTime").getAsString());
            r.addProperty("imgUrl", host + "/banner/book-" + b.get("bookId").getAsString() + ".png");
            r.addProperty("isDel", 0);
            r.addProperty("type", b.get("audio").getAsBoolean() ? 1 : 2);
            r.addProperty("bookName", b.get("name").getAsString());
            banner.add(r);
        }
        home.add("rotationBook", banner);
        home.add("hotSearchRank", ranked(catalog, books.stream().filter(b -> b.get("recommend").getAsBoolean()), "hotSearch", host, 1));
        home.add("endRank", ranked(catalog, books.stream().filter(b -> b.get("finished").getAsBoolean()), "end", host, 1));
        home.add("clickRank", ranked(catalog, books.stream(), "click", host, 1));
        return home;
    }

    /** Each channel with its 3 most read books, the most read last (the categories page shows index 2 first). */
    private JsonElement threeBook(JsonObject catalog, String host) {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("channels")) {
            JsonObject c = e.getAsJsonObject();
            List<JsonObject> top = byHits(books(catalog).filter(b -> b.get("channel").getAsString().equals(c.get("id").getAsString())));
            top = new ArrayList<>(top.subList(0, Math.min(3, top.size())));
            Collections.reverse(top);
            JsonObject item = new JsonObject();
            item.addProperty("bookChannelId", c.get("id").getAsString());
            item.addProperty("bookClass", 0);
            item.add("bookList", ranked(catalog, top.stream(), "channel", host, 1));
            item.addProperty("channelImageUrl", url(host, c.get("image").getAsString()));
            item.addProperty("channelName", c.get("name").getAsString());
            out.add(item);
        }
        return out;
    }

    /** The channel's books (bookChannelId: its id or its name), most read first, one page of them. */
    private JsonElement bookList(JsonObject body, JsonObject catalog, String host) {
        String id = body.has("bookChannelId") ? body.get("bookChannelId").getAsString() : "";
        JsonObject channel = null;
        for (JsonElement e : catalog.getAsJsonArray("channels")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsString().equals(id) || c.get("name").getAsString().equals(id)) channel = c;
        }
        if (channel == null) throw new Refused(404, "unknown channel: " + id);
        String channelId = channel.get("id").getAsString();
        List<JsonObject> books = byHits(books(catalog).filter(b -> b.get("channel").getAsString().equals(channelId)));
        int first = (int) ((number(body, "pageNum") - 1) * number(body, "pageSize")) + 1;
        return ranked(catalog, page(books, body).stream(), "channel", host, first);
    }

    /** The feedback stored for userId, newest first, one page of it. */
    private JsonElement feed(JsonObject body) {
        long userId = number(body, "userId");
        List<JsonObject> mine;
        synchronized (feedback) {
            mine = feedback.stream().filter(f -> f.get("userId").getAsLong() == userId).collect(Collectors.toList());
        }
        Collections.reverse(mine);
        JsonArray out = new JsonArray();
        page(mine, body).forEach(out::add);
        return out;
    }

    /** Stores the feedback under the "userId" header's user (0 without one). */
    private JsonElement contentSubmit(JsonObject body, String userId) {
        String content = body.has("content") ? body.get("content").getAsString() : "";
        if (content.isBlank()) throw new Refused(400, "content is empty");
        JsonObject f = new JsonObject();
        f.addProperty("content", content);
        f.addProperty("createTime", System.currentTimeMillis());
        f.addProperty("type", body.has("type") ? number(body, "type") : 0);
        f.addProperty("userId", userId == null ? 0L : Long.parseLong(userId));
        synchronized (feedback) {
            f.addProperty("id", feedback.size() + 1);
            feedback.add(f);
        }
        return new JsonObject();
    }

    private JsonElement source() throws IOException {
        String json = Files.readString(data().resolve("sources.json"));
        JsonObject s = new JsonObject();
        s.addProperty("erpBookUrlJson", json);
        s.addProperty("version", json.hashCode() & 0x7fffffff);
        s.addProperty("examine", 0);
        return s;
    }

    // ---- helpers ----

    /** The API's data folder: the "api.data.dir" setting as it stands at this call, else the one given at start. */
    private Path data() {
        return Paths.get(System.getProperty("api.data.dir", dataDir.toString()));
    }

    private JsonElement read(String file) throws IOException {
        return JsonParser.parseString(Files.readString(data().resolve(file)));
    }

    private JsonObject catalog() throws IOException {
        return read("catalog.json").getAsJsonObject();
    }

    private static Stream<JsonObject> books(JsonObject catalog) {
        return catalog.getAsJsonArray("books").asList().stream().map(JsonElement::getAsJsonObject);
    }

    private static List<JsonObject> byHits(Stream<JsonObject> books) {
        return books.sorted(Comparator.comparingLong((JsonObject b) -> b.get("hits").getAsLong()).reversed())
                .collect(Collectors.toList());
    }

    private static long number(JsonObject body, String key) {
        if (!body.has(key)) throw new Refused(400, "missing " + key);
        try {
            return Long.parseLong(body.get(key).getAsString());
        } catch (NumberFormatException e) {
            throw new Refused(400, "bad " + key + ": " + body.get(key));
        }
    }

    /** Page pageNum (from 1) of pageSize items; past the end an empty page. */
    private static <T> List<T> page(List<T> all, JsonObject body) {
        long num = number(body, "pageNum"), size = number(body, "pageSize");
        if (num < 1 || size < 1) throw new Refused(400, "bad page: pageNum=" + num + ", pageSize=" + size);
        long from = (num - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return all.subList((int) from, (int) Math.min(all.size(), from + size));
    }

    /** The books as the app's book models, numbered from first in the given order. */
    private static JsonArray ranked(JsonObject catalog, Stream<JsonObject> books, String rankType, String host, int first) {
        JsonObject channels = new JsonObject();
        catalog.getAsJsonArray("channels").forEach(e -> channels.add(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject().get("name")));
        JsonArray out = new JsonArray();
        for (JsonObject b : (Iterable<JsonObject>) books::iterator) {
            JsonObject r = new JsonObject();
            String channelName = channels.get(b.get("channel").getAsString()).getAsString();
            r.addProperty("bookId", b.get("bookId").getAsLong());
            r.addProperty("bookSId", b.get("bookId").getAsString());
            r.addProperty("bookName", b.get("name").getAsString());
            r.addProperty("authorName", b.get("author").getAsString());
            r.addProperty("authorInformation", b.get("author").getAsString());
            r.addProperty("introduction", b.get("intro").getAsString());
            r.addProperty("coverImageUrl", url(host, b.get("cover").getAsString()));
            r.addProperty("fileUrl", url(host, b.get("bookUrl").getAsString()));
            r.addProperty("bookChannelId", b.get("channel").getAsLong());
            r.addProperty("channelName", channelName);
            r.addProperty("categoryName", channelName);
            r.addProperty("bookTypeId", b.get("bookType").getAsLong());
            r.addProperty("bookClass", b.get("audio").getAsBoolean() ? 1 : 2);
            r.addProperty("broadcast", b.has("narrator") ? b.get("narrator").getAsString() : null);
            r.addProperty("endStatus", b.get("finished").getAsBoolean() ? 2 : 1);
            r.addProperty("recommendStatus", b.get("recommend").getAsBoolean() ? 1 : 0);
            r.addProperty("hits", b.get("hits").getAsInt());
            r.addProperty("wordCount", b.get("wordCount").getAsInt());
            r.addProperty("createTime", b.get("createTime").getAsLong());
            r.addProperty("validFlag", 1);
            r.addProperty("rankType", rankType);
            r.addProperty("rankNumber", String.valueOf(first + out.size()));
            out.add(r);
        }
        return out;
    }

    private static String url(String host, String path) {
        return path.startsWith("/") ? host + path : path;
    }

    /** A PNG of w x h in a colour drawn from the file name, with a lighter band. */
    private static void image(HttpExchange ex, int w, int h) throws IOException {
        String name = ex.getRequestURI().getPath();
        if (!name.endsWith(".png")) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.5f, 0.8f);
        g.setColor(c);
        g.fillRect(0, 0, w, h);
        g.setColor(c.brighter());
        g.fillRect(0, h * 2 / 3, w, h / 6);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
