// Stand-in for the app's servers (ApiConfig's *.example hosts, which can't be had): a small HTTP/1.1
// server on 127.0.0.1 that serves the files of one folder. GET /<path> answers the file <folder>/<path>
// or 404. A query endpoint answers by its query: api/cities.php (when the folder holds no such file)
// searches the folder's cities list api/cities.tsv by the name asked (action=search), by the distance
// from the coordinates asked (nearest, nearby) or by population (by_population); a GET with an action
// whose file <folder>/<path>.<action> exists answers that file (rather than <path>'s own). api/light_pollution.php (when the folder holds no such
// file) answers a lookup of the sky quality at the coordinates asked from the folder's table api/light_pollution.tsv:
// the nearest place within 30 km, else that the place is outside the atlas's coverage. POST /<path> appends the request body
// and a newline to <folder>/<path> and answers 200. Point the app at it with the system property
// ApiConfig.BASE_URL_PROPERTY (http://127.0.0.1:<port>).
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
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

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
        Map<String, String> query = new HashMap<>();
        int q = path.indexOf('?');
        if (q >= 0) {
            for (String pair : path.substring(q + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            path = path.substring(0, q);
        }
        int length = 0;
        for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
        }
        File file = new File(folder, path).getCanonicalFile();
        File byAction = new File(file.getPath() + "." + query.get("action"));
        if (query.containsKey("action") && byAction.isFile()) file = byAction;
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
        } else if (!file.isFile() && path.endsWith("api/cities.php") && new File(folder, "api/cities.tsv").isFile()) {
            respond(out, 200, cities(new File(folder, "api/cities.tsv"), query).getBytes(StandardCharsets.UTF_8));
        } else if (!file.isFile() && path.endsWith("api/light_pollution.php") && new File(folder, "api/light_pollution.tsv").isFile()) {
            respond(out, 200, skyQuality(new File(folder, "api/light_pollution.tsv"), query).getBytes(StandardCharsets.UTF_8));
        } else if (file.isFile()) {
            respond(out, 200, method.equals("HEAD") ? new byte[0] : Files.readAllBytes(file.toPath()));
        } else {
            respond(out, 404, new byte[0]);
        }
    }

    /**
     * The cities of the list (id, name, country code, country name, latitude, longitude, zone a line) that
     * answer the query, in the reply's JSON shape: search by a name holding q (names starting with it
     * first, then those of the country asked), nearest/nearby by distance from lat/lon (nearest: one),
     * by_population by population range.
     */
    private static String cities(File list, Map<String, String> query) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(list.toPath(), StandardCharsets.UTF_8)) {
            if (!line.startsWith("#") && !line.isBlank()) rows.add(line.split("\t"));
        }
        String action = query.getOrDefault("action", "");
        int limit = Integer.parseInt(query.getOrDefault("limit", "20"));
        List<String[]> found = new ArrayList<>();
        double lat = Double.parseDouble(query.getOrDefault("lat", "0"));
        double lon = Double.parseDouble(query.getOrDefault("lon", "0"));
        if (action.equals("search")) {
            String name = query.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
            String country = query.getOrDefault("country", "");
            boolean settlements = query.getOrDefault("recordType", "").matches("|settlement");
            for (String[] row : rows) {
                if (settlements && !name.isEmpty() && row[1].toLowerCase(Locale.ROOT).contains(name)) found.add(row);
            }
            // the country asked (the user's own) ranks its cities first, it does not filter
            found.sort(Comparator.comparing((String[] row) -> !row[1].toLowerCase(Locale.ROOT).startsWith(name))
                    .thenComparing(row -> !country.equals(row[2])));
        } else if (action.equals("nearest") || action.equals("nearby")) {
            found.addAll(rows);
            found.sort(Comparator.comparingDouble(row -> distance(lat, lon, row)));
            limit = action.equals("nearest") ? 1 : Math.min(limit, 10);
        } else if (action.equals("by_population")) {
            // tzdata gives no populations: every city counts 0
            if (Integer.parseInt(query.getOrDefault("minPopulation", "0")) <= 0
                    && Integer.parseInt(query.getOrDefault("maxPopulationExclusive", "1")) > 0) found.addAll(rows);
        }
        StringBuilder json = new StringBuilder("{\"catalogVersion\":\"tzdata\",\"results\":[");
        for (int i = 0; i < Math.min(limit, found.size()); i++) {
            String[] row = found.get(i);
            json.append(i == 0 ? "" : ",").append(String.format(Locale.ROOT,
                    "{\"id\":%s,\"displayName\":\"%s\",\"countryCode\":\"%s\",\"countryName\":\"%s\",\"adminName\":\"\","
                            + "\"latitude\":%s,\"longitude\":%s,\"elevationMeters\":null,\"population\":0,\"featureCode\":\"PPL\","
                            + "\"recordType\":\"settlement\",\"timezoneId\":\"%s\",\"distanceMeters\":%s}",
                    row[0], row[1], row[2], row[3], row[4], row[5], row[6],
                    action.equals("search") ? "null" : String.format(Locale.ROOT, "%.0f", distance(lat, lon, row))));
        }
        return json.append("]}").toString();
    }

    /**
     * The sky quality at lat/lon (action=lookup): the place of the list (name, latitude, longitude, zone, brightness
     * ratio, zenith brightness a line) nearest to it within 30 km, else the answer that the place is outside the
     * atlas's coverage.
     */
    private static String skyQuality(File list, Map<String, String> query) throws IOException {
        double lat = Double.parseDouble(query.getOrDefault("lat", "0"));
        double lon = Double.parseDouble(query.getOrDefault("lon", "0"));
        String[] nearest = null;
        double nearestDistance = 30_000;
        for (String line : Files.readAllLines(list.toPath(), StandardCharsets.UTF_8)) {
            if (line.startsWith("#") || line.isBlank()) continue;
            String[] row = line.split("\t");
            if (distance(lat, lon, row, 1) <= nearestDistance) {
                nearest = row;
                nearestDistance = distance(lat, lon, row, 1);
            }
        }
        if (nearest == null) return "{\"success\":true,\"available\":false,\"reason\":\"outside_atlas_coverage\"}";
        return String.format(Locale.ROOT, "{\"success\":true,\"available\":true,\"estimate\":{\"lpZone\":\"%s\",\"lpIndex\":%s,"
                + "\"zenithBrightnessMpsas\":%s}}", nearest[3], nearest[4], nearest[5]);
    }

    /** Great-circle distance in metres from lat/lon (degrees) to a city row. */
    private static double distance(double lat, double lon, String[] row) {
        return distance(lat, lon, row, 4);
    }

    /** Great-circle distance in metres from lat/lon (degrees) to the row's latitude and longitude at column at. */
    private static double distance(double lat, double lon, String[] row, int at) {
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(Double.parseDouble(row[at]));
        double dl = Math.toRadians(Double.parseDouble(row[at + 1]) - lon);
        double c = Math.sin(p1) * Math.sin(p2) + Math.cos(p1) * Math.cos(p2) * Math.cos(dl);
        return 6_371_000 * Math.acos(Math.max(-1, Math.min(1, c)));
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
