package app.network;

import app.http.HttpClient;
import app.threading.ThreadAssertions;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import java.net.HttpURLConnection;
import java.util.LinkedHashMap;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * Issues an HTTP GET request and reads the response.
 * @see HttpPostJob
 */
public final class HttpGetJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApiClient client;
    public final String url;

    /**
     * Creates a new GET job.
     * @param client The client.
     * @param url The url.
     * @param completion The coroutine handler.
     */
    public HttpGetJob(ApiClient client, String url, Continuation completion) {
        super(2, completion);
        this.client = client;
        this.url = url;
    }
    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Returns a fresh job with the same client and url, bound to the new completion.
        return new HttpGetJob(client, url, completion);
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invocation runs a new copy, so this instance's state is never advanced.
        return ((HttpGetJob)create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

            q4.a_2.E(value);
            String url = this.url;
            ApiClient client = this.client;

            // Runs before buildHeaders, so a call on the main thread fails before any network I/O.
            ThreadAssertions.assertWorkerThread();
            LinkedHashMap headers = client.buildHeaders(null);
            HttpClient connector = client.getHttpClient();
            HttpURLConnection connection = connector.openConnection(url, headers);
            // Must come before read, since HttpURLConnection rejects a method change once
            // connected.
            connection.setRequestMethod("GET");
            return HttpClient.readResponse(connection);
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
