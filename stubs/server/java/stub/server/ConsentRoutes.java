package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The consent servers: texts by language (translations/translations-LANG.json, {"labels": {...}}), the vendor list in a language
 * (gvl/v3/LANG.json, LANG as "pt-br"), the languages a settings id is served in (settings/ID/languages.json)
 * rule sets (ruleSet/ID.json) and the caller's location (location), computed from consent.json; the consent
 * analytics server (uct?sid=..&t=..), which keeps each hit while it runs (uct/hits lists them); the consents
 * server, which keeps the consents a controller id saved for a settings id (consents/ID/CONTROLLER) while it runs.
 */
final class ConsentRoutes implements StubServer.Routes {
    private final JsonObject data;
    private final JsonArray hits = new JsonArray();
    private final Map<String, JsonElement> consents = new java.util.concurrent.ConcurrentHashMap<>();

    ConsentRoutes() {
        try (InputStreamReader in = new InputStreamReader(
                ConsentRoutes.class.getResourceAsStream("consent.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void register(StubServer server) {
        server.route("GET", "/translations/{file}", call -> {
            String lang = strip(call.params.get("file"), "translations-", ".json");
            JsonObject texts = data.getAsJsonObject("translations");
            if (lang == null || !texts.has(lang)) return Reply.error(404, 404, "No translations: " + call.params.get("file"));
            JsonObject answer = new JsonObject();
            answer.add("labels", texts.get(lang));
            return Reply.json(answer);
        });
        server.route("GET", "/gvl/v3/{file}", call -> {
            String lang = strip(call.params.get("file"), "", ".json");
            JsonObject list = data.getAsJsonObject("vendorList");
            if (lang == null || !data.getAsJsonObject("translations").has(lang)) {
                return Reply.error(404, 404, "No vendor list: " + call.params.get("file"));
            }
            // Each purpose's name in the language asked for.
            JsonObject purposes = new JsonObject();
            for (Map.Entry<String, JsonElement> purpose : list.getAsJsonObject("purposes").entrySet()) {
                purposes.add(purpose.getKey(), purpose.getValue().getAsJsonObject().get(lang));
            }
            JsonObject answer = new JsonObject();
            answer.add("vendorListVersion", list.get("vendorListVersion"));
            answer.add("purposes", purposes);
            answer.add("vendors", list.get("vendors"));
            return Reply.json(answer);
        });
        server.route("GET", "/settings/{id}/languages.json", this::languages);
        server.route("GET", "/ruleSet/{file}", this::ruleSet);
        server.route("GET", "/settings/{id}/{file}", this::settings);
        server.route("GET", "/uct", call -> {
            JsonObject hit = new JsonObject();
            for (String key : new String[]{"sid", "t", "r", "abv"}) hit.addProperty(key, call.q(key));
            synchronized (hits) {
                hits.add(hit);
            }
            return Reply.json(new JsonObject());
        });
        server.route("GET", "/uct/hits", call -> {
            synchronized (hits) {
                return Reply.json(hits.deepCopy());
            }
        });
        server.route("POST", "/consents/{id}/{controller}", call -> {
            consents.put(call.params.get("id") + "/" + call.params.get("controller"), call.json());
            return Reply.json(new JsonObject());
        });
        server.route("GET", "/consents/{id}/{controller}", call -> {
            JsonElement saved = consents.get(call.params.get("id") + "/" + call.params.get("controller"));
            if (saved == null) return Reply.error(404, 404, "No consents: " + call.params.get("controller"));
            return Reply.json(saved);
        });
        // Every caller gets the same location, the one stored in consent.json, whatever address
        // the request comes from, whereas a real location service answers according to the caller.
        server.route("GET", "/location", call -> {
            JsonObject location = new JsonObject();
            location.add("location", data.get("location"));
            JsonObject answer = new JsonObject();
            answer.add("data", location);
            return Reply.json(answer);
        });
    }

    private Reply languages(Call call) {
        JsonObject settings = data.getAsJsonObject("settings").getAsJsonObject(call.params.get("id"));
        if (settings == null) return Reply.error(404, 404, "No settings: " + call.params.get("id"));
        JsonObject answer = new JsonObject();
        answer.add("languagesAvailable", settings.get("languages"));
        return Reply.json(answer);
    }

    private Reply settings(Call call) {
        JsonObject settings = data.getAsJsonObject("settings").getAsJsonObject(call.params.get("id"));
        String lang = strip(call.params.get("file"), "", ".json");
        if (settings == null || lang == null || !settings.getAsJsonArray("languages").contains(new JsonPrimitive(lang))) {
            return Reply.error(404, 404, "No settings: " + call.params.get("id") + "/" + call.params.get("file"));
        }
        JsonObject answer = settings.deepCopy();
        answer.remove("languages");
        answer.addProperty("id", call.params.get("id"));
        answer.addProperty("language", lang);
        return Reply.json(answer);
    }

    private Reply ruleSet(Call call) {
        String id = strip(call.params.get("file"), "", ".json");
        JsonObject ruleSets = data.getAsJsonObject("ruleSets");
        if (id == null || !ruleSets.has(id)) return Reply.error(404, 404, "No rule set: " + call.params.get("file"));
        return Reply.json(ruleSets.get(id));
    }

    private static String strip(String file, String prefix, String suffix) {
        if (file == null || !file.startsWith(prefix) || !file.endsWith(suffix)) return null;
        return file.substring(prefix.length(), file.length() - suffix.length());
    }
}
