package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.d_2;
import androidx.databinding.s_2;

/**
 * Holds only the create-user button reference; subclasses add the dirty-flag handling.
 */
public abstract class AbstractButtonBinding extends s_2 {
    public final AppCompatButton createUserButton;

    /** The create-user button (btn_create_user) under the name the tables screen reads it by. */
    public AppCompatButton getBtnCreateUser() { return createUserButton; }

    public AbstractButtonBinding(d_2 bindingComponent, View root, AppCompatButton appCompatButton) {
        super(0, root, bindingComponent);
        this.createUserButton = appCompatButton;
    }
}
