/*
 * Abstract base for the create-user nagging bottom sheet, keeping its close ImageView and
 * create-user AppCompatButton as final fields set once in the constructor. The static inflate
 * passes the bottom_sheet_dialog_create_user_nagging layout and the attach flag to DataBindingUtil
 * and returns the result as DialogBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import dk.zenmero.R;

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

    /** The create-user nagging sheet; [component] is the data-binding component, unused here. */
    public static DialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_dialog_create_user_nagging, root, attachToRoot);
    }
}
