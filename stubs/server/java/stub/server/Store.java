package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The data set (data.json) with the entities' JSON as the app's DTOs read it, and the state that
 * the calls change while the server runs: users, tokens, favourites, votes, comments, reactions and
 * device tokens. Match days and live minutes are relative to today, so there is always something
 * live, finished and upcoming; scores, tables and top scorers are computed from the incidents.
 */
public final class Store {
    public static final ZoneId ZONE = ZoneId.of("Europe/Copenhagen");
    public static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public final JsonObject data;
    public final Map<Integer, JsonObject> teams, tournaments, matches, articles, tags, users, persons, channels,
            bookmakers, venues, countries, authors, features, phases;
    public final List<JsonObject> comments = new ArrayList<>();
    public final List<JsonObject> reactions = new ArrayList<>();
    /** userId -> favourites {object, object_id, push_preferences}, in the user's order. */
    public final Map<Integer, List<JsonObject>> favorites = new ConcurrentHashMap<>();
    /** matchId -> userId -> vote ("1", "x" or "2"). */
    public final Map<Integer, Map<Integer, String>> votes = new ConcurrentHashMap<>();
    /** userId -> matchId -> push preferences of that match. */
    public final Map<Integer, Map<Integer, JsonObject>> matchPush = new ConcurrentHashMap<>();
    /** device token -> userId. */
    public final Map<String, Integer> deviceTokens = new ConcurrentHashMap<>();

    private record Token(int user, long expires) {
    }

    private final Map<String, Token> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Integer> refreshTokens = new ConcurrentHashMap<>();
    /** Seconds an access token lives (system property stub.tokenTtl). */
    private final long tokenTtl = Long.getLong("stub.tokenTtl", 3600);

