/*
 * Continuation frame for RemoteDataSource.fetchVendorList. On resume it stores the result and sets
 * the sign bit of stateFlags. It then calls fetchVendorList again with itself, so that method can
 * continue from its saved state.
 */
package app.coroutine;

import app.error.MessageException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventContinuation extends ContinuationImpl {

    public final RemoteDataSource owner;

    public RemoteDataSource target;

    public Object result;
    public int stateFlags;

    public EventContinuation(RemoteDataSource owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override public Object invokeSuspend(final Object result) throws MessageException {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return owner.fetchVendorList(this);
    }

}
