/*
 * Coroutine context whose minusKey, get, plus and fold all forward to the wrapped context, so the
 * stored failure plays no part in lookups or folding. plus and minusKey return what the wrapped
 * context returns, so contexts derived through them no longer carry the failure.
 */
package app.flow.internal;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Delegating context that also holds a failure.
 */
public final class FailedContext implements CoroutineContext {

	public final Throwable failure;
	public final CoroutineContext context;

	public FailedContext(final CoroutineContext context, final Throwable failure) {
		this.failure = failure;
		this.context = context;
	}

	@Override public final CoroutineContext minusKey(final CoroutineContext.Key key) {
		return this.context.minusKey(key);
	}

	@Override public final CoroutineContext.Element get(final CoroutineContext.Key key) {
		return this.context.get(key);
	}

	@Override public final CoroutineContext plus(final CoroutineContext context) {
		return this.context.plus(context);
	}

	@Override public final Object fold(final Object initial, final Function2 operation) {
		return this.context.fold(initial, operation);
	}

}
