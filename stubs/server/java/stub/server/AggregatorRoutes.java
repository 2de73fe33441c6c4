package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static stub.server.Store.ids;
import static stub.server.Store.json;
import static stub.server.Store.num;
import static stub.server.Store.obj;
import static stub.server.Store.str;

/** AggregatorAndStatsApi: articles, comments, matches, tables, clubs, TV guide and search. */
final class AggregatorRoutes implements StubServer.Routes {
    private static final String APPS = "/aggregator/v1/apps";

    @Override
    public void register(StubServer server) {
        Store s = server.store;
        server.route("GET", APPS + "/page/article", c -> article(s, c));
        server.route("GET", APPS + "/list/articles", c -> articles(s, c));
        server.route("GET", "/stats/v1/teams/{clubId}", c -> club(s, c));
        server.route("GET", APPS + "/list/replies", c -> replies(s, c));
        server.route("GET", APPS + "/featured/favorites", c -> featuredFavorites(s));
        server.route("GET", APPS + "/featured/tournaments", c -> featuredTournaments(s));
        server.route("GET", APPS + "/page/front", c -> front(s));
        server.route("GET", APPS + "/page/match", c -> match(s, c));
        server.route("GET", APPS + "/page/matches", c -> matches(s, c));
        server.route("GET", APPS + "/page/tournament", c -> tournamentPage(s, c));
        server.route("GET", APPS + "/list/tournaments", c -> tournamentsList(s, c));
        server.route("GET", APPS + "/page/tv", c -> tv(s));
        server.route("GET", "/stats/v1/search", c -> search(s, c));
    }

    private static Reply article(Store s, Call c) {
        JsonObject a = s.articles.get(c.qInt("id", -1));
        if (a == null) return Reply.error(404, 404, "No article " + c.q("id"));
        int id = a.get("id").getAsInt();
        List<JsonObject> authors = new ArrayList<>(), tags = new ArrayList<>(), related = new ArrayList<>();
        for (int author : ids(a, "authors")) {
            JsonObject au = s.authors.get(author);
            authors.add(obj("realname", str(au, "realname"), "picture", str(au, "picture"), "twitter", str(au, "twitter")));
        }
        List<Integer> tagIds = ids(a, "tags");
        for (int tag : tagIds) tags.add(s.tagJson(s.tags.get(tag), id));
        // related: the other articles that share a tag, newest first
        for (JsonObject other : s.articlesNewestFirst())
            if (other != a && ids(other, "tags").stream().anyMatch(tagIds::contains)) related.add(s.articleItem(other));
        JsonObject item = s.articleItem(a);
        item.add("author", json(authors));
        item.add("tags", json(tags));
        item.add("related_content", json(related));
        return Reply.json(item);
    }

