/*
 * Binds one comment row to a CommentViewModel, showing its title, subtitle and value, a relatively
 * formatted date, an avatar image, and two dividers whose visibility follows the model's flags.
 * y() stores the model and sets bit 1 of mDirtyFlags, and o() sets bit 2. h() takes and clears the
 * flags, fills the views when either bit is set, and attaches the click listener only on bit 2. A
 * tap on the container reaches onClick, which hands the current model to its clickEvent.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapters.BindingAdapters;
import app.article.ArticleListItem;
import app.article.CommentViewModel;
import app.ui.binding.handlers.ClickHandler;
import app.ui.binding.handlers.ClickListener;
import dk.zenmero.common.utils.ImageUtil;
import dk.zenmero.common.utils.ImageUtil.ImageSize;
import dk.zenmero.common.utils.ImageUtil.ImageType;

public final class CommentItemBinding extends DetailRowBinding implements ClickHandler {
    /**
     * Maps image_container and comment_icon to slots 9 and 10 of the 11 slots the constructor
     * reads.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final TextView authorView;
    /**
     * Created with this binding as the handler and id 1. It is attached to containerLayout on a
     * pass with bit 2 set.
     */
    public final ClickListener clickCallback;
    public final ConstraintLayout containerLayout;
    public final View divider2;
    public final ImageView avatarView;
    /**
     * Bit 1 means the model was replaced by y(), and bit 2 means a refresh from o(). The higher
     * bits that h() ORs in stay in its local copy and are never written back here.
     */
    public long mDirtyFlags;

    public CommentItemBinding(View view) {
        // Reads 11 slots. The private constructor reads slots by index, so this count and the
        // VIEW_IDS slots must stay in step with those casts.
        this(view, androidx.databinding.s_2.q(view, 11, null, VIEW_IDS));
    }

    private CommentItemBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[5], (View) bindings[7], (TextView) bindings[6], (TextView) bindings[3]);
        ImageView commentIcon = (ImageView) bindings[10];
        CardView imageContainer = (CardView) bindings[9];
        // This -1 is replaced by exactly 2 when o() runs at the end of this constructor.
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        this.containerLayout = constraintLayout;
        constraintLayout.setTag(null);
        ImageView imageView = (ImageView) bindings[2];
        this.avatarView = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) bindings[4];
        this.authorView = textView;
        textView.setTag(null);
        View view3 = (View) bindings[8];
        this.divider2 = view3;
        view3.setTag(null);
        x(view);
        // This must be assigned before h() runs with bit 2; otherwise null would be attached as
        // the container's click listener.
        this.clickCallback = new ClickListener(this, 1);
        o();
    }

    @Override
    public final void onClick(int i, View view) {
        // The id and view arguments are not consulted, so any click posts the current model.
        // Nothing happens when no model is set or its clickEvent is null.
        androidx.lifecycle.d0_2 clickEvent;
        CommentViewModel commentViewModel = this.vm;
        if (commentViewModel != null && (clickEvent = commentViewModel.clickEvent) != null) {
            clickEvent.l(commentViewModel);
        }
    }

    @Override
    public final void h() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CommentViewModel commentViewModel = this.vm;
        // Bits 1 or 2 mean a new model or a refresh, the only cases where model values are read.
        long viewModelDirty = j & 3;
        String value;
        String imageUrl;
        String subtitle;
        String formattedDate;
        int dividerVisibility;
        String title;
        int bottomDividerVisibility;
        if (viewModelDirty != 0) {
            boolean showDivider;
            String date;
            boolean showBottomDivider;
            if (commentViewModel != null) {
                value = commentViewModel.value;
                showDivider = commentViewModel.showDivider;
                imageUrl = commentViewModel.imageUrl;
                title = commentViewModel.title;
                date = commentViewModel.date;
                subtitle = commentViewModel.subtitle;
                showBottomDivider = commentViewModel.showBottomDivider;
            } else {
                // A null model leaves every text null and both dividers hidden.
                subtitle = null;
                showBottomDivider = false;
                value = null;
                showDivider = false;
                imageUrl = null;
                title = null;
                date = null;
            }
            // Record which visibility branch was taken in the dirty flags.
            if (viewModelDirty != 0) {
                j = showDivider ? j | 32 : j | 16;
            }
            if ((j & 3) != 0) {
                j = showBottomDivider ? j | 8 : j | 4;
            }
            // For example, showDivider true gives 0 (View.VISIBLE) and false gives 8 (View.GONE);
            // the bottom divider works the same way.
            dividerVisibility = showDivider ? 0 : 8;
            bottomDividerVisibility = showBottomDivider ? 0 : 8;
            if (commentViewModel != null) {
                // formatRelativeDate is called only when a model exists, but the model's date
                // passed to it may itself be null.
                formattedDate = ArticleListItem.formatRelativeDate(date);
            } else {
                formattedDate = null;
            }
        } else {
            // These are placeholders: with neither bit 1 nor bit 2 set, the block below is
            // skipped, so they are never applied.
            bottomDividerVisibility = 0;
            subtitle = null;
            dividerVisibility = 0;
            title = null;
            value = null;
            imageUrl = null;
            formattedDate = null;
        }
        // authorView receives the formatted date rather than any author value. The avatar loads as
        // an ImageType.PICTURE at ImageSize.MEDIUM, with the trailing arguments false and 0.
        if ((3 & j) != 0) {
            BindingAdapters.setText(this.titleText, title);
            this.divider.setVisibility(dividerVisibility);
            BindingAdapters.setText(this.subtitleText, subtitle);
            BindingAdapters.setText(this.valueText, value);
            BindingAdapters.loadImage(this.avatarView, imageUrl, ImageUtil.ImageType.PICTURE, ImageUtil.ImageSize.MEDIUM, false, 0);
            BindingAdapters.setText(this.authorView, formattedDate);
            this.divider2.setVisibility(bottomDividerVisibility);
        }
        // Bit 2 comes only from o(), so a model change alone does not re-attach the listener.
        if ((j & 2) != 0) {
            this.containerLayout.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            // This assignment replaces a pending bit 1, but the next pass still reads the current
            // model because mask 3 covers bit 2.
            this.mDirtyFlags = 2L;
        }
        t();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean y(Object obj) {
        // Any object is cast, so a non-CommentViewModel throws ClassCastException. Null is
        // accepted and blanks the row on the next pass.
        this.vm = (CommentViewModel) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        g(86);
        t();
        return true;
    }

    static {
        VIEW_IDS.put(dk.zenmero.R.id.image_container, 9);
        VIEW_IDS.put(dk.zenmero.R.id.comment_icon, 10);
    }
}
