/*
 * Base class for the generated bindings: it makes ViewDataBinding's protected helpers public and
 * pairs each overridable runtime method with a public hook. A subclass must override one side of
 * every pair; if it overrides neither, the two call each other until the stack overflows.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import java.util.List;

/**
 * ViewDataBinding under the shrunk name the binding classes extend. Its members forward to the
 * runtime's ViewDataBinding. Each binding overrides either the shrunk hook or the real method of
 * each pair (h/executeBindings, m/hasPendingBindings, o/invalidateAll, r/onFieldChange,
 * y/setVariable); the other one hands on to it.
 */
public abstract class s_2 extends ViewDataBinding {
    /** Build.VERSION.SDK_INT, as the bindings compare it. */
    public static final int A = SDK_INT;

    /** The root view. */
    public final View f;

    /**
     * The parameter order differs from ViewDataBinding's constructor: the field count comes first
     * here and the component last.
     */
    public s_2(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
        // The root is also kept in f so subclasses can read it directly.
        this.f = root;
    }

    /**
     * Returns the views found under root in numBindings slots; the component argument of
     * mapBindings is always null here.
     */
    public static Object[] q(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    /**
     * safeUnbox gives false for a null Boolean instead of throwing.
     */
    public static boolean u(Boolean value) {
        return safeUnbox(value);
    }

    public static int k(int colorResourceId, View view) {
        return getColorFromResource(view, colorResourceId);
    }

    /**
     * getFromList gives null for a null list or an out-of-range index instead of throwing.
     */
    public static <T> T l(int index, List<T> list) {
        return getFromList(list, index);
    }

    public static void v(ViewDataBinding binder, InverseBindingListener oldListener, PropertyChangedInverseListener listener) {
        setBindingInverseListener(binder, oldListener, listener);
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    /** Links an included binding to this one (the binder mapper links each include it builds). */
    @Override
    public void setContainedBinding(ViewDataBinding included) {
        super.setContainedBinding(included);
    }

    public void x(View view) {
        setRootTag(view);
    }

    public void t() {
        // requestRebind schedules the binding pass for a later frame instead of running it now.
        requestRebind();
    }

    public void g(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    public boolean A(int localFieldId, Observable observable) {
        // updateRegistration returns true when the observable registered for that field changed.
        return updateRegistration(localFieldId, observable);
    }

    /** Runs this binding's pending bindings as part of its containing binding's pass. */
    public void i() {
        executeBindingsOn(this);
    }

    public void j() {
        // Runs any pending bindings right away instead of waiting for the scheduled frame.
        executePendingBindings();
    }

    @Override
    protected void executeBindings() {
        h();
    }

    public void h() {
        executeBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        return m();
    }

    public boolean m() {
        return hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        o();
    }

    public void o() {
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // r takes fieldId before the object, the reverse of onFieldChange's order.
        return r(localFieldId, fieldId, object);
    }

    public boolean r(int localFieldId, int fieldId, Object object) {
        return onFieldChange(localFieldId, object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return y(value);
    }

    /** The bindings have at most one variable, so y takes no id (0 is BR._all). */
    public boolean y(Object value) {
        return setVariable(0, value);
    }
}
