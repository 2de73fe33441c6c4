/*
 * Runs a suspend lambda that parses an HttpURLConnection through ResponseParser and hands the
 * FetchResult to a ResultCallback. create builds a fresh instance from the three captured fields,
 * invoke runs it, and invokeSuspend parses and reports.
 */
package net.jalvovia;

import app.network.FetchResult;

import callback.ResultCallback;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.net.HttpURLConnection;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

public final class ConnectionSuspendLambda extends SuspendLambda implements Function2 {
    public final ResultCallback callback;
    public final ResponseParser request;
    public final HttpURLConnection connection;

    public ConnectionSuspendLambda(ResultCallback callback, ResponseParser request, HttpURLConnection connection, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.request = request;
        this.connection = connection;
    }


    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; each call gets its own instance, so separate runs share
        // only the captured callback, parser and connection.
        return new ConnectionSuspendLambda(this.callback, this.request, this.connection, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope and p2 a Continuation, otherwise the casts throw
        // ClassCastException.
        return ((ConnectionSuspendLambda) create((kotlinx.coroutines.CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        q4.a_2.E($result);
        HttpURLConnection connection = this.connection;
        FetchResult response = request.parse(connection);
        // The callback runs on the same thread right after parsing; if parse throws, it is never
        // called and the exception ends the coroutine instead.
        callback.invoke(response);
        return Unit.INSTANCE;
    }
}
