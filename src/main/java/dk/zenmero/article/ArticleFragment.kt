/*
 * Shows articles as a full-screen dialog with a swipeable pager. onCreateView puts the opened
 * article on the first page, then adds the rest of the featured or cached list it was opened from.
 * At the last page, loadNextArticles and loadArticles fetch further pages of five articles for the
 * same tags. Both the success and the failure of a fetch post to fetchState, whose observer
 * updates the pages. page, needsLoading, listIds and the adapter's articleList are the state these
 * steps share. Each instance is in OpenArticleFragments from onCreate until onDestroy.
 */
package dk.zenmero.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.article.CounterViewModel as ArticleCounterViewModel
import app.article.ArticleFragmentArgs
import articles.ArticlePageChangeListener
import app.article.ArticlePagerAdapter
import app.article.ArticleClickListener
import articles.ArticleViewModel
import app.article.ItemRegistry as OpenArticleFragments
import app.article.SettingsStore as ViewedArticles
import cache.ArticleCache
import account.LoginScope as AppScope
import androidx.lifecycle.b1_2
import app.article.NewsViewModel as ArticleLinks
import app.sellanix.FavoritesActionFunction
import ui.LambdaAdapter
import app.ui.binding.ArticlePagerBinding as FragmentArticleBinding
import dk.zenmero.R
import dk.zenmero.common.views.ViewPagerDisable
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch
import app.preference.FragmentNavigator as NavigationHelper
import app.featured.NewsViewModel

class ArticleFragment : DialogFragment() {

    var binding: FragmentArticleBinding? = null

    /**
     * Created in onCreateView and scoped to this fragment, so it is null before the view exists.
     */
    private var articleViewModel: ArticleViewModel? = null
    var counterViewModel: ArticleCounterViewModel? = null
    private val newsViewModel: NewsViewModel by activityViewModels()

    private var viewPager: ViewPagerDisable? = null

    var pagerAdapter: ArticlePagerAdapter? = null

    val args: ArticleFragmentArgs by navArgs()

    /**
     * onCreateView gives it the nav controller and the activity's fragment manager before any
     * button can use it.
     */
    private val adContainer = NavigationHelper(16)
    /** The share and close buttons' names for the binding and the navigation handles. */
    val navigationHelper get() = adContainer
    val binding2 get() = binding

    /**
     * While true, loadNextArticles starts no second load; loadArticles fetches only when it is
     * true.
     */
    var needsLoading: Boolean = false
    var listType: String? = null
    /**
     * Next page of the tag list to request: set to 1 in onCreateView, or derived from the cached
     * list's size, and raised after each successful fetch.
     */
    private var page: Int = 0

    /**
     * The number of pages the pager started with.
     */
    var articleCount: Int = 0

    /** The next articles as the last load brought them; LambdaAdapter kind 7 adds them to the pages. */
    var contentList: ArticleLinks? = null
    /** The articles the loads added, and the loads done. */
    var offset = 0
    var loadCount = 0
    /** The tag ids of the list the pager continues (null: all articles), and the ids of that list's articles. */
    private var tags: String? = null
    /**
     * An article whose id is in this list is never added again by a fetch.
     */
    private var listIds = emptyList<Int?>()
    /**
     * Both the success path and the error path of loadArticles post here, and the observer set in
     * onCreateView handles the result.
     */
    private val fetchState = MutableLiveData<ArticleFetchState>()

    /** At the last page: loads the next articles of the list the pager was opened from, unless it shows one article only. */
    fun loadNextArticles() {
        // An empty or "related" list type means a single-article pager, which never loads more.
        if (needsLoading || listType.isNullOrEmpty() || listType == "related") return
        needsLoading = true
        loadArticles()
    }

