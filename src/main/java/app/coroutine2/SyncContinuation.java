/*
 * Resume state for Repository.sync, carrying a boolean flag beside the repository, result and
 * label; on resume it calls sync with null and itself as continuation.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SyncContinuation extends ContinuationImpl {

    public Repository owner;
    public final Repository delegate;
    public Object result;
    public int label;
    public boolean flag;

    public SyncContinuation(Repository repository, ContinuationImpl completion) {
        super(completion);
        delegate = repository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Keeps the low bits of label and sets the sign bit, so 1 becomes 0x80000001.
        label |= Integer.MIN_VALUE;
        Object invokeSuspend = delegate.sync(null, this);
        // The suspension marker is returned unwrapped; any other result goes into a kotlin.Result.
        if (invokeSuspend == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invokeSuspend;
        }
        return RepositoryKt.boxResult(invokeSuspend);
    }

}
