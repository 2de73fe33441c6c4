/*
 * Binds an ArticleCommentsViewModel to an article detail layout made of a poster image, a text
 * view, an image and two included bindings, one for content and one for a progress bar. Setters
 * and field-change callbacks only set bits in mDirtyFlags and call requestRebind. executeBindings
 * later takes and clears those bits under the object's lock and pushes only the values whose bits
 * are set. Registrations 1 to 3 send changes of the view model's imageUrl, loading and
 * commentCount fields back through r, which sets bits 2, 4 and 8.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BindingAdapters;
import app.article.ArticleCommentsViewModel;
import app.ui.binding.handlers.ClickHandler;
import app.ui.binding.handlers.ClickListener;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;

import dk.zenmero.R;
import dk.zenmero.common.utils.ImageUtil.ImageSize;
import dk.zenmero.common.utils.ImageUtil.ImageType;

public final class ArticleDetailBinding extends VideoDetailBinding implements ClickHandler {
    /**
     * Sized 13 to match the 13 slots the constructor asks for. Slot 0's layout includes
     * comment_counter at slot 4 and progress_bar at slot 5.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
    /**
     * Maps each plain view id to its slot, 6 through 12, in the array the private constructor
     * reads.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bit meanings: 1 content include changed, 2 imageUrl, 4 loading, 8 commentCount, 16 view
     * model replaced, 32 full invalidation. Every read and write of this field happens inside
     * synchronized(this).
     */
    public long mDirtyFlags = -1;
    public final ProgressBarBinding mboundView4;
    /**
     * Built once with source id 1. It routes poster taps to onClick.
     */
    public final ClickListener mcallback1;

    static {
        INCLUDES.setIncludes(0, new String[]{"comment_counter", "progress_bar"}, new int[]{4, 5}, new int[]{R.layout.comment_counter, R.layout.progress_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.parallax_container, 6);
        sparseIntArray.put(R.id.video_web_view, 7);
        sparseIntArray.put(R.id.brightcove_video_view, 8);
        sparseIntArray.put(R.id.gdpr_notice_fl, 9);
        sparseIntArray.put(R.id.gdpr_notice_tv, 10);
        sparseIntArray.put(R.id.article_recycler, 11);
        sparseIntArray.put(R.id.clickable_container, 12);
    }

    public ArticleDetailBinding(View view) {
        this(view, androidx.databinding.s_2.q(view, 13, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Slot order: 0 root layout, 1 closeImage, 2 titleView, 3 posterImage, 4 content include, 5
     * progress bar, and 6 to 12 as listed in VIEWS_WITH_IDS. If the layout changes, these indexes
     * shift and every cast here must follow.
     */
    private ArticleDetailBinding(View view, Object[] objArrMapBindings) {
        super(null, view, (RecyclerView) objArrMapBindings[11], (ImageView) objArrMapBindings[3], (BrightcoveExoPlayerVideoView) objArrMapBindings[8], (FrameLayout) objArrMapBindings[12], (ItemBinding) objArrMapBindings[4], (TextView) objArrMapBindings[2], (FrameLayout) objArrMapBindings[9], (TextView) objArrMapBindings[10], (FrameLayout) objArrMapBindings[6], (ConstraintLayout) objArrMapBindings[0], (ImageView) objArrMapBindings[1], (WebView) objArrMapBindings[7]);
        this.posterImage.setTag(null);
        ItemBinding itemBinding = this.contentInclude;
        if (itemBinding != null) {
            // Registers the child binding with this binding as its parent. A null include is
            // skipped.
            setContainedBinding(itemBinding);
        }
        this.titleView.setTag(null);
        ProgressBarBinding progressBarBinding = (ProgressBarBinding) objArrMapBindings[5];
        this.mboundView4 = progressBarBinding;
        if (progressBarBinding != null) {
            setContainedBinding(progressBarBinding);
        }
        this.rootLayout.setTag(null);
        this.closeImage.setTag(null);
        setRootTag(view);
        // Created before invalidateAll so the first pass, which runs with bit 32, can attach it to
        // the poster.
        this.mcallback1 = new ClickListener(this, 1);
        // Replaces the initial -1 with 32, so the first pass reads every field of the view model,
        // which is still null, and pushes nulls.
        invalidateAll();
    }

    @Override
    public final void setViewModel(ArticleCommentsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 makes executeBindings re-read all three fields from the new model and move
            // their registrations. Property id 86 is then reported to observers.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ArticleCommentsViewModel articleCommentsViewModel = this.viewModel;
        // A null view model makes the tap do nothing.
        if (articleCommentsViewModel != null) {
            ObservableBoolean observableBoolean = articleCommentsViewModel.expanded;
            // XOR with true flips the flag: false becomes true and true becomes false.
            observableBoolean.set(true ^ observableBoolean.get());
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are cleared under the lock before any view is touched. A change that arrives
            // during the pass sets fresh bits and triggers another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        ArticleCommentsViewModel viewModel = this.viewModel;
        Boolean loading;
        String commentCount;
        String imageUrl;
        // Bits 0x2, 0x4 and 0x8 track the view model's observable fields, 0x10 the view model itself
        if ((0x3eL & dirtyFlags) != 0L) {
            // 0x32 is imageUrl (2), model (16) and invalidation (32). When only loading changes
            // (flags 4), this read is skipped and the image push below, which uses the same mask,
            // is skipped too.
            if ((dirtyFlags & 0x32L) != 0L) {
                ObservableField imageUrlField;
                if (viewModel != null) {
                    imageUrlField = viewModel.imageUrl;
                } else {
                    imageUrlField = null;
                }
                // Moves the observer to the current field, or drops it when the field is null.
                // Later changes of that field then arrive in r with id 1.
                updateRegistration(1, imageUrlField);
                if (imageUrlField != null) {
                    imageUrl = (String) imageUrlField.get();
                } else {
                    imageUrl = null;
                }
            } else {
                imageUrl = null;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                ObservableField loadingField;
                if (viewModel != null) {
                    loadingField = viewModel.loading;
                } else {
                    loadingField = null;
                }
                updateRegistration(2, loadingField);
                if (loadingField != null) {
                    loading = (Boolean) loadingField.get();
                } else {
                    loading = null;
                }
            } else {
                loading = null;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                ObservableField commentCountField;
                if (viewModel != null) {
                    commentCountField = viewModel.commentCount;
                } else {
                    commentCountField = null;
                }
                updateRegistration(3, commentCountField);
                if (commentCountField != null) {
                    commentCount = (String) commentCountField.get();
                } else {
                    commentCount = null;
                }
            } else {
                commentCount = null;
            }
        } else {
            commentCount = null;
            loading = null;
            imageUrl = null;
        }
        // Only a full invalidation attaches the click listener. It stays attached across later
        // passes.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.posterImage.setOnClickListener(this.mcallback1);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            // The content include receives the whole view model whenever the model is replaced or
            // everything is invalidated.
            this.contentInclude.setItemModel(viewModel);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            // titleView shows the comment count string, which is null when the model or field is
            // null.
            BindingAdapters.setText(this.titleView, commentCount);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            this.mboundView4.setLoading(loading);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            // closeImage is loaded from imageUrl as a large picture. false and 0 are passed on to
            // BindingAdapters.loadImage unchanged.
            app.adapters.BindingAdapters.loadImage(this.closeImage, imageUrl, ImageType.PICTURE, ImageSize.LARGE, false, 0);
        }
        this.contentInclude.i();
        this.mboundView4.i();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has any bit set or either child reports pending work.
        return this.contentInclude.hasPendingBindings() || this.mboundView4.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any bits already set are replaced by 32. That bit alone
            // satisfies every mask in executeBindings.
            this.mDirtyFlags = 32L;
        }
        this.contentInclude.invalidateAll();
        this.mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        if (localFieldId == 0) {
            return onChangeContentInclude((ItemBinding) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelImageUrl((ObservableField) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModelLoading((ObservableField) object, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeViewModelCommentCount((ObservableField) object, fieldId);
    }

    /**
     * Like the three handlers below, it sets its bit only when fieldId is 0 and reports true. Any
     * other fieldId leaves the flags unchanged and returns false.
     */
    private boolean onChangeContentInclude(ItemBinding itemBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelImageUrl(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelLoading(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelCommentCount(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public final boolean y(Object variable) {
        // Any non-null variable of another type fails the cast with ClassCastException. The method
        // always returns true.
        setViewModel((ArticleCommentsViewModel) variable);
        return true;
    }
}