    fun loadArticles() {
        if (needsLoading) {
            articleViewModel?.let { viewModel ->
                val page = this.page
                val articlesLiveData = MutableLiveData<Any?>()
                // Cleared first, so articles holds only the response of this fetch.
                viewModel.articles.clear()
                // Five articles per page, matching the page number computed from the cache size in
                // onCreateView.
                RetrofitServiceProvider.aggregatorAndStatsApi
                    .getArticles(null, 5, page, tags)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        viewModel.articles.add(response)
                        // The articles the pager does not hold yet, and not of the list it continues, become its next pages.
                        contentList?.articleLinks?.clear()
                        // An article is dropped when its id is in listIds or already in the
                        // pager's list; the != false test keeps it when pagerAdapter is null.
                        FavoritesActionFunction(4, fetchState, contentList)(response.articlelist?.filter { a -> a.content?.id !in listIds && pagerAdapter?.articleList?.none { it.first == a.content?.id } != false })
                        // page rises only on success, so after a failure the next load asks for
                        // the same page.
                        this.page++
                        articlesLiveData.value = response
                    }, {
                        LambdaAdapter(fetchState, 9)(it)
                        articlesLiveData.value = null
                    })
                // A new LiveData is observed on each call; either outcome sets a value, and each
                // value makes the pager refresh its pages.
                articlesLiveData.observe(viewLifecycleOwner) {
                    pagerAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ArticleFragment appears as a full screen dialog
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)

        // Added here and removed in onDestroy, so the registry lists the article dialogs that
        // currently exist.
        OpenArticleFragments.fragments.add(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Initiate the viewModels
        articleViewModel = ViewModelProvider(this)[ArticleViewModel::class.java]
        counterViewModel = ViewModelProvider(this)[ArticleCounterViewModel::class.java]
        // Like the other two, scoped to this fragment and gone with it.
        contentList = ViewModelProvider(this)[ArticleLinks::class.java]
        fetchState.observe(viewLifecycleOwner, b1_2(LambdaAdapter(this, 7), 7))

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_article, container, false)
        val navController = findNavController()

        val activityFragmentManager = requireActivity().supportFragmentManager

        adContainer.navController = navController
        adContainer.fragmentManager = activityFragmentManager

        listType = args.source
        // Start from the first page; a matching cached list overrides this below.
        page = 1

        binding?.run {
            close.setOnClickListener {
                dismiss()
            }
            forward.setOnClickListener(ArticleClickListener(this@ArticleFragment, 1))
        }
        val articleId = args.id

        val viewValue = newsViewModel
        // Register the article as viewed
        if (articleId == 0 || !ViewedArticles.viewedIds.contains(articleId.toString())) {
            ViewedArticles.viewedIds.add(articleId.toString())
            ViewedArticles.currentArticleId.set(articleId)
            AppScope.scope.launch {
                ViewedArticles.sendViewCount()
            }
        }

        // The opened article is always the first page, paired with the URL from the navigation
        // arguments.
        val articleSrcIdPair = arrayListOf<Pair<Int?, String?>>(Pair(articleId, args.url))

        // Fill viewPager with articles
        val listType = this.listType
        if (!listType.isNullOrEmpty() && listType != "related") {
            if (listType == "featured") {
                val featuredArticles = ArticleCache.featuredArticles
                // If the opened article is not among the featured ones, the featured list adds no
                // pages.
                val currentItem = featuredArticles?.firstOrNull { it?.content?.id == articleId }
                if (featuredArticles != null && currentItem != null) {
                    val currentIndex = featuredArticles.indexOf(currentItem)
                    for (item in featuredArticles.subList(currentIndex, featuredArticles.size)) {
                        val content = item?.content
                        val srcId = content?.id
                        if (content != null && srcId != null) {
                            val srcPair = Pair(srcId, content.canonical ?: "")
                            // Pairs compare by both id and URL, so the same article is skipped
                            // only when its URL matches too.
                            if (!articleSrcIdPair.contains(srcPair)) {
                                articleSrcIdPair.add(srcPair)
                            }
                        }
                    }
                }
            }
            // Reached for "featured" as well, so the cached list is appended after the featured
            // one.
            val articles = ArticleCache.articles.filterNotNull().toList()
            val articleIndex = articles.indexOfFirst { it.content?.id == articleId }
            if (articleIndex != -1) {
                // Past its last article the pager asks for the list's next five.
                page = articles.size / 5 + 1
                tags = ArticleCache.tags
                listIds = articles.map { it.content?.id }
                for (item in articles.subList(articleIndex, articles.size)) {
                    val content = item.content
                    val srcId = content?.id
                    if (content != null && srcId != null) {
                        val srcPair = Pair(srcId, content.canonical ?: "")
                        if (!articleSrcIdPair.contains(srcPair)) {
                            articleSrcIdPair.add(srcPair)
                        }
                    }
                }
            }
        }

        // Create pagerAdapter
        pagerAdapter = ArticlePagerAdapter(childFragmentManager, this.listType.orEmpty())

        pagerAdapter?.run {
            // The adapter gets its own copy of the pairs; loads add to it later, not to
            // articleSrcIdPair.
            articleList.addAll(articleSrcIdPair)

            notifyDataSetChanged()
        }

        viewPager = binding?.viewPager?.apply {
            // Keeps one page on each side of the current one built.
            offscreenPageLimit = 1
            adapter = pagerAdapter
        }
        articleCount = articleSrcIdPair.size
        viewPager?.addOnPageChangeListener(ArticlePageChangeListener(this, articleSrcIdPair))

        // Fetches nothing while needsLoading is still false; loadNextArticles sets it to true.
        loadArticles()

        return binding?.root
    }

    override fun onDestroy() {
        // Removed before super.onDestroy, mirroring the add in onCreate.
        OpenArticleFragments.fragments.remove(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here because the dialog's window exists only once the dialog has been created.
        dialog?.window?.attributes?.windowAnimations = R.style.ArticleDialogAnimation

        // With the keyboard open, the window pans instead of resizing the pager.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }
}
