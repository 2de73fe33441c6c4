/*
 * Abstract binding for a tournament match row: a LinearLayout container, a FrameLayout holding an
 * included match item binding, and match and flag values set through abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import dk.zenmero.networking.MatchesItem;

public abstract class TournamentMatchBinding extends androidx.databinding.s_2 {
    public static final int NO_ID = 0;
    public MatchesItem match;
    public Boolean flag;
    public final LinearLayout container;
    public final FrameLayout itemContainer;
    public final MatchItemBinding3 tournamentItem;

    public abstract void setFlag(Boolean bool);

    public abstract void setMatch(MatchesItem matchesItem);

    /**
     * Callers pass the container, then the item FrameLayout, then the included MatchItemBinding3.
     */
    public TournamentMatchBinding(androidx.databinding.d_2 dataBindingComponent, View view, LinearLayout linearLayout, FrameLayout frameLayout, MatchItemBinding3 matchItemBinding3) {
        super(1, view, dataBindingComponent);
        this.container = linearLayout;
        this.itemContainer = frameLayout;
        this.tournamentItem = matchItemBinding3;
    }
}
