package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend servers: a small HTTP server on this machine that answers the
 * calls of the app's Retrofit interfaces (and of the other servers the app talks to) from the data
 * set in data.json and the state the calls build up while it runs.
 *
 * Route handlers live in classes of their own that implement {@link Routes}; add yours to ROUTES.
 * The app reaches the server through the system property "zenmero.server" (see
 * dk.zenmero.networking.ServerUrls), which {@link #ensureStarted()} sets.
 *
 * Standalone: mvn -q test-compile exec:java@stub-server [-Dstub.port=8080]
 */
public final class StubServer {

    /** The system property that points the app's server URLs at this server. */
    public static final String URL_PROPERTY = "zenmero.server";

    private static final Routes[] ROUTES = {
            new AggregatorRoutes(),
            new UserRoutes(),
            new WebRoutes(),
            new ConsentRoutes(),
    };

    private record Route(String method, String[] segments, Handler handler) {
    }

    public final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    public StubServer() {
        for (Routes r : ROUTES) r.register(this);
    }

    /** Adds a handler for a method and a path such as "/stats/v1/teams/{clubId}". */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path.substring(1).split("/"), handler));
    }

    /** Starts on the port (0: a free one) of this machine and returns the server's base URL. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Starts one server for this JVM unless the property already names one, and sets the property.
     * Tests call this before the app builds its clients.
     */
    public static synchronized String ensureStarted() throws IOException {
        String url = System.getProperty(URL_PROPERTY);
        if (url == null) {
            url = new StubServer().start(0);
            System.setProperty(URL_PROPERTY, url);
        }
        return url;
    }

    public static void main(String[] args) throws Exception {
        String url = new StubServer().start(Integer.getInteger("stub.port", 8080));
        System.out.println("Stub server on " + url + " (run the app with -D" + URL_PROPERTY + "=" + url + ")");
        Thread.currentThread().join();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(exchange);
            reply = dispatch(call);
        } catch (Exception e) {
            reply = Reply.error(500, 500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType());
        byte[] body = reply.body();
        exchange.sendResponseHeaders(reply.status(), body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Reply dispatch(Call call) throws Exception {
        String[] path = call.path.substring(1).split("/");
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = match(route.segments, path);
            if (params == null) continue;
            pathKnown = true;
            if (!route.method.equals(call.method)) continue;
            call.params.putAll(params);
            // a call with an unknown or expired access token is refused whatever it asks for
            if (call.bearer != null && store.userOf(call.bearer) == null) return Reply.error(401, 401, "Unauthorized");
            return route.handler.handle(call);
        }
        return pathKnown ? Reply.error(405, 405, "Method not allowed") : Reply.error(404, 404, "No such endpoint: " + call.path);
    }

    private static Map<String, String> match(String[] pattern, String[] path) {
        if (pattern.length != path.length) return null;
        Map<String, String> params = new java.util.HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.startsWith("{") && p.endsWith("}")) params.put(p.substring(1, p.length() - 1), Call.decode(path[i]));
            else if (!p.equals(path[i])) return null;
        }
        return params;
    }

    /** Answers one call. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** A set of route handlers, one class each (aggregator, users, consent ...). */
    public interface Routes {
        void register(StubServer server);
    }
}
