// Stand-in for the app's web service, which can't be had here: a small server on this machine.
// GET /AttitudeStatus.php answers [{"error":"no"},{"count":N},{app},...] with the apps of a data
// file (one a line: app_name, app_url as a package id, and an icon file beside the data file,
// tab-separated); when it cannot read that file, "error" holds the message. Any other path
// serves that file by name from the data file's folder (the icons).
// Start: java stubs/webservice/AppListServer.java [port [data file]]
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class AppListServer {
    public static final int PORT = 8765;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        File data = new File(args.length > 1 ? args[1] : "stubs/webservice/apps.tsv");
        System.out.println("Serving " + data + " at " + start(port, data));
    }

    /** Starts the server on localhost (port 0 takes a free one) and returns its base URL. */
    public static String start(int port, final File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = new File(exchange.getRequestURI().getPath()).getName();
                byte[] body;
                if (name.equals("AttitudeStatus.php")) {
                    String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
                    body = appList(data, base).getBytes(StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                } else {
                    File file = new File(data.getAbsoluteFile().getParentFile(), name);
                    if (!file.isFile()) {
                        exchange.sendResponseHeaders(404, -1);
                        exchange.close();
                        return;
                    }
                    body = Files.readAllBytes(file.toPath());
                }
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    static String appList(File data, String base) {
        String error = "no";
        StringBuilder apps = new StringBuilder();
        int count = 0;
        try {
            for (String line : Files.readAllLines(data.toPath(), StandardCharsets.UTF_8)) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                String[] app = line.split("\t");
                apps.append(",{\"app_name\":").append(quote(app[0]))
                        .append(",\"app_url\":").append(quote(app[1]))
                        .append(",\"app_icon\":").append(quote(base + app[2])).append('}');
                count++;
            }
        } catch (IOException e) {
            error = "Cannot read the app list: " + e;
        }
        return "[{\"error\":" + quote(error) + "},{\"count\":" + count + "}" + apps + "]";
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
