package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.d_2;
import androidx.databinding.s_2;

/**
 * Abstract holder for a single SwitchCompat. It declares no bound variables.
 */
public abstract class SwitchBinding extends s_2 {
    public static final int NO_ID = 0;
    public final SwitchCompat switchControl;

    public SwitchBinding(d_2 bindingComponent, View view, SwitchCompat switchCompat) {
        super(0, view, bindingComponent);
        this.switchControl = switchCompat;
    }
}
