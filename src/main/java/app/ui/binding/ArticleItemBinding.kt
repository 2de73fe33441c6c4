/*
 * Binds one native article list item. While no article model is set, it shows the shimmer
 * placeholder and makes the content invisible. Once a model is set, it fills in the category,
 * title and image. Each setter records a bit in dirtyFlags, and h() later reads and clears those
 * bits under the same lock to decide which views to write. The init block ends with o(), which
 * sets the initial bit 8, so the first h() run attaches the click listener and writes every
 * content view. A click on the content layout logs two tracking events and navigates the handler
 * fragment to a fullscreen web view of the article URL.
 */
package app.ui.binding

import app.adapters.BindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.s_2
import app.featured.ArticleHandler
import app.featured.NativeArticleItemModel
import app.featured.NavToFullscreenWebViewFragment
import app.featured.NewsPagerFragment
import app.ui.binding.handlers.ClickHandler
import app.ui.binding.handlers.ClickListener
import app.ui.binding.PlaceholderBinding3 as NewsPlaceholderBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.gemius.sdk.audience.BaseEvent
import dk.zenmero.R
import dk.zenmero.common.utils.ImageUtil
import navigation.NavigationHelper
import tracking.TrackingHelper
import ui.EventParams

/**
 * Receives a nine-slot view array. Indices 3, 8 and 5 go to the base binding, indices 6 and 7 hold
 * the two included bindings, and the rest become fields here.
 */
