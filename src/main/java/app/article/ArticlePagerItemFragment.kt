/*
 * Shows one article page inside a pager. When its view is created it gets three view models: its
 * own article state, a counter view model scoped to the parent fragment, and the user view model
 * scoped to the activity. If the article view model has no items yet, it gives the view model
 * fresh data holders and fetches the article by id on an io thread, delivering the result on the
 * main thread. Each holder is then observed with an ArticleActionHandler built with a different
 * integer, which ties view model updates back to this fragment. The topElement holder is observed
 * only from onResume, and the counter callback is detached in onDestroyView.
 */
package app.article

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.d0_2 as MutableLiveData
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.article.ArticleActions
import app.callbacks.ArticleLoadedAction
import app.data.ArticleFlatMapper
import app.errors.LoadErrorAction
import app.sellanix.ObserverFunctionAdapter
import app.matchdetails.formation.ScrollListener
import app.pager.CenteringScroller
import app.preference.ArticleResultConsumer
import app.preference.FragmentNavigator
import prefs.SharedPrefsHelper as SharedPrefStore
import app.ui.binding.VideoDetailBinding
import app.ui2.ViewModelOwner
import user.UserViewModel
import dk.zenmero.R
import dk.zenmero.article.`ArticleAdapter$ItemViewTypeEnum` as ItemViewTypeEnum
import dk.zenmero.article.ArticleStateEnum
import dk.zenmero.common.SharedPrefKey
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import tracking.TrackingHelper

class ArticlePagerItemFragment(articleId: Int, source: String) : ViewModelOwner() {
    /**
     * Android re-creates fragments through a no-argument constructor and then hands back the
     * arguments saved with the page, so the page keeps its article id and source.
     */
    constructor() : this(0, "")

    /**
     * The values go into the arguments bundle rather than fields, so the properties below read
     * them back with requireArguments(); the no-argument constructor stores 0 and an empty string.
     */
    init {
        arguments = Bundle().apply { putInt("articleId", articleId); putString("source", source) }
    }
    /**
     * Read from the bundle on every access; getInt yields 0 when the key is absent.
     */
    val articleId get() = requireArguments().getInt("articleId")
    /**
     * A null stored value becomes an empty string.
     */
    val source get() = requireArguments().getString("source") ?: ""

    val navigator: FragmentNavigator = FragmentNavigator(16)
    var dividerDecoration: CenteringScroller? = null
    /**
     * Created fresh in each onCreateView and observed there with handler code 2, so it is null
     * before the first view exists.
     */
    var pageLiveData: MutableLiveData<Int>? = null
    var isFirstLoad: Boolean = false
    var pendingScrollPosition: Int? = null
    var isActive: Boolean = false
        set(value) {
            field = value
        }
    /** The id of the article the pager shows (the pager's count), set as it changes. */
    var activeId: Int? = null
    /** This page's article once loaded. */
    val article get() = articleViewModel?.article?.content
    var binding: VideoDetailBinding? = null
    var articleViewModel: ArticleCommentsViewModel? = null
    var playerViewModel: CounterViewModel? = null
    var articleAdapter: ArticleAdapter? = null
    var layoutManager: LinearLayoutManager? = null
    /**
     * Assigned in onCreateView from the activity scope, so it is shared with other fragments of
     * the same activity; reading it earlier throws.
     */
    lateinit var userViewModel: UserViewModel
    /**
     * Kept so onDestroyView can remove the exact callback that onCreateView added to the
     * parent-scoped count, which may outlive this view.
     */
    private var countCallback: androidx.databinding.r_2? = null
    
    override fun onDestroyView() {
        // Without this removal the count would keep a reference to this fragment after its view is
        // gone; nulling the field stops a second removal.
        countCallback?.let { playerViewModel?.count?.removeOnPropertyChangedCallback(it) }
        countCallback = null
        super.onDestroyView()
    }
    
