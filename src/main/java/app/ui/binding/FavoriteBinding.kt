/*
 * Binds a favorite tile from a FavoriteViewModel. setViewModel sets bit 4, and the model's
 * selected and showOptionsIcon fields are registered as observables whose changes arrive through r
 * as bits 1 and 2. executeBindings reads and clears the flags under a lock, animates the progress
 * bar toward full or zero depending on selection, loads the favorite's image and shows or hides
 * the options icon. Each mask combines a field's own bit with 4 (new model) and 8 (full
 * invalidation): 12 for the image, 13 for selection and 14 for the options icon.
 */
package app.ui.binding

import android.animation.ValueAnimator
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import android.view.animation.AccelerateDecelerateInterpolator as AnimationInterpolator
import app.adapters.BindingAdapters
import dk.zenmero.R
import dk.zenmero.common.utils.ImageUtil
import dk.zenmero.favorites.FavoriteViewModel

class FavoriteBinding private constructor(view: View, os: Array<Any?>) :
    FavoriteButtonBinding(
        null,
        view,
        os[3] as ProgressBar,
        os[4] as FrameLayout,
        os[1] as ImageView,
        os[0] as FrameLayout,
        os[5] as ImageView
    ) {

    val optionsIcon: ImageView

    /**
     * The initial -1 is replaced by 8 when init calls invalidateAll.
     */
    var dirtyFlags: Long = -1L

    override fun setViewModel(favoriteViewModel: FavoriteViewModel?) {
        mViewModel = favoriteViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(86)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags1 = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val favoriteViewModel = viewModel
        var imageName: String? = null
        var isSelected = false
        var i3 = 0
        // Mask 15 covers every input; the nested masks then choose the work for each field.
        if ((dirtyFlags1 and 15L) != 0L) {
            if ((dirtyFlags1 and 12L) != 0L) {
                val favorite = favoriteViewModel?.favorite
                imageName = favorite?.imageName
            }
            if ((dirtyFlags1 and 13L) != 0L) {
                val selected = favoriteViewModel?.selected
                // Local id 0 is the id that r later receives for changes to selected.
                updateRegistration(0, selected)
                // A missing model or an unset field counts as not selected.
                isSelected = ViewDataBinding.safeUnbox(selected?.get())
            }
            if ((dirtyFlags1 and 14L) != 0L) {
                val showOptionsIcon = favoriteViewModel?.showOptionsIcon
                updateRegistration(1, showOptionsIcon)
                val showOptions = ViewDataBinding.safeUnbox(showOptionsIcon?.get())
                dirtyFlags1 = dirtyFlags1 or (if (showOptions) 32L else 16L)
                // 8 is GONE and 0 is VISIBLE, so a false or missing flag removes the options icon
                // from layout.
                i3 = if (!showOptions) 8 else 0
            }
        }
        if ((dirtyFlags1 and 13L) != 0L) {
            // Animate the progress bar to full when selected, back to zero otherwise
            val progressBar = progress
            // The animation starts from the bar's current value. For example, progress 40 of max
            // 100 animates to 100 when selected, and to 0 otherwise, even on the first bind.
            val valueAnimator = if (isSelected) {
                ValueAnimator.ofInt(progressBar.progress, progressBar.max)
            } else {
                ValueAnimator.ofInt(progressBar.progress, 0)
            }
            valueAnimator.setDuration(350L)
            // Each frame writes the animated value to the same bar captured above.
            valueAnimator.addUpdateListener { progressBar.progress = it.animatedValue as Int }
            valueAnimator.setInterpolator(AnimationInterpolator())
            valueAnimator.start()
        }
        if ((dirtyFlags1 and 12L) != 0L) {
            // Runs on a new model or a full invalidation; with no favorite, the name passed is
            // null.
            BindingAdapters.loadImage(favoriteIcon, imageName, ImageUtil.ImageType.TAG, ImageUtil.ImageSize.MEDIUM, false, 0)
        }
        if ((dirtyFlags1 and 14L) != 0L) {
            optionsIcon.setVisibility(i3)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Bit 8 is in every mask, so a full invalidation reruns all three bindings and restarts the
     * progress animation.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Field ids match the updateRegistration calls: 0 is selected and 1 is showOptionsIcon. Any
     * other id reports no change.
     */
    override fun r(i: Int, i2: Int, o: Any?): Boolean {
        return when (i) {
            0 -> {
                onViewModelSelectedPropChangeCB0(
                    o as ObservableField<*>?, i2
                )
            }

            1 -> {
                onViewModelShowOptionsIconPropChangeCB1(
                    o as ObservableField<*>?,
                    i2
                )
            }

            else -> {
                false
            }
        }
    }

    private fun onViewModelSelectedPropChangeCB0(
        viewDataBinding: ObservableField<*>?,
        i: Int
    ): Boolean {
        // Property ids other than 0 are ignored and return false.
        return if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            true
        } else false
    }

    private fun onViewModelShowOptionsIconPropChangeCB1(
        viewDataBinding: ObservableField<*>?,
        i: Int
    ): Boolean {
        // Like the handler for selected, but it sets bit 2 so that only the options icon block
        // reruns.
        return if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            true
        } else {
            false
        }
    }

    /**
     * Every variable is treated as the view model; a non-null value of another type makes the cast
     * throw.
     */
    override fun y(variable: Any?): Boolean {
        setViewModel(variable as FavoriteViewModel?)
        return true
    }

    companion object {
        val viewsWithIds: SparseIntArray

        init {
            val sparseIntArray = SparseIntArray()
            // Slots 4 and 5 are located by id and passed to the superclass.
            sparseIntArray.put(R.id.inner_frame_layout, 4)
            sparseIntArray.put(R.id.outer_image, 5)
            viewsWithIds =
                sparseIntArray
        }
    }

    constructor(view: View) : this(
        view,
        androidx.databinding.s_2.q(
            view,
            6,
            null,
            viewsWithIds
        )
    )

    init {
        progress.setTag(null)
        favoriteIcon.setTag(null)
        // Slot 2 is the one array slot not passed to the superclass.
        optionsIcon = os[2] as ImageView
        optionsIcon.setTag(null)
        buttonContainer.setTag(null)
        setRootTag(view)
        // invalidateAll runs last, so the first pass binds all three fields.
        invalidateAll()
    }
}
