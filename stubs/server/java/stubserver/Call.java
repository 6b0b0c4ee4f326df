// Stands in for the app's servers: one request to the stub server and its answer.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A request: its path parameters, query, headers and body, and the ways to answer it. */
final class Call {
    final HttpExchange exchange;
    private final List<String> params;
    private final Map<String, List<String>> query;
    private byte[] bytes;

    Call(HttpExchange exchange, List<String> params) {
        this.exchange = exchange;
        this.params = params;
        this.query = parseForm(exchange.getRequestURI().getRawQuery());
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static Map<String, List<String>> parseForm(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return map;
    }

    /** The i-th {…} part of the route's path. */
    String param(int i) {
        return params.get(i);
    }

    long longParam(int i) {
        return Long.parseLong(params.get(i));
    }

    String query(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    boolean hasQuery(String name) {
        return query.containsKey(name);
    }

    int intQuery(String name, int fallback) {
        String value = query(name);
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        return Integer.parseInt(value);
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The bearer token of the Authorization header ("" for a Bearer header with no token, a token that is not live), or null without one. */
    String bearer() {
        String auth = header("Authorization");
        if (auth == null || !(auth + " ").regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        return auth.substring(6).trim();
    }

    /** The body's bytes, read once. */
    byte[] bytes() throws IOException {
        if (bytes == null) {
            try (InputStream in = exchange.getRequestBody()) {
                bytes = in.readAllBytes();
            }
        }
        return bytes;
    }

    String body() throws IOException {
        return new String(bytes(), StandardCharsets.UTF_8);
    }

    /** The JSON body as an object (an empty one when there is no body). */
    JsonObject json() throws IOException {
        String text = body();
        if (text.isBlank()) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(text);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    /** The form-encoded body, one value a field. */
    Map<String, String> form() throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        parseForm(body()).forEach((k, v) -> form.put(k, v.get(0)));
        return form;
    }

    /** One part of a multipart/form-data body: its name, file name (null for a field), type and bytes. */
    static final class Part {
        String name;
        String fileName;
        String contentType;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern PART_NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** The parts of a multipart/form-data body, by name, in order (none when the body is not multipart). */
    Map<String, Part> multipart() throws IOException {
        Map<String, Part> parts = new LinkedHashMap<>();
        String type = header("Content-Type");
        Matcher b = type == null ? null : BOUNDARY.matcher(type);
        if (b == null || !b.find()) {
            return parts;
        }
        // ISO-8859-1 keeps one char a byte, so offsets in the text are offsets in the bytes
        String text = new String(bytes(), StandardCharsets.ISO_8859_1);
        String delimiter = "--" + b.group(1);
        int at = text.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (text.startsWith("--", start)) {
                break;
            }
            int headersEnd = text.indexOf("\r\n\r\n", start);
            int next = headersEnd < 0 ? -1 : text.indexOf("\r\n" + delimiter, headersEnd);
            if (next < 0) {
                break;
            }
            Part part = new Part();
            for (String header : text.substring(start, headersEnd).split("\r\n")) {
                String lower = header.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    Matcher n = PART_NAME.matcher(header);
                    part.name = n.find() ? n.group(1) : null;
                    Matcher f = FILE_NAME.matcher(header);
                    part.fileName = f.find() ? new String(f.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = header.substring("content-type:".length()).trim();
                }
            }
            part.data = Arrays.copyOfRange(bytes(), headersEnd + 4, next);
            if (part.name != null) {
                parts.put(part.name, part);
            }
            at = next + 2;
        }
        return parts;
    }

    /** The text of a named part, or "" when there is none. */
    static String text(Map<String, Part> parts, String name) {
        Part part = parts.get(name);
        return part == null ? "" : part.text();
    }

    void respond(int status, JsonElement json) throws IOException {
        StubServer.send(exchange, status, json);
    }

    void ok(JsonElement json) throws IOException {
        respond(200, json);
    }

    /** {"result": json} with status 200, the main API's answer form. */
    void result(JsonElement json) throws IOException {
        JsonObject o = new JsonObject();
        o.add("result", json);
        respond(200, o);
    }

    /** The main API's error: status, title and detail, as the app's CalvariaError reads it. */
    void error(int status, String title, String detail) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("title", title);
        o.addProperty("detail", detail);
        respond(status, o);
    }

    /** The sign-in error: error (a name of the app's AuthFailureReason, lower case) and status. */
    void authError(int status, String error) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("status", status);
        respond(status, o);
    }
}
