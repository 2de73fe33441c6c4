package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/** An answer: status, content type and body. */
public record Reply(int status, String contentType, byte[] body) {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public static Reply json(int status, Object value) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply json(Object value) {
        return json(200, value);
    }

    public static Reply html(String page) {
        return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** An ApiResponse with one error: {"message": ..., "errors": [{"code": ..., "message": ...}]}. */
    public static Reply error(int status, int code, String message) {
        return json(status, errorBody(code, message));
    }

    public static JsonObject errorBody(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        body.add("errors", errors);
        return body;
    }
}
