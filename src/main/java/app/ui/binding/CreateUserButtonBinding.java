/*
 * Abstract binding exposing the btnCreateUser button, with inflate creating one from the
 * matches_login_nagging layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

public abstract class CreateUserButtonBinding extends androidx.databinding.s_2 {
    public final AppCompatButton btnCreateUser;
    public static final int NO_ID = 0;

    public CreateUserButtonBinding(androidx.databinding.d_2 dataBindingComponent, View view, AppCompatButton appCompatButton) {
        super(0, view, dataBindingComponent);
        this.btnCreateUser = appCompatButton;
    }

    /** The matches list's login nagging card (matches_login_nagging). */
    public static CreateUserButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout must generate a binding assignable to this type, or the return fails with
        // ClassCastException; with attachToParent false the root is not added to parent.
        return androidx.databinding.DataBindingUtil.inflate(inflater, dk.zenmero.R.layout.matches_login_nagging, parent, attachToParent);
    }
}
