package app.flow.internal;

import ie.i_2;

/**
 * Used as a wrapper of another continuation in order to provide a different context.
 * The caller frame is taken from the wrapped continuation.
 */
public final class DelegatingContinuation implements ie.d_2, ke.d_2 {

    public final ie.d_2 delegate;
    public final i_2 context;

    public DelegatingContinuation(final ie.d_2 delegate, final i_2 context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override public ke.d_2 getCallerFrame() {
        final ie.d_2 delegate = this.delegate;
        // Null when the delegate is not a frame, so walking the caller frames stops here.
        return delegate instanceof ke.d_2 ? (ke.d_2) delegate : null;
    }

    @Override public i_2 getContext() { return this.context; }

    /**
     * Resumes the delegate directly; only the context differs from the wrapped continuation.
     */
    @Override public void resumeWith(final Object result) { this.delegate.resumeWith(result); }

}
