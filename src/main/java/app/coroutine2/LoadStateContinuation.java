package app.coroutine2;

import ee.k_2;

import ke.c_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Resumption frame for Repository.loadState, which takes no arguments other than this frame.
 */
public final class LoadStateContinuation extends c_2 {

    public Object result;
    public final Repository delegate;
    public int label;

    public LoadStateContinuation(Repository repository, c_2 completion) {
        super(completion);
        delegate = repository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resumed call.
        label |= Integer.MIN_VALUE;
        Object invokeSuspend = delegate.loadState(this);
        // The suspension marker is returned unwrapped; any other result goes into a k_2.
        if (invokeSuspend == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invokeSuspend;
        }
        return new k_2(invokeSuspend);
    }

}
