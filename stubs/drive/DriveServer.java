package drive;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for Google Drive's server (www.googleapis.com/drive/v3 and /upload/drive/v3): an HTTP
 * server on 127.0.0.1 that takes the uploads of files().create, in the forms the Drive client
 * sends them (resumable: a POST of the metadata, then a PUT of the content to the session's
 * Location; or one multipart/related POST), keeps each file's content under its name and answers
 * with the file's id. Started once per run by the first Drive request (ShadowGoogleAccountCredential).
 */
public final class DriveServer {

    private static DriveServer instance;

    private final HttpServer server;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Resumable upload sessions: upload_id to the file's metadata. */
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();

    private DriveServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** The run's Drive stand-in, started on a free port at the first call. */
    public static synchronized DriveServer get() {
        if (instance == null) {
            try {
                instance = new DriveServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    /** Base URL that stands for https://www.googleapis.com. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The content of the file last uploaded under name, or null. */
    public byte[] file(String name) {
        return files.get(name);
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String query = String.valueOf(ex.getRequestURI().getRawQuery());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            boolean upload = ex.getRequestURI().getPath().equals("/upload/drive/v3/files");
            byte[] body = body(ex);
            if (upload && ex.getRequestMethod().equals("POST") && query.contains("uploadType=resumable")) {
                String id = UUID.randomUUID().toString();
                sessions.put(id, json(body));
                ex.getResponseHeaders().add("Location",
                        getUrl() + "/upload/drive/v3/files?uploadType=resumable&upload_id=" + id);
                ex.sendResponseHeaders(200, -1);
            } else if (upload && ex.getRequestMethod().equals("PUT") && query.contains("upload_id=")) {
                // Each session ends at its first PUT, so a chunked upload, which Drive answers
                // with 308 until done, gets 404 here.
                JsonObject metadata = sessions.remove(query.replaceAll(".*upload_id=([^&]*).*", "$1"));
                if (metadata == null) {
                    respond(ex, 404, "{\"error\":{\"code\":404,\"message\":\"No upload session\"}}");
                } else {
                    store(ex, metadata, body);
                }
            } else if (upload && ex.getRequestMethod().equals("POST") && type.startsWith("multipart/related")) {
                // Parts: the metadata (JSON), then the content; each after its headers' blank line.
                String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]*)\"?.*", "$1");
                String[] parts = new String(body, StandardCharsets.ISO_8859_1).split(boundary);
                String metadata = parts[1].substring(parts[1].indexOf("\r\n\r\n") + 4);
                String content = parts[2].substring(parts[2].indexOf("\r\n\r\n") + 4);
                store(ex, json(metadata.getBytes(StandardCharsets.ISO_8859_1)),
                        content.substring(0, content.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            } else {
                // Other Drive calls, listing or downloading files among them, answer 404 here.
                respond(ex, 404, "{\"error\":{\"code\":404,\"message\":\"Not found\"}}");
            }
        }
    }

    /** Keeps the content under the metadata's name and answers with the new file. */
    private void store(HttpExchange ex, JsonObject metadata, byte[] content) throws IOException {
        String name = metadata.get("name").getAsString();
        // An upload under a name already kept replaces it here, where Drive keeps both as files
        // with separate ids.
        files.put(name, content);
        metadata.addProperty("kind", "drive#file");
        metadata.addProperty("id", UUID.randomUUID().toString());
        respond(ex, 200, metadata.toString());
    }

    private static byte[] body(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        if ("gzip".equals(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        return in.readAllBytes();
    }

    private static JsonObject json(byte[] body) {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void respond(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
