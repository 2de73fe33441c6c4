/*
 * Concrete binding for a favourite row that shows the favourite's logo and name, three
 * notification switches and two included buttons. Setters store their value, set a dirty bit and
 * call g and t. h() then copies and clears the bits under the lock and updates only the views
 * whose bits are set. Bit 4 comes from setSelected, bit 8 from setFavorite and bit 16 from o(),
 * which forces a full pass; bits 1 and 2 come from change callbacks of the included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.d_2;
import androidx.databinding.s_2;


import app.adapters.BindingAdapters;
import dk.zenmero.R;
import dk.zenmero.common.utils.ImageUtil;
import dk.zenmero.favorites.Favorite;
import dk.zenmero.networking.PushPreferencesDTO;

public final class FavoriteItemBinding2 extends FavoriteItemBinding {
    /**
     * The button_grey and button_green includes are registered at slots 7 and 8 with index 6, in a
     * 16-slot table.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(16);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(6, new String[]{"button_grey", "button_green"}, new int[]{7, 8}, new int[]{R.layout.button_grey, R.layout.button_green});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_fl, 9);
        sViewsWithIds.put(R.id.close_btn, 10);
        sViewsWithIds.put(R.id.description, 11);
        sViewsWithIds.put(R.id.top_divider, 12);
        sViewsWithIds.put(R.id.news_rl, 13);
        sViewsWithIds.put(R.id.results_rl, 14);
        sViewsWithIds.put(R.id.live_score_rl, 15);
    }

    public FavoriteItemBinding2(d_2 bindingComponent, View root, LinearLayout container, FrameLayout notifyFrame, ImageView icon, SwitchCompat favoriteSwitch, FrameLayout frame, SwitchCompat notifySwitch, ButtonTextBinding favoriteToggle, SwitchCompat notifyToggle, LoadingButtonBinding notifyToggleState, TextView title, View divider) {
        super(bindingComponent, root, container, notifyFrame, icon, favoriteSwitch, frame, notifySwitch, favoriteToggle, notifyToggle, notifyToggleState, title, divider);
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.favoriteToggle.o();
        this.notifyToggleState.o();
        t();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.favoriteToggle.m()) {
            return true;
        }
        if (this.notifyToggleState.m()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean y(Object variable) {
        return false;
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeNotifyToggleState((LoadingButtonBinding) object, fieldId);
            case 1:
                return onChangeFavoriteToggle((ButtonTextBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeNotifyToggleState(LoadingButtonBinding loadingButtonBinding, int fieldId) {
        // Only field id 0 marks the row dirty; any other id leaves the flags unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeFavoriteToggle(ButtonTextBinding buttonTextBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public final void setSelected(@Nullable Boolean isFavorite) {
        this.mIsFavorite = isFavorite;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        g(78);
        t();
    }

    @Override
    public final void setFavorite(@Nullable Favorite favorite) {
        this.mFavorite = favorite;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        g(17);
        t();
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed inside the lock, so a setter running during the
            // update sets a fresh bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean isFavorite2 = this.mIsFavorite;
        Favorite favorite2 = this.mFavorite;
        // 0x14 is bit 4 or bit 16. For example, after only setSelected the value is 4 and the
        // toggle visibility is computed; after only setFavorite it is 0 and the toggle is left
        // alone.
        long selectedDirtyFlags = dirtyFlags & 0x14L;
        boolean notifyFavoriteLive = false;
        int visibilityIsFavoriteFavoriteVisibleGONEVISIBLE;
        if (selectedDirtyFlags != 0L) {
            boolean visibilityIsFavorite = s_2.u(isFavorite2);
            if (selectedDirtyFlags != 0L) {
                dirtyFlags |= visibilityIsFavorite ? 64L : 32L;
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so the favourite toggle shows only when s_2.u
            // gives true for isFavorite.
            if (!visibilityIsFavorite) {
                visibilityIsFavoriteFavoriteVisibleGONEVISIBLE = 8;
            } else {
                visibilityIsFavoriteFavoriteVisibleGONEVISIBLE = 0;
            }
        } else {
            visibilityIsFavoriteFavoriteVisibleGONEVISIBLE = 0;
        }
        long favoriteDirtyFlags = 0x18L & dirtyFlags;
        Boolean notifyFavoriteTitleLive = null;
        String favoriteName = null;
        boolean notifyFavoriteResults;
        String notifyFavoriteImage;
        boolean notifyFavoriteNews;
        if (favoriteDirtyFlags != 0L) {
            PushPreferencesDTO notifyFavoritePushPreferences;
            // A null favorite or null push preferences leaves the image, the name and the three
            // Boolean settings null before they pass through s_2.u.
            if (favorite2 != null) {
                notifyFavoritePushPreferences = favorite2.getPushPreferences();
                notifyFavoriteImage = favorite2.getImageName();
                favoriteName = favorite2.getName();
            } else {
                favoriteName = null;
                notifyFavoritePushPreferences = null;
                notifyFavoriteImage = null;
            }
            Boolean results;
            Boolean news;
            if (notifyFavoritePushPreferences != null) {
                notifyFavoriteTitleLive = notifyFavoritePushPreferences.getLive();
                results = notifyFavoritePushPreferences.getResults();
                news = notifyFavoritePushPreferences.getNews();
            } else {
                news = null;
                results = null;
            }
            // The live setting drives favoriteSwitch, news drives notifySwitch and results drives
            // notifyToggle.
            notifyFavoriteLive = s_2.u(notifyFavoriteTitleLive);
            notifyFavoriteResults = s_2.u(results);
            notifyFavoriteNews = s_2.u(news);
        } else {
            notifyFavoriteNews = false;
            notifyFavoriteResults = false;
            notifyFavoriteImage = null;
        }
        if (favoriteDirtyFlags != 0L) {
            BindingAdapters.loadImage(this.icon, notifyFavoriteImage, ImageUtil.ImageType.TAG, ImageUtil.ImageSize.LARGE, false, 0);
            // A switch is set only when its checked state differs, so a repeat pass with equal
            // values leaves it untouched.
            if (this.favoriteSwitch.isChecked() != notifyFavoriteLive) {
                this.favoriteSwitch.setChecked(notifyFavoriteLive);
            }
            if (this.notifySwitch.isChecked() != notifyFavoriteNews) {
                this.notifySwitch.setChecked(notifyFavoriteNews);
            }
            if (this.notifyToggle.isChecked() != notifyFavoriteResults) {
                this.notifyToggle.setChecked(notifyFavoriteResults);
            }
            BindingAdapters.setText(this.title, favoriteName);
        }
        // This uses the same mask as the computation above, so visibility is applied exactly when
        // it was computed.
        if ((dirtyFlags & 0x14L) != 0L) {
            this.favoriteToggle.f.setVisibility(visibilityIsFavoriteFavoriteVisibleGONEVISIBLE);
        }
        // The button texts come from the remove and save string resources. They are set only on
        // the full pass after o(), since no setter sets bit 16.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.favoriteToggle.setText(f.getResources().getString(R.string.remove));
            this.notifyToggleState.setButtonText(f.getResources().getString(R.string.save));
        }
        // i() is called on both included bindings on every pass, whatever bits were set.
        this.favoriteToggle.i();
        this.notifyToggleState.i();
    }
}
