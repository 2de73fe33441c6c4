/*
 * Binds one tournament section header from a MatchesSectionItem: the tournament image and header
 * visibility on the icon, the item title on the subtitle text, and two MutableLiveData fields of
 * the item driving the title view and the progress bar. Besides the item bit 0x4 and the
 * full-refresh bit 0x8, r() sets 0x1 for local field 0 and 0x2 for local field 1. h() re-registers
 * both LiveData objects under those ids when the item or their own bits change, and writes only
 * the views whose masks match.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.adapters.BindingAdapters;

import dk.zenmero.R;
import dk.zenmero.common.utils.ImageUtil;
import dk.zenmero.networking.Tournament;
import matches.MatchesSectionItem;

public final class TournamentItemBinding extends ProgressItemBinding {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        // Four layout ids are mapped to slots 5 to 8.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.topbacckground, 5);
        VIEW_IDS.put(R.id.seperator, 6);
        VIEW_IDS.put(R.id.matches_ll, 7);
        VIEW_IDS.put(R.id.click_layout, 8);
    }

    public TournamentItemBinding(androidx.databinding.d_2 component, View root, ProgressBar progressBar, LinearLayout container, ImageView iconView, TextView titleView, TextView subtitleView) {
        super(component, root, progressBar, container, iconView, titleView, subtitleView);
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the showFavoriteButton LiveData and 1 is isLoading, the same ids h()
        // passes to updateLiveDataRegistration; any other id returns false.
        switch(localFieldId) {
            case 0 :
                return onChangeShowFavoriteButton((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeIsLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowFavoriteButton(androidx.lifecycle.MutableLiveData showFavoriteButton, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other value returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.lifecycle.MutableLiveData isLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(MatchesSectionItem item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        g(28);
        t();
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MatchesSectionItem item = this.item;
        int itemHeaderVisibility = 0;
        androidx.lifecycle.MutableLiveData itemShowFavoriteButton;
        String itemTournamentDataImageName;
        androidx.lifecycle.MutableLiveData itemIsLoading;
        String itemSubtitle;
        // 0xf covers all four bits, so nothing is read from the item unless some bit is set.
        if ((dirtyFlags & 0xfL) != 0L) {
            // Mask 0xc is item plus full refresh; a LiveData change alone (0x1 or 0x2) does not
            // re-read the tournament, header visibility or title.
            if ((dirtyFlags & 0xcL) != 0L) {
                Tournament itemTournamentData;
                if (item != null) {
                    itemTournamentData = item.getTournament();
                    // The title is held in itemSubtitle and later written to subtitleView; a null
                    // item leaves header visibility at 0, which is View.VISIBLE.
                    itemHeaderVisibility = item.getHeaderVisibility();
                    itemSubtitle = item.getTitle();
                } else {
                    itemHeaderVisibility = 0;
                    itemTournamentData = null;
                    itemSubtitle = null;
                }
                if (itemTournamentData != null) {
                    itemTournamentDataImageName = itemTournamentData.getImageName();
                } else {
                    itemTournamentDataImageName = null;
                }
            } else {
                itemHeaderVisibility = 0;
                itemTournamentDataImageName = null;
                itemSubtitle = null;
            }
            // Mask 0xd is the favourite-button bit with item and full refresh. For example, r(0,
            // 0, ...) sets 0x1, so only this branch and the titleView write below run.
            if ((dirtyFlags & 0xdL) != 0L) {
                if (item != null) {
                    itemShowFavoriteButton = item.getShowFavoriteButton();
                } else {
                    itemShowFavoriteButton = null;
                }
                // Registered under local id 0, the id r() maps back to bit 0x1; a null LiveData is
                // passed here too.
                updateLiveDataRegistration(0, itemShowFavoriteButton);
                if (itemShowFavoriteButton != null) {
                    Boolean showFavoriteButtonValue = (Boolean) itemShowFavoriteButton.getValue();
                }
            } else {
                itemShowFavoriteButton = null;
            }
            // Mask 0xe pairs isLoading's bit 0x2 with item and full refresh, registered under
            // local id 1.
            if ((dirtyFlags & 0xeL) != 0L) {
                if (item != null) {
                    itemIsLoading = item.isLoading();
                } else {
                    itemIsLoading = null;
                }
                updateLiveDataRegistration(1, itemIsLoading);
                if (itemIsLoading != null) {
                    Boolean isLoadingValue = (Boolean) itemIsLoading.getValue();
                }
            } else {
                itemIsLoading = null;
            }
        } else {
            itemSubtitle = null;
            itemShowFavoriteButton = null;
            itemIsLoading = null;
            itemTournamentDataImageName = null;
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            // The progress bar follows isLoading's current value, or null when the item gives no
            // LiveData.
            app.adapters.BindingAdapters.setVisible(this.progressBar, itemIsLoading != null ? (Boolean) itemIsLoading.getValue() : null);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            // Visibility is set before the image load; loadImage is given TAG type, SMALL size,
            // false and 0.
            this.iconView.setVisibility(itemHeaderVisibility);
            app.adapters.BindingAdapters.loadImage(this.iconView, itemTournamentDataImageName, ImageUtil.ImageType.TAG, ImageUtil.ImageSize.SMALL, false, 0);
            BindingAdapters.setText(this.subtitleView, itemSubtitle);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // titleView's visibility follows showFavoriteButton's current value, read again here.
            app.adapters.BindingAdapters.setVisible(this.titleView, itemShowFavoriteButton != null ? (Boolean) itemShowFavoriteButton.getValue() : null);
        }
    }

    @Override
    public final boolean m() {
        synchronized(this) {
            // Only the flags are checked, since this binding holds no included bindings.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void o() {
        synchronized(this) {
            // 0x8 alone matches every mask in h() (0xc, 0xd, 0xe and 0xf), so all three views are
            // written.
            dirtyFlags = 0x8L;
        }
        t();
    }

    @Override
    public final boolean y(Object variable) {
        // y refuses every variable; the item arrives only through setItem.
        return false;
    }

}
