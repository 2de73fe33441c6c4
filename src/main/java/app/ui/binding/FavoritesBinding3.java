/*
 * Abstract binding for the favorites layout. It holds nine view references, two of them nested
 * bindings, and nine variable fields. Subclasses implement the setters, and the getters here read
 * the fields back. The constructor passes 2 to the superclass, where the sibling bindings pass 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import dk.zenmero.favorites.FavoritesView;

import androidx.databinding.d_2;
import androidx.databinding.s_2;

public abstract class FavoritesBinding3 extends s_2 {

    public static final int NONE = 0;

    public final FavoritesView favoritesView;
    public final LinearLayout topRow;
    public final LinearLayout bottomRow;
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * Nested bindings for included layouts, held alongside the plain views.
     */
    public final LoadingButtonBinding contentBinding;
    public final FrameLayout emptyContainer;
    public final LinearLayout listContainer;
    public final FrameLayout footerContainer;
    public final ToolbarBinding headerBinding;

    /**
     * Nothing in this class assigns these fields, so each getter returns null until a subclass
     * setter or other code writes the field.
     */
    public String mLabel;
    public Boolean mLive;
    public Boolean mFavorite;
    public Boolean mVisible;
    public View.OnClickListener mOnFavoriteClick;
    public View.OnClickListener mOnItemClick;
    /**
     * Backing field for setEnabled and isEnabled.
     */
    public Boolean mEnabledFlag;
    public Boolean mSelected;
    public String mSubtitle;

    public FavoritesBinding3(d_2 bindingComponent, View root, FavoritesView favoritesView, LinearLayout topRow, LinearLayout bottomRow, ShimmerFrameLayout shimmerLayout, LoadingButtonBinding contentBinding, FrameLayout emptyContainer, LinearLayout listContainer, FrameLayout footerContainer, ToolbarBinding headerBinding) {
        super(2, root, bindingComponent);
        this.favoritesView = favoritesView;
        this.topRow = topRow;
        this.bottomRow = bottomRow;
        this.shimmerLayout = shimmerLayout;
        this.contentBinding = contentBinding;
        this.emptyContainer = emptyContainer;
        this.listContainer = listContainer;
        this.footerContainer = footerContainer;
        this.headerBinding = headerBinding;
    }

    /**
     * Every setter takes a boxed value, so null is a legal argument distinct from false.
     */
    public abstract void setLive(Boolean live);
    public abstract void setFavorite(Boolean favorite);
    public abstract void setOnFavoriteClick(View.OnClickListener onFavoriteClick);
    public abstract void setOnItemClick(View.OnClickListener onItemClick);
    public abstract void setLabel(String label);
    public abstract void setVisible(Boolean visible);
    public abstract void setEnabled(Boolean enabled);
    public abstract void setSubtitle(String subtitle);
    public abstract void setSelected(Boolean selected);

    public String getLabel() { return mLabel; }
    /**
     * The Boolean getters return boxed values that may be null, so a caller that unboxes them must
     * handle null or it gets a NullPointerException.
     */
    public Boolean isLive() { return mLive; }
    public Boolean isFavorite() { return mFavorite; }
    public Boolean isVisible() { return mVisible; }
    public View.OnClickListener getOnFavoriteClick() { return mOnFavoriteClick; }
    public View.OnClickListener getOnItemClick() { return mOnItemClick; }
    public Boolean isEnabled() { return mEnabledFlag; }
    public Boolean isSelected() { return mSelected; }
    public String getSubtitle() { return mSubtitle; }
}
