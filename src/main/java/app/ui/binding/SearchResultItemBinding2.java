/*
 * Binds one search result row from a SearchResult and a Boolean flag. Each setter stores its
 * value, ORs a bit into dirtyFlags (1 for the result, 2 for the flag) and requests a rebind, while
 * invalidateAll assigns 4. executeBindings takes and clears the flags, recomputes the name, logo
 * and placeholder when mask 5 matches, and the row visibility when mask 6 matches. dirtyFlags
 * starts at 0 and the constructor does not invalidate, so nothing is bound until a setter or
 * invalidateAll runs.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.adapters.BindingAdapters;
import dk.zenmero.R;
import androidx.appcompat.content.res.AppCompatResources;
import dk.zenmero.common.enums.ObjectTypeEnum;
import dk.zenmero.common.utils.ImageUtil.ImageSize;
import dk.zenmero.common.utils.ImageUtil.ImageType;
import dk.zenmero.networking.SearchResult;

public final class SearchResultItemBinding2 extends androidx.databinding.s_2 {
    public static final int reservedIndex = 0;
    public final ConstraintLayout   container;
    public final TextView           nameText;
    public final RelativeLayout     badgeLayout;
    public final ImageView          logoImage;
    public SearchResult             result;
    public Boolean                  flag;
    public long                     dirtyFlags;


    public SearchResultItemBinding2(
            DataBindingComponent component,
            View                root,
            ConstraintLayout    container,
            TextView            nameText,
            RelativeLayout      badgeLayout,
            ImageView           logoImage
    ) {
        super(0, root, component);
        this.container      = container;
        this.nameText       = nameText;
        this.badgeLayout    = badgeLayout;
        this.logoImage      = logoImage;
    }


    public void setResult(SearchResult result) {
        this.result = result;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(73);
        this.requestRebind();
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(77);
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean y(Object variable) {
        // Ignores any variable and returns false; values arrive only through setResult and
        // setFlag.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirty = 0L;
        String name = null;
        String imageName = null;
        String type = null;
        Drawable logoDrawable = null;
        boolean isTeam = false;
        int visibility = 0;

        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean flagValue = this.flag;
        SearchResult res = this.result;
        // Mask 5 covers bit 1 from setResult and bit 4 from invalidateAll. Example: after only
        // setFlag, dirty is 2, so 2 & 5 = 0 skips the name and logo, and 2 & 6 = 2 updates the
        // visibility.
        long bits = dirty & 5L;

        if (bits != 0L) {
            String teamValue = ObjectTypeEnum.TEAM.getValue();
            if (res != null) {
                imageName = res.getImageName();
                name = res.getName();
                type = res.getType();
            }

            // A null result or type counts as not a team, which selects avatar_liga.
            if (type != null) {
                isTeam = type.equals(teamValue);
            }

            if (bits != 0L) {
                if (isTeam) {
                    dirty |= 16L;
                } else {
                    dirty |= 8L;
                }
            }

            Context context = this.logoImage.getContext();
            // The placeholder is resolved from the logo view's context on every result change:
            // avatar_club for a team, avatar_liga otherwise.
            logoDrawable = AppCompatResources.getDrawable(context, isTeam ? R.drawable.avatar_club : R.drawable.avatar_liga);
        }

        bits = dirty & 6L;
        if (bits != 0L) {
            // safeUnbox turns a null flag into false, so an unset flag hides the row.
            boolean active = androidx.databinding.ViewDataBinding.safeUnbox(flagValue);
            if (bits != 0L) {
                if (active) {
                    dirty |= 64L;
                } else {
                    dirty |= 32L;
                }
            }

            if (active) {
                visibility = 0;
            } else {
                // 4 is View.INVISIBLE, so the row keeps its space but is not drawn; 0 shows it.
                visibility = 4;
            }
        }

        if ((dirty & 6L) != 0L) {
            this.container.setVisibility(visibility);
        }

        if ((dirty & 5L) != 0L) {
            BindingAdapters.setText(this.nameText, name);
            // The placeholder drawable is set first, and loadImage is then called with the
            // result's image name.
            this.logoImage.setImageDrawable(logoDrawable);
            BindingAdapters.loadImage(this.logoImage, imageName, ImageType.TAG, ImageSize.SMALL, false, 0);
        }

    }

    @Override
    public boolean r(int localFieldId, int fieldId, Object obj) {
        return false;
    }


    /**
     * Inflates search_result_item through DataBindingUtil; the generic return is taken as this
     * type with no check here, so that layout must produce this binding.
     */
    public static SearchResultItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, dk.zenmero.R.layout.search_result_item, root, attachToRoot);
    }
}
