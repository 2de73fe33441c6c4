package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Abstract binding that only exposes the create-user button; it declares no variable setters.
 */
public abstract class CreateUserButtonBinding extends androidx.databinding.s_2 {
    public final AppCompatButton createUserButton;
    public static final int NO_ID = 0;

    public CreateUserButtonBinding(androidx.databinding.d_2 dataBindingComponent, View view, AppCompatButton appCompatButton) {
        super(0, view, dataBindingComponent);
        this.createUserButton = appCompatButton;
    }
}
