/*
 * Reads the view model's callback at click time, so a callback swapped later takes effect, and a
 * null callback makes the click a no-op; field b must be set before any click arrives.
 */
package androidx.appcompat.app;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import profile.ui.ProfileViewModel;

/**
 * The profile binding's click listener for its log-in/log-out button (the listener data binding
 * generates for an {@code onClick} expression): a click runs the callback of the view model in
 * {@link #b}.
 */
public final class b_2 implements View.OnClickListener {
    public ProfileViewModel b;

    @Override
    public void onClick(View view) {
        Function0<Unit> callback = b.getCallback();
        if (callback != null) {
            callback.invoke();
        }
    }
}