    override fun getFragmentName(): String {
        return ArticlePagerItemFragment::class.java.simpleName
    }
    
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment, so each pager page keeps its own article state.
        articleViewModel = ViewModelProvider(this).get(ArticleCommentsViewModel::class.java)
        // Null when there is no parent fragment; every later use of playerViewModel goes through a
        // safe call.
        playerViewModel = parentFragment?.let {
            ViewModelProvider(it).get(CounterViewModel::class.java)
        }
        userViewModel = ViewModelProvider(requireActivity()).get(UserViewModel::class.java)
        binding = DataBindingUtil.inflate<VideoDetailBinding>(
                layoutInflater,
                R.layout.fragment_article_pager_item, container, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.articleRecycler, com.google.android.exoplayer2.video.c_2(16))
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.contentInclude.root, com.google.android.exoplayer2.video.c_2(16))
        binding!!.setViewModel(articleViewModel)
        navigator.navController = NavHostFragment.findNavController(this)
        navigator.fragmentManager = requireActivity().supportFragmentManager
        // Starts loading the article only while the view model has no items yet
        if (articleViewModel?.items?.isEmpty() == true) {
            articleViewModel?.let { viewModel ->
                val onLoaded = ArticleLoadedAction(this, 4)
                if (viewModel.items.isEmpty()) {
                    // The holders are replaced before the request starts and before the observers
                    // below are attached, so those observers register on these new instances
                    // rather than on old ones.
                    viewModel.articleId = articleId
                    viewModel.articleState = MutableLiveData()
                    viewModel.topElement = MutableLiveData()
                    viewModel.articleContent = MutableLiveData()
                    viewModel.relatedArticles = MutableLiveData()
                    viewModel.articleCountObservableField = MutableLiveData()
                    viewModel.dialogMessage = MutableLiveData()
                    viewModel.plusState = MutableLiveData()
                    val onResponse = ArticleResponseHandler(viewModel, onLoaded)
                    val onError = LoadErrorAction(viewModel, 8)
                    // The same holder object is handed to both ArticleFlatMapper and
                    // ArticleResultConsumer, so the two steps share one reference.
                    val articleRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                    // The request runs on the io scheduler and its result is handled on the main
                    // thread; errors go to LoadErrorAction instead of the consumer.
                    RetrofitServiceProvider.aggregatorAndStatsApi.getArticleById(articleId)
                            .flatMap(ArticleFlatMapper(articleRef))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ArticleResultConsumer(3, onResponse, articleRef), onError)
                } else {
                    viewModel.articleState?.l(ArticleStateEnum.ARTICLE_DATA_LOADED)
                }
            }
        }
        // Set on every view creation, including when items already existed and no request was
        // made.
        articleViewModel?.isLoading?.set(true)
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // the next view registers its own set. Each holder gets a handler with a distinct integer:
        // 4, 1, 6, 5, 3 and 7 here, 2 for pageLiveData and 0 for topElement in onResume.
        articleViewModel?.articleState?.observe(viewLifecycleOwner, ObserverFunctionAdapter(ArticleActionHandler(this, 4), 4))
        countCallback = androidx.databinding.r_2(this, 4).also { playerViewModel?.count?.addOnPropertyChangedCallback(it) }
        articleViewModel?.articleContent?.observe(viewLifecycleOwner, ObserverFunctionAdapter(ArticleActionHandler(this, 1), 4))
        articleViewModel?.relatedArticles?.observe(viewLifecycleOwner, ObserverFunctionAdapter(ArticleActionHandler(this, 6), 4))
        articleViewModel?.dialogMessage?.observe(viewLifecycleOwner, ObserverFunctionAdapter(ArticleActionHandler(this, 5), 4))
        articleViewModel?.plusState?.observe(viewLifecycleOwner, ObserverFunctionAdapter(ArticleActionHandler(this, 3), 4))
        articleViewModel?.articleCountObservableField?.observe(viewLifecycleOwner, ObserverFunctionAdapter(ArticleActionHandler(this, 7), 4))
        binding?.articleRecycler?.setOnScrollChangeListener(ScrollListener(this, 2))
        articleAdapter = ArticleAdapter(ArticleActions(this, 1), binding?.articleRecycler as RecyclerView, userViewModel)
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Ten matches the item view cache size set a few lines below.
        layoutManager!!.setInitialPrefetchItemCount(10)
        
        dividerDecoration = CenteringScroller(requireContext(), 1)
        binding?.articleRecycler?.setLayoutManager(layoutManager)
        binding?.articleRecycler?.setItemViewCacheSize(10)
        
        binding?.articleRecycler?.setAdapter(articleAdapter)
        
        binding?.articleRecycler?.addOnScrollListener(androidx.recyclerview.widget.v_2(this, 4))
        pageLiveData = MutableLiveData()
        pageLiveData!!.observe(viewLifecycleOwner, ObserverFunctionAdapter(ArticleActionHandler(this, 2), 4))
        // Both calls run on every view creation, so returning to a page whose view was destroyed
        // logs the screen again.
        TrackingHelper.logScreenView("article", "article-id", articleId.toString())
        TrackingHelper.logScreenViewWithClass("ArticlePagerItemFragment", "article", articleId.toString())
        return binding?.root
    }
    
    override fun onPageReselected() {
    }
    
    override fun shouldKeepAlive(): Boolean {
        return false
    }
    
    /**
     * Marks each advertising or top row as not rendered and notifies its position so the row
     * rebinds when the page resumes. For example, view types [TOP, text, ADVERTISING] notify
     * positions 0 and 2 only. The cast assumes every row is an ArticleListItem and throws
     * otherwise.
     */
    override fun onResume() {
        articleAdapter?.let { adapter ->
            adapter.bufferEnabled = false
            val items = adapter.items
            for (position in 0 until items.size) {
                val itemViewType = adapter.getItemViewType(position)
                if (itemViewType == ItemViewTypeEnum.ADVERTISING.num
                        || itemViewType == ItemViewTypeEnum.TOP.num) {
                    (items[position] as ArticleListItem).isRendered = false
                    adapter.notifyItemChanged(position)
                }
            }
        }
        super.onResume()
        // Registered here rather than in onCreateView, so the topElement handler (code 0) is
        // attached only once the page resumes.
        articleViewModel?.topElement?.observe(viewLifecycleOwner, ObserverFunctionAdapter(ArticleActionHandler(this, 0), 4))
    }
    
    override fun onPause() {
        isActive = false
        super.onPause()
    }
    
    override fun clearPlayer() {
        articleViewModel?.loadComments()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any value other than true, including a missing one, counts as no consent, so the
        // background is black only if either key is stored as true.
        if (SharedPrefStore.get(SharedPrefKey.SHARED_PREFERENCE_GDPR_BRIGHTCOVE_CONSENT_GIVEN_KEY) == true
                || SharedPrefStore.get(SharedPrefKey.SHARED_PREFERENCE_GDPR_VIAFREE_CONSENT_GIVEN_KEY) == true) {
            applyBackgroundColor(R.color.black)
        } else {
            applyBackgroundColor(R.color.white)
        }
    }
    
    /**
     * Does nothing when the fragment has no context or before the binding exists.
     */
    fun applyBackgroundColor(colorId: Int) {
        context?.let { ctx ->
            binding?.bottomContainer?.setBackgroundColor(ContextCompat.getColor(ctx, colorId))
            binding?.webView?.setBackgroundColor(ContextCompat.getColor(ctx, colorId))
        }
    }
    
    /**
     * The positive button's listener is empty, so a click only dismisses the dialog. The text
     * colour is set after show() because getButton returns null until the dialog is shown.
     */
    fun showDialog(title: String?, message: String?) {
        val alertDialog = AlertDialog.Builder(requireContext()).create()
        alertDialog.setTitle(title)
        alertDialog.setMessage(message)
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.generic_confirm),
                DialogInterface.OnClickListener { _, _ -> })
        alertDialog.show()
        val b = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        b.setTextColor(Color.BLACK)
    }
    
    /**
     * The top element's video type decides which consent key is read. A missing top element or
     * video makes isBrightcoveVideo false, so the second key is used.
     */
    fun hasBrightcoveConsent(): Boolean {
        return if (isBrightcoveVideo()) {
            SharedPrefStore.get(SharedPrefKey.SHARED_PREFERENCE_GDPR_BRIGHTCOVE_CONSENT_GIVEN_KEY) == true
        } else {
            SharedPrefStore.get(SharedPrefKey.SHARED_PREFERENCE_GDPR_VIAFREE_CONSENT_GIVEN_KEY) == true
        }
    }
    
    fun isBrightcoveVideo(): Boolean {
        // Each step is null-safe, so a missing top element, video, parameters or type gives false;
        // the cast throws if the holder contains a value of another type.
        val topElement = articleViewModel?.topElement?.value as TopElement?
        val type = topElement?.video?.parameters?.type
        return "brightcove" == type
    }
    
}
