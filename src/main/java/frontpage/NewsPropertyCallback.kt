/*
 * One callback class serves two observables, chosen by kind; any other kind does nothing on a
 * change.
 */
package frontpage

import androidx.databinding.Observable
import dk.zenmero.news.NewsFragment

/**
 * Follows the news view model: kind 0 its data (loading ends once a front page is there), kind 3
 * whether a section is expanded.
 */
class NewsPropertyCallback(private val fragment: NewsFragment, private val kind: Int) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        val viewModel = fragment.getNewsViewModel()
        when (kind) {
            // isLoading stays true until observableData holds a value.
            0 -> viewModel.isLoading.set(viewModel.observableData.get() == null)
            // A null expanded value counts as not selected.
            3 -> fragment.selectedSection = viewModel.observableExpanded.get() == true
        }
    }
}
