package app.network;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import java.util.Map;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * Issues an HTTP POST request and reads the response.
 * @see HttpGetJob
 */
public final class HttpPostJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApiClient client;
    public final String body;
    /**
     * Held as Object and cast back to Map wherever it is passed on.
     */
    public final Object extra;
    public final String url;

    /**
     * Creates a new POST job.
     * @param client The client.
     * @param url The endpoint.
     * @param body The request body.
     * @param extra Map passed on to the client with the request.
     * @param completion The coroutine handler.
     */
    public HttpPostJob(ApiClient client, String url, String body, Map extra, Continuation completion) {
        super(2, completion);
        this.client = client;
        this.url = url;
        this.body = body;
        this.extra = extra;
    }
    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Returns a fresh job with the same fields, bound to the new completion.
        return new HttpPostJob(client, url, body, (Map) extra, completion);
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invocation runs a new copy bound to the given completion.
        return ((HttpPostJob)create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        q4.a_2.E(value);

        String body = this.body;
        Object extra = this.extra;
        String url = this.url;

        // Unlike the GET job, exceptions from post propagate directly and no preferences are
        // loaded first.
        return client.post(url, body, (Map) extra);
    }
}
