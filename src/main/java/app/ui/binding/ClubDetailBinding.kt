/*
 * Binds the club detail header to a ClubViewModel2. It drives a clickable avatar view that
 * navigates up and a clickable badge view that opens a dialog. It also sets the title's
 * background, text and visibility from live data, loads an image from the selected id, sets a
 * subtitle and sets whether swipe refresh is enabled. Each observed field has its own dirty bit (1
 * to 64), setting the view model adds 128 and a full invalidation adds 256. executeBindings
 * snapshots and clears the bits under lock, then updates a view only when its field's bit, 128 or
 * 256 is set. r routes registration ids 0 to 6 to onChange methods that set bit 1 shl id.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.club.ClubViewModel2
import app.club.FavoriteStateListener
import app.sellanix.FavoritesRepository
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import dk.zenmero.common.enums.ObjectTypeEnum
import dk.zenmero.common.utils.ImageUtil
import dk.zenmero.favorites.Favorite
import dk.zenmero.networking.ClubResponseDTO
import dk.zenmero.R
import navigation.NavigationOptions
import bindings.FragmentClubBinding as ClubDetailBindingBase
import androidx.databinding.s_2.q
import navigation.NavigationHelper
import app.ui.binding.handlers.ClickHandler
import app.ui.binding.handlers.ClickListener
import app.adapters.BindingAdapters

class ClubDetailBinding private constructor(
    root: View,
    bindings: Array<Any?>,
) : ClubDetailBindingBase(
    null,
    root,
    bindings[8] as AppBarLayout?,
    bindings[5] as ImageView?,
    bindings[4] as TextView?,
    bindings[6] as ImageView?,
    bindings[11] as FrameLayout?,
    bindings[2] as ImageView?,
    bindings[10] as MotionLayout?,
    bindings[3] as TextView?,
    bindings[14] as View?,
    bindings[1] as View?,
    bindings[7] as SwipeRefreshLayout?,
    bindings[12] as TabLayout?,
    bindings[15] as ImageView?,
    bindings[16] as ViewPager2?
), ClickHandler {
    /**
     * Starts with every bit set; init's invalidateAll replaces it with 256.
     */
    @JvmField
    var mDirtyFlags = -1L
    /**
     * Source id 1, attached to avatarView on a full bind; onClick navigates up for it.
     */
    @JvmField
    val mcallback1: ClickListener
    /**
     * Source id 2, attached to badgeView; onClick opens either the favourite settings dialog or
     * the intro dialog.
     */
    @JvmField
    val mcallback2: ClickListener

    constructor(view: View) : this(view, q(view, 17, null, sViewsWithIds))

    /**
     * Clears tags on the data-bound views, including the root LinearLayout at slot 0, and creates
     * both click listeners before the first full bind is scheduled.
     */
    init {
        this.avatarView!!.setTag(null as Any?)
        this.titleView!!.setTag(null as Any?)
        this.badgeView!!.setTag(null as Any?)
        this.menuView!!.setTag(null as Any?)
        (bindings[0] as LinearLayout).setTag(null as Any?)
        this.subtitleView!!.setTag(null as Any?)
        this.dividerBottom!!.setTag(null as Any?)
        this.swipeRefresh!!.setTag(null as Any?)
        setRootTag(root)
        mcallback1 = ClickListener(this, 1)
        mcallback2 = ClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Marks bit 128, which is part of every per-field mask, so each field is re-registered against
     * the new view model on the next bind.
     */
    override fun setViewModel(viewModel: ClubViewModel2?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 128L
        }
        notifyPropertyChanged(86)
        requestRebind()
    }

    /**
     * Both branches do nothing while no view model is set. callbackArg is the clicked view and
     * must be non-null to find the nav controller.
     */
    override fun onClick(sourceId: Int, callbackArg: View?) {
        val viewModel = this.viewModel
        var viewModelHasMore: Boolean
        when (sourceId) {
            1 -> if (viewModel != null) {
                NavigationHelper.findNavController(callbackArg!!).navigateUp()
            }

            2 -> if (viewModel != null) {
                viewModelHasMore = viewModel.hasMore
                // When hasMore is false the click opens the intro dialog instead of the favourite
                // settings.
                if (viewModelHasMore) {
                    val bundle = Bundle()
                    // A followed club reuses the stored favourite, looked up by searchText
                    // converted with toInt, so searchText must hold a decimal integer or toInt
                    // throws. showRemove is true and the listener is built with 0.
                    if (viewModel.isFollowed.get()) {
                        bundle.putSerializable(
                            "favorite",
                            FavoritesRepository.findFavoriteById(viewModel.searchText.toInt())
                        )
                        bundle.putBoolean("showRemove", true)
                        bundle.putSerializable(
                            "favoriteListener",
                            FavoriteStateListener(viewModel, 0)
                        )
                    } else {
                        // Otherwise a new Favorite is built from the selected id and from the name
                        // and tag ids of the current ClubResponseDTO, with the team type. Each of
                        // those fields is null while the live data holds no value, showRemove is
                        // false and the listener gets 1.
                        bundle.putSerializable(
                            "favorite",
                            Favorite(
                                viewModel.selectedID.get() as String?,
                                (viewModel.newsLiveData.value as ClubResponseDTO?)?.name,
                                (viewModel.newsLiveData.value as ClubResponseDTO?)?.tag?.apiId,
                                (viewModel.newsLiveData.value as ClubResponseDTO?)?.tag?.sourceId,
                                ObjectTypeEnum.TEAM.getValue(),
                                null
                            )
                        )
                        bundle.putBoolean("showRemove", false)
                        bundle.putSerializable(
                            "favoriteListener",
                            FavoriteStateListener(viewModel, 1)
                        )
                    }
                    // Opens the bottom dialog with the enter_bottom, hold_anim and exit_bottom
                    // animations; the flags are passed to NavigationOptions as they stand.
                    NavigationHelper.findNavController(callbackArg!!).navigate(
                        R.id.favoritesItemSettingsBottomDialogFragment,
                        bundle,
                        NavigationOptions(
                            false,
                            false,
                            R.id.favoritesItemSettingsBottomDialogFragment,
                            true,
                            false,
                            R.anim.enter_bottom,
                            R.anim.hold_anim,
                            R.anim.hold_anim,
                            R.anim.exit_bottom
                        )
                    )
                } else {
                    NavigationHelper.findNavController(callbackArg!!).navigate(
                        R.id.introDialog,
                        null,
                        null
                    )
                }
            }
        }
    }

    /**
     * Example: when only isLoading changes, onChangeViewModelIsLoading sets 16, so jLong is 16. 16
     * and 0x190 is non-zero, so swipeRefresh is updated, while every other mask skips its view (16
     * and 0x181 gives 0). A full invalidation sets 256 (0x100), which every mask includes, so all
     * views update and the click listeners are attached.
     */
    override fun executeBindings() {
        var jLong: Long
        var mDirtyFlags1: Long
        val viewModel = this.viewModel
        var viewModelBooleanResult: Boolean
        var viewModelButtonBackgroundD: Drawable? = null
        var viewModelButtonStateD: MutableLiveData<*>? = null
        var viewModelTitleTextD: String? = null
        var jIsFavorite: MutableLiveData<*>? = null
        var viewModelItemsAdapterStateB: String? = null
        var viewModelSelectedIDB: String? = null
        synchronized(this) {
            jLong = mDirtyFlags
            this.mDirtyFlags = 0L
        }
        mDirtyFlags1 = jLong
        // 0x1ff covers every bit; with none set nothing is re-registered and the loading flag
        // defaults to false.
        if ((mDirtyFlags1 and 0x1ffL) != 0L) {
            if ((jLong and 0x181L) != 0L) {
                val viewModelSelectedID = viewModel?.selectedID
                // Registration ids 0 to 6 in this block match the cases in r, so a later change to
                // a field marks bit 1 shl its id.
                updateRegistration(0, viewModelSelectedID)
                viewModelSelectedIDB = viewModelSelectedID?.get() as String?
            }
            if ((mDirtyFlags1 and 0x182L) != 0L) {
                viewModelButtonStateD = viewModel?.buttonState
                // Registering again on each pass moves the observer to the current view model's
                // LiveData when the view model has been replaced.
                updateLiveDataRegistration(1, viewModelButtonStateD)
                val buttonState = viewModelButtonStateD?.value
            }
            if ((mDirtyFlags1 and 0x184L) != 0L) {
                jIsFavorite = viewModel?.isFavorite
                updateLiveDataRegistration(2, jIsFavorite)
                val isFavorite = jIsFavorite?.value
            }
            if ((mDirtyFlags1 and 0x188L) != 0L) {
                val viewModelButtonBackground = viewModel?.buttonBackground
                updateLiveDataRegistration(3, viewModelButtonBackground)
                viewModelButtonBackgroundD = viewModelButtonBackground?.value as Drawable?
            }
            if ((mDirtyFlags1 and 0x190L) != 0L) {
                val viewModelIsLoading = viewModel?.isLoading
                updateRegistration(4, viewModelIsLoading)
                // A null view model or a null field disables swipe refresh, because the result
                // defaults to false.
                viewModelBooleanResult = viewModelIsLoading?.get() ?: false
            } else {
                viewModelBooleanResult = false
            }
            if ((mDirtyFlags1 and 0x1a0L) != 0L) {
                val viewModelItemsAdapterState = viewModel?.itemsAdapterState
                updateRegistration(5, viewModelItemsAdapterState)
                viewModelItemsAdapterStateB = viewModelItemsAdapterState?.get() as String?
            }
            if ((mDirtyFlags1 and 0x1c0L) != 0L) {
                val viewModelTitleText = viewModel?.titleText
                updateLiveDataRegistration(6, viewModelTitleText)
                viewModelTitleTextD = viewModelTitleText?.value as String?
            }
        } else {
            viewModelBooleanResult = false
        }
        // The listeners and the status-bar height adjustment run only on a full invalidation
        // (0x100), since they depend on no field.
        if ((mDirtyFlags1 and 0x100L) != 0L) {
            this.avatarView
                .setOnClickListener(this.mcallback1)
            this.badgeView
                .setOnClickListener(this.mcallback2)
            BindingAdapters.setStatusBarHeight(this.dividerBottom)
        }
        if ((mDirtyFlags1 and 0x188L) != 0L) {
            // The buttonBackground value becomes titleView's background; a null value clears it.
            this.titleView.setBackground(viewModelButtonBackgroundD)
        }
        if ((mDirtyFlags1 and 0x1c0L) != 0L) {
            BindingAdapters.setText(this.titleView, viewModelTitleTextD)
        }
        if ((mDirtyFlags1 and 0x184L) != 0L) {
            // The title's visibility follows isFavorite, and the badge below follows buttonState;
            // both read the LiveData value at this point.
            BindingAdapters.setVisible(this.titleView, jIsFavorite?.value as Boolean?)
        }
        if ((mDirtyFlags1 and 0x182L) != 0L) {
            BindingAdapters.setVisible(this.badgeView, viewModelButtonStateD?.value as Boolean?)
        }
        if ((mDirtyFlags1 and 0x181L) != 0L) {
            // The image for selectedID is loaded as a medium TAG image; the last two arguments are
            // passed as they stand.
            BindingAdapters.loadImage(
                this.menuView,
                viewModelSelectedIDB,
                ImageUtil.ImageType.TAG,
                ImageUtil.ImageSize.MEDIUM,
                false,
                0
            )
        }
        if ((mDirtyFlags1 and 0x1a0L) != 0L) {
            BindingAdapters.setText(this.subtitleView, viewModelItemsAdapterStateB)
        }
        if ((mDirtyFlags1 and 0x190L) != 0L) {
            this.swipeRefresh.setEnabled(viewModelBooleanResult)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Only bit 256 is needed, because every mask in executeBindings includes it.
            this.mDirtyFlags = 256L
        }
        requestRebind()
    }

    /**
     * Ids 0 to 6 match the fields registered in executeBindings; any other id reports no change.
     */
    override fun r(i: Int, i2: Int, obj: Any?): Boolean {
        when (i) {
            0 -> return onChangeViewModelSelectedID(obj as ObservableField<*>?, i2)

            1 -> return onChangeViewModelButtonState(obj as MutableLiveData<*>?, i2)

            2 -> return onChangeViewModelIsFavorite(obj as MutableLiveData<*>?, i2)

            3 -> return onChangeViewModelButtonBackground(obj as MutableLiveData<*>?, i2)

            4 -> return onChangeViewModelIsLoading(obj as ObservableBoolean?, i2)

            5 -> return onChangeViewModelItemsAdapterState(obj as ObservableField<*>?, i2)

            6 -> return onChangeViewModelTitleText(obj as MutableLiveData<*>?, i2)

            else -> return false
        }
    }

    /**
     * Each onChange method sets its field's bit only when i is 0, returning true; any other i
     * returns false. The bits are selectedID 1, buttonState 2, isFavorite 4, buttonBackground 8,
     * isLoading 16, itemsAdapterState 32 and titleText 64.
     */
    private fun onChangeViewModelSelectedID(viewModelSelectedID: ObservableField<*>?, i: Int): Boolean {
        synchronized(this) {
            if (i != 0) {
                return false
            } else {
                this.mDirtyFlags = this.mDirtyFlags or 1L
            }
        }
        return true
    }

    private fun onChangeViewModelButtonState(viewModelButtonState: MutableLiveData<*>?, i: Int): Boolean {
        synchronized(this) {
            if (i != 0) {
                return false
            } else {
                this.mDirtyFlags = this.mDirtyFlags or 2L
            }
        }
        return true
    }

    private fun onChangeViewModelIsFavorite(viewModelIsFavorite: MutableLiveData<*>?, i: Int): Boolean {
        synchronized(this) {
            if (i != 0) {
                return false
            } else {
                this.mDirtyFlags = this.mDirtyFlags or 4L
            }
        }
        return true
    }

    private fun onChangeViewModelButtonBackground(viewModelButtonBackground: MutableLiveData<*>?, i: Int): Boolean {
        synchronized(this) {
            if (i != 0) {
                return false
            } else {
                this.mDirtyFlags = this.mDirtyFlags or 8L
            }
        }
        return true
    }

    private fun onChangeViewModelIsLoading(viewModelIsLoading: ObservableBoolean?, i: Int): Boolean {
        synchronized(this) {
            if (i != 0) {
                return false
            } else {
                this.mDirtyFlags = this.mDirtyFlags or 16L
            }
        }
        return true
    }

    private fun onChangeViewModelItemsAdapterState(
        viewModelItemsAdapterState: ObservableField<*>?,
        i: Int
    ): Boolean {
        synchronized(this) {
            if (i != 0) {
                return false
            } else {
                this.mDirtyFlags = this.mDirtyFlags or 32L
            }
        }
        return true
    }

    private fun onChangeViewModelTitleText(viewModelTitleText: MutableLiveData<*>?, i: Int): Boolean {
        synchronized(this) {
            if (i != 0) {
                return false
            } else {
                this.mDirtyFlags = this.mDirtyFlags or 64L
            }
        }
        return true
    }

    /**
     * Casts any object to ClubViewModel2 and passes it to setViewModel, so an object of another
     * type throws; otherwise it returns true.
     */
    override fun y(obj: Any?): Boolean {
        setViewModel(obj as ClubViewModel2?)
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        /**
         * Slots 8 to 16 hold views located only by id; slots 1 to 7 and the root at 0 are the
         * tagged, data-bound views.
         */
        init {
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            sparseIntArray.put(R.id.app_bar, 8)
            sViewsWithIds.put(R.id.collapsing_toolbar_layout, 9)
            sViewsWithIds.put(R.id.motionLayout, 10)
            sViewsWithIds.put(R.id.logo_fl, 11)
            sViewsWithIds.put(R.id.tab_layout, 12)
            sViewsWithIds.put(R.id.toolbar, 13)
            sViewsWithIds.put(R.id.spacer, 14)
            sViewsWithIds.put(R.id.toolbar_border_iv, 15)
            sViewsWithIds.put(R.id.view_pager, 16)
        }
    }
}
