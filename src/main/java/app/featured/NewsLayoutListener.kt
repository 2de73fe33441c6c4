/*
 * Sets up the news screen once its list container has been laid out. Kind 0 measures the header,
 * places the empty view below the action bar, then either follows a deep link from the launching
 * intent or loads the front page. Any other kind fills the pager with a single latest-news page,
 * configures the pager header, watches the selected page and adds a MediaFragment as a child. Kind
 * 0 unregisters itself at once; the other kind unregisters only once the fragment is attached.
 */
package app.featured

import android.os.Bundle
import android.util.Log
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.navigation.fragment.findNavController
import app.pager.MediaFragment
import app.ui2.NavToArticleFragment
import app.ui2.NavToMatchDetailsFragment
import dk.zenmero.R
import dk.zenmero.common.enums.DeepLinkTypeEnum
import dk.zenmero.mustacheSDK.HeaderListViewPagerSettings
import dk.zenmero.mustacheSDK.HeaderListViewPagerTypeEnum
import dk.zenmero.networking.MatchesItem
import dk.zenmero.news.NewsFragment
import tags.FeaturedTagItem
import app.media.DateUtils2 as MustacheSDKFormatter

class NewsLayoutListener(val fragment: NewsFragment, val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val binding = fragment.binding
                // Removed first so that later layout passes do not repeat the setup or the
                // deep-link navigation.
                binding.listContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (fragment.isAdded) {
                    // The container's bottom edge is the header height the pages are offset by,
                    // and the other kind passes it into the pager settings.
                    fragment.headerOffset = binding.listContainer.bottom
                    // Later changes of the header's height move the pages (the login card shows
                    // once the front page is bound).
                    binding.listContainer.addOnLayoutChangeListener(frontpage.HeaderLayoutListener(fragment, 1))
                    // The search offset is the header height plus the filter dimension in pixels,
                    // for example 300 plus 120 gives 420.
                    fragment.newsViewModel.observableSearch.set(
                        (binding.listContainer.height + fragment.requireContext()
                            .resources.getDimension(
                                dk.zenmero.R.dimen.list_filter_height
                            ).toInt())
                    )
                    val layoutParams =
                        binding.emptyContainer.layoutParams as FrameLayout.LayoutParams
                    // The top margin equals the action bar height, so the empty view is not drawn
                    // under it.
                    layoutParams.topMargin = binding.actionBarBinding.root.height
                    binding.emptyContainer.layoutParams = layoutParams
                    val activity = fragment.activity
                    if (activity != null) {
                        val intent = activity.intent
                        if (intent != null) {
                            val extras = intent.extras
                            if (extras != null) {
                                for (key in extras.keySet()) {
                                    val value = extras[key]
                                    value.toString()
                                    Log.d("NewsLayoutListener", "$key: $value")
                                }
                                val deepLink = extras.getString("deeplink")
                                if (deepLink != null && deepLink.length != 0) {
                                    val splitPath = deepLink.split('/')
                                    val linkType = splitPath.getOrNull(3)
                                    val navController = fragment.findNavController()
                                    // A link of another type or with an id that does not parse falls through to the front page
                                    var navigated = false
                                    if (linkType == DeepLinkTypeEnum.ARTICLE_DETAILS.value) {
                                        // A missing fifth part and a non-numeric one both end up
                                        // as null through the catch.
                                        val articleId = try {
                                            splitPath[4].toInt()
                                        } catch (e: Exception) {
                                            null
                                        }
                                        if (articleId != null) {
                                            // The front page is set up and loaded before the
                                            // article is pushed over it.
                                            fragment.addLayoutListener()
                                            fragment.loadFrontPage()
                                            navController.navigate(
                                                NavToArticleFragment(
                                                    articleId,
                                                    "",
                                                    "www.external.app.dk"
                                                )
                                            )
                                            navigated = true
                                        }
                                    } else if (linkType == DeepLinkTypeEnum.MATCH_DETAILS.value) {
                                        val matchId = try {
                                            splitPath[4].toInt()
                                        } catch (e: Exception) {
                                            null
                                        }
                                        if (matchId != null) {
                                            // A match link opens the match with a MatchesItem
                                            // holding only the id, and the front page is not
                                            // loaded here.
                                            navController.navigate(
                                                NavToMatchDetailsFragment(
                                                    matchId,
                                                    MatchesItem(
                                                        id = matchId
                                                    )
                                                )
                                            )
                                            navigated = true
                                        }
                                    }
                                    if (navigated) {
                                        // Clearing the intent keeps the same link from being
                                        // followed when the screen is set up again, and the return
                                        // skips the default load.
                                        fragment.activity?.setIntent(null)
                                        return
                                    }
                                }
                            }
                        }
                    }
                    // Reached with no deep link, an empty one, another link type, or an id that
                    // fails to parse.
                    fragment.addLayoutListener()
                    fragment.loadFrontPage()
                }
            }

            else -> {
                if (fragment.isAdded) {
                    val binding = fragment.binding
                    binding.listContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val items = fragment.items
                    // Clearing and then inserting at 0 leaves exactly one page, the latest-news
                    // entry with no id and position 0; PageIndexLayoutListener later appends
                    // featured tags numbered from 1.
                    items.clear()
                    val latestNewsTitle = fragment.getString(R.string.lastest_news_filter)
                    items.add(0, FeaturedTagItem(null, latestNewsTitle, 0))
                    val newsViewModel = fragment.newsViewModel
                    val labels = items.map { it.label }
                    // pendingItems mirrors the page labels, so a filter tag can be looked up by
                    // its page index.
                    newsViewModel.pendingItems = labels.toMutableList()
                    fragment.pagerViewModel.pageList.set(
                        items
                    )
                    // Both index fields start at the first page, the latest-news one.
                    fragment.pagerViewModel.pageIndex.set(0)
                    fragment.pagerViewModel.selectedIndex.set(0)
                    // The settings reuse headerOffset and the clickable row's current height, so
                    // they depend on being read after layout.
                    fragment.pagerViewModel.settings.set(
                        HeaderListViewPagerSettings(
                            MustacheSDKFormatter.dpToPx(5),
                            HeaderListViewPagerTypeEnum.SCROLL,
                            R.layout.news_article_filter_item,
                            1,
                            MustacheSDKFormatter.dpToPx(12),
                            MustacheSDKFormatter.dpToPx(12),
                            binding.clickableBinding.root.height,
                            fragment.headerOffset,
                            896
                        )
                    )
                    fragment.pagerViewModel.selectedPage.addOnPropertyChangedCallback(PageCallback(fragment, 2))
                    val bundle = Bundle()
                    val mediaFragment = MediaFragment()
                    mediaFragment.setArguments(bundle)
                    val supportFragmentManager = fragment.childFragmentManager
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.add(
                        R.id.news_fragment_container,
                        mediaFragment,
                        null
                    )
                    // commitAllowingStateLoss does not throw if the fragment state was already
                    // saved, but the added MediaFragment can then be lost on restore.
                    transaction.commitAllowingStateLoss()
                }
            }
        }
    }
}
