package app.flow.internal;

import app.flow.internal.k_2;

import ie.d_2;
import ke.c_2;

public final class EmitContinuation extends c_2 {

    public final k_2 owner;

    public Object result;
    public int stateFlags;

    public EmitContinuation(k_2 owner, d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The result and the sign bit of stateFlags must be set before re-entering owner.emit,
        // which receives this same continuation.
        this.stateFlags |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }

}
