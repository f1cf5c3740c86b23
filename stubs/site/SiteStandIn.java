// Stand-in for the news site, which can't be had here: serves the files under a folder
// (stubs/site/content by default) over HTTP on 127.0.0.1. In served text, {site} becomes the
// stand-in's own origin, so content can point at its own images.
// Run: java -cp target/classes site.SiteStandIn [port] [folder]
package site;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class SiteStandIn {
    private final HttpServer server;

    public SiteStandIn(int port, Path folder) throws IOException {
        Path root = folder.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            byte[] body;
            int status = 200;
            if (file.startsWith(root) && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                String name = file.getFileName().toString();
                String type = name.endsWith(".png") ? "image/png"
                        : name.endsWith(".xml") ? "application/rss+xml; charset=utf-8" : "application/json; charset=utf-8";
                if (!type.startsWith("image")) {
                    body = new String(body, StandardCharsets.UTF_8).replace("{site}", origin()).getBytes(StandardCharsets.UTF_8);
                }
                exchange.getResponseHeaders().set("Content-Type", type);
            } else {
                status = 404;
                body = "not found".getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The address to give the app as -Dsite.origin. */
    public String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path folder = Paths.get(args.length > 1 ? args[1] : "stubs/site/content");
        System.out.println("site.origin=" + new SiteStandIn(port, folder).origin());
    }
}
