// Stand-in for the app's own backend: settings, song pages, song files and images, licence check (always refuses).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

public class BackendServer {
    public static final String DATA = "stubs/backend/backend.json";

    /* serves DATA (relative to the project root) on 127.0.0.1:port (0 = a free port); returns the port */
    public static int start(int port) throws IOException {
        return start(new File(DATA), port);
    }

    public static int start(File data, int port) throws IOException {
        JsonObject db;
        try (Reader in = Files.newBufferedReader(data.toPath())) {
            db = JsonParser.parseReader(in).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(db, exchange);
            } catch (Exception e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    private static void handle(JsonObject db, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String id = name.contains(".") ? name.substring(0, name.indexOf('.')) : "";
        if (path.equals("/settings")) {
            sendJson(exchange, db.get("settings"));
        } else if (path.equals("/songs") || path.equals("/verify")) {
            JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject reply = new JsonObject();
            reply.addProperty("status", "1");
            reply.addProperty("state", "0");
            reply.addProperty("message", "");
            if (!request.has("salt")) {
                reply.addProperty("status", "0");
                reply.addProperty("message", "unsigned request");
            } else if (path.equals("/verify")) {
                reply.addProperty("state", "-1");
                reply.addProperty("message", db.get("licence_refusal").getAsString());
            } else {
                JsonArray list = db.getAsJsonObject("songs").getAsJsonArray(request.get("action").getAsString());
                if (list == null) {
                    reply.addProperty("status", "0");
                    reply.addProperty("message", "unknown action");
                } else {
                    reply.add("songs", page(list, request.get("page").getAsInt(), db.get("page_size").getAsInt(),
                            "http://" + exchange.getRequestHeaders().getFirst("Host")));
                }
            }
            sendJson(exchange, reply);
        } else if (path.equals("/files/" + id + ".wav") && song(db, id) != null) {
            send(exchange, 200, "audio/wav", wav(db.get("clip_ms").getAsInt(), 220 + Math.floorMod(id.hashCode(), 440)));
        } else if (path.equals("/images/" + id + ".png") && song(db, id) != null) {
            BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 256; i++) {
                image.setRGB(i % 16, i / 16, id.hashCode() * (i / 16 + 1));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            send(exchange, 200, "image/png", out.toByteArray());
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /* page 1.. of the list, empty past its end; file and image addresses point back at this server */
    private static JsonArray page(JsonArray list, int page, int size, String base) {
        JsonArray songs = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(list.size(), page * size); i++) {
            JsonObject song = list.get(i).getAsJsonObject().deepCopy();
            String id = song.get("id").getAsString();
            song.addProperty("url", base + "/files/" + id + ".wav");
            song.addProperty("image", base + "/images/" + id + ".png");
            songs.add(song);
        }
        return songs;
    }

    private static JsonElement song(JsonObject db, String id) {
        for (String action : db.getAsJsonObject("songs").keySet()) {
            for (JsonElement song : db.getAsJsonObject("songs").getAsJsonArray(action)) {
                if (song.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return song;
                }
            }
        }
        return null;
    }

    /* a mono 8 kHz 8-bit PCM tone */
    private static byte[] wav(int millis, int hertz) {
        int samples = 8 * millis;
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000)
                .putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) {
            b.put((byte) (128 + 100 * Math.sin(2 * Math.PI * hertz * i / 8000)));
        }
        return b.array();
    }

    private static void sendJson(HttpExchange exchange, JsonElement json) throws IOException {
        send(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
    }
}
