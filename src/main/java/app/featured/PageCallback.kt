/*
 * Whenever the observed property changes, it copies the label of pagerViewModel's selected page
 * into newsViewModel.filterTag; with no page selected, filterTag becomes null.
 */
package app.featured

import androidx.databinding.Observable
import dk.zenmero.news.NewsFragment

/** Kind 2: the selected news page's label becomes the news filter, so a reload returns to it. */
class PageCallback(private val fragment: NewsFragment, private val kind: Int) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        fragment.newsViewModel.filterTag = fragment.pagerViewModel.selectedPage.get()?.label
    }
}
