package app.flow.internal;

import ie.g_2;
import ie.h_2;
import ie.i_2;

import re.p_2;

/**
 * Delegating context that also holds a failure.
 */
public final class FailedContext implements i_2 {

	public final Throwable failure;
	public final i_2 context;

	public FailedContext(final i_2 context, final Throwable failure) {
		this.failure = failure;
		this.context = context;
	}

	/**
	 * Every context operation goes to the wrapped context; the failure is only stored here.
	 */
	@Override public final i_2 H(final h_2 key) {
		return this.context.H(key);
	}

	@Override public final g_2 e(final h_2 key) {
		return this.context.e(key);
	}

	@Override public final i_2 i(final i_2 context) {
		// Combining returns the wrapped context's result, so the failure is not carried into it.
		return this.context.i(context);
	}

	@Override public final Object p(final Object initial, final p_2 operation) {
		return this.context.p(initial, operation);
	}

}
