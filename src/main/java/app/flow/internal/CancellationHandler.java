/*
 * Scope coroutine whose childCancelled cancels this coroutine with the child's cause and returns
 * whether that cancellation took effect.
 */
package app.flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class CancellationHandler extends kotlinx.coroutines.internal.ScopeCoroutine {

    @Override public boolean childCancelled(final Throwable cause) { return cancelImpl$kotlinx_coroutines_core(cause); }

    public CancellationHandler(final Continuation uCont, final CoroutineContext context) {
        super(context, uCont);
    }

}
