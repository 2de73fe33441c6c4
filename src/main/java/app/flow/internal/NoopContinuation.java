/*
 * Continuation with an empty context that discards any result it is resumed with, so values and
 * failures alike go unseen. One shared instance serves all uses.
 */
package app.flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class NoopContinuation implements Continuation {

    public static final NoopContinuation INSTANCE = new NoopContinuation();

    @Override public CoroutineContext getContext() { return kotlin.coroutines.EmptyCoroutineContext.INSTANCE; }

    @Override public void resumeWith(final Object result) {}

}
