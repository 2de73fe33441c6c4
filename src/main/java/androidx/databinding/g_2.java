/*
 * Adapts the library's property-changed callback to an abstract hook d that takes the property id
 * first, so a subclass implements only d.
 */
package androidx.databinding;

/**
 * Observable.OnPropertyChangedCallback under its shrunk name: d(propertyId, sender) is called on
 * each change; a sender that is not an h_2 (the library's own observables) is handed on as null.
 */
public abstract class g_2 extends Observable.OnPropertyChangedCallback {
    public abstract void d(int propertyId, h_2 sender);

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        d(propertyId, sender instanceof h_2 ? (h_2) sender : null);
    }
}
