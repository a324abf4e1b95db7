/*
 * A loopback HTTP server that keeps file metadata in maps and file bytes in a temp folder; handle
 * routes each request, one at a time under the object's lock, to list, newFile, upload or media.
 * Unlike Drive, it accepts any Bearer token without checking it and keeps nothing once the process
 * ends.
 */
package stubs.drive;

// Stands in for the Google Drive v3 server, which can't be had: a loopback HTTP server answering the
// calls the app makes (files.list by parent/name/mimeType query, files.create with metadata or a
// resumable upload, files.get with alt=media and Range, files.delete). Files are kept in a temporary
// folder. The start command and the tests point the app at it with -Ddrive.root.url=<rootUrl()>.
// Like Drive, it answers 401 to a request without an OAuth bearer token.

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/** A small working Drive v3 server on 127.0.0.1 (port chosen by the system). */
public final class DriveStubServer {
    /**
     * Only these three clause forms are read, and every clause found is ANDed; Drive's or, not,
     * contains and other operators are skipped rather than rejected.
     */
    private static final Pattern CLAUSE = Pattern.compile("(?:'((?:[^'\\\\]|\\\\.)*)'\\s+in\\s+parents)|(?:(\\w+)\\s*=\\s*'((?:[^'\\\\]|\\\\.)*)')|(?:(\\w+)\\s*=\\s*(true|false))");
    private static final Pattern RANGE = Pattern.compile("bytes (\\d+)-(\\d+)/(\\d+)|bytes \\*/(\\d+)");

    private final Gson gson = new Gson();
    private final Map<String, JsonObject> files = new LinkedHashMap<>();
    private final Map<String, JsonObject> uploads = new LinkedHashMap<>();
    private final Path dir;
    private final HttpServer server;

