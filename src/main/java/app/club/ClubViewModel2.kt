package app.club

import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dk.zenmero.AppContext.context
import dk.zenmero.R

class ClubViewModel2 : ViewModel() {
    var hasMore = false
    val isLoading = ObservableBoolean(true)
    val isFollowed = ObservableBoolean(false)
    var searchText = ""
    var pageId: Int? = null

    val newsLiveData = MutableLiveData<Any>()
    val isFavorite = MutableLiveData(false)

    /** The club's answer (getClub) as the news tab reads it: newsLiveData. */
    @Suppress("UNCHECKED_CAST")
    val itemsState get() = newsLiveData as androidx.lifecycle.LiveData<dk.zenmero.networking.ClubResponseDTO?>
    val itemsAdapterState = ObservableField<Any>()
    /** The club's name from the navigation arguments: the header's subtitle (itemsAdapterState). */
    val clubName get() = itemsAdapterState
    /** The club's logo name the header loads. */
    val selectedID = ObservableField<Any>()
    /** The tab the user selected last (ClubTabSelectedListener), which the pager shows again. */
    @JvmField var needsLoading: Int? = null
    val selectedTab get() = needsLoading
    /** The club id the match filters list (searchText). */
    val filterKey get() = searchText
    /** Whether dragging the header's top moves the collapsing motion. */
    var dragEnabled = false

    val titleText = MutableLiveData("")
    /**
     * The drawable is read at construction, so context must already be usable.
     */
    val buttonBackground = MutableLiveData(ContextCompat.getDrawable(context, R.drawable.button_white_background))
    val buttonState = MutableLiveData(false)

    /**
     * buttonState mirrors isFollowed on every change, and both start false.
     */
    init {
        isFollowed.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Setting value requires the main thread, so isFollowed must only be changed
                // there.
                buttonState.value = isFollowed.get()
            }
        })
    }
}
