package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One request: method, path, query and path parameters, body and bearer token. */
public final class Call {
    public final String method;
    public final String path;
    public final Map<String, String> query = new HashMap<>();
    public final Map<String, String> params = new HashMap<>();
    public final String body;
    /** The token of an "Authorization: Bearer ..." header, or null when the call has none. */
    public final String bearer;

    Call(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getRawPath();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        bearer = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public String q(String name) {
        String v = query.get(name);
        return v == null || v.isEmpty() ? null : v;
    }

    public int qInt(String name, int fallback) {
        String v = q(name);
        return v == null ? fallback : Integer.parseInt(v);
    }

    /** A comma-separated id list of the query, empty when absent. */
    public List<Integer> qIds(String name) {
        List<Integer> ids = new ArrayList<>();
        String v = q(name);
        if (v != null) for (String s : v.split(",")) if (!s.isBlank()) ids.add(Integer.parseInt(s.trim()));
        return ids;
    }

    public int paramInt(String name) {
        return Integer.parseInt(params.get(name));
    }

    public JsonElement json() {
        return JsonParser.parseString(body.isEmpty() ? "null" : body);
    }
}