    private static Reply articles(Store s, Call c) {
        String keyword = c.q("keyword") == null ? null : c.q("keyword").toLowerCase(Locale.ROOT);
        List<Integer> tagIds = c.qIds("tag_ids");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : s.articlesNewestFirst()) {
            if (keyword != null && !(str(a, "title") + " " + str(a, "text")).toLowerCase(Locale.ROOT).contains(keyword)) continue;
            if (!tagIds.isEmpty() && ids(a, "tags").stream().noneMatch(tagIds::contains)) continue;
            found.add(s.articleItem(a));
        }
        int limit = c.qInt("limit", 10);
        return Reply.json(obj("articlelist", json(Store.page(found, limit, c.qInt("page", 1))), "total_page_count", Store.pageCount(found.size(), limit)));
    }

    private static Reply club(Store s, Call c) {
        JsonObject team = s.teams.get(c.paramInt("clubId"));
        if (team == null) return Reply.error(404, 404, "No team " + c.params.get("clubId"));
        Set<String> objects = Set.of(c.q("objects") == null ? new String[0] : c.q("objects").split(","));
        JsonObject club = obj("id", team.get("id"), "name", str(team, "name"), "image_name", str(team, "image_name"));
        if (objects.contains("country")) club.add("country", s.countries.get(num(team, "country")));
        if (objects.contains("venue")) club.add("venue", s.venues.get(num(team, "venue")));
        if (objects.contains("tag")) club.add("tag", obj("api_id", team.get("id"), "source_id", team.get("tag")));
        if (objects.contains("squads")) {
            List<JsonObject> squad = new ArrayList<>();
            for (JsonElement e : team.getAsJsonArray("squad")) {
                JsonObject p = e.getAsJsonObject();
                squad.add(obj("id", p.get("id"), "team_id", team.get("id"), "person_id", p.get("id"), "shirt_number", p.get("shirt_number")));
            }
            club.add("squads", json(squad));
        }
        return Reply.json(club);
    }

    private static Reply replies(Store s, Call c) {
        int thread = c.qInt("thread_id", -1);
        List<JsonObject> all = s.commentsOf(thread), list = new ArrayList<>();
        for (JsonObject comment : all) {
            JsonObject user = s.users.get(num(comment, "user"));
            list.add(obj("id", String.valueOf(comment.get("id")), "user_id", String.valueOf(comment.get("user")), "user", str(user, "username"),
                    "age", Store.now().minusMinutes(Store.minutesAgo(comment)).format(Store.DATE_TIME), "banned", "0", "comment", str(comment, "comment")));
        }
        return Reply.json(obj("thread", s.repliesJson(thread), "replies", json(Store.page(list, c.qInt("limit", 50), c.qInt("page", 1)))));
    }

    private static Reply featuredFavorites(Store s) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonObject("featured").getAsJsonArray("favorites")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject o = "team".equals(str(f, "object")) ? s.teams.get(num(f, "object_id")) : s.tournaments.get(num(f, "object_id"));
            list.add(obj("object_type", str(f, "object"), "object_id", f.get("object_id"),
                    "object", obj("name", str(o, "name"), "image_name", str(o, "image_name"), "tag_id", o.get("tag"))));
        }
        return Reply.json(obj("favorites", json(list)));
    }

    private static Reply featuredTournaments(Store s) {
        List<JsonObject> featured = new ArrayList<>(), standings = new ArrayList<>();
        for (int id : ids(s.data.getAsJsonObject("featured"), "tournaments")) {
            JsonObject t = s.tournaments.get(id);
            featured.add(obj("id", id, "name", str(t, "name"), "priority", t.get("priority"), "shortname", str(t, "shortname"), "image_name", str(t, "image_name")));
            standings.add(s.standingJson(t));
        }
        return Reply.json(obj("featured_tournaments", json(featured), "standings", json(standings)));
    }

    private static Reply front(Store s) {
        List<JsonObject> articles = new ArrayList<>(), tags = new ArrayList<>(), events = new ArrayList<>();
        for (JsonObject a : Store.page(s.articlesNewestFirst(), 3, 1)) articles.add(s.articleItem(a));
        for (int id : ids(s.data.getAsJsonObject("featured"), "tags")) {
            JsonObject tag = s.tags.get(id);
            tags.add(obj("id", id, "name", str(tag, "name"), "type", str(tag, "api_object") == null ? "tag" : str(tag, "api_object")));
        }
        // today's matches that have not finished
        for (JsonObject m : sortedMatches(s)) {
            if ("finished".equals(s.status(m)) || !s.kickoff(m).toLocalDate().equals(LocalDate.now(Store.ZONE))) continue;
            JsonObject t = s.tournaments.get(num(m, "tournament"));
            events.add(obj("type", "match", "name", str(s.teams.get(num(m, "home")), "name") + " - " + str(s.teams.get(num(m, "away")), "name"),
                    "category", str(t, "name"), "url", "/kampdetaljer/" + m.get("id"), "imagePath", str(t, "image_name")));
        }
        return Reply.json(obj("featured_articles", json(articles), "featured_tags", json(tags), "featured_events", json(events)));
    }

    private static Reply match(Store s, Call c) {
        JsonObject m = s.matches.get(c.qInt("id", -1));
        if (m == null) return Reply.error(404, 404, "No match " + c.q("id"));
        return Reply.json(obj("match", s.matchJson(m, true), "channel", s.channelJson(m)));
    }

    private static List<JsonObject> sortedMatches(Store s) {
        List<JsonObject> list = new ArrayList<>(s.matches.values());
        list.sort(Comparator.comparing(s::kickoff).thenComparing(m -> m.get("id").getAsInt()));
        return list;
    }

    /** Matches filtered by date, ids, phases, teams and tournaments; the state flags add up (live, results, fixtures). */
    private static Reply matches(Store s, Call c) {
        String date = c.q("date");
        List<Integer> matchIds = c.qIds("match_ids"), phaseIds = c.qIds("phase_ids"), teamIds = c.qIds("team_ids"), tournamentIds = c.qIds("tournament_ids");
        boolean live = c.qInt("livescore", 0) == 1, results = c.qInt("results", 0) == 1;
        boolean fixtures = c.qInt("fixtures", 0) == 1 || c.qInt("upcoming", 0) == 1;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : sortedMatches(s)) {
            String status = s.status(m);
            if (date != null && !s.kickoff(m).toLocalDate().toString().equals(date)) continue;
            if (!matchIds.isEmpty() && !matchIds.contains(num(m, "id"))) continue;
            if (!phaseIds.isEmpty() && !phaseIds.contains(num(m, "phase"))) continue;
            if (!teamIds.isEmpty() && !teamIds.contains(num(m, "home")) && !teamIds.contains(num(m, "away"))) continue;
            if (!tournamentIds.isEmpty() && !tournamentIds.contains(num(m, "tournament"))) continue;
            if ((live || results || fixtures) && !(live && status.equals("inprogress") || results && status.equals("finished")
                    || fixtures && status.equals("notstarted"))) continue;
            found.add(s.matchesItem(m));
        }
        int limit = c.qInt("limit", 10_000);
        return Reply.json(obj("matches", json(Store.page(found, limit, c.qInt("page", 1))), "total_page_count", Store.pageCount(found.size(), limit)));
    }

    private static Reply tournamentPage(Store s, Call c) {
        List<Integer> seasonIds = c.qIds("season_ids");
        List<JsonObject> standings = new ArrayList<>();
        List<Integer> tournamentIds = c.qIds("tournament_ids");
        // A page asked for by season alone (a favourite's table) is that season's tournament's.
        if (tournamentIds.isEmpty())
            for (JsonObject t : s.tournaments.values())
                for (int candidate : seasonIds) if (s.season(t, candidate) != null) tournamentIds.add(t.get("id").getAsInt());
        for (int id : tournamentIds) {
            JsonObject t = s.tournaments.get(id);
            if (t == null) return Reply.error(404, 404, "No tournament " + id);
            int seasonId = t.get("current_season").getAsInt();
            for (int candidate : seasonIds) if (s.season(t, candidate) != null) seasonId = candidate;
            List<JsonObject> phases = new ArrayList<>();
            // The season's current stage is the one its last phase belongs to (the running one, or a past season's final).
            List<JsonObject> seasonPhases = s.phasesOf(id, seasonId);
            JsonElement lastStage = seasonPhases.isEmpty() ? null : seasonPhases.get(seasonPhases.size() - 1).get("stage_id");
            for (JsonObject p : seasonPhases) {
                phases.add(obj("phase_id", p.get("phase_id"), "phase_name", str(p, "phase_name"), "phase_type", str(p, "phase_type"),
                        "stage_id", p.get("stage_id"), "stage_name", str(p, "stage_name"), "stage_is_current", p.get("stage_id").equals(lastStage),
                        "standings", obj("data", json(s.table(p)), "rewards", t.get("rewards"),
                                "config", obj("id", p.get("phase_id"), "phase_id", p.get("phase_id"), "pointsforwin", 3, "pointsfordraw", 1, "rounds", p.get("rounds")))));
            }
            standings.add(obj("id", id, "name", str(t, "name"), "image_name", str(t, "image_name"), "season", s.season(t, seasonId),
                    "seasons", t.get("seasons"), "phases", json(phases),
                    "topscorers", json(s.players(id, seasonId, "goals")), "assists", json(s.players(id, seasonId, "assists"))));
        }
        return Reply.json(obj("standings", json(standings)));
    }

    /** Standings of the tournaments asked for, or of those whose current phases the team plays in. */
    private static Reply tournamentsList(Store s, Call c) {
        List<Integer> ids = c.qIds("tournament_ids");
        String team = c.q("active_team_id");
        List<JsonObject> standings = new ArrayList<>();
        for (JsonObject t : s.tournaments.values()) {
            int id = t.get("id").getAsInt();
            boolean plays = team != null && s.phasesOf(id, t.get("current_season").getAsInt()).stream()
                    .anyMatch(p -> ids(p, "teams").contains(Integer.parseInt(team)));
            if (ids.contains(id) || plays || ids.isEmpty() && team == null) standings.add(s.standingJson(t));
        }
        return Reply.json(obj("standings", json(standings)));
    }

    /** Matches on TV from today on that have not finished, with their channel. */
    private static Reply tv(Store s) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : sortedMatches(s))
            if (num(m, "channel") != null && !"finished".equals(s.status(m)) && !s.kickoff(m).toLocalDate().isBefore(LocalDate.now(Store.ZONE)))
                list.add(s.matchesItem(m));
        return Reply.json(obj("matches", json(list)));
    }

    private static Reply search(Store s, Call c) {
        String keyword = c.q("keyword") == null ? "" : c.q("keyword").toLowerCase(Locale.ROOT);
        Set<String> objects = Set.of(c.q("objects") == null ? new String[]{"team", "tournament", "match"} : c.q("objects").split(","));
        List<JsonObject> found = new ArrayList<>();
        if (objects.contains("team"))
            for (JsonObject t : s.teams.values())
                if (str(t, "name").toLowerCase(Locale.ROOT).contains(keyword))
                    found.add(obj("id", t.get("id"), "name", str(t, "name"), "image_name", str(t, "image_name"), "type", "team",
                            "source", str(t, "name"), "url", "/hold/" + t.get("id"), "color", t.get("color")));
        if (objects.contains("tournament"))
            for (JsonObject t : s.tournaments.values())
                if (str(t, "name").toLowerCase(Locale.ROOT).contains(keyword))
                    found.add(obj("id", t.get("id"), "name", str(t, "name"), "image_name", str(t, "image_name"), "type", "tournament",
                            "source", String.valueOf(t.get("current_season")), "url", "/turnering/" + t.get("id")));
        if (objects.contains("match"))
            for (JsonObject m : sortedMatches(s)) {
                String name = str(s.teams.get(num(m, "home")), "name") + " - " + str(s.teams.get(num(m, "away")), "name");
                if (name.toLowerCase(Locale.ROOT).contains(keyword))
                    found.add(obj("id", m.get("id"), "name", name, "image_name", str(s.tournaments.get(num(m, "tournament")), "image_name"),
                            "type", "match", "source", s.kickoff(m).format(Store.DATE_TIME), "url", "/kampdetaljer/" + m.get("id")));
            }
        return Reply.json(obj("data", json(Store.page(found, c.qInt("limit", 20), c.qInt("page", 1)))));
    }
}
