/*
 * Load-more-comments row, always view type 6, holding its loading handle and visibility field.
 */
package app.article

import androidx.databinding.ObservableField
import androidx.lifecycle.d0_2

class FetchCommentsItem(val loading: d0_2<Any>?, val fetchCommentsVisible: ObservableField<Boolean>): ArticleListItem(6) {}
