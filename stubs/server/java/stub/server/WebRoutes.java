/*
 * Serves escaped article HTML by id; feature 26 articles show a locked notice unless fetched on
 * the Plus route with a token whose user has role plus.
 */
package stub.server;

import com.google.gson.JsonObject;

import static stub.server.Store.str;

/** The article body pages that the article screen shows in a web view. */
final class WebRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
        Store s = server.store;
        server.route("GET", "/embed/article_content/{id}", c -> page(s, c, false));
        server.route("GET", "/embed/article_content_plus/{id}", c -> page(s, c, true));
    }

    /** The body of an article; the body of a Plus article only for a user with the "plus" role. */
    private static Reply page(Store s, Call c, boolean plus) {
        JsonObject a = s.articles.get(c.paramInt("id"));
        if (a == null) return Reply.error(404, 404, "No article " + c.params.get("id"));
        boolean locked = false;
        if (Store.num(a, "feature") == 26) {
            Integer user = s.userOf(c.q("access_token"));
            locked = !plus || user == null || !s.users.get(user).getAsJsonArray("roles").toString().contains("\"plus\"");
        }
        String body = locked ? "<p class=\"locked\">Artiklen er for Plus-abonnenter.</p>" : "<p>" + escape(str(a, "body")) + "</p>";
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(str(a, "title")) + "</title></head><body>"
                + "<h1>" + escape(str(a, "title")) + "</h1><p><b>" + escape(str(a, "text")) + "</b></p>" + body + "</body></html>");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
