/*
 * Runs one action on a news fragment, picked by kind: kind 0 takes a possibly null FrontPage,
 * stores it as the selected item and binds it; kind 1 navigates to a NavDirections; any other kind
 * shows the errors of a UserFavoritesResponseDTO. onItemClick turns a content item into directions
 * and hands them to invoke, so it relies on the kind-1 branch to navigate.
 */
package app.featured

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import dk.zenmero.networking.UserFavoritesResponseDTO
import app.ui2.NavToArticleFragment
import app.ui2.NavToMatchDetailsFragment
import dk.zenmero.common.enums.DeepLinkTypeEnum
import dk.zenmero.news.NewsFragment
import frontpage.ArticleItem
import frontpage.FeatureItem
import frontpage.HeadlineItem

class FragmentResultHandler(val fragment: NewsFragment, val kind: Int) : Function1<Any?, Unit> {
    /** A card of the front page opens its article or match; a card without one does nothing. */
    fun onItemClick(item: ContentItem) {
        val directions = when (item) {
            is FeatureItem -> item.id?.let { NavToArticleFragment(it, "featured", item.url ?: "") }
            is ArticleItem -> item.articleId?.let { NavToArticleFragment(it, "frontpage", "") }
            // Today's events link to their match (/kampdetaljer/{id}).
            is HeadlineItem -> item.articleId?.let {
                // The url is split on '/' and checked segment by segment, so a url such as a/b/c
                // tests a, b and c against the match-details value; a headline without a url opens
                // as an article.
                if (item.url?.split('/')?.contains(DeepLinkTypeEnum.MATCH_DETAILS.value) == true) NavToMatchDetailsFragment(it, null)
                else NavToArticleFragment(it, "frontpage", "")
            }
            else -> null
        }
        if (directions != null) invoke(directions)
    }

    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val frontPage = p0 as FrontPage?
                if (fragment.isAdded) {
                    fragment.newsViewModel.selectedItem = frontPage
                    if (frontPage != null) fragment.bindFrontPage(frontPage)
                }
            }

            1 -> {
                val navDirections = p0 as NavDirections
                fragment.findNavController().navigate(navDirections)
            }

            else -> {
                val userFavoritesResponseDTO = p0 as UserFavoritesResponseDTO
                userFavoritesResponseDTO.showErrors(fragment.requireContext())
            }
        }
    }
}
