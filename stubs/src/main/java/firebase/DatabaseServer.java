// Replacement for the Firebase Realtime Database server: a JDK HTTP server on loopback, on a free
// port, that answers GET /.json with the JSON file it was given.
package firebase;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class DatabaseServer {

    public static final String DEFAULT_FILE = "stubs/firebase/database.json";

    private final HttpServer server;

    public DatabaseServer(Path jsonFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Only GET of the root /.json returns the file; Firebase's REST interface also serves
            // child paths and writes, which get 404 here.
            boolean found = "GET".equals(exchange.getRequestMethod())
                    && "/.json".equals(exchange.getRequestURI().getPath());
            byte[] body = found ? Files.readAllBytes(jsonFile) : "{\"error\":\"Not found\"}".getBytes();
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The address to give the setting firebase.database.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
