/*
 * An ObservableField that keeps its own copy of the value in b and overrides get and set to use
 * it; the superclass's stored value is set only by the one-argument constructor.
 */
package androidx.databinding;

/** ObservableField under its shrunk name: b is the value, h sets it. */
public class i_2<T> extends ObservableField<T> implements h_2 {
    public T b;

    public i_2() {
    }

    public i_2(T value) {
        super(value);
        this.b = value;
    }

    @Override
    public T get() {
        return b;
    }

    @Override
    public void set(T value) {
        // The check compares references, not equals, so an equal but distinct object still
        // notifies, and setting the same instance again does not.
        if (value != b) {
            b = value;
            notifyChange();
        }
    }

    /** The value, as Kotlin callers read it (field.value). */
    public T getValue() {
        return b;
    }

    public void h(T value) {
        set(value);
    }

    /** addOnPropertyChangedCallback under its shrunk name. */
    public void a(Observable.OnPropertyChangedCallback callback) {
        addOnPropertyChangedCallback(callback);
    }

    /** removeOnPropertyChangedCallback under its shrunk name. */
    public void d(Observable.OnPropertyChangedCallback callback) {
        removeOnPropertyChangedCallback(callback);
    }
}
