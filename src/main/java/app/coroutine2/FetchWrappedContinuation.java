/*
 * Resume state for Repository.fetchWrapped, which also keeps a key string; on resume it re-enters
 * fetchWrapped with null and itself as continuation.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FetchWrappedContinuation extends ContinuationImpl {

    public Repository owner;
    public final Repository delegate;
    public Object result;
    public String key;
    public int label;

    public FetchWrappedContinuation(Repository repository, ContinuationImpl completion) {
        super(completion);
        delegate = repository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit only; the low bits of label are kept.
        label |= Integer.MIN_VALUE;
        Object invokeSuspend = delegate.fetchWrapped(null, this);
        // The suspension marker passes through as it is, and a finished value is handed to
        // RepositoryKt.boxResult.
        if (invokeSuspend == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invokeSuspend;
        }
        return RepositoryKt.boxResult(invokeSuspend);
    }

}
