/*
 * A stand-in for the weather API, which can't be had here: a small server on the JDK's own HTTP
 * server that answers GET /v1/forecast.json from the request, a small table of places and the
 * clock, and serves a plain one-colour PNG for each condition icon. It knows no real weather.
 */
package weatherapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class WeatherApiStub {

    private static final Pattern LAT_LNG = Pattern.compile("\\s*(-?\\d+(?:\\.\\d+)?)\\s*,\\s*(-?\\d+(?:\\.\\d+)?)\\s*");
    // name, region, country, latitude, longitude, time zone
    private static final Object[][] PLACES = {
            {"Moscow", "Moscow City", "Russia", 55.75, 37.62, "Europe/Moscow"},
            {"Saint Petersburg", "City of St. Petersburg", "Russia", 59.89, 30.26, "Europe/Moscow"},
            {"London", "City of London, Greater London", "United Kingdom", 51.52, -0.11, "Europe/London"},
            {"New York", "New York", "United States of America", 40.71, -74.01, "America/New_York"},
            {"Sydney", "New South Wales", "Australia", -33.88, 151.22, "Australia/Sydney"},
    };
    private static final int[] CODES = {1000, 1003, 1030, 1063, 1066, 1087};
    private static final String[] TEXTS = {"Sunny", "Partly cloudy", "Mist", "Patchy rain possible",
            "Patchy snow possible", "Thundery outbreaks possible"};
    private static final int[] COLOURS = {0xFFC107, 0x90A4AE, 0xBCAAA4, 0x42A5F5, 0xB3E5FC, 0x7E57C2};

    private WeatherApiStub() {
    }

    /** Starts the stub on localhost at the given port, 0 for any free one. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/v1/forecast.json", exchange -> forecast(exchange, server.getAddress().getPort()));
        server.createContext("/icons/", WeatherApiStub::icon);
        server.start();
        return server;
    }

    private static void forecast(HttpExchange exchange, int port) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        Matcher latLng = LAT_LNG.matcher(query.getOrDefault("q", ""));
        // Any non-empty key is accepted here, whereas the real API rejects a key it does not know.
        if (query.getOrDefault("key", "").isEmpty()) {
            send(exchange, 401, "application/json", error(1002, "API key not provided."));
            return;
        }
        // Only a latitude,longitude q is understood here, and it always resolves to the nearest of
        // five fixed places; the real API also finds places by name and draws on a far larger set
        // of locations.
        if (!latLng.matches()) {
            send(exchange, 400, "application/json", error(1006, "No matching location found."));
            return;
        }
        double lat = Double.parseDouble(latLng.group(1));
        double lng = Double.parseDouble(latLng.group(2));
        Object[] place = PLACES[0];
        for (Object[] candidate : PLACES) {
            if (distance(lat, lng, candidate) < distance(lat, lng, place)) {
                place = candidate;
            }
        }
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of((String) place[5]));
        String days = query.getOrDefault("days", "1");
        int count = days.matches("\\d{1,2}") ? Math.min(Integer.parseInt(days), 10) : 1;
        StringBuilder forecastDays = new StringBuilder();
        for (int i = 0; i < count; i++) {
            LocalDate date = now.toLocalDate().plusDays(i);
            double average = averageTemperature(lat, date);
            forecastDays.append(i == 0 ? "" : ",").append(String.format(Locale.ROOT,
                    "{\"date\":\"%s\",\"day\":{\"avgtemp_c\":%.1f,\"mintemp_c\":%.1f,\"condition\":%s}}",
                    date, average, average - 5, condition(lat, lng, date, port)));
        }
        double temperature = averageTemperature(lat, now.toLocalDate()) + 4 * Math.sin(Math.PI * (now.getHour() - 9) / 12);
        // The answer carries only the fields that the models read, whereas the real API sends many
        // more in each section.
        send(exchange, 200, "application/json", String.format(Locale.ROOT,
                "{\"location\":{\"name\":\"%s\",\"region\":\"%s\",\"country\":\"%s\",\"localtime\":\"%s\"},"
                        + "\"current\":{\"temp_c\":%.1f,\"feelslike_c\":%.1f,\"condition\":%s},"
                        + "\"forecast\":{\"forecastday\":[%s]}}",
                place[0], place[1], place[2], now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm")),
                temperature, temperature - 3, condition(lat, lng, now.toLocalDate(), port), forecastDays)
                .getBytes(StandardCharsets.UTF_8));
    }

    /** Degrees of arc between a point and a place of the table. */
    private static double distance(double lat, double lng, Object[] place) {
        double lat1 = Math.toRadians(lat);
        double lat2 = Math.toRadians((Double) place[3]);
        double cos = Math.sin(lat1) * Math.sin(lat2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.cos(Math.toRadians(lng - (Double) place[4]));
        return Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cos))));
    }

    /** Warmer near the equator, with a summer that peaks in mid July north of it and in January south. */
    private static double averageTemperature(double lat, LocalDate date) {
        double season = Math.cos(2 * Math.PI * (date.getDayOfYear() - 196) / 365.0);
        return 27 - 0.4 * Math.abs(lat) + lat / 4 * season;
    }

    private static String condition(double lat, double lng, LocalDate date, int port) {
        int i = (int) Math.floorMod(date.toEpochDay() + Math.round(lat + lng), (long) CODES.length);
        if (i >= 3) {
            // rain and thunder when it is above freezing, snow below
            i = averageTemperature(lat, date) > 0 ? (i == 4 ? 3 : i) : 4;
        }
        // Icon links point back at this server and are named by condition code, whereas the real
        // API's links lead to its own image host.
        return String.format("{\"text\":\"%s\",\"icon\":\"//localhost:%d/icons/%d.png\",\"code\":%d}",
                TEXTS[i], port, CODES[i], CODES[i]);
    }

    private static void icon(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        for (int i = 0; i < CODES.length; i++) {
            if (path.equals("/icons/" + CODES[i] + ".png")) {
                BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                int[] pixels = new int[64 * 64];
                Arrays.fill(pixels, COLOURS[i]);
                image.setRGB(0, 0, 64, 64, pixels, 0, 64);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                send(exchange, 200, "image/png", png.toByteArray());
                return;
            }
        }
        send(exchange, 404, "application/json", error(404, "No such icon."));
    }

    private static byte[] error(int code, String message) {
        return String.format("{\"error\":{\"code\":%d,\"message\":\"%s\"}}", code, message)
                .getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
