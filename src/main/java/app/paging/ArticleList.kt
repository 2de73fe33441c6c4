package app.paging

import androidx.paging.PagedList

/** A paged list of a news or search list's rows, as the list's data source loads them. */
typealias ArticleList = PagedList<Any>
