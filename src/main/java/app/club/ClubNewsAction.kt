/*
 * Handles results for the club news screen by kind. Kind 0 casts the value to an ArticleList,
 * shows it in the news adapter and stops the swipe-refresh spinner. Any other kind casts it to a
 * club response, loads its tag and stops observing news.
 */
package app.club

import dk.zenmero.club.ClubFragment
import dk.zenmero.club.ClubNewsFragment
import dk.zenmero.networking.ClubResponseDTO
import app.paging.ArticleList

class ClubNewsAction(
    val fragment: ClubNewsFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as ArticleList

                fragment.newsAdapter.submitList(p1)
                fragment.actions?.let { (it.fragment as ClubFragment).binding.swipeRefresh.isRefreshing = false }
            }
            else -> {
                p1 as ClubResponseDTO
                fragment.clubViewModel.loadTag(p1.tag?.sourceId.toString())
                fragment.newsViewModel.newsLiveData.removeObservers(fragment)
            }
        }
    }
}
