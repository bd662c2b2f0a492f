// Stand-in for the app's servers (ApiConfig's *.example hosts, which can't be had): a small HTTP/1.1
// server on 127.0.0.1 that serves the files of one folder. GET /<path> answers the file <folder>/<path>
// (the query is ignored) or 404; POST /<path> appends the request body and a newline to <folder>/<path>
// and answers 200. Point the app at it with the system property ApiConfig.BASE_URL_PROPERTY
// (http://127.0.0.1:<port>).
package standin.server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

public final class LocalApiServer implements AutoCloseable {
    private final File folder;
    private final ServerSocket socket;
    private final Thread thread;

    /** Starts serving folder on 127.0.0.1:port (0 picks a free port). */
    public LocalApiServer(File folder, int port) throws IOException {
        this.folder = folder.getCanonicalFile();
        this.socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        this.thread = new Thread(this::acceptLoop, "LocalApiServer");
        this.thread.setDaemon(true);
        this.thread.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                handle(client);
            } catch (IOException e) {
                // closed, or one client failed: go on with the next
            }
        }
    }

    private void handle(Socket client) throws IOException {
        InputStream in = new BufferedInputStream(client.getInputStream());
        String requestLine = readLine(in);
        if (requestLine == null || requestLine.isEmpty()) return;
        String[] parts = requestLine.split(" ");
        String method = parts[0];
        String path = parts.length > 1 ? parts[1] : "/";
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        int length = 0;
        for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
        }
        File file = new File(folder, path).getCanonicalFile();
        OutputStream out = client.getOutputStream();
        if (!file.getPath().startsWith(folder.getPath())) {
            respond(out, 403, new byte[0]);
        } else if (method.equals("POST") || method.equals("PUT")) {
            byte[] body = in.readNBytes(length);
            file.getParentFile().mkdirs();
            try (FileOutputStream f = new FileOutputStream(file, true)) {
                f.write(body);
                f.write('\n');
            }
            respond(out, 200, "{\"ok\":true}".getBytes(StandardCharsets.UTF_8));
        } else if (file.isFile()) {
            respond(out, 200, method.equals("HEAD") ? new byte[0] : Files.readAllBytes(file.toPath()));
        } else {
            respond(out, 404, new byte[0]);
        }
    }

    private static void respond(OutputStream out, int code, byte[] body) throws IOException {
        String head = "HTTP/1.1 " + code + (code == 200 ? " OK" : " Error") + "\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') line.write(c);
        }
        return c == -1 && line.size() == 0 ? null : line.toString("US-ASCII");
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
