package app.article

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.d0_2
import androidx.lifecycle.d0_2 as g0_2
import androidx.lifecycle.viewModelScope
import app.auth.AuthStateManager as LoginClient
import androidx.databinding.i_2
import dk.zenmero.article.ArticleStateEnum
import dk.zenmero.article.CommentsState
import dk.zenmero.article.UserState
import dk.zenmero.networking.ArticleResponseDTO
import dk.zenmero.networking.Reply
import dk.zenmero.networking.ReplyResponseDTO
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Pages through commentsSource, five comments per loadComments call.
 */
class ArticleCommentsViewModel : ViewModel() {
    var webItem: WebViewHolder? = null
    var commentsSource: List<Any?>? = null
    var commentsLoaded: Boolean? = null
    /** How far the comments are shown: the same offset ArticleLambda pages the first comments by. */
    var loadedCount: Int
        get() = commentsOffset
        set(value) { commentsOffset = value }
    var commentsCount = 0
    var commentsPage = 0
    var commentsOffset = 0
    var article: ArticleResponseDTO? = null
    var articleLiveData: g0_2<Any>? = null
    var authorLiveData: g0_2<Any>? = null
    var tagsLiveData: g0_2<Any>? = null
    var relatedLiveData: g0_2<Any>? = null
    /** A comment's options were asked for: the same live data the page observes as relatedArticles. */
    var commentLiveData: g0_2<Any>?
        get() = relatedArticles
        set(value) { relatedArticles = value }
    var userLiveData: g0_2<Any>? = null
    var articleStateLiveData: g0_2<ArticleStateEnum>?
        get() = articleState
        set(value) { articleState = value }

    val awaitsArticle = ObservableField(true)
    val contentText = ObservableField("")
    val headerText = ObservableField("")
    val counterText = ObservableField("0")
    val hasMoreComments = ObservableField(true)
    val isEmpty = ObservableBoolean(false)
    val errorText = ObservableField("")

    /** Whether the article's text is shown in full. */
    @JvmField val expanded = ObservableBoolean(false)
    @JvmField val imageUrl = ObservableField<String>()
    @JvmField val loading = ObservableField(false)
    @JvmField val commentCount = ObservableField("0")
    /** The text of the show-older-comments row while more are loading. */
    @JvmField val needsLoading = i_2<String>()
    /** The comment bubble was tapped: the page scrolls to the comments (the page's plusState). */
    @JvmField var refreshEvent: d0_2<Any?>? = null

    val comments = ArrayList<CommentItem>()
    val replies = ArrayList<Reply>()
    private val pageSize = 5

    val commentsState = ObservableField(CommentsState.DEFAULT)
    val selectedComment = ObservableField<Any>()

    // The article page's state under the names its fragment, its action handler and the row
    // builder (ArticleLambda) use. The page creates the live data when it starts loading.
    /** The page's rows in order: top, ads, body, tags, related articles, comments, input. */
    val items = ArrayList<ArticleListItem>()
    val allComments get() = items
    var articleId = 0
    var articleState: g0_2<ArticleStateEnum>? = null
    /** The article's header (a TopElement). */
    var topElement: g0_2<Any?>? = null
    @Suppress("UNCHECKED_CAST")
    val articleData get() = topElement as g0_2<TopElement?>?
    /** A related article was chosen. */
    var articleContent: g0_2<Any?>? = null
    @Suppress("UNCHECKED_CAST")
    val relatedArticleEvent get() = articleContent as g0_2<CommentViewModel>?
    /** A comment's options were asked for (report or hide the comment, block its user). */
    var relatedArticles: g0_2<Any>? = null
    /** Posting a comment was asked for (with the user's state). */
    var dialogMessage: g0_2<Any?>? = null
    val commentInputEvent get() = dialogMessage
    /** Scrolling to the comments was asked for (the comment bubble's refreshEvent). */
    var plusState: g0_2<Any?>?
        get() = refreshEvent
        set(value) { refreshEvent = value }
    /** The next page of comments was asked for. */
    var articleCountObservableField: g0_2<Any>? = null
    val isLoading get() = loading
    val isCommentsLoading get() = loading
    val staticImageUrl get() = imageUrl
    val copyright = ObservableField<String?>()
    val commentItems get() = comments
    var webViewHolder: WebViewHolder?
        get() = webItem
        set(value) { webItem = value }
    var commentsTotal
        get() = commentsCount
        set(value) { commentsCount = value }
    var commentsLocked: Boolean? = null
    val commentsPageSize get() = pageSize
    val page get() = commentLiveData
    var articleResponse
        get() = article
        set(value) { article = value }
    var threadId = 0
    val commentThreadId get() = threadId
    val commentText = ObservableField("")
    /** The user as the comment field treats them (follows the login state). */
    val commentInputState = ObservableField<UserState?>(UserState.NO_CREDENTIALS)
    /** The id comments are posted under; the server knows the user by the access token. */
    val userIdObservable = g0_2<Any?>(null)

