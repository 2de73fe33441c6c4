/*
 * Concrete tournament row binding built straight from a view: it shows the match round as text,
 * forwards the MatchesItem to the included item binding, and hides or shows the container from the
 * flag. setMatch marks bit 2, setFlag marks bit 4, o() marks 8 for a full rebind, and r() marks 1
 * when the included binding reports a change. h() applies only the groups whose bits are set, and
 * it runs i() on the included binding on every pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapters.BindingAdapters;
import dk.zenmero.R;
import dk.zenmero.networking.Match;
import dk.zenmero.networking.MatchesItem;

public final class TournamentMatchBindingImpl extends TournamentMatchBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The field initializer runs after the super constructor, and o() at the end of the
     * constructor replaces -1 with 8.
     */
    public long mDirtyFlags = -1L;
    public final TextView roundText;

    public TournamentMatchBindingImpl(View view) {
        // Maps five views: 0 is the root, 1 the container, 2 the round text, 3 the item
        // FrameLayout and 4 the included item binding.
        this(view, androidx.databinding.s_2.q(view, 5, sIncludes, null));
    }

    private TournamentMatchBindingImpl(View view, Object[] mapBindings) {
        super(null, view, (LinearLayout) mapBindings[1], (FrameLayout) mapBindings[3], (MatchItemBinding3) mapBindings[4]);
        this.container.setTag(null);
        this.itemContainer.setTag(null);
        MatchItemBinding3 matchItemBinding3 = this.tournamentItem;
        if (matchItemBinding3 != null) {
            setContainedBinding(matchItemBinding3);
        }
        LinearLayout linearLayout = (LinearLayout) mapBindings[0];
        linearLayout.setTag(null);
        TextView textView = (TextView) mapBindings[2];
        this.roundText = textView;
        textView.setTag(null);
        x(view);
        o();
    }

    @Override
    public final boolean y(Object obj) {
        return false;
    }

    static {
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(3, new String[]{"match_details_tournament_match_item"}, new int[]{4}, new int[]{R.layout.match_details_tournament_match_item});
    }

    @Override
    public final void setFlag(Boolean bool) {
        this.flag = bool;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        g(25);
        t();
    }

    @Override
    public final void setMatch(MatchesItem matchesItem) {
        this.match = matchesItem;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        g(40);
        t();
    }

    @Override
    public final void h() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MatchesItem matchesItem = this.match;
        Boolean bool = this.flag;
        String str = null;
        if ((j & 10) != 0) {
            // A null match item or a null inner Match leaves the round text null.
            Match match = matchesItem != null ? matchesItem.getMatch() : null;
            if (match != null) {
                str = match.getRound();
            }
        }
        long j3 = j & 12;
        int visibility = 0;
        if (j3 != 0) {
            // z is derived from the flag Boolean; visibility stays 0 (View.VISIBLE) when z is true
            // and becomes 8 (View.GONE) when it is false.
            boolean z = androidx.databinding.s_2.u(bool);
            if (j3 != 0) {
                if (z) {
                    j |= 32;
                } else {
                    j |= 16;
                }
            }
            if (!z) {
                visibility = 8;
            }
        }
        // Example: setFlag(false) alone leaves the flags at 4, so only the container visibility
        // changes; the item and the round text wait for bit 2 or 8.
        if ((j & 12) != 0) {
            this.container.setVisibility(visibility);
        }
        if ((j & 10) != 0) {
            this.tournamentItem.setItem(matchesItem);
            BindingAdapters.setText(this.roundText, str);
        }
        this.tournamentItem.i();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.tournamentItem.m();
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.tournamentItem.o();
        t();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        // Only included binding 0 with field 0 is accepted; anything else returns false and marks
        // nothing.
        if (i != 0) {
            return false;
        }
        MatchItemBinding3 matchItemBinding3 = (MatchItemBinding3) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
