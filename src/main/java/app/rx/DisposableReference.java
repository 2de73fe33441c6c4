package app.rx;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * An atomic reference that allows a single disposable to be stored within it.
 */
public final class DisposableReference extends AtomicReference implements Disposable {

    private static final long serialVersionUID = -754898800686245608L;
    
    /**
     * Returns whether the stored disposable has been disposed.
     */
    public final boolean isDisposed() {
        // True once the stored value is the shared DISPOSED marker.
        return DisposableHelper.isDisposed((Disposable) get());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void dispose() {
        // Repeat calls find DISPOSED already stored and do nothing more.
        DisposableHelper.dispose(this);
    }

}
