package app.flow.internal;

import kotlin.coroutines.CoroutineContext;

/**
 * Used as a wrapper of another continuation in order to provide a different context.
 * The caller frame is taken from the wrapped continuation.
 */
public final class DelegatingContinuation implements kotlin.coroutines.Continuation, kotlin.coroutines.jvm.internal.CoroutineStackFrame {

    public final kotlin.coroutines.Continuation delegate;
    public final CoroutineContext context;

    public DelegatingContinuation(final kotlin.coroutines.Continuation delegate, final CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override public kotlin.coroutines.jvm.internal.CoroutineStackFrame getCallerFrame() {
        final kotlin.coroutines.Continuation delegate = this.delegate;
        // Null when the delegate is not a frame, so walking the caller frames stops here.
        return delegate instanceof kotlin.coroutines.jvm.internal.CoroutineStackFrame ? (kotlin.coroutines.jvm.internal.CoroutineStackFrame) delegate : null;
    }

    @Override public StackTraceElement getStackTraceElement() { return null; }

    @Override public CoroutineContext getContext() { return this.context; }

    /**
     * Resumes the delegate directly; only the context differs from the wrapped continuation.
     */
    @Override public void resumeWith(final Object result) { this.delegate.resumeWith(result); }

}
