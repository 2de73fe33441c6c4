package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stub.server.Store.json;
import static stub.server.Store.num;
import static stub.server.Store.obj;
import static stub.server.Store.str;

/** AuthenticationApi and UserAndForumApi: accounts, tokens, favourites, votes, device tokens, comments and reactions. */
final class UserRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
        Store s = server.store;
        server.route("GET", "/user/v2/auth/forgot-password/{email}", c -> forgotPassword(s, c));
        server.route("POST", "/user/v2/auth/login", c -> login(s, c));
        server.route("POST", "/user/v2/auth/token/refresh", c -> refresh(s, c));
        server.route("POST", "/user/v2/auth/register", c -> register(s, c));
        server.route("GET", "/user/v2/auth/profile", c -> withUser(s, c, user -> Reply.json(
                obj("username", str(s.users.get(user), "username"), "email", str(s.users.get(user), "email")))));
        server.route("PATCH", "/user/v2/auth/password", c -> withUser(s, c, user -> changePassword(s, c, user)));
        server.route("DELETE", "/user/v2/auth/profile", c -> withUser(s, c, user -> deleteUser(s, user)));
        server.route("POST", "/user/v2/auth/device/token/register", c -> withUser(s, c, user -> {
            String token = str(c.json().getAsJsonObject(), "token");
            s.deviceTokens.put(token, user);
            return Reply.json(obj("message", "Device token registered for " + str(s.users.get(user), "username")));
        }));
        server.route("POST", "/user/v2/auth/device/logout", c -> withUser(s, c, user -> {
            String token = str(c.json().getAsJsonObject(), "token");
            boolean removed = token != null && s.deviceTokens.remove(token, user);
            return removed ? Reply.json(obj("message", "Device token removed")) : Reply.error(404, 404, "Unknown device token");
        }));
        server.route("GET", "/user/v2/favorites", c -> withUser(s, c, user -> Reply.json(obj("data", json(favorites(s, user))))));
        server.route("POST", "/user/v2/favorites", c -> withUser(s, c, user -> saveFavorites(s, c, user)));
        server.route("PATCH", "/user/v2/favorites", c -> withUser(s, c, user -> patchFavorite(s, c, user)));
        server.route("GET", "/user/v2/favorites/match/{matchId}", c -> withUser(s, c, user -> {
            JsonObject prefs = s.matchPush.getOrDefault(user, Map.of()).get(c.paramInt("matchId"));
            return Reply.json(obj("object_id", c.params.get("matchId"), "object", "match",
                    "push_preferences", prefs != null ? prefs : obj("news", false, "videos", false, "results", false, "live", false)));
        }));
        server.route("GET", "/user/v2/votes/match/{id}", c -> withUser(s, c, user -> votes(s, c.paramInt("id"), user)));
        server.route("POST", "/user/v2/votes/match", c -> withUser(s, c, user -> vote(s, c, user)));
        server.route("POST", "/forum/v1/posts", c -> withUser(s, c, user -> post(s, c, user)));
        server.route("POST", "/forum/v1/reactions", c -> react(s, c));
    }

    interface UserHandler {
        Reply handle(int user) throws Exception;
    }

    /** Runs the handler for the user of the call's access token; 401 without a valid one. */
    private static Reply withUser(Store s, Call c, UserHandler handler) throws Exception {
        Integer user = s.userOf(c.bearer);
        return user == null ? Reply.error(401, 401, "Unauthorized") : handler.handle(user);
    }

    private static Reply forgotPassword(Store s, Call c) {
        String email = c.params.get("email");
        JsonObject user = s.userByName(email);
        if (user == null || !email.equalsIgnoreCase(str(user, "email"))) return Reply.error(404, 404, "No user with the email " + email);
        return Reply.json(obj("message", "A new password has been sent to " + str(user, "email")));
    }

    private static Reply login(Store s, Call c) {
        JsonObject dto = c.json().getAsJsonObject();
        JsonObject user = s.userByName(str(dto, "username"));
        if (user == null || !str(user, "password").equals(str(dto, "password"))) return Reply.error(401, 401, "Wrong username or password");
        return Reply.json(s.issueTokens(user.get("id").getAsInt()));
    }

    private static Reply refresh(Store s, Call c) {
        JsonObject tokens = s.refresh(str(c.json().getAsJsonObject(), "refresh_token"));
        return tokens == null ? Reply.error(401, 401, "Unknown refresh token") : Reply.json(tokens);
    }

    /** Creates the user and logs it in; invalid fields are answered with the codes the app maps to its fields. */
    private static Reply register(Store s, Call c) {
        JsonObject dto = c.json().getAsJsonObject();
        String email = str(dto, "email"), username = str(dto, "username"), password = str(dto, "password");
        List<JsonObject> errors = new ArrayList<>();
        if (email == null || !email.contains("@")) errors.add(obj("code", 1000, "message", "Invalid email"));
        else if (s.userByName(email) != null) errors.add(obj("code", 2000, "message", "The email is already in use"));
        if (username == null || username.isBlank()) errors.add(obj("code", 1001, "message", "Invalid username"));
        else if (s.userByName(username) != null) errors.add(obj("code", 2001, "message", "The username is taken"));
        if (password == null || password.length() < 8) errors.add(obj("code", 1002, "message", "The password must have at least 8 characters"));
        if (password != null && !password.equals(str(dto, "password_repeat"))) errors.add(obj("code", 1003, "message", "The passwords differ"));
        if (!errors.isEmpty()) return Reply.json(obj("message", "Invalid registration", "errors", json(errors)));
        synchronized (s.users) {
            int id = s.users.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
            JsonArray roles = new JsonArray();
            roles.add("user");
            s.users.put(id, obj("id", id, "username", username, "email", email, "password", password, "roles", roles, "permissions", dto.get("permissions")));
            s.favorites.put(id, new ArrayList<>());
            return Reply.json(s.issueTokens(id));
        }
    }

    /** Keeps the logged-in user's new password; it must have 8 characters or more and be repeated alike. */
    private static Reply changePassword(Store s, Call c, int user) {
        JsonObject dto = c.json().getAsJsonObject();
        String password = str(dto, "password");
        if (password == null || password.length() < 8) return Reply.json(Reply.errorBody(1002, "The password must have at least 8 characters"));
        if (!password.equals(str(dto, "password_confirmation"))) return Reply.json(Reply.errorBody(1003, "The passwords differ"));
        s.users.get(user).addProperty("password", password);
        return Reply.json(obj("api", "user", "status", "updated", "message", "Password changed"));
    }

    /** Deletes the logged-in user with its favourites, device tokens and tokens. */
    private static Reply deleteUser(Store s, int user) {
        s.users.remove(user);
        s.favorites.remove(user);
        s.matchPush.remove(user);
        s.deviceTokens.values().removeIf(u -> u == user);
        s.revoke(user);
        return Reply.json(obj("api", "user", "status", "deleted", "message", "User deleted"));
    }

    /** The user's favourites as Favorite reads them, with name, image and tag of the team or tournament. */
    private static List<JsonObject> favorites(Store s, int user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : s.favorites.get(user)) {
            String type = str(f, "object");
            JsonObject o = "team".equals(type) ? s.teams.get(num(f, "object_id")) : s.tournaments.get(num(f, "object_id"));
            list.add(obj("id", f.get("object_id"), "object", type, "name", str(o, "name"), "image_name", str(o, "image_name"),
                    "tag", o.get("tag"), "push_preferences", f.get("push_preferences")));
        }
        return list;
    }

    /** Replaces the user's favourites by the list sent, in its order. */
    private static Reply saveFavorites(Store s, Call c, int user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : c.json().getAsJsonArray()) {
            JsonObject f = e.getAsJsonObject();
            String type = str(f, "object");
            Integer id = num(f, "object_id");
            if (id == null || !("team".equals(type) ? s.teams : s.tournaments).containsKey(id))
                return Reply.json(Reply.errorBody(1010, "Unknown " + type + " " + id));
            JsonElement prefs = f.get("push_preferences");
            list.add(obj("object", type, "object_id", id, "push_preferences", prefs == null || prefs.isJsonNull()
                    ? obj("news", true, "videos", false, "results", false, "live", false) : prefs));
        }
        s.favorites.put(user, list);
        return Reply.json(obj("data", json(favorites(s, user))));
    }

    /** Sets the push preferences of one favourite, or of one match ("object": "match"). */
    private static Reply patchFavorite(Store s, Call c, int user) {
        JsonObject dto = c.json().getAsJsonObject();
        String type = str(dto, "object");
        int id = Integer.parseInt(str(dto, "object_id"));
        JsonObject prefs = dto.getAsJsonObject("push_preferences");
        if ("match".equals(type)) {
            if (!s.matches.containsKey(id)) return Reply.error(404, 404, "No match " + id);
            s.matchPush.computeIfAbsent(user, k -> new HashMap<>()).put(id, prefs);
            return Reply.json(obj("api", "user", "status", "updated", "message", "Push preferences of match " + id + " saved"));
        }
        for (JsonObject f : s.favorites.get(user))
            if (type != null && type.equals(str(f, "object")) && num(f, "object_id") == id) {
                f.add("push_preferences", prefs);
                return Reply.json(obj("api", "user", "status", "updated", "message", "Push preferences of " + type + " " + id + " saved"));
            }
        return Reply.error(404, 404, "No favourite " + type + " " + id);
    }

    private static Reply votes(Store s, int match, int user) {
        if (!s.matches.containsKey(match)) return Reply.error(404, 404, "No match " + match);
        Map<Integer, String> votes = s.votes.getOrDefault(match, Map.of());
        int[] counts = new int[3];
        for (String v : votes.values()) counts["1x2".indexOf(v)]++;
        return Reply.json(obj("vote_count_1", counts[0], "vote_count_x", counts[1], "vote_count_2", counts[2], "user_voted", votes.get(user)));
    }

    private static Reply vote(Store s, Call c, int user) {
        JsonObject dto = c.json().getAsJsonObject();
        Integer match = num(dto, "match_id");
        String vote = str(dto, "vote");
        if (match == null || !s.matches.containsKey(match)) return Reply.error(404, 404, "No match " + match);
        if (vote == null || vote.length() != 1 || "1x2".indexOf(vote) < 0) return Reply.json(Reply.errorBody(1020, "Invalid vote " + vote));
        if (!"notstarted".equals(s.status(s.matches.get(match)))) return Reply.json(Reply.errorBody(1021, "Voting has closed"));
        s.votes.computeIfAbsent(match, k -> new java.util.concurrent.ConcurrentHashMap<>()).put(user, vote);
        return Reply.json(obj("message", "Vote " + vote + " on match " + match + " saved"));
    }

    /** Adds a comment to a thread; an empty text is refused. */
    private static Reply post(Store s, Call c, int user) {
        JsonObject dto = c.json().getAsJsonObject();
        String text = str(dto, "text");
        String thread = str(dto, "thread_id");
        if (thread == null) return Reply.json(Reply.errorBody(1030, "The article has no comment thread"));
        if (text == null || text.isBlank()) return Reply.json(Reply.errorBody(1031, "The comment is empty"));
        synchronized (s.comments) {
            int id = s.comments.stream().mapToInt(x -> x.get("id").getAsInt()).max().orElse(0) + 1;
            s.comments.add(obj("id", id, "thread", Integer.parseInt(thread), "user", user, "comment", text, "at", System.currentTimeMillis()));
            return Reply.json(obj("message", "Comment " + id + " posted"));
        }
    }

    /** Keeps a reaction (a report of a post or user) and answers with it. */
    private static Reply react(Store s, Call c) {
        JsonObject dto = c.json().getAsJsonObject();
        dto.addProperty("user", s.userOf(c.bearer));
        synchronized (s.reactions) {
            s.reactions.add(dto);
        }
        return Reply.json(dto);
    }
}
