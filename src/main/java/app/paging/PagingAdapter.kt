package app.paging

import androidx.paging.PagedListAdapter

/** The paged lists' adapter (the club's match list): the paging library's PagedListAdapter. */
typealias PagingAdapter<T, VH> = PagedListAdapter<T, VH>
