package net.jalvovia;

import app.network.FetchResult;

import callback.ResultCallback;

import ee.x_2;

import ie.d_2;

import java.net.HttpURLConnection;

import ke.i_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import re.p_2;

/**
 * A two-argument suspend block that parses the connection and passes the result to the callback.
 * It has no suspension points, so it finishes in one step.
 */
public final class ConnectionSuspendLambda extends i_2 implements p_2 {
    public final ResultCallback callback;
    public final ResponseParser request;
    public final HttpURLConnection connection;

    public ConnectionSuspendLambda(ResultCallback callback, ResponseParser request, HttpURLConnection connection, d_2 continuation) {
        super(2, continuation);
        this.callback = callback;
        this.request = request;
        this.connection = connection;
    }


    @Override
    public final d_2 create(Object value, d_2 completion) {
        return new ConnectionSuspendLambda(this.callback, this.request, this.connection, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh instance holding the same captured fields and the new
        // continuation.
        return ((ConnectionSuspendLambda) create((x8.i_2) p1, (d_2) p2)).invokeSuspend(x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        q4.a_2.E($result);
        HttpURLConnection connection = this.connection;
        // The callback runs only after parse returns, on the same thread. If parse throws, the
        // callback is never invoked.
        FetchResult response = request.parse(connection);
        callback.invoke(response);
        return x_2.a;
    }
}
