package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.d_2;
import androidx.databinding.s_2;

public abstract class ExpandableRowsBaseBinding extends s_2 {
    public static final int VISIBILITY_NONE = 0;
    public final TextView moreText;
    public final LinearLayout moreLayout;


    /**
     * Assigned through setRowsText. ExpandableRowsBinding writes it into moreText.
     */
    public String mRowsText;

    /** Read as rowsText by Kotlin callers, so that rowsText = ... goes through setRowsText. */
    public String getRowsText() {
        return mRowsText;
    }

    /** The layout the player rows are added to (rows_ll). */
    public LinearLayout getRowsLayout() {
        return moreLayout;
    }

    public abstract void setRowsText(String rowsText);

    /**
     * The text view comes before the layout, the same order the fields are assigned.
     */
    public ExpandableRowsBaseBinding(d_2 bindingComponent, View view, TextView textView, LinearLayout linearLayout) {
        super(0, view, bindingComponent);
        this.moreText = textView;
        this.moreLayout = linearLayout;
    }
}
