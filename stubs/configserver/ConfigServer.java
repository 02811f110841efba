package configserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the vocabulary config server (PhUtils.getConfigServerUrl()): a plain HTTP GET file
 * server on 127.0.0.1 serving a folder laid out like the real one (json/, audio/&lt;locale&gt;/,
 * images/, videos/). A missing file answers 404.
 */
public final class ConfigServer {

    /** The sample data set beside this class, relative to the project root. */
    public static final String SAMPLE_DATA = "stubs/configserver/data";

    private final File root;
    private final ServerSocket socket;

    private ConfigServer(File root, int port) throws IOException {
        this.root = root.getCanonicalFile();
        this.socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "config-server");
        accept.setDaemon(true);
        accept.start();
    }

    /** Serves the sample data on a free port. */
    public static ConfigServer start() throws IOException {
        return start(sampleData(), 0);
    }

    /** Serves root on the given port; 0 picks a free one. */
    public static ConfigServer start(File root, int port) throws IOException {
        return new ConfigServer(root, port);
    }

    /** The sample data folder, found from the working directory or the project root above it. */
    public static File sampleData() {
        return projectFile(SAMPLE_DATA);
    }

    /** A stand-in's file at path below the project root, found from the working directory or a folder above it. */
    public static File projectFile(String path) {
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null && !new File(dir, path).exists()) {
            dir = dir.getParentFile();
        }
        return new File(dir == null ? new File(".") : dir, path);
    }

    /** Base URL to set as the vocabulary_base_url configuration value. */
    public String getUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread t = new Thread(() -> serve(client), "config-server-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = in.readLine();
            String line;
            while ((line = in.readLine()) != null && !line.isEmpty()) {
                // headers are not used
            }
            OutputStream out = c.getOutputStream();
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length < 2 || !parts[0].equals("GET")) {
                respond(out, "405 Method Not Allowed", "text/plain", "GET only".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            String path = parts[1];
            int q = path.indexOf('?');
            if (q >= 0) path = path.substring(0, q);
            path = URLDecoder.decode(path, "UTF-8");
            File file = new File(root, path).getCanonicalFile();
            // Only files inside the served folder are answered.
            if (!file.getPath().startsWith(root.getPath() + File.separator) || !file.isFile()) {
                respond(out, "404 Not Found", "text/plain", "not found".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            respond(out, "200 OK", contentType(file.getName()), Files.readAllBytes(file.toPath()));
        } catch (IOException ignored) {
        }
    }

    private static void respond(OutputStream out, String status, String type, byte[] body)
            throws IOException {
        String head = "HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: "
                + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".mp3")) return "audio/mpeg";
        if (name.endsWith(".jpg")) return "image/jpeg";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }
}