    Store() {
        data = JsonParser.parseReader(new InputStreamReader(
                Objects.requireNonNull(Store.class.getResourceAsStream("data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        teams = index("teams");
        tournaments = index("tournaments");
        matches = index("matches");
        articles = index("articles");
        tags = index("tags");
        users = index("users");
        channels = index("channels");
        bookmakers = index("bookmakers");
        venues = index("venues");
        countries = index("countries");
        authors = index("authors");
        features = index("features");
        persons = new LinkedHashMap<>();
        for (JsonObject team : teams.values())
            for (JsonElement p : team.getAsJsonArray("squad")) {
                JsonObject person = p.getAsJsonObject().deepCopy();
                person.addProperty("team", team.get("id").getAsInt());
                persons.put(person.get("id").getAsInt(), person);
            }
        phases = new LinkedHashMap<>();
        for (JsonObject t : tournaments.values())
            for (JsonElement p : t.getAsJsonArray("phases")) {
                JsonObject phase = p.getAsJsonObject();
                phase.addProperty("tournament", t.get("id").getAsInt());
                phases.put(phase.get("phase_id").getAsInt(), phase);
            }
        for (JsonElement c : data.getAsJsonArray("comments")) {
            JsonObject comment = c.getAsJsonObject();
            comment.addProperty("at", System.currentTimeMillis() - comment.get("minutes_ago").getAsLong() * 60_000);
            comments.add(comment);
        }
        for (JsonObject user : users.values()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement f : user.getAsJsonArray("favorites")) list.add(f.getAsJsonObject());
            favorites.put(user.get("id").getAsInt(), list);
        }
    }

    private Map<Integer, JsonObject> index(String name) {
        Map<Integer, JsonObject> map = new LinkedHashMap<>();
        for (JsonElement e : data.getAsJsonArray(name)) map.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        return map;
    }

    // ---- JSON helpers

    /** {k1: v1, k2: v2, ...}; values may be JSON elements, strings, numbers, booleans or null. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    public static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof List<?> list) {
            JsonArray a = new JsonArray();
            for (Object o : list) a.add(json(o));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static Integer num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsInt();
    }

    public static List<Integer> ids(JsonObject o, String key) {
        List<Integer> ids = new ArrayList<>();
        JsonArray a = o.getAsJsonArray(key);
        if (a != null) for (JsonElement e : a) ids.add(e.getAsInt());
        return ids;
    }

    /** One page (1-based) of a list. */
    public static <T> List<T> page(List<T> all, int limit, int page) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * limit);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + limit));
    }

    public static int pageCount(int size, int limit) {
        return limit <= 0 ? 1 : Math.max(1, (size + limit - 1) / limit);
    }

    public static LocalDateTime now() {
        return LocalDateTime.now(ZONE).withNano(0);
    }

    // ---- users and tokens

    /** Issues a new access and refresh token pair for the user: the login answer. */
    public JsonObject issueTokens(int user) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, new Token(user, System.currentTimeMillis() + tokenTtl * 1000));
        refreshTokens.put(refresh, user);
        return obj("access_token", access, "refresh_token", refresh, "token_type", "Bearer", "expires_in", tokenTtl,
                "roles", users.get(user).get("roles"), "flow", "password");
    }

    /** A new access token for a known refresh token, or null. */
    public JsonObject refresh(String refreshToken) {
        Integer user = refreshToken == null ? null : refreshTokens.get(refreshToken);
        if (user == null) return null;
        String access = UUID.randomUUID().toString();
        accessTokens.put(access, new Token(user, System.currentTimeMillis() + tokenTtl * 1000));
        return obj("access_token", access, "refresh_token", refreshToken, "token_type", "Bearer", "expires_in", tokenTtl,
                "roles", users.get(user).get("roles"));
    }

    /** Ends every access and refresh token of the user. */
    public void revoke(int user) {
        accessTokens.values().removeIf(t -> t.user == user);
        refreshTokens.values().removeIf(u -> u == user);
    }

    /** The user of a valid access token; null for an unknown or expired one. */
    public Integer userOf(String accessToken) {
        Token token = accessToken == null ? null : accessTokens.get(accessToken);
        if (token == null) return null;
        if (token.expires < System.currentTimeMillis()) {
            accessTokens.remove(accessToken);
            return null;
        }
        return token.user;
    }

    public JsonObject userByName(String nameOrEmail) {
        for (JsonObject u : users.values())
            if (nameOrEmail != null && (nameOrEmail.equalsIgnoreCase(str(u, "username")) || nameOrEmail.equalsIgnoreCase(str(u, "email"))))
                return u;
        return null;
    }

    // ---- matches

    public LocalDateTime kickoff(JsonObject m) {
        Integer live = num(m, "live_minute");
        if (live != null) { // live today, so that it kicked off the minutes ago that it has played (not before midnight)
            LocalDateTime kickoff = now().minusMinutes(live + (live > 45 ? 15 : 0)).withSecond(0);
            return kickoff.toLocalDate().isBefore(LocalDate.now(ZONE)) ? LocalDate.now(ZONE).atStartOfDay() : kickoff;
        }
        return LocalDate.now(ZONE).plusDays(m.get("day").getAsInt()).atTime(LocalTime.parse(str(m, "time")));
    }

    public String status(JsonObject m) {
        return str(m, "status");
    }

    /** The minute the match has reached: the live minute, 90 when finished, 0 before kick-off. */
    public int minute(JsonObject m) {
        return switch (status(m)) {
            case "inprogress" -> m.get("live_minute").getAsInt();
            case "finished" -> 90;
            default -> 0;
        };
    }

    /** The incidents up to the minute reached, each with the score after it. */
    public List<JsonObject> incidents(JsonObject m) {
        List<JsonObject> out = new ArrayList<>();
        int home = 0, away = 0, minute = minute(m);
        for (JsonElement e : m.getAsJsonArray("incidents")) {
            JsonObject i = e.getAsJsonObject();
            if (i.get("elapsed").getAsInt() > minute) continue;
            String type = str(i, "type");
            boolean goal = type.endsWith("_goal") && !type.startsWith("missed");
            if (goal && "home".equals(str(i, "side"))) home++;
            else if (goal) away++;
            JsonObject p1 = persons.get(num(i, "person1")), p2 = num(i, "person2") == null ? null : persons.get(num(i, "person2"));
            out.add(obj("elapsed", i.get("elapsed"), "side", str(i, "side"), "type", type, "category", goal ? "goal" : type.contains("card") ? "card" : "other",
                    "person1_name", p1 == null ? null : str(p1, "name"), "person2_name", p2 == null ? null : str(p2, "name"),
                    "home_score", home, "away_score", away));
        }
        return out;
    }

    /** {home goals, away goals} so far. */
    public int[] score(JsonObject m) {
        List<JsonObject> inc = incidents(m);
        if (inc.isEmpty()) return new int[]{0, 0};
        JsonObject last = inc.get(inc.size() - 1);
        return new int[]{last.get("home_score").getAsInt(), last.get("away_score").getAsInt()};
    }

    public List<JsonObject> matchesOf(int team) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : matches.values()) if (num(m, "home") == team || num(m, "away") == team) list.add(m);
        return list;
    }

    public JsonObject tournamentRef(int id) {
        JsonObject t = tournaments.get(id);
        return obj("id", id, "name", str(t, "name"), "image_name", str(t, "image_name"), "priority", t.get("priority"));
    }

    private JsonObject side(JsonObject m, boolean home, boolean details) {
        JsonObject team = teams.get(num(m, home ? "home" : "away"));
        JsonObject side = teamJson(team);
        if (!"notstarted".equals(status(m))) {
            int[] s = score(m);
            side.addProperty("score", s[home ? 0 : 1]);
            if ("finished".equals(status(m))) side.addProperty("winner", s[home ? 0 : 1] > s[home ? 1 : 0]);
        }
        if (details) side.add("form", json(form(team.get("id").getAsInt(), m)));
        return side;
    }

    public JsonObject teamJson(JsonObject team) {
        return obj("id", team.get("id"), "name", str(team, "name"), "shortname", str(team, "shortname"),
                "image_name", str(team, "image_name"), "color", team.get("color"));
    }

    /** The team's finished matches before this one, newest first, as won/tied/lost. */
    private List<JsonObject> form(int team, JsonObject before) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : finishedBefore(before)) {
            if (num(m, "home") != team && num(m, "away") != team) continue;
            int[] s = score(m);
            int own = num(m, "home") == team ? s[0] : s[1], other = num(m, "home") == team ? s[1] : s[0];
            list.add(resultItem(m, own > other ? "won" : own == other ? "tied" : "lost"));
        }
        return list;
    }

    private List<JsonObject> finishedBefore(JsonObject before) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : matches.values())
            if ("finished".equals(status(m)) && kickoff(m).isBefore(kickoff(before))) list.add(m);
        list.sort(Comparator.comparing(this::kickoff).reversed());
        return list;
    }

    private JsonObject resultItem(JsonObject m, String result) {
        return obj("date", kickoff(m).format(DATE_TIME), "result", result,
                "tournament_name", str(tournaments.get(num(m, "tournament")), "name"),
                "home_team", side(m, true, false), "away_team", side(m, false, false), "url", "/kampdetaljer/" + m.get("id"));
    }

    /** A match as Match reads it; details add line-ups, odds, form and head-to-head. */
    public JsonObject matchJson(JsonObject m, boolean details) {
        String status = status(m);
        LocalDateTime kickoff = kickoff(m);
        int minute = minute(m);
        JsonObject venue = venues.get(num(teams.get(num(m, "home")), "venue"));
        JsonObject dates = obj("date", kickoff.format(DATE_TIME),
                "started", minute > 0 ? kickoff.format(DATE_TIME) : null,
                "firsthalf_ended", minute > 45 ? kickoff.plusMinutes(47).format(DATE_TIME) : null,
                "secondhalf_ended", "finished".equals(status) ? kickoff.plusMinutes(110).format(DATE_TIME) : null,
                "ended", "finished".equals(status) ? kickoff.plusMinutes(110).format(DATE_TIME) : null);
        JsonObject match = obj("id", m.get("id"), "date", kickoff.format(DATE_TIME), "status_type", status,
                "status_short", switch (status) {
                    case "finished" -> "FT";
                    case "inprogress" -> minute == 45 ? "HT" : minute + "'";
                    default -> kickoff.toLocalTime().toString();
                },
                "status_long", switch (status) {
                    case "finished" -> "Slut";
                    case "inprogress" -> minute <= 45 ? "1. halvleg" : "2. halvleg";
                    default -> "Ikke startet";
                },
                "time", "inprogress".equals(status) ? String.valueOf(minute) : null,
                "paused", false, "estimatedTime", false, "round", str(m, "round"), "url", "/kampdetaljer/" + m.get("id"),
                "venue_name", str(venue, "name"), "referee_name", str(m, "referee"), "spectators", m.get("spectators"),
                "dates", dates, "tournament", tournamentRef(num(m, "tournament")),
                "home_team", side(m, true, details), "away_team", side(m, false, details),
                "incidents", json(incidents(m)));
        if (details) {
            match.add("lineups", json(lineups(m)));
            match.add("odds", json(odds(m)));
            List<JsonObject> h2h = new ArrayList<>();
            for (JsonObject f : finishedBefore(m)) {
                boolean same = num(f, "home").equals(num(m, "home")) && num(f, "away").equals(num(m, "away"));
                boolean swapped = num(f, "home").equals(num(m, "away")) && num(f, "away").equals(num(m, "home"));
                if (same || swapped) {
                    int[] s = score(f);
                    h2h.add(resultItem(f, s[0] + "-" + s[1]));
                }
            }
            match.add("head_to_head", json(h2h));
        }
        return match;
    }

    /** Line-ups once a match has started: each squad, the number 1 in goal. */
    private List<JsonObject> lineups(JsonObject m) {
        List<JsonObject> list = new ArrayList<>();
        if ("notstarted".equals(status(m))) return list;
        for (String side : new String[]{"home", "away"}) {
            int row = 0;
            for (JsonElement e : teams.get(num(m, side)).getAsJsonArray("squad")) {
                JsonObject p = e.getAsJsonObject();
                boolean keeper = p.get("shirt_number").getAsInt() == 1;
                list.add(obj("id", m.get("id").getAsInt() * 100 + list.size(), "match_id", m.get("id"), "team_id", m.get(side),
                        "player_id", p.get("id"), "player_name", str(p, "name"), "shirt_number", p.get("shirt_number"),
                        "type", keeper ? "goalkeeper" : "player", "pos_x", keeper ? 1 : 2 + row / 2, "pos_y", keeper ? 2 : 1 + 2 * (row++ % 2)));
            }
        }
        return list;
    }

    private List<JsonObject> odds(JsonObject m) {
        List<JsonObject> list = new ArrayList<>();
        int n = 0;
        for (JsonElement e : m.getAsJsonArray("odds")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject b = bookmakers.get(num(o, "bookmaker"));
            list.add(obj("id", m.get("id").getAsInt() * 10 + n++, "match_id", m.get("id"), "bookmaker_id", b.get("id"),
                    "bookmaker", obj("id", b.get("id"), "name", str(b, "name"), "link", str(b, "link"), "image_name", str(b, "image_name")),
                    "type", str(o, "type"), "odds1", str(o, "odds1"), "oddsX", str(o, "oddsX"), "odds2", str(o, "odds2")));
        }
        return list;
    }

    /** The TV channel of a match, with its programme time, or null; the station also under "channel", where the match rows read it. */
    public JsonObject channelJson(JsonObject m) {
        Integer id = num(m, "channel");
        if (id == null) return null;
        JsonObject c = channels.get(id);
        LocalDateTime kickoff = kickoff(m);
        return obj("id", id, "name", str(c, "name"), "image_name", str(c, "image_name"), "image_name_negative", str(c, "image_name_negative"),
                "channel", obj("id", id, "name", str(c, "name"), "image_name", str(c, "image_name"), "image_name_negative", str(c, "image_name_negative")),
                "match_id", m.get("id"), "program_start", kickoff.minusMinutes(30).format(DATE_TIME), "program_end", kickoff.plusMinutes(120).format(DATE_TIME));
    }

    /** An item of a match list: {id, match, tournament, channel}. */
    public JsonObject matchesItem(JsonObject m) {
        return obj("id", m.get("id"), "match", matchJson(m, false), "tournament", tournamentRef(num(m, "tournament")), "channel", channelJson(m));
    }

    // ---- tournaments and tables

    public JsonObject season(JsonObject t, int seasonId) {
        for (JsonElement s : t.getAsJsonArray("seasons"))
            if (s.getAsJsonObject().get("id").getAsInt() == seasonId) return s.getAsJsonObject();
        return null;
    }

    public List<JsonObject> phasesOf(int tournament, int season) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : phases.values()) if (num(p, "tournament") == tournament && num(p, "season") == season) list.add(p);
        return list;
    }

    /** The table of a phase computed from its finished matches: rank, points and home/away counts. */
    public List<JsonObject> table(JsonObject phase) {
        Map<Integer, int[]> rows = new LinkedHashMap<>();
        // per team: played, wins, draws, defeits, for, against, then the same six at home and away
        for (int team : ids(phase, "teams")) rows.put(team, new int[18]);
        for (JsonObject m : matches.values()) {
            if (num(m, "phase") != phase.get("phase_id").getAsInt() || !"finished".equals(status(m))) continue;
            int[] s = score(m);
            add(rows.get(num(m, "home")), s[0], s[1], 6);
            add(rows.get(num(m, "away")), s[1], s[0], 12);
        }
        List<Map.Entry<Integer, int[]>> sorted = new ArrayList<>(rows.entrySet());
        sorted.sort(Comparator.<Map.Entry<Integer, int[]>>comparingInt(e -> -points(e.getValue()))
                .thenComparingInt(e -> -(e.getValue()[4] - e.getValue()[5]))
                .thenComparingInt(e -> -e.getValue()[4])
                .thenComparing(e -> str(teams.get(e.getKey()), "name")));
        List<JsonObject> table = new ArrayList<>();
        for (Map.Entry<Integer, int[]> e : sorted) {
            int[] r = e.getValue();
            JsonObject team = teamJson(teams.get(e.getKey()));
            team.addProperty("slug", str(team, "name").toLowerCase().replace(' ', '-'));
            table.add(obj("rank", table.size() + 1, "points", points(r), "played", r[0], "wins", r[1], "draws", r[2], "defeits", r[3],
                    "goalsfor", r[4], "goalsagainst", r[5], "playedhome", r[6], "winshome", r[7], "drawshome", r[8], "defeitshome", r[9],
                    "goalsforhome", r[10], "goalsagainsthome", r[11], "playedaway", r[12], "winsaway", r[13], "drawsaway", r[14],
                    "defeitsaway", r[15], "goalsforaway", r[16], "goalsagainstaway", r[17], "team", team));
        }
        return table;
    }

    private static void add(int[] r, int own, int other, int at) {
        for (int base : new int[]{0, at}) {
            r[base]++;
            r[base + (own > other ? 1 : own == other ? 2 : 3)]++;
            r[base + 4] += own;
            r[base + 5] += other;
        }
    }

    private static int points(int[] r) {
        return 3 * r[1] + r[2];
    }

    /** A tournament as Standing reads it (favourite and featured standings): short tables. */
    public JsonObject standingJson(JsonObject t) {
        int seasonId = t.get("current_season").getAsInt();
        List<JsonObject> phaseList = new ArrayList<>();
        for (JsonObject p : phasesOf(t.get("id").getAsInt(), seasonId)) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : table(p)) {
                JsonObject team = row.getAsJsonObject("team");
                rows.add(obj("rank", row.get("rank"), "points", row.get("points"),
                        "team", obj("id", team.get("id"), "name", str(team, "name"), "image_name", str(team, "image_name"))));
            }
            phaseList.add(obj("phase_id", p.get("phase_id"), "phase_name", str(p, "phase_name"), "phase_type", str(p, "phase_type"),
                    "stage_is_current", true, "standings", obj("data", json(rows))));
        }
        return obj("id", t.get("id"), "name", str(t, "name"), "shortname", str(t, "shortname"), "image_name", str(t, "image_name"),
                "priority", t.get("priority"), "season", season(t, seasonId), "phases", json(phaseList));
    }

    /** Top scorers (kind "goals") or assists (kind "assists") of a tournament's season, from the incidents. */
    public List<JsonObject> players(int tournament, int season, String kind) {
        Map<Integer, int[]> counts = new LinkedHashMap<>();
        for (JsonObject m : matches.values()) {
            JsonObject phase = phases.get(num(m, "phase"));
            if (num(m, "tournament") != tournament || num(phase, "season") != season) continue;
            for (JsonElement e : m.getAsJsonArray("incidents")) {
                JsonObject i = e.getAsJsonObject();
                String type = str(i, "type");
                if (i.get("elapsed").getAsInt() > minute(m) || !(type.equals("normal_goal") || type.equals("penalty_goal"))) continue;
                Integer person = num(i, kind.equals("goals") ? "person1" : "person2");
                if (person == null) continue;
                int[] c = counts.computeIfAbsent(person, k -> new int[2]);
                c[0]++;
                if (type.equals("penalty_goal")) c[1]++;
            }
        }
        List<Map.Entry<Integer, int[]>> sorted = new ArrayList<>(counts.entrySet());
        sorted.sort(Comparator.<Map.Entry<Integer, int[]>>comparingInt(e -> -e.getValue()[0]).thenComparing(e -> str(persons.get(e.getKey()), "name")));
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Integer, int[]> e : sorted) {
            JsonObject p = persons.get(e.getKey());
            JsonObject item = obj("rank", list.size() + 1, "person", obj("id", p.get("id"), "name", str(p, "name")),
                    "team", teamJson(teams.get(num(p, "team"))), kind, e.getValue()[0]);
            if (kind.equals("goals")) item.addProperty("penalties", e.getValue()[1]);
            list.add(item);
        }
        return list;
    }

    // ---- articles and comments

    public LocalDateTime published(JsonObject a) {
        return now().minusHours(a.get("hours_ago").getAsInt()).withMinute(0).withSecond(0);
    }

    public List<JsonObject> articlesNewestFirst() {
        List<JsonObject> list = new ArrayList<>(articles.values());
        list.sort(Comparator.comparing(this::published).reversed());
        return list;
    }

    public JsonObject articleJson(JsonObject a) {
        JsonObject feature = features.get(num(a, "feature"));
        return obj("id", a.get("id"), "feature_id", feature.get("id"), "feature_name", str(feature, "name"), "feature", feature,
                "image_name", str(a, "image_name"), "picture_url", str(a, "image_name"), "picture_byline", str(a, "byline"), "own", 1, "video", a.get("video"));
    }

    public JsonObject contentJson(JsonObject a) {
        int id = a.get("id").getAsInt();
        String when = published(a).format(DATE_TIME);
        List<JsonObject> authorLinks = new ArrayList<>();
        for (int author : ids(a, "authors")) authorLinks.add(obj("content_id", id, "user_id", author));
        String url = "/artikeldetaljer/" + id;
        return obj("id", id, "name", str(a, "title"), "text", str(a, "text"), "contentable_type", "article", "contentable_id", id,
                "contentable", articleJson(a), "active", 1, "thread_id", a.get("thread"), "user_id", ids(a, "authors").get(0),
                "pretty_url", url, "canonical", url, "created_at", when, "updated_at", when, "published_at", when,
                "get_authors", json(authorLinks));
    }

    public List<JsonObject> commentsOf(int thread) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (comments) {
            for (JsonObject c : comments) if (num(c, "thread") == thread) list.add(c);
        }
        list.sort(Comparator.comparingLong(c -> c.get("at").getAsLong()));
        return list;
    }

    /** {replies: count, last_reply: time of the newest comment}. */
    public JsonObject repliesJson(int thread) {
        List<JsonObject> list = commentsOf(thread);
        String last = list.isEmpty() ? null : now().minusMinutes(minutesAgo(list.get(list.size() - 1))).format(DATE_TIME);
        return obj("replies", String.valueOf(list.size()), "last_reply", last);
    }

    /** {article, content, replies}: an item of article lists and the front page. */
    public JsonObject articleItem(JsonObject a) {
        return obj("article", articleJson(a), "content", contentJson(a), "replies", repliesJson(a.get("thread").getAsInt()));
    }

    public JsonObject tagJson(JsonObject tag, Integer contentId) {
        String apiObject = str(tag, "api_object");
        JsonObject color = "team".equals(apiObject) ? teams.get(num(tag, "api_id")).getAsJsonObject("color") : null;
        return obj("id", tag.get("id"), "name", str(tag, "name"), "tag_type_id", tag.get("tag_type_id"), "api_object", apiObject,
                "api_id", tag.get("api_id"), "image_name", str(tag, "image_name"), "color", color,
                "pretty_url", "/tag/" + tag.get("id"), "pivot", contentId == null ? null : obj("content_id", contentId, "tag_id", tag.get("id")));
    }

    public static int minutesAgo(JsonObject comment) {
        return (int) ((System.currentTimeMillis() - comment.get("at").getAsLong()) / 60_000);
    }
}
