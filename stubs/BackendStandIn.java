/*
 * Stand-in for the program's backend, a game's server that can't be had here. It serves a data
 * folder over HTTP on 127.0.0.1: GET /<path> answers the folder's <path>.json (the user at /user,
 * a period's stats at /stats/<Period>, its lists at /stats/<Period>/games, /players and
 * /opponents); any other path or period answers 404.
 *
 * Start: java stubs/BackendStandIn.java <port> <data folder>, e.g. stubs/sample-data.
 */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class BackendStandIn {
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path root = Path.of(args[1]).toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1) + ".json").normalize();
            boolean found = "GET".equals(exchange.getRequestMethod()) && file.startsWith(root) && Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Backend stand-in serving " + root + " at http://127.0.0.1:" + port + "/");
    }
}
