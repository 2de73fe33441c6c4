/*
 * Binds an ArticleTopListItem to the article top views held by MatchHeaderBinding and exposes the
 * ad container. Setting the item ORs in bit 1 and o() replaces the flags with 2. h() takes and
 * clears the flags under the lock, then rewrites the headline, feature name, relative publish date
 * and video badge when either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.adapters.BindingAdapters;
import app.article.ArticleListItem;
import app.article.ArticleTopListItem;
import dk.zenmero.R;

/**
 * The top of an article (article_top_item): headline, feature label, publishing time, the video
 * badge when the article has a video, and the league-integration ad's container.
 */
public class ArticleTopItemBinding extends MatchHeaderBinding {
    /**
     * Slot 6 is the ad container found by id; it is the FrameLayout passed first to the
     * superclass.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts with all bits set, so a binding is pending before any item is given; the
     * constructor's o() then sets it to 2.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.article_top_ad_container, 6);
    }

    public ArticleTopItemBinding(View view) {
        // Seven slots, 0 to 6, match the indexes cast in the private constructor.
        this(view, androidx.databinding.s_2.q(view, 7, null, VIEW_IDS));
    }

    private ArticleTopItemBinding(View view, Object[] bindings) {
        super(null, view, (FrameLayout) bindings[6], (TextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (View) bindings[4], (FrameLayout) bindings[5]);
        ((View) bindings[0]).setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        valueText.setTag(null);
        divider.setTag(null);
        badgeLayout.setTag(null);
        x(view);
        o();
    }

    /** The container the league-integration ad loads into. */
    public FrameLayout getAdContainer() {
        return container;
    }

    @Override
    public void setViewModel(ArticleTopListItem item) {
        mViewModel = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        g(86);
        t();
    }

    @Override
    public void h() {
        long flags;
        synchronized (this) {
            // The flags are read and reset in one locked step, so bits set after this point wait
            // for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ArticleTopListItem item = mViewModel;
        // Mask 3 covers both the item bit and the bit set by o(); a null item clears the texts and
        // hides the badge.
        if ((flags & 3L) != 0L) {
            BindingAdapters.setText(titleText, item != null ? item.title : null);
            BindingAdapters.setText(subtitleText, item != null ? item.featureName : null);
            BindingAdapters.setText(valueText, item != null ? ArticleListItem.formatRelativeDate(item.publishedAt) : null);
            badgeLayout.setVisibility(item != null && item.hasVideo ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean m() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void o() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        t();
    }

    @Override
    public boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public boolean y(Object variable) {
        // The variable is cast to ArticleTopListItem; a value of any other type throws
        // ClassCastException.
        setViewModel((ArticleTopListItem) variable);
        return true;
    }
}
