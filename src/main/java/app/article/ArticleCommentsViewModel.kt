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
import dk.zenmero.networking.ArticleResponseDTO
import dk.zenmero.networking.Reply
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Pages through commentsSource, five comments per loadComments call.
 */
class ArticleCommentsViewModel : ViewModel() {
    var webItem: WebViewHolder? = null
    var commentsSource: List<Any?>? = null
    var commentsLoaded: Boolean? = null
    var loadedCount: Int = 0
    var commentsCount = 0
    var commentsPage = 0
    var commentsOffset = 0
    var article: ArticleResponseDTO? = null
    var articleLiveData: g0_2<Any>? = null
    var authorLiveData: g0_2<Any>? = null
    var tagsLiveData: g0_2<Any>? = null
    var relatedLiveData: g0_2<Any>? = null
    var commentLiveData: g0_2<Any>? = null
    var userLiveData: g0_2<Any>? = null
    var articleStateLiveData: g0_2<ArticleStateEnum>? = null

    val isReady = ObservableField(true)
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
    /** Asks the page to load the article again. */
    @JvmField val refreshEvent = d0_2<Int>()

    val comments = ArrayList<CommentItem>()
    val replies = ArrayList<Reply>()
    private val pageSize = 5

    val commentsState = ObservableField(CommentsState.DEFAULT)
    val selectedComment = ObservableField<Any>()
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
