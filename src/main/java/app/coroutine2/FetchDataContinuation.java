/*
 * Resume state for Repository.fetchData: on resume it re-enters that method with itself as
 * continuation and returns its result unchanged.
 */
package app.coroutine2;

import app.error.MessageException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchDataContinuation extends ContinuationImpl {

    public Repository owner;
    public final Repository delegate;
    public Object result;
    public int label;

    public FetchDataContinuation(Repository repository, ContinuationImpl completion) {
        super(completion);
        delegate = repository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit and keeps the low bits, so a label of 2 becomes 0x80000002.
        label |= Integer.MIN_VALUE;
        return delegate.fetchData(null, this);
    }

}
