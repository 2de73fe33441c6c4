/*
 * Binds a match list row that shows the round of a MatchesItem's match and hides its content
 * layout when a Boolean flag says so. Two included layouts, an ad container and a tournament match
 * item, are wired in as child bindings. o() and m() are forwarded to both children, and every h()
 * pass ends by calling i() on each. Bits 0 and 1 come from changes the children report, bit 2 from
 * setItem, bit 3 from setFlag and bit 5 from o().
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.s_2;

import app.adapters.BindingAdapters;
import dk.zenmero.R;
import dk.zenmero.networking.Match;
import dk.zenmero.networking.MatchesItem;

public final class MatchItemBinding10 extends MatchItemBaseBinding {
    /**
     * Six binding slots; the static block records which slots hold the included layouts.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    public long mDirtyFlags = -1L;
    public final TextView roundText;

    public MatchItemBinding10(View view) {
        this(view, s_2.q(view, 6, sIncludes, null));
    }

    private MatchItemBinding10(View view, Object[] bindings) {
        super(null, view, (AdContainerBinding) bindings[5], (LinearLayout) bindings[1], (FrameLayout) bindings[3], (MatchItemBinding3) bindings[4]);
        // The null checks let construction go on when a child binding is absent; each child that
        // is present is passed to setContainedBinding.
        if (this.adContainer != null) {
            setContainedBinding(this.adContainer);
        }
        this.contentLayout.setTag(null);
        this.frameLayout.setTag(null);
        if (this.dividerBinding != null) {
            setContainedBinding(this.dividerBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[2];
        this.roundText = textView;
        textView.setTag(null);
        x(view);
        o();
    }

    static {
        // ad_container goes at binding index 5 under the view at index 0, and the tournament match
        // item goes at index 4 under index 3. The constructor's casts of bindings[5] and
        // bindings[4] rely on this placement.
        sIncludes.setIncludes(0, new String[]{"ad_container"}, new int[]{5}, new int[]{R.layout.ad_container});
        sIncludes.setIncludes(3, new String[]{"match_details_tournament_match_item"}, new int[]{4}, new int[]{R.layout.match_details_tournament_match_item});
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Bit 5 is inside both masks h() checks (36 and 40), so a full rebind reapplies the
            // round text, the divider's item and the visibility.
            this.mDirtyFlags = 32L;
        }
        this.dividerBinding.o();
        this.adContainer.o();
        t();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending work for this row as well.
        if (this.dividerBinding.m()) {
            return true;
        }
        if (this.adContainer.m()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean y(Object variable) {
        return false;
    }

    @Override
    public final void setFlag(Boolean bool) {
        this.flag = bool;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // Bit 3 is in mask 40, so the next h() recomputes the content layout's visibility.
        g(25);
        t();
    }

    @Override
    public final void setItem(MatchesItem matchesItem) {
        this.item = matchesItem;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Bit 2 is in mask 36, so the next h() rereads the round and hands the item to the divider
        // binding.
        g(40);
        t();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // Only field id 0 matters from a child. It sets bit 0 for the divider binding or bit 1 for
        // the ad container, and any other local id is ignored.
        if (localFieldId == 0) {
            return onChangeDividerBinding((MatchItemBinding3) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeAdContainer((AdContainerBinding) object, fieldId);
    }

    private boolean onChangeDividerBinding(MatchItemBinding3 matchItemBinding3, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeAdContainer(AdContainerBinding adContainerBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MatchesItem matchesItem = this.item;
        Boolean bool = this.flag;
        String round = null;
        if ((dirtyFlags & 36) != 0) {
            Match match;
            if (matchesItem != null) {
                match = matchesItem.getMatch();
            } else {
                match = null;
            }
            if (match != null) {
                round = match.getRound();
            }
        }
        long flagDirty = dirtyFlags & 40;
        int visibility = 0;
        if (flagDirty != 0) {
            // visible is the result of s_2.u on the flag. False gives 8 (View.GONE) and true keeps
            // 0 (View.VISIBLE), and bit 7 or bit 6 records which branch was taken.
            boolean visible = s_2.u(bool);
            if (flagDirty != 0) {
                dirtyFlags |= visible ? 128 : 64;
            }
            if (!visible) {
                visibility = 8;
            }
        }
        if ((40 & dirtyFlags) != 0) {
            this.contentLayout.setVisibility(visibility);
        }
        if ((36 & dirtyFlags) != 0) {
            this.dividerBinding.setItem(matchesItem);
            BindingAdapters.setText(this.roundText, round);
        }
        // The children run on every pass, not only when this row's own bits were dirty.
        this.dividerBinding.i();
        this.adContainer.i();
    }
}
