/*
 * Resume state for Repository.loadState, which takes only the continuation; on resume it calls
 * loadState with itself and passes a suspension straight through.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LoadStateContinuation extends ContinuationImpl {

    public Object result;
    public final Repository delegate;
    public int label;

    public LoadStateContinuation(Repository repository, ContinuationImpl completion) {
        super(completion);
        delegate = repository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the low bits of label intact, e.g. 3 becomes 0x80000003.
        label |= Integer.MIN_VALUE;
        Object invokeSuspend = delegate.loadState(this);
        // The suspension marker is returned unwrapped; any other result goes into a kotlin.Result.
        if (invokeSuspend == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invokeSuspend;
        }
        return RepositoryKt.boxResult(invokeSuspend);
    }

}
