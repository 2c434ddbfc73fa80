// Stand-in for the app's backend (config, highlights, stream token), a server that can't be had
// here. It answers from the JSON files of a data folder: path /name gives name.json, and a POST
// whose country_restriction is XX gives name-XX.json when that file exists. No file gives 404.
// Run on its own: java backend.Backend <port> <data folder>
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    private static final Pattern COUNTRY = Pattern.compile("(?:^|&)country_restriction=([^&]*)");

    public static HttpServer start(int port, final File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring(1);
            Matcher country = COUNTRY.matcher(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            File file = new File(data, name + ".json");
            if (country.find()) {
                File local = new File(data, name + "-"
                        + URLDecoder.decode(country.group(1), StandardCharsets.UTF_8) + ".json");
                if (local.isFile()) {
                    file = local;
                }
            }
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Backend on http://localhost:" + args[0] + "/ from " + args[1]);
    }
}
