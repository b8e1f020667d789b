// Stand-in for the game's score server, which is not rebuilt: Java's built-in HTTP server,
// keeping what is submitted in memory. POST /submit takes name, id, country and total, one a
// line, and answers the total's place; GET /scores answers the scorecard, best first as the
// game's own top five. Start it with: java -cp target/classes ScoreServer [port] (8765 if none)
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public class ScoreServer {
    static final int SHOWN = 10;

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Score server on port " + server.getAddress().getPort());
    }

    static HttpServer start(int port) throws IOException {
        List<String[]> entries = new ArrayList<>();  // name, id, country, total; best first
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/submit", exchange -> {
            String[] entry = read(exchange.getRequestBody()).split("\n");
            int total = Integer.parseInt(entry[3].trim());
            int place = 0;
            synchronized (entries) {
                while (place < entries.size() && Integer.parseInt(entries.get(place)[3]) >= total) {
                    place++;
                }
                entries.add(place, entry);
                answer(exchange, "Place " + (place + 1) + " of " + entries.size());
            }
        });
        server.createContext("/scores", exchange -> {
            StringBuilder text = new StringBuilder("Global Scorecard\n");
            synchronized (entries) {
                for (int i = 0; i < entries.size() && i < SHOWN; i++) {
                    String[] e = entries.get(i);
                    text.append(i + 1).append(". ").append(e[0]).append(" (").append(e[2]).append(") ")
                            .append(e[3]).append("\n");
                }
            }
            answer(exchange, text.toString());
        });
        server.start();
        return server;
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1; b = in.read()) {
            bytes.write(b);
        }
        return new String(bytes.toByteArray(), "UTF-8");
    }

    static void answer(HttpExchange exchange, String text) throws IOException {
        byte[] body = text.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