class ArticleItemBinding private constructor(
    rootView: android.view.View,
    os: Array<Any?>
) : ShimmerLoadingBinding(
    null,
    rootView,
    os[3] as TextView,
    os[8] as FrameLayout,
    os[5] as ShimmerFrameLayout
), ClickHandler {
    /**
     * Bit 2 marks a new article model, bit 4 a new handler and bit 8 the initial full bind. The
     * value starts at -1, with every bit set, until o() replaces it with 8.
     */
    @JvmField
    var dirtyFlags = -1L

    @JvmField
    val shimmerContainer: FrameLayout

    @JvmField
    val contentLayout: ConstraintLayout

    @JvmField
    val listDivider: ListDividerBinding

    @JvmField
    val articleImage: ImageView

    @JvmField
    val titleText: TextView

    @JvmField
    val placeholderInclude: NewsPlaceholderBinding

    /**
     * Constructed with this binding and id 1, and set as the content layout's click listener only
     * when h() sees bit 8.
     */
    @JvmField
    val clickCallback: ClickListener

    /**
     * Passes rootView, the slot count 9, INCLUDES and VIEW_IDS to s_2.q and hands the resulting
     * array to the private constructor.
     */
    constructor(rootView: android.view.View) : this(rootView, s_2.q(rootView, 9, INCLUDES, VIEW_IDS))

    init {
        categoryText.setTag(null)
        // The array indices read here must match the companion tables: 6 and 7 are the include
        // slots, and 8 is the id mapped from R.id.image.
        shimmerContainer = os[0] as FrameLayout
        shimmerContainer.setTag(null)
        contentLayout = os[1] as ConstraintLayout
        contentLayout.setTag(null)
        listDivider = os[6] as ListDividerBinding
        if (listDivider != null) {
            // Registered as a contained binding of this one, as placeholderInclude is below.
            setContainedBinding(listDivider)
        }
        articleImage = os[2] as ImageView
        articleImage.setTag(null)
        titleText = os[4] as TextView
        titleText.setTag(null)
        placeholderInclude = os[7] as NewsPlaceholderBinding
        if (placeholderInclude != null) {
            setContainedBinding(placeholderInclude)
        }
        shimmerLayout.setTag(null)
        x(rootView)
        clickCallback = ClickListener(this, 1)
        // o() must run after every field is assigned, because it calls into listDivider and
        // placeholderInclude.
        o()
    }

    /**
     * Bit 2 is one of the two bits in mask 0xa, so the next h() rewrites text, image and
     * visibilities.
     */
    override fun setContentState(contentStateValue: NativeArticleItemModel?) {
        contentState = contentStateValue
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        g(2)
        t()
    }

    /**
     * h() tests only bits 2 and 8, so bit 4 changes no view. The handler matters only when onClick
     * reads it at click time.
     */
    override fun setLoadingState(loadingStateValue: ArticleHandler?) {
        loadingState = loadingStateValue
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        g(7)
        t()
    }

    /**
     * Does nothing without a handler. The handler is cast to NewsPagerFragment to reach its nav
     * controller. The article must already be set, because its URL is read through !!. A null URL
     * skips both the tracking calls and the navigation.
     */
    override fun onClick(viewId: Int, clickedView: View?) {
        val article = contentState
        val handler = loadingState
        if (handler != null) {
            val fragment = handler as NewsPagerFragment
            val articleUrl = article!!.url
            if (articleUrl != null) {
                TrackingHelper.logFirebaseEvent(null, "native_2_selected")
                TrackingHelper.trackGemiusPageView("native", EventParams.instance, BaseEvent.EventType.FULL_PAGEVIEW)
                val action = NavToFullscreenWebViewFragment(articleUrl)
                NavigationHelper.findNavController(fragment).navigate(action)
            }
        }
    }

    /**
     * The flags are copied and cleared in one locked step, so a setter called during the rest of
     * this run keeps its bit for the next run.
     */
    override fun h() {
        var flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0x0L
        }

        val contentStateValue = contentState
        val contentCheck = flags and 0xaL
        var hideCategory = true
        var category: String? = null
        val name: String?
        val isCategoryNull: Boolean
        val shimmerVisibility: Int
        val imageName: String?
        val contentVisibility: Int

        if (contentCheck != 0L) {
            if (contentStateValue != null) {
                category = contentStateValue.category
                name = contentStateValue.name
                imageName = contentStateValue.imageName
            } else {
                imageName = null
                name = null
            }
            val isContentNull = contentStateValue == null
            if (contentCheck != 0L) {
                // Bits 160 or 80 here, and 0x400/0x800 and 256/512 below, are recorded only in the
                // local flags. Of these, only 0x400 is read again, to decide whether
                // category.isEmpty() is evaluated.
                flags = flags or (if (isContentNull) 160L else 80L)
            }
            isCategoryNull = category == null
            // With no model, the content is INVISIBLE (4) and the shimmer VISIBLE (0). With a
            // model, the content is VISIBLE and the shimmer GONE (8).
            contentVisibility = if (isContentNull) 4 else 0
            shimmerVisibility = if (isContentNull) 0 else 8
            if ((flags and 0xaL) != 0L) {
                if (isCategoryNull) {
                    flags = flags or 0x800L
                } else {
                    flags = flags or 0x400L
                }
            }
        } else {
            // These defaults are never applied, because the write block below also requires mask
            // 0xa.
            shimmerVisibility = 0
            isCategoryNull = false
            contentVisibility = 0
            name = null
            imageName = null
        }

        // For example, a category of "" sets bit 0x400 and makes categoryEmpty true, so
        // hideCategory becomes true and the category text is GONE (8). A null category leaves
        // hideCategory at its default of true.
        val categoryEmpty = if ((0x400L and flags) != 0L && category != null) category.isEmpty() else false
        val categoryCheck = flags and 0xaL
        val categoryVisibility: Int
        if (categoryCheck != 0L) {
            if (!isCategoryNull) {
                hideCategory = categoryEmpty
            }
            if (categoryCheck != 0L) {
                flags = flags or (if (hideCategory) 512L else 256L)
            }
            categoryVisibility = if (hideCategory) 8 else 0
        } else {
            categoryVisibility = 0
        }

        // All content views are rewritten together whenever bit 2 or 8 is set, even if only one
        // value changed.
        if ((0xaL and flags) != 0L) {
            BindingAdapters.setText(categoryText, category)
            categoryText.setVisibility(categoryVisibility)
            contentLayout.setVisibility(contentVisibility)
            BindingAdapters.setArticleTransitionName(0, articleImage)
            app.adapters.BindingAdapters.loadImage(articleImage, imageName, ImageUtil.ImageType.TAG, ImageUtil.ImageSize.LARGE, false, 4)
            BindingAdapters.setText(titleText, name)
            BindingAdapters.setArticleTransitionName(0, titleText)
            shimmerLayout.setVisibility(shimmerVisibility)
        }
        // The listener is attached only on the bind flagged by o(), not on later content changes.
        if ((flags and 8L) != 0L) {
            contentLayout.setOnClickListener(clickCallback)
        }
        // Both includes are called on every run, whatever the flags.
        listDivider.i()
        placeholderInclude.i()
    }

    /**
     * The includes are asked only when this binding's own flags are zero.
     */
    override fun m(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0x0L) {
                return true
            }
        }
        if (listDivider.m()) {
            return true
        }
        if (placeholderInclude.m()) {
            return true
        }
        return false
    }

    /**
     * Overwrites dirtyFlags with exactly 8, dropping any other pending bits.
     */
    override fun o() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        listDivider.o()
        placeholderInclude.o()
        t()
    }

    /**
     * Returns false for every field change, so no observable triggers a rebind.
     */
    override fun r(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
        return false
    }

    override fun y(value: Any?): Boolean {
        return false
    }

    companion object {
        /**
         * Nine slots, matching the count passed to s_2.q in the secondary constructor.
         */
        private val INCLUDES = IncludedLayouts(9)

        @JvmField
        val VIEW_IDS: SparseIntArray

        init {
            // Slot 1 holds list_divider at view index 6, and slot 5 holds news_item_placeholder at
            // index 7, matching the os[6] and os[7] casts in init.
            INCLUDES.setIncludes(1, arrayOf("list_divider"), intArrayOf(6), intArrayOf(R.layout.list_divider))
            INCLUDES.setIncludes(5, arrayOf("news_item_placeholder"), intArrayOf(7), intArrayOf(R.layout.news_item_placeholder))
            VIEW_IDS = SparseIntArray()
            // R.id.image maps to index 8, the FrameLayout passed to the base class.
            VIEW_IDS.put(R.id.image, 8)
        }
    }
}
