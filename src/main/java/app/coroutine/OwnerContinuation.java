/*
 * Continuation frame for Coordinator.execute. On resume it stores the result and sets the sign bit
 * of stateFlags. It then calls execute again with null and itself, so that method can continue
 * from its saved state.
 */
package app.coroutine;

import app.resume.Coordinator;
import app.error.MessageException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {

    public final Coordinator owner;

    public Coordinator target;

    public Object result;
    public int stateFlags;

    public OwnerContinuation(Coordinator owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override public Object invokeSuspend(final Object result) throws MessageException {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }

}
