/*
 * Binds one bookmaker odds row: a logo, the bookmaker name, the three odds texts for 1, X and 2,
 * and three list_divider bindings whose visibility follows the selected and highlighted flags.
 * Each setter stores its value, ORs its own bit into dirtyFlags and then calls g and t. h() copies
 * and clears the flags under the lock, then writes only the views whose masks match. m() and o()
 * also walk the three dividers, so pending work in any divider counts as pending here and a full
 * refresh reaches all of them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapters.BindingAdapters;

import dk.zenmero.common.utils.ImageUtil;
import dk.zenmero.networking.Bookmaker;
import dk.zenmero.networking.OddsItem;

public final class OddsRowBinding extends OddsItemBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    /**
     * All bits start set until the constructor's o() replaces the word with 0x8.
     */
    public long dirtyFlags = -1L;

    public final ListDividerBinding firstDivider;

    public final ListDividerBinding secondDivider;

    public final ListDividerBinding thirdDivider;

    public final ImageView logoImage;

    public final TextView bookmakerName;

    public final TextView odds1Text;

    public final TextView oddsXText;

    public final TextView odds2Text;

    public OddsRowBinding(View root) {
        // The 13 matches the slot count of INCLUDES and the highest slot, 12, in VIEW_IDS; the
        // returned array is indexed by the private constructor.
        this(root, androidx.databinding.s_2.q(root, 13, INCLUDES, VIEW_IDS));
    }

    private OddsRowBinding(View root, Object[] bindings) {
        // Slot 0 is cast to a LinearLayout and slots 9 to 12 are the four tracking containers
        // listed in VIEW_IDS; the component passed up is null.
        super(null, root, (LinearLayout) bindings[0], (LinearLayout) bindings[9], (FrameLayout) bindings[10], (FrameLayout) bindings[11], (FrameLayout) bindings[12]);

        leftContainer.setTag(null);

        // Slots 6, 7 and 8 are the list_divider includes declared in INCLUDES; each one present is
        // registered with setContainedBinding.
        firstDivider = (ListDividerBinding) bindings[6];
        if (firstDivider != null) {
            setContainedBinding(firstDivider);
        }

        secondDivider = (ListDividerBinding) bindings[7];
        if (secondDivider != null) {
            setContainedBinding(secondDivider);
        }

        thirdDivider = (ListDividerBinding) bindings[8];
        if (thirdDivider != null) {
            setContainedBinding(thirdDivider);
        }

        logoImage = (ImageView) bindings[1];
        logoImage.setTag(null);
        
        bookmakerName = (TextView) bindings[2];
        bookmakerName.setTag(null);
        
        odds1Text = (TextView) bindings[3];
        odds1Text.setTag(null);
        
        oddsXText = (TextView) bindings[4];
        oddsXText.setTag(null);
        
        odds2Text = (TextView) bindings[5];
        odds2Text.setTag(null);
        
        // Every field is assigned before o(), which sets 0x8 and calls o() on each divider, so the
        // first h() pass writes every view.
        x(root);
        o();
    }

    static {
        // Thirteen slots, with three list_divider layouts declared under slot 0 and placed in
        // slots 6, 7 and 8.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        INCLUDES.setIncludes(
            0,
            new String[]{"list_divider", "list_divider", "list_divider"},
            new int[]{6, 7, 8},
            new int[]{dk.zenmero.R.layout.list_divider, dk.zenmero.R.layout.list_divider, dk.zenmero.R.layout.list_divider});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(dk.zenmero.R.id.link_click_tracking_container, 9);
        VIEW_IDS.put(dk.zenmero.R.id.match_odds_selected_tracking_container_1, 10);
        VIEW_IDS.put(dk.zenmero.R.id.match_odds_selected_tracking_container_2, 11);
        VIEW_IDS.put(dk.zenmero.R.id.match_odds_selected_tracking_container_3, 12);
    }

    /**
     * Bits per setter: selected 0x1, highlighted 0x2, item 0x4, with 0x8 reserved for the full
     * refresh in o(). The field is written before the bit, so the next h() reads the new value.
     */
    @Override
    public final void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        g(18);
        t();
    }

    @Override
    public final void setHighlighted(Boolean highlighted) {
        this.highlighted = highlighted;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        g(29);
        t();
    }

    @Override
    public final void setItem(OddsItem item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        g(51);
        t();
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean selected = this.selected;
        Boolean highlighted = this.highlighted;
        OddsItem item = this.item;

        // Each mask joins one setter bit with the full-refresh bit 0x8: 0x9 for selected, 0xa for
        // highlighted, 0xc for item. For example, after only setSelected dirtyFlags is 0x1, so
        // only 0x9 matches and only the first divider is written.
        long selectedDirty = 0x9L & dirtyFlags;
        boolean notHighlighted = false;
        // firstDivider receives the negation of u(selected), and the value is computed only when
        // its mask matches.
        boolean notSelected = selectedDirty != 0L ? !androidx.databinding.s_2.u(selected) : false;
        long highlightedDirty = 0xaL & dirtyFlags;
        if (highlightedDirty != 0L) {
            notHighlighted = !androidx.databinding.s_2.u(highlighted);
        }
        long itemDirty = dirtyFlags & 0xcL;
        String itemBookmakerName = null;
        String itemOddsX;
        String itemOdds1;
        String itemOdds2;
        String itemBookmakerImageName;
        if (itemDirty != 0L) {
            Bookmaker itemBookmaker;
            // A null item or a null bookmaker leaves the matching strings null, and those nulls
            // are passed to the adapters as they are.
            if (item != null) {
                itemOddsX = item.getOddsX();
                itemBookmaker = item.getBookmaker();
                itemOdds1 = item.getOdds1();
                itemOdds2 = item.getOdds2();
            } else {
                itemOddsX = null;
                itemBookmaker = null;
                itemOdds2 = null;
                itemOdds1 = null;
            }
            if (itemBookmaker != null) {
                itemBookmakerImageName = itemBookmaker.getImageName();
                itemBookmakerName = itemBookmaker.getName();
            } else {
                itemBookmakerImageName = null;
            }
        } else {
            itemOddsX = null;
            itemOdds2 = null;
            itemOdds1 = null;
            itemBookmakerImageName = null;
        }
        if (selectedDirty != 0L) {
            this.firstDivider.setVisible(notSelected);
        }
        if (highlightedDirty != 0L) {
            // The second divider takes the raw highlighted Boolean while the third takes the
            // negation computed through u.
            this.secondDivider.setVisible(highlighted);
            this.thirdDivider.setVisible(notHighlighted);
        }
        if (itemDirty != 0L) {
            // loadImage gets the image name with TAG type, SMALL size, true and 0;
            // TournamentItemBinding passes false in the same position.
            BindingAdapters.loadImage(this.logoImage, itemBookmakerImageName, ImageUtil.ImageType.TAG, ImageUtil.ImageSize.SMALL, true, 0);
            BindingAdapters.setText(this.bookmakerName, itemBookmakerName);
            BindingAdapters.setText(this.odds1Text, itemOdds1);
            BindingAdapters.setText(this.oddsXText, itemOddsX);
            BindingAdapters.setText(this.odds2Text, itemOdds2);
        }
        // The dividers' i() runs on every pass, whichever bits were set.
        firstDivider.i();
        secondDivider.i();
        thirdDivider.i();
    }

    @Override
    public final boolean m() {
        synchronized(this) {
            // Own flags are checked under the lock; the dividers are polled only after it is
            // released, stopping at the first that reports pending work.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (firstDivider.m()) {
            return true;
        }
        if (secondDivider.m()) {
            return true;
        }
        if (thirdDivider.m()) {
            return true;
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        firstDivider.o();
        secondDivider.o();
        thirdDivider.o();
        t();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean y(Object variable) {
        // y refuses every variable, where the variable-free bindings in this package return true.
        return false;
    }

}
