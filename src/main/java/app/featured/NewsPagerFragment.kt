/*
 * Shows one page of the news pager: a paged article list filtered by this page's FeaturedTagItem.
 * It uses three view models: its own FrontpageViewModel, an activity-wide FilterViewModel and a
 * NewsViewModel shared through the parent fragment, so all pages see one selection. onCreateView
 * builds placeholders and the adapter, and starts a feed load if this page is selected. onStart
 * registers this page and its observers; onStop removes the page entry, the property callback and
 * the LiveData observers. Opening an article records the current list in ArticleCache before
 * navigating.
 */
package app.featured

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui2.ApiRepository
import app.ui2.NavToArticleFragment
import app.ui.binding.NewsListBinding
import app.ui.binding.PlaceholderBinding3
import app.sellanix.ObserverFunctionAdapter
import app.pager.FilterViewModel
import app.pager.ViewItem
import app.article.SettingsStore
import tags.FeaturedTagItem
import cache.ArticleCache

import dk.zenmero.favorites.Favorite
import dk.zenmero.networking.ArticlelistItem

open class NewsPagerFragment : ViewItem(),
    AssetLoaderFactory,
    ArticleHandler {

    private val viewModelLazy: Lazy<FrontpageViewModel> = viewModels()

    /**
     * Activity scope lets every page share one selectedIndex, while newsStateLazy is shared only
     * under the parent fragment.
     */
    private val sharedModelLazy: Lazy<FilterViewModel> = createViewModelLazy(
        FilterViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )
    private val newsStateLazy: Lazy<NewsViewModel> = createViewModelLazy(
        NewsViewModel::class,
        { requireParentFragment().viewModelStore },
        { requireParentFragment().defaultViewModelCreationExtras },
        { requireParentFragment().defaultViewModelProviderFactory }
    )

    internal lateinit var binding: NewsListBinding
    internal lateinit var newsAdapter: NewsAdapter
    internal var scrollTarget = 0
    internal var scrollPending: Boolean = false

    private val stateObserver = FrontpageChangeHandler(this, 3)
    private val favoriteObserver = FrontpageChangeHandler(this, 2)
    private val scrollListener = androidx.recyclerview.widget.v_2(this, 3)
    private val listObserver = FrontpageChangeHandler(this, 1)
    private val updateObserver = FrontpageChangeHandler(this, 0)

    internal var loadRequested: Boolean = false

    /**
     * onStart builds a new switchMap LiveData each time, so onStop needs this exact instance to
     * detach from it.
     */
    private var stateLiveData: LiveData<*>? = null

    internal val viewModel: FrontpageViewModel get() = viewModelLazy.value

    final override fun openArticle(article: ArticlelistItem) {
        // Missing content falls back to id 0 and an empty canonical.
        val contentId = article.content?.id ?: 0
        val navArguments = article.content?.canonical ?: ""
        // The article pager continues with this page's list after the opened article.
        ArticleCache.openedFrom(viewModel.articles?.value, viewModel.dataSourceFactory?.categoryId)
        val direction = NavToArticleFragment(
            contentId,
            "main",
            navArguments // canonical
        )
        findNavController().navigate(direction)
    }

    internal val newsState: NewsViewModel get() = newsStateLazy.value

    /**
     * Example: with selectedIndex 2 and pendingItems[2] equal to this page's filterItem, the page
     * counts as selected. An empty list or an index of -1 gives false before the list is read.
     */
    internal fun isItemSelected(): Boolean = with(newsState) {
        pendingItems.isNotEmpty() && sharedModelLazy.value.selectedIndex.get() != -1 &&
        pendingItems[sharedModelLazy.value.selectedIndex.get()] == (pageItem() as FeaturedTagItem).filterItem
    }

    internal fun applyFilter() {
        with(ApiRepository) {
            lastFeedTags = null
            val tag = (pageItem() as FeaturedTagItem).tag
            val id = (newsState.observableSelection.b as Favorite?)?.tag

            // Example: favorite tag 7 and page tag "sport" give "7,sport". Only the page tag gives
            // "sport", only the favorite gives "7", and neither gives null. loadFeed below
            // receives the stored value.
            lastFeedTags = when {
                tag != null &&
                        id != null ->
                    "${id},${tag}"
                tag != null ->
                    tag
                id != null ->
                    id.toString()
                else ->
                    null
            }
        }

        // Update feed
        viewModel.loadFeed(ApiRepository.lastFeedTags)
    }

    internal fun scrollToSelected() {
        // With a scroll target, the list scrolls smoothly to the top and marks scrollPending;
        // otherwise the filter applies at once. Without a layout manager the flag is still set,
        // but nothing scrolls.
        if (scrollTarget != 0) {
            scrollPending = true
            with(binding.newsList.layoutManager) {
                this?.smoothScrollToPosition(binding.newsList, null, 0)
            }
        } else {
            applyFilter()
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NewsListBinding.inflate(inflater, container, false)

        val params = binding.placeholder.layoutParams as FrameLayout.LayoutParams
        // Same offset as the adapter's firstItemTopMargin, so placeholders and the first row start
        // level; null gives 0.
        params.topMargin = newsState.observableSearch.b ?: 0
        binding.placeholder.layoutParams = params

        // Example: a placeholderCount of 5 inflates 10 rows.
        repeat(viewModel.placeholderCount * 2) {
            val itemBinding = PlaceholderBinding3.inflate(layoutInflater, binding.placeholder, false)
            binding.placeholder.addView(itemBinding.f)
        }
        newsAdapter = NewsAdapter(newsState.observableSearch.b ?: 0, this, this)
        binding.newsList.apply {
            layoutManager = LinearLayoutManager(this@NewsPagerFragment.context)
            adapter = newsAdapter
            addOnScrollListener(scrollListener)
        }
        // Only the selected page starts loading while its view is created.
        if (isItemSelected()) applyFilter()
        // onStart and onStop key this page's itemPairs entry by pageIndex, so it must be set here
        // first.
        viewModel.pageIndex = (pageItem() as FeaturedTagItem).pageIndex
        return binding.f
    }

    final override fun onStart() {
        super.onStart()
        newsState.itemPairs?.add(viewModel.pageIndex to SelectionHandler(this, 0))
        newsState.observableError.a(listObserver)
        newsState.observableSelection.a(favoriteObserver)
        sharedModelLazy.value.selectedIndex.addOnPropertyChangedCallback(stateObserver)
        // The activity is the owner here, so removeObservers(requireActivity()) in onStop drops
        // every observer of events bound to the activity.
        viewModel.events?.apply {
            observe(requireActivity(), ObserverFunctionAdapter(FrontpageEventHandler(this@NewsPagerFragment,
                0), 3))
        }
        SettingsStore.observable.a(updateObserver)
        // switchMap follows whichever ArticlePager sourceLiveData holds, so a replacement data
        // source's state is reported without re-observing.
        viewModel.dataSourceFactory?.let { it.sourceLiveData.switchMap(ArticlePager::state) }?.apply {
            stateLiveData = this
            observe(this@NewsPagerFragment, ObserverFunctionAdapter(FrontpageEventHandler(this@NewsPagerFragment,
                1), 3))
        }
    }

    final override fun onStop() {
        super.onStop()
        newsState.removeEntry(viewModel.pageIndex)
        newsState.observableError.d(listObserver)
        newsState.observableSelection.d(favoriteObserver)
        sharedModelLazy.value.selectedIndex.removeOnPropertyChangedCallback(stateObserver)
        viewModel.events?.removeObservers(requireActivity())
        stateLiveData?.removeObservers(this)
        SettingsStore.observable.d(updateObserver)
    }

}
