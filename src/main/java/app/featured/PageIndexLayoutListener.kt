/*
 * Once the list container is laid out, appends featured tags as pages and republishes the page
 * list. It also records the labels in the view model and in ArticleTagAdapter.featuredTagNames,
 * then selects the page of the current filter tag.
 */
package app.featured

import android.view.ViewTreeObserver
import app.article.ArticleTagAdapter
import dk.zenmero.networking.FeaturedTagsItem
import dk.zenmero.news.NewsFragment
import tags.FeaturedTagItem

class PageIndexLayoutListener(val fragment: NewsFragment, val items: ArrayList<FeaturedTagsItem?>) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        fragment.binding.listContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val pageItems = fragment.items
        var idx = 0
        for (elem in items) {
            // Null entries and entries without an id are skipped but still counted, so the input
            // [A, null, B] yields positions 1 and 3.
            val tagItem: FeaturedTagItem? = if (elem != null && elem.id != null) {
                FeaturedTagItem(elem.id.toInt().toString(), elem.name.toString(), idx + 1)
            } else {
                null
            }
            if (tagItem != null) {
                pageItems.add(tagItem)
            }
            idx++
        }
        // pageItems is the fragment's own list, which may already be the field's value; setting an
        // empty list first makes the second set a change that notifies observers.
        fragment.pagerViewModel.pageList.set(
            emptyList()
        )
        fragment.pagerViewModel.pageList.set(
            pageItems
        )
        val newsViewModel = fragment.newsViewModel
        val labels = pageItems.map { it.label }
        newsViewModel.pendingItems = labels.toMutableList()
        // The article screen shows an article's tags row when one of its tags is featured here.
        ArticleTagAdapter.featuredTagNames.run { clear(); addAll(labels) }
        val pageIndex = fragment.pagerViewModel.pageIndex
        val contains = fragment.newsViewModel.pendingItems.contains(
            fragment.newsViewModel.filterTag
        )
        var i = 0
        // Falls back to page 0 when the filter tag is not among the labels.
        if (contains) {
            i = fragment.newsViewModel.pendingItems.indexOf(fragment.newsViewModel.filterTag)
        }
        pageIndex.set(i)
    }
}
