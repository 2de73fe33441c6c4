/*
 * Abstract binding for a single phase section: two rows and a count text, plus one label variable.
 * The tables screen's names forward to the generic members, and inflate creates it from
 * featured_phase_single_item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.d_2;
import androidx.databinding.s_2;

public abstract class SectionBinding extends s_2 {

    public static final int NONE = 0;

    public final LinearLayout topRow;
    public final LinearLayout bottomRow;
    public final TextView countView;

    /**
     * Returned by getLabel; nothing in this class writes it.
     */
    public String mLabel;

    public SectionBinding(d_2 bindingComponent, View root, LinearLayout topRow, LinearLayout bottomRow, TextView countView) {
        super(0, root, bindingComponent);
        this.topRow = topRow;
        this.bottomRow = bottomRow;
        this.countView = countView;
    }

    // The names the tables screen uses for a single phase (featured_phase_single_item).
    public void setPhaseName(String name) { setLabel(name); }
    /**
     * Return the top and bottom rows under the names the tables screen uses.
     */
    public LinearLayout getPhaseHeader() { return topRow; }
    public LinearLayout getTeamsLl() { return bottomRow; }

    public abstract void setLabel(String label);

    public String getLabel() {
        return mLabel;
    }

    /** Inflates featured_phase_single_item, as a generated binding's inflate does. */
    public static SectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The binding type comes from generic inference, so the layout must produce a
        // SectionBinding or the caller gets a ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, dk.zenmero.R.layout.featured_phase_single_item, root, attachToRoot);
    }
}