    public DriveStubServer() throws IOException {
        dir = Files.createTempDirectory("drive-stub");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The root URL for the Drive client, e.g. http://127.0.0.1:PORT/. */
    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The stored content of a file, or null when there is no such file. */
    public synchronized byte[] content(String id) throws IOException {
        return files.containsKey(id) ? Files.readAllBytes(dir.resolve(id)) : null;
    }

    public void stop() {
        server.stop(0);
    }

    /** Serves and runs the server until the process ends; prints the root URL. */
    public static void main(String[] args) throws IOException {
        System.out.println(new DriveStubServer().rootUrl());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            String method = ex.getRequestMethod();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !auth.startsWith("Bearer ")) {
                send(ex, 401, error(401, "Login Required"));
                return;
            }
            if (path.equals("/drive/v3/files") && method.equals("GET")) {
                list(ex, query.getOrDefault("q", ""));
            } else if (path.equals("/drive/v3/files") && method.equals("POST")) {
                JsonObject file = newFile(body(ex));
                Files.write(dir.resolve(file.get("id").getAsString()), new byte[0]);
                send(ex, 200, file);
            } else if (path.equals("/upload/drive/v3/files") && query.containsKey("upload_id")) {
                upload(ex, query.get("upload_id"));
            } else if (path.equals("/upload/drive/v3/files") && method.equals("POST")) {
                String uploadId = UUID.randomUUID().toString();
                uploads.put(uploadId, gson.fromJson(new String(body(ex), StandardCharsets.UTF_8), JsonObject.class));
                ex.getResponseHeaders().add("Location", rootUrl() + "upload/drive/v3/files?uploadType=resumable&upload_id=" + uploadId);
                send(ex, 200, null);
            } else if (path.startsWith("/drive/v3/files/")) {
                String id = path.substring("/drive/v3/files/".length());
                JsonObject file = files.get(id);
                if (file == null) {
                    send(ex, 404, error(404, "File not found: " + id));
                } else if (method.equals("DELETE")) {
                    files.remove(id);
                    Files.deleteIfExists(dir.resolve(id));
                    send(ex, 204, null);
                } else if ("media".equals(query.get("alt"))) {
                    media(ex, id);
                } else {
                    // Any other method, PATCH included, returns the file unchanged, where Drive's
                    // files.update would change it.
                    send(ex, 200, file);
                }
            } else {
                send(ex, 404, error(404, "Not found: " + path));
            }
        } catch (RuntimeException e) {
            send(ex, 400, error(400, String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    /** The files matching every clause of q (joined by "and"). */
    private void list(HttpExchange ex, String q) throws IOException {
        JsonArray result = new JsonArray();
        for (JsonObject file : files.values()) {
            boolean match = true;
            Matcher m = CLAUSE.matcher(q);
            while (m.find() && match) {
                if (m.group(1) != null) {
                    match = file.getAsJsonArray("parents").contains(gson.toJsonTree(unescape(m.group(1))));
                } else if (m.group(2) != null) {
                    match = file.has(m.group(2)) && file.get(m.group(2)).getAsString().equals(unescape(m.group(3)));
                } else {
                    // A true/false clause matches only when its value is false, whatever the
                    // field, so trashed = true matches no file.
                    match = m.group(5).equals("false");
                }
            }
            if (match) result.add(file);
        }
        // All matches go back in one page with every field: pageSize and fields are ignored and no
        // nextPageToken is sent, unlike Drive.
        JsonObject list = new JsonObject();
        list.add("files", result);
        send(ex, 200, list);
    }

    /** One PUT of a resumable upload: 308 with the received range until the last byte, then 200 with the file. */
    private void upload(HttpExchange ex, String uploadId) throws IOException {
        JsonObject meta = uploads.get(uploadId);
        if (meta == null) {
            send(ex, 404, error(404, "No upload " + uploadId));
            return;
        }
        Path part = dir.resolve(uploadId + ".part");
        byte[] bytes = body(ex);
        // The start offset in Content-Range is not checked; each chunk is appended to what came
        // before.
        if (bytes.length > 0) Files.write(part, bytes, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        long received = Files.exists(part) ? Files.size(part) : 0;
        Matcher m = RANGE.matcher(String.valueOf(ex.getRequestHeaders().getFirst("Content-Range")));
        long total = !m.find() ? received : m.group(3) != null ? Long.parseLong(m.group(3)) : Long.parseLong(m.group(4));
        if (received < total) {
            if (received > 0) ex.getResponseHeaders().add("Range", "bytes=0-" + (received - 1));
            send(ex, 308, null);
            return;
        }
        uploads.remove(uploadId);
        JsonObject file = newFile(gson.toJson(meta).getBytes(StandardCharsets.UTF_8));
        Path target = dir.resolve(file.get("id").getAsString());
        if (Files.exists(part)) Files.move(part, target); else Files.write(target, new byte[0]);
        file.addProperty("size", String.valueOf(Files.size(target)));
        send(ex, 200, file);
    }

    /** The content of a file, or the asked byte range of it (206 with Content-Range). */
    private void media(HttpExchange ex, String id) throws IOException {
        byte[] data = Files.readAllBytes(dir.resolve(id));
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
        if (m == null || !m.matches()) {
            sendBytes(ex, 200, data);
            return;
        }
        int from = Integer.parseInt(m.group(1));
        int to = m.group(2).isEmpty() ? data.length - 1 : (int) Math.min(Long.parseLong(m.group(2)), data.length - 1);
        if (from >= data.length) {
            ex.getResponseHeaders().add("Content-Range", "bytes */" + data.length);
            send(ex, 416, null);
            return;
        }
        ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        byte[] slice = new byte[to - from + 1];
        System.arraycopy(data, from, slice, 0, slice.length);
        sendBytes(ex, 206, slice);
    }

    /** A new file from its JSON metadata, with a fresh id, the times and parents filled in. */
    private JsonObject newFile(byte[] metadata) {
        JsonObject file = metadata.length == 0 ? new JsonObject()
                : gson.fromJson(new String(metadata, StandardCharsets.UTF_8), JsonObject.class);
        String id = UUID.randomUUID().toString().replace("-", "");
        String now = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
        file.addProperty("id", id);
        file.addProperty("kind", "drive#file");
        if (!file.has("name")) file.addProperty("name", "Untitled");
        if (!file.has("mimeType")) file.addProperty("mimeType", "application/octet-stream");
        if (!file.has("parents")) {
            JsonArray root = new JsonArray();
            root.add("root");
            file.add("parents", root);
        }
        // The times and starred are always overwritten here, though Drive lets a create set them.
        file.addProperty("createdTime", now);
        file.addProperty("modifiedTime", now);
        file.addProperty("size", "0");
        file.addProperty("starred", false);
        files.put(id, file);
        return file;
    }

    private static byte[] body(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) in = new GZIPInputStream(in);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String unescape(String literal) {
        return literal.replaceAll("\\\\(.)", "$1");
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject wrapper = new JsonObject();
        wrapper.add("error", error);
        return wrapper;
    }

    private void send(HttpExchange ex, int code, JsonObject json) throws IOException {
        if (json == null) {
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        sendBytes(ex, code, gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int code, byte[] data) throws IOException {
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
