/*
 * Abstract binding for a phase section that holds a header layout, a body layout and a title text;
 * the phase variable starts null, and subclasses implement setPhase.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import dk.zenmero.networking.Phase;

public abstract class PhaseBinding extends androidx.databinding.s_2 {
    public static final int reservedIndex = 0;
    public final LinearLayout   headerLayout;
    public final LinearLayout   bodyLayout;
    public final TextView       titleText;
    public Phase phase;


    public PhaseBinding(
            DataBindingComponent component,
            View            root,
            LinearLayout    headerLayout,
            LinearLayout    bodyLayout,
            TextView        titleText
    ) {
        super(0, root, component);

        // The three views are final, so only phase can change after construction.
        this.headerLayout   = headerLayout;
        this.bodyLayout     = bodyLayout;
        this.titleText      = titleText;
    }


    public abstract void setPhase(Phase phase);


}
