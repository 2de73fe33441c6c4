package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Abstract base holding the close and create-user buttons. Both are final and set once by the
 * constructor.
 */
public abstract class DialogBinding extends androidx.databinding.s_2 {
    public static final int STABILITY;

    public final ImageView closeButton;

    public final AppCompatButton createUserButton;

    static {
        STABILITY = 0;
    }

    public DialogBinding(androidx.databinding.d_2 component, View root, ImageView closeButton, AppCompatButton createUserButton) {
        super(0, root, component);
        this.closeButton = closeButton;
        this.createUserButton = createUserButton;
    }
}
