/*
 * Stands in for the web sites that the app's book sources read (model.webBook.WebBook): serves the
 * books of data/catalog.json with the chapters of data/books.json, as JSON in the plain source
 * format (rules left at their defaults, see data.entities.BookSource). Mounted by ApiServer under
 * /site/. Paths (GET):
 *   site/search?key=K[&audio=1|0]  {"books":[{name, author, kind, intro, coverUrl, bookUrl}]}: the
 *                                  books whose name or author holds K (any case), audio or text only
 *   site/book/ID                   the book's fields and "chapters":[{title, url}]
 *   site/book/ID/N                 {"content": the text of chapter N (from 1)}, or for an
 *                                  audiobook the path of its audio, site/book/ID/N.wav
 *   site/book/ID/N.wav             a WAV made here: a few seconds of a tone, pitched by N
 * Unknown books and chapters answer 404.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

public class BookSite implements HttpHandler {

    static final int RATE = 8000, SECONDS = 3;

    private final Path dataDir;

    public BookSite(Path dataDir) {
        this.dataDir = dataDir;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().substring("/site/".length()).split("/");
        try {
            if (path[0].equals("search")) {
                send(ex, search(ex.getRequestURI().getRawQuery()));
            } else if (path[0].equals("book") && path.length == 2) {
                send(ex, book(path[1]));
            } else if (path[0].equals("book") && path.length == 3 && path[2].endsWith(".wav")) {
                chapter(path[1], path[2].substring(0, path[2].length() - 4));
                ApiServer.send(ex, 200, "audio/wav", wav(Integer.parseInt(path[2].substring(0, path[2].length() - 4))));
            } else if (path[0].equals("book") && path.length == 3) {
                send(ex, content(path[1], path[2]));
            } else {
                throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            ApiServer.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject search(String query) throws IOException {
        String key = "", audio = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            if (kv[0].equals("key")) key = value.toLowerCase(Locale.ROOT);
            if (kv[0].equals("audio")) audio = value;
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : catalog().getAsJsonArray("books")) {
            JsonObject b = e.getAsJsonObject();
            String text = (b.get("name").getAsString() + "\n" + b.get("author").getAsString()).toLowerCase(Locale.ROOT);
            boolean isAudio = b.get("audio").getAsBoolean();
            if (!key.isEmpty() && text.contains(key) && (audio == null || audio.equals(isAudio ? "1" : "0"))) {
                found.add(info(b));
            }
        }
        JsonObject out = new JsonObject();
        out.add("books", found);
        return out;
    }

    private JsonObject book(String id) throws IOException {
        JsonObject out = info(catalogBook(id));
        JsonArray chapters = new JsonArray(), texts = chapters(id);
        for (int n = 1; n <= texts.size(); n++) {
            JsonObject c = new JsonObject();
            c.addProperty("title", texts.get(n - 1).getAsJsonObject().get("title").getAsString());
            c.addProperty("url", "/site/book/" + id + "/" + n);
            chapters.add(c);
        }
        out.add("chapters", chapters);
        return out;
    }

    private JsonObject content(String id, String n) throws IOException {
        JsonObject chapter = chapter(id, n);
        JsonObject out = new JsonObject();
        out.addProperty("content", catalogBook(id).get("audio").getAsBoolean()
                ? "/site/book/" + id + "/" + n + ".wav" : chapter.get("text").getAsString());
        return out;
    }

    /** A book's fields as the search and its page give them. */
    private JsonObject info(JsonObject b) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("name", b.get("name").getAsString());
        out.addProperty("author", b.get("author").getAsString());
        out.addProperty("intro", b.get("intro").getAsString());
        out.addProperty("coverUrl", b.get("cover").getAsString());
        out.addProperty("bookUrl", b.get("bookUrl").getAsString());
        for (JsonElement c : catalog().getAsJsonArray("channels")) {
            if (c.getAsJsonObject().get("id").getAsString().equals(b.get("channel").getAsString())) {
                out.addProperty("kind", c.getAsJsonObject().get("name").getAsString());
            }
        }
        return out;
    }

    private JsonObject catalogBook(String id) throws IOException {
        for (JsonElement e : catalog().getAsJsonArray("books")) {
            if (e.getAsJsonObject().get("bookId").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new IllegalArgumentException("no book " + id);
    }

    private JsonArray chapters(String id) throws IOException {
        catalogBook(id);
        return JsonParser.parseString(Files.readString(dataDir.resolve("books.json")))
                .getAsJsonObject().getAsJsonArray(id);
    }

    /** Chapter n (from 1) of the book. */
    private JsonObject chapter(String id, String n) throws IOException {
        return chapters(id).get(Integer.parseInt(n) - 1).getAsJsonObject();
    }

    private JsonObject catalog() throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve("catalog.json"))).getAsJsonObject();
    }

    /** 16-bit mono PCM: SECONDS of a sine tone, a semitone higher for each chapter, faded in and out. */
    static byte[] wav(int chapter) {
        int samples = RATE * SECONDS;
        double hz = 220 * Math.pow(2, (chapter % 24) / 12.0);
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            double fade = Math.min(1, Math.min(i, samples - i) / (RATE / 10.0));
            b.putShort((short) (Math.sin(2 * Math.PI * hz * i / RATE) * 8000 * fade));
        }
        return b.array();
    }

    private static void send(HttpExchange ex, JsonObject json) throws IOException {
        ApiServer.send(ex, 200, "application/json;charset=UTF-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }
}
