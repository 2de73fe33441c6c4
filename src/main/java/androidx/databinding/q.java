/*
 * Fixes the watched property id at 82 and passes onChange on to the abstract g, so each subclass
 * supplies only the reaction.
 */
package androidx.databinding;

/**
 * The inverse listener that a binding registers on an included form binding (s_2.v): g() runs when
 * the include reports a change of its text (property 82) or of all its properties.
 */
public abstract class q extends ViewDataBinding.PropertyChangedInverseListener {
    public q() {
        super(82);
    }

    public abstract void g();

    @Override
    public void onChange() {
        g();
    }
}
