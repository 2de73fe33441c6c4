package app.flow.internal;

import ie.d_2;
import ie.i_2;

public final class NoopContinuation implements d_2 {

    public static final NoopContinuation INSTANCE = new NoopContinuation();

    @Override public i_2 getContext() { return ie.j.a; }

    /**
     * Results, including failures, are dropped without any effect.
     */
    @Override public void resumeWith(final Object result) {}

}
