/*
 * Holds a weak reference together with a key held strongly, so the key stays available after the
 * referent is cleared and queued.
 */
package util.refs;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class KeyedWeakReference extends WeakReference {
    public final Object key;

    public KeyedWeakReference(Object key, Object referent, ReferenceQueue queue) {
        super(referent, queue);
        this.key = key;
    }
}
