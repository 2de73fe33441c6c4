/*
 * Walks newsViewModel.localList, reads the second element of each pair as an AdCancelCallback,
 * uses its type to reach the owning fragment's newsAdapter, and calls super.onStop last.
 */
package dk.zenmero.article

import dk.zenmero.club.ClubNewsFragment
import news.AdCancelCallback
import news.NewsFragment

/**
 * ArticleFragment's onStop (cancel the running ads of the news lists that registered in the news
 * view model), cut unchanged: it waits for ClubNewsFragment (club news list), the lists'
 * AdCancelCallback entries and NewsFragment.newsAdapter. It moves back into ArticleFragment once
 * they build.
 */
internal abstract class ArticleFragmentParked : ArticleFragment() {
    override fun onStop() {
        // Cancel the running ads of the news lists
        newsViewModel.localList?.forEach { pair ->
            val callback = pair.second as AdCancelCallback
            // Type 0 owners are cast to NewsFragment and all other types to ClubNewsFragment. An
            // owner of another class makes the cast throw.
            when (callback.type) {
                // Type 0 owners are cancelled unconditionally, without the isInitialized check
                // that club owners get.
                0 -> {
                    (callback.owner as NewsFragment).newsAdapter.cancelAds()
                }
                else -> {
                    val clubNewsFragment = callback.owner as ClubNewsFragment
                    // cancelAds is only reached once the club fragment reports it is initialized.
                    if (clubNewsFragment.isInitialized) {
                        clubNewsFragment.newsAdapter.cancelAds()
                    }
                }
            }
        }

        // A failed cast above throws before this superclass call runs.
        super.onStop()
    }

}
