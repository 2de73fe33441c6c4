/*
 * Starts with an empty list and exposes it through getItems as LiveData, which cannot be set from
 * outside.
 */
package common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The items of a screen's list. */
class ListViewModel : ViewModel() {
    private val items = MutableLiveData<MutableList<Any>>(ArrayList())

    fun getItems(): LiveData<MutableList<Any>> = items
}
