package app.rx;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReferenceArray;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A fixed-size array of disposables that is disposed as a whole once.
 */
public final class DisposableArray extends AtomicReferenceArray<Disposable> implements Disposable {

    private static final long serialVersionUID = 2746389416410565408L;

    /**
     * Constructor taking the size of the array.
     * @param size number of elements in the internal array.
     */
    public DisposableArray(final int size) {
        super(size);
    }

    /**
     * Replace the disposable at the specified index with another one.
     * <p>The old resource is disposed if the array hasn't been disposed.
     * @param index the target index.
     * @param next the next resource to place at the specified index.
     * @return {@code true} if the replace was successful, {@code false} if the array has been disposed in the meantime.
     */
    public final boolean replace(final int index, final Disposable next) {
        Disposable current = get(index);
        for (;;) {
            if (current == DisposableHelper.DISPOSED) {
                // A resource arriving after disposal is disposed at once instead of being stored.
                next.dispose();
                return false;
            }
            if (compareAndSet(index, current, next)) {
                if (current != null) {
                    // Only the thread whose swap succeeded disposes the old resource, so it is
                    // disposed once.
                    current.dispose();
                }
                return true;
            }

            current = get(index);
        }
    }

    @Override
    public final boolean isDisposed() {
        return get(0) == DisposableHelper.DISPOSED;
    }

    @Override
    public final void dispose() {
        // Slot 0 serves as the disposed check, so the size must be at least one.
        if (get(0) != DisposableHelper.DISPOSED) {
            int n = length();
            for (int i = 0; i < n; i++) {

                Disposable d = get(i);
                if (d != DisposableHelper.DISPOSED) {
                    // getAndSet hands each resource to exactly one caller, so concurrent dispose
                    // calls dispose it once.
                    d = getAndSet(i, DisposableHelper.DISPOSED);
                    if (d != DisposableHelper.DISPOSED && d != null) {
                        d.dispose();
                    }
                }
            }
        }
    }

}
