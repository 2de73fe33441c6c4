/*
 * Abstract binding exposing the single SwitchCompat of the matches_all_tournaments_switch_cell
 * layout, which inflate builds through DataBindingUtil with the caller's parent and attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.d_2;
import androidx.databinding.s_2;

public abstract class SwitchBinding extends s_2 {
    public static final int NO_ID = 0;
    public final SwitchCompat switchControl;

    public SwitchBinding(d_2 bindingComponent, View view, SwitchCompat switchCompat) {
        super(0, view, bindingComponent);
        this.switchControl = switchCompat;
    }

    /** The all-tournaments switch of the matches list (matches_all_tournaments_switch_cell). */
    public static SwitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inferred return type means the generated binding for this layout must be a
        // SwitchBinding, or a ClassCastException follows.
        return androidx.databinding.DataBindingUtil.inflate(inflater, dk.zenmero.R.layout.matches_all_tournaments_switch_cell, parent, attachToParent);
    }
}
