/*
 * Replacement for the weather service, which can't be had here. It answers every request with the
 * JSON that BioWeatherActivity reads (query.results.channel.item.condition with temp and text),
 * built from the "temp" and "text" values of a properties file read at each request.
 *
 * Run: java stubs/weather/WeatherServer.java [PORT] [FILE]   (8080 and weather.properties beside
 * this file by default)
 */
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class WeatherServer {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String file = args.length > 1 ? args[1] : "stubs/weather/weather.properties";
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            Properties weather = new Properties();
            try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
                weather.load(reader);
            }
            String condition = "{\"temp\":" + quote(weather.getProperty("temp", "")) + ",\"text\":"
                    + quote(weather.getProperty("text", "")) + "}";
            byte[] body = ("{\"query\":{\"results\":{\"channel\":{\"item\":{\"condition\":" + condition + "}}}}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Weather replacement server on http://localhost:" + port + "/weather, data from " + file);
    }

    private static String quote(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
