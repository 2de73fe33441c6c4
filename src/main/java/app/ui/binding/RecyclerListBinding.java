/*
 * Abstract binding that keeps the inflated layout's RecyclerView as its only view. It binds no
 * values, so the list's adapter and content are not managed here.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends androidx.databinding.s_2 {
    public static final int layoutId = 0;
    public final RecyclerView list;

    public RecyclerListBinding(androidx.databinding.d_2 bindingComponent, View root, RecyclerView list) {
        super(0, root, bindingComponent);
        this.list = list;
    }

    /** The list under its view id's name (club_matches_rcv). */
    public RecyclerView getClubMatchesRcv() {
        return list;
    }
}
