/*
 * Keeps the state of a suspended RemoteDataSource.fetchLanguages call; resuming it stores the
 * result and calls fetchLanguages again with this object as continuation.
 */
package coroutine.resume;

import app.coroutine.RemoteDataSource;

import app.error.MessageException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public int state;
    public RemoteDataSource owner;
    public Object result;
    public final RemoteDataSource parent;

    public ResumeContinuation(RemoteDataSource repository, ContinuationImpl continuation) {
        super(continuation);
        this.parent = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR-ing in Integer.MIN_VALUE sets the sign bit of state while leaving the lower bits as
        // they were.
        this.state |= Integer.MIN_VALUE;
        return parent.fetchLanguages(null, null, this);
    }
}
