package app.article

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

/**
 * Always created with viewType 6.
 */
class FetchCommentsItem(val loading: MutableLiveData<Any>?, val fetchCommentsVisible: ObservableField<Boolean>): ArticleListItem(6) {}
