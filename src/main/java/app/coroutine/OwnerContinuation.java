package app.coroutine;

import app.resume.Coordinator;
import app.error.MessageException;

import ke.c_2;

public final class OwnerContinuation extends c_2 {

    public final Coordinator owner;

    public Coordinator target;

    public Object result;
    public int stateFlags;

    public OwnerContinuation(Coordinator owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override public Object invokeSuspend(final Object result) throws MessageException {
        this.result = result;
        // The result and the sign bit of stateFlags must be set before re-entering owner.execute,
        // which receives this same continuation.
        this.stateFlags |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }

}
