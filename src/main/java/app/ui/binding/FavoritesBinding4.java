/*
 * Binds the favorites screen. It forwards flag, listener and text values to an included toolbar
 * binding, progress-bar binding and green-button binding, and it toggles the shimmer layout. Each
 * setter stores its value, sets its own bit in mDirtyFlags and calls g and t. h() takes and clears
 * the bits under the lock, derives the shimmer visibility and the dimmed and search-enabled
 * states, pushes only values whose bits are set, and ends with i() on each child. o() requests a
 * full pass here and in every child, and m() reports pending work in any of them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.s_2;

import com.facebook.shimmer.ShimmerFrameLayout;

import dk.zenmero.R;
import dk.zenmero.favorites.FavoritesView;

public final class FavoritesBinding4 extends FavoritesBinding3 {
    public static final IncludedLayouts sIncludes = new IncludedLayouts(13);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 1 and 2 come from child notifications. The setters own favorite 4, selected 8, live 16,
     * item click 32, enabled 64, visible 128, favorite click 256, mSubtitle 512 and mLabel 1024,
     * and 0x800 comes from o().
     */
    public long mDirtyFlags;
    public final FrameLayout mboundView0;
    public final ProgressBarBinding mboundView1;

    static {
        // Places each included layout: the toolbar under view 0 at slot 5, the progress bar under
        // view 1 at slot 6 and the green button under view 4 at slot 7. Together with ids in slots
        // 8 to 12, that gives the 13 slots read below.
        sIncludes.setIncludes(0, new String[]{"toolbar_favorites_configuration"}, new int[]{5},
                new int[]{R.layout.toolbar_favorites_configuration});
        sIncludes.setIncludes(1, new String[]{"progress_bar"}, new int[]{6}, new int[]{R.layout.progress_bar});
        sIncludes.setIncludes(4, new String[]{"button_green"}, new int[]{7}, new int[]{R.layout.button_green});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_layout, 8);
        sViewsWithIds.put(R.id.search_bar_placeholder_ll, 9);
        sViewsWithIds.put(R.id.favorites_ll, 10);
        sViewsWithIds.put(R.id.favorites, 11);
        sViewsWithIds.put(R.id.featured_favorites_ll, 12);
    }

    public FavoritesBinding4(View root) {
        this(root, s_2.q(root, 13, sIncludes, sViewsWithIds));
    }

    private FavoritesBinding4(View root, Object[] bindings) {
        // Slots are cast to the types the base constructor expects, so a slot holding another type
        // fails here with ClassCastException.
        super(null, root, (FavoritesView) bindings[11], (LinearLayout) bindings[12], (LinearLayout) bindings[3], (ShimmerFrameLayout) bindings[2], (LoadingButtonBinding) bindings[7], (FrameLayout) bindings[4], (LinearLayout) bindings[9], (FrameLayout) bindings[8], (ToolbarBinding) bindings[5]);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[10];
        this.bottomRow.setTag(null);
        this.shimmerLayout.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[0];
        linearLayout2.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBarBinding) bindings[6];
        if (this.mboundView1 != null) {
            // Each included binding is registered only when its slot held one.
            setContainedBinding(this.mboundView1);
        }
        if (this.contentBinding != null) {
            setContainedBinding(this.contentBinding);
        }
        this.emptyContainer.setTag(null);
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        x(root);
        o();
    }

    @Override
    public final void h() {
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean favorite = this.mFavorite;
        Boolean selected = this.mSelected;
        Boolean live = this.mLive;
        View.OnClickListener onItemClick = this.mOnItemClick;
        Boolean enabledFlag = this.mEnabledFlag;
        Boolean visible = this.mVisible;
        View.OnClickListener onFavoriteClick = this.mOnFavoriteClick;
        String subtitle = this.mSubtitle;
        String label = this.mLabel;
        // Bits above 0x800 record which branch of each expression was taken.
        long favoriteBits = dirty & 0x804L;
        boolean searchEnabled = false;
        int shimmerVisibility;
        if (favoriteBits != 0L) {
            // Example: favorite false sets bit 16384 and visibility 4 (View.INVISIBLE); favorite
            // true sets 32768 and 0 (View.VISIBLE).
            boolean favoriteValue = s_2.u(favorite);
            if (favoriteBits != 0L) {
                dirty |= favoriteValue ? 32768L : 16384L;
            }
            if (!favoriteValue) {
                shimmerVisibility = 4;
            } else {
                shimmerVisibility = 0;
            }
        } else {
            shimmerVisibility = 0;
        }
        // 0x8c8 covers the full pass, visible, enabled and selected, which are all the inputs of
        // the search-enabled state. Visible true adds 0x20000 and false adds 0x10000.
        long visibleBits = dirty & 0x8c8L;
        boolean visibleValue;
        boolean notVisible;
        if (visibleBits != 0L) {
            visibleValue = s_2.u(visible);
            if (visibleBits != 0L) {
                if (visibleValue) {
                    dirty |= 0x20000L;
                } else {
                    dirty |= 0x10000L;
                }
            }
            long dimBits = dirty & 0x8c0L;
            // 0x8c0 leaves out selected, which dimmed does not depend on. Not visible adds 8192
            // and visible adds 4096.
            if (dimBits != 0L) {
                notVisible = !visibleValue;
                if (dimBits != 0L) {
                    dirty |= !visibleValue ? 8192L : 4096L;
                }
            } else {
                notVisible = false;
            }
        } else {
            visibleValue = false;
            notVisible = false;
        }
        boolean dimmed;
        boolean visibleAndDisabled;
        // Entered when visible is true (0x20000) or notVisible is false (4096). dimmed starts as
        // the enabled flag, and visibleAndDisabled as its negation when visible.
        if ((dirty & 0x21000L) != 0L) {
            dimmed = s_2.u(enabledFlag);
            if ((dirty & 0x20000L) != 0L) {
                visibleAndDisabled = !dimmed;
            } else {
                visibleAndDisabled = false;
            }
        } else {
            dimmed = false;
            visibleAndDisabled = false;
        }
        // Net result: dimmed is true when not visible and otherwise equals the enabled flag. For
        // example, visible true with enabled false gives false. Outside 0x8c0 it stays false, but
        // then it is not applied.
        if ((dirty & 0x8c0L) != 0L) {
            if (notVisible) {
                dimmed = true;
            }
        } else {
            dimmed = false;
        }
        long searchBits = dirty & 0x8c8L;
        // visibleAndDisabled ends as visible and not enabled. True adds 0x80000 and false adds
        // 0x40000.
        if (searchBits != 0L) {
            if (!visibleValue) {
                visibleAndDisabled = false;
            }
            if (searchBits != 0L) {
                if (visibleAndDisabled) {
                    dirty |= 0x80000L;
                } else {
                    dirty |= 0x40000L;
                }
            }
        } else {
            visibleAndDisabled = false;
        }
        // selected is read only on the 0x40000 branch, because a true visibleAndDisabled already
        // decides the result.
        boolean selectedValue = (dirty & 0x40000L) != 0L ? s_2.u(selected) : false;
        long searchEnabledBits = dirty & 0x8c8L;
        if (searchEnabledBits != 0L) {
            // Example: setSelected(true) while visible and enabled are true gives dirty 8, then
            // adds 0x20000 and 0x40000, so searchEnabled becomes true.
            searchEnabled = visibleAndDisabled ? true : selectedValue;
        }
        // 2052 is favorite (4) plus the full pass; most masks below likewise pair one setter bit
        // with 2048.
        if ((dirty & 2052) != 0) {
            this.shimmerLayout.setVisibility(shimmerVisibility);
        }
        if ((dirty & 2112) != 0) {
            this.mboundView1.setLoading(enabledFlag);
        }
        // 2240 covers the full pass, enabled and visible, which are the inputs of dimmed.
        if ((dirty & 2240) != 0) {
            this.contentBinding.setDimmed(dimmed);
        }
        // Constant values are pushed only on a full pass.
        if ((dirty & 2048) != 0) {
            this.contentBinding.setButtonText(f.getResources().getString(R.string.save_favorites));
            this.headerBinding.setBadgeVisible(Boolean.TRUE);
            this.headerBinding.setBackVisible(Boolean.FALSE);
        }
        if (searchEnabledBits != 0) {
            this.headerBinding.setSearchEnabled(searchEnabled);
        }
        if ((dirty & 2064) != 0) {
            this.headerBinding.setSearchVisible(live);
        }
        if ((dirty & 2304) != 0) {
            this.headerBinding.setNavClickListener(onFavoriteClick);
        }
        if ((dirty & 2080) != 0) {
            this.headerBinding.setActionClickListener(onItemClick);
        }
        if ((dirty & 2560) != 0) {
            this.headerBinding.setSubtitle(subtitle);
        }
        if ((dirty & 3072) != 0) {
            this.headerBinding.setTitle(label);
        }
        // Each child's i() is called after all of its setters in this pass.
        this.headerBinding.i();
        this.mboundView1.i();
        this.contentBinding.i();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts, so this returns true even when the parent's
        // own flags are clear.
        if (this.headerBinding.m() || this.mboundView1.m() || this.contentBinding.m()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Replaces pending bits with the full-pass bit, then asks each child for its own full
            // pass before t().
            this.mDirtyFlags = 2048;
        }
        this.headerBinding.o();
        this.mboundView1.o();
        this.contentBinding.o();
        t();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeButtonBinding((LoadingButtonBinding) object, fieldId);
            case 1:
                return onChangeHeaderBinding((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeButtonBinding(LoadingButtonBinding LoadingButtonBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeHeaderBinding(ToolbarBinding toolbarBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final boolean y(Object variable) {
        return false;
    }

    @Override
    public final void setLive(Boolean live) {
        this.mLive = live;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        g(36);
        t();
    }

    @Override
    public final void setFavorite(Boolean favorite) {
        this.mFavorite = favorite;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        g(38);
        t();
    }

    @Override
    public final void setOnFavoriteClick(View.OnClickListener onListener) {
        this.mOnFavoriteClick = onListener;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        g(55);
        t();
    }

    @Override
    public final void setOnItemClick(View.OnClickListener onClickListener) {
        this.mOnItemClick = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        g(56);
        t();
    }

    @Override
    public final void setLabel(String title) {
        this.mSubtitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        g(69);
        t();
    }

    @Override
    public final void setVisible(Boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        g(71);
        t();
    }

    @Override
    public final void setEnabled(Boolean enabled) {
        this.mEnabledFlag = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        g(72);
        t();
    }

    @Override
    public final void setSubtitle(String text) {
        this.mLabel = text;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        g(83);
        t();
    }

    @Override
    public final void setSelected(Boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        g(85);
        t();
    }
}
