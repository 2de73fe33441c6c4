package app.network;

import app.preference.PreferenceLoader;
import ee.x_2;
import ie.d_2;
import java.net.HttpURLConnection;
import java.util.LinkedHashMap;
import ke.i_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import net.jalvovia.HttpConnector;
import re.p_2;

/**
 * Issues an HTTP GET request and reads the response.
 * @see HttpPostJob
 */
public final class HttpGetJob extends i_2 implements p_2 {
    public final ApiClient client;
    public final String url;

    /**
     * Creates a new GET job.
     * @param client The client.
     * @param url The url.
     * @param completion The coroutine handler.
     */
    public HttpGetJob(ApiClient client, String url, d_2 completion) {
        super(2, completion);
        this.client = client;
        this.url = url;
    }
    @Override
    public final d_2 create(Object value, d_2 completion) {
        // Returns a fresh job with the same client and url, bound to the new completion.
        return new HttpGetJob(client, url, completion);
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invocation runs a new copy, so this instance's state is never advanced.
        return ((HttpGetJob)create(p1, (d_2) p2)).invokeSuspend(x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

            q4.a_2.E(value);
            String url = this.url;
            ApiClient client = this.client;

            // Runs before buildHeaders, so preferences are loaded before the headers are built.
            PreferenceLoader.ensureLoaded();
            LinkedHashMap headers = client.buildHeaders(null);
            HttpConnector connector = client.connector;
            HttpURLConnection connection = connector.open(url, headers);
            // Must come before read, since HttpURLConnection rejects a method change once
            // connected.
            connection.setRequestMethod("GET");
            return HttpConnector.read(connection);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions on unchanged, as the coroutine caller expects.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