    /**
     * A comment went through: the thread's comments as the server now has them. The new ones (not
     * in commentsSource yet) become commentItems, which the page puts in front of the others.
     */
    fun onCommentPosted(result: Any) {
        val replies = (result as ReplyResponseDTO).replies.orEmpty()
        val known = commentsSource.orEmpty().map { (it as Reply).id }.toSet()
        comments.clear()
        replies.filter { it.id !in known && TextUtils.isDigitsOnly(it.id) && it.id.isNotEmpty() }.forEach { reply ->
            comments.add(CommentItem(reply.id.toInt(), reply.userId, reply.comment, reply.userName, reply.age, false, commentLiveData))
        }
        commentsSource = replies
        commentsTotal = replies.size
        commentText.set("")
        articleState?.l(ArticleStateEnum.ARTICLE_NEW_COMMENT_ADDED)
    }

    /** Posting a comment failed: the page shows its error. */
    fun onCommentFailed(error: Throwable) {
        articleState?.l(ArticleStateEnum.ARTICLE_DATA_ERROR)
    }
    init {
        // Runs in viewModelScope, so collection stops when the ViewModel is cleared.
        LoginClient.authState.onEach(AuthStateCollector(this, null)).launchIn(viewModelScope)
    }

    // Shows the next page of comments from commentsSource
    fun loadComments() {
        // endIndex is clamped to the source size. A null source counts as size 0.
        var endIndex = loadedCount + pageSize
        if (endIndex > commentsSource?.size ?: 0) {
            endIndex = commentsSource?.size ?: 0
        }
        // loadedCount always advances by pageSize, even for a short final page. Example: with 12
        // comments and 10 loaded, 2 are shown and loadedCount becomes 15. After that this check
        // fails and later calls do nothing.
        if (endIndex >= loadedCount) {
            val list = commentsSource?.subList(loadedCount, endIndex)
            loadedCount += pageSize
            // comments holds only the current page; earlier pages are dropped.
            comments.clear()
            var currentCommentId: String?
            var currentUserId: String?
            if (list != null) {
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    // Throws if the source holds anything other than Reply.
                    val reply = iterator.next() as Reply
                    // Empty or non-numeric ids are skipped because the id is converted with toInt.
                    if (reply.id.length > 0) {
                        if (TextUtils.isDigitsOnly(reply.id)) {
                            currentCommentId = reply.id
                            currentUserId = reply.userId
                            // True when the comment id is pending or the user id is recent. The
                            // value is stored as isOwn.
                            val suggestedAccounts =
                                AppConfig.primaryList.contains(currentCommentId) || AppConfig.secondaryList.contains(currentUserId)
                            comments.add(
                                CommentItem(
                                    reply.id.toInt(),
                                    reply.userId,
                                    reply.comment,
                                    reply.userName,
                                    reply.age,
                                    suggestedAccounts,
                                    commentLiveData
                                )
                            )
                        }
                    }
                }
            }
            if (articleStateLiveData != null) {
                // Observers are told only after the list has been rebuilt.
                articleStateLiveData?.l(ArticleStateEnum.ARTICLE_COMMENTS_UPDATED)
            }
            // Once set to false, this flag is never set back to true here.
            if (loadedCount >= commentsSource?.size ?: 0) {
                hasMoreComments.set(false)
            }
        }
    }
}
