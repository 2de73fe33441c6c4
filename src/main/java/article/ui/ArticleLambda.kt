/*
 * Runs one of several behaviors behind a single two-argument function, picked by kind, with target
 * holding the data or owner that behavior needs. Kinds 0 and 1 find the next delimiter in a char
 * sequence from a start index and return its position and length, or null. Kind 2 adapts a file
 * error callback and throws when it answers TERMINATE. Kind 4 builds a web view that loads the
 * article body for a pager fragment and wraps it in a WebViewHolder. Any other kind fills an
 * ArticleCommentsViewModel's item list from an article response, in display order, and pages in
 * its comments.
 */
package article.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.article.ArticleAdItem
import app.article.ArticleAuthorsItem
import app.article.ArticleBufferItem
import app.article.ArticleCommentsViewModel
import app.article.ArticlePagerItemFragment
import app.article.ArticleTagAdapter
import app.article.ArticleTagItemViewModel
import app.article.ArticleTagsItem
import app.article.ArticleTopListItem
import app.article.ArticleWebViewClient
import app.article.AuthorModel
import app.article.CommentFilter
import app.article.CommentItem
import app.article.CommentViewModel
import app.article.FetchCommentsItem
import app.article.TextInputState
import app.article.TournamentSelectionState
import app.article.WebViewHolder
import app.auth.AuthState
import app.auth.AuthStateManager
import app.ui.binding.ArticleWebItemBinding
import dk.zenmero.MainActivity
import dk.zenmero.R
import dk.zenmero.article.ArticleStateEnum
import dk.zenmero.article.CommentsState
import dk.zenmero.common.ads.AdUnitType
import dk.zenmero.networking.ArticleResponseDTO
import dk.zenmero.networking.Reply
import dk.zenmero.networking.ServerUrls
import java.io.File
import java.io.IOException

/**
 * target, p1 and p2 are cast differently per kind, so a kind paired with the wrong target or
 * arguments fails with a ClassCastException at the first cast.
 */
class ArticleLambda(
    val target: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Next delimiter char at or after the start index
                p1 as CharSequence
                p2 as Int
                val delimiters = target as CharArray
                // The search is case-sensitive and a match is always one char long; for "a,b;c"
                // with [',', ';'] from start 2 this finds index 3, giving (3, 1).
                val index = p1.indexOfAny(delimiters, p2, false)
                if (index >= 0)
                    return Pair(index, 1)
                else
                    return null
            }
            1 -> {
                // Next delimiter string at or after the start index
                p1 as CharSequence
                p2 as Int
                val strings = target as List<String>
                val match = run {
                    // A single delimiter uses plain indexOf and skips the per-position scan below.
                    if (strings.size == 1) {
                        val onlyString = strings.single()
                        val index = p1.indexOf(onlyString, p2)
                        return@run if (index < 0) null else Pair(index, onlyString)
                    }

                    // A negative start is treated as 0; the range includes p1.length, so the end
                    // position is tested too, where only an empty delimiter can match.
                    val indices: IntProgression =
                        if (p2 < 0) 0..p1.length else IntProgression.fromClosedRange(
                            p2,
                            p1.length,
                            1
                        )

                    // Strings and other char sequences use different regionMatches forms, but both
                    // compare each delimiter against p1 at currentIndex, case-sensitively.
                    if (p1 is String) {
                        val iterator = indices.iterator()
                        while (iterator.hasNext()) {
                            val currentIndex = iterator.next()
                            // At each position the first delimiter in list order wins, so with
                            // ["a", "ab"] the text "ab" reports length 1, not 2.
                            val matchingString =
                                strings.firstOrNull { p1.regionMatches(currentIndex, it, 0, it.length, false) }
                            if (matchingString != null) {
                                return@run Pair(currentIndex, matchingString)
                            }
                        }
                    } else {
                        val iterator = indices.iterator()
                        while (iterator.hasNext()) {
                            val currentIndex = iterator.next()
                            val matchingString =
                                strings.firstOrNull { it.regionMatches(0, p1, currentIndex, it.length, false) }
                            if (matchingString != null) {
                                return@run Pair(currentIndex, matchingString)
                            }
                        }
                    }
                    null
                }
                if (match != null)
                    // With "a,b;c", [",", ";"] and start 2, position 2 fails and 3 matches ";", so
                    // the result is (3, 1).
                    return Pair(match.first, match.second.length)
                else
                    return null
            }
            2 -> {
                p1 as File
                p2 as IOException
                // The target callback decides per failed file; only TERMINATE raises
                // FileSystemException for p1, and any other answer returns Unit.
                if ((target as Function2<File, IOException, kotlin.io.OnErrorAction>).invoke(p1, p2) == kotlin.io.OnErrorAction.TERMINATE) throw kotlin.io.FileSystemException(p1)
                return Unit
            }
            4 -> {
                p1 as ArticleResponseDTO?
                p2 as Function2<Any?, Any?, Any?>

                val fragment = target as ArticlePagerItemFragment
                val inflater = fragment.activity?.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val root = fragment.activity?.findViewById<View>(android.R.id.content)?.rootView as ViewGroup
                // attachToRoot is false, so the content root only supplies layout params and the
                // web view is not added to it here.
                val binding = ArticleWebItemBinding.inflate(inflater, root, false)
                val webView = binding.webView
                // Login state and access token are read once, when the view is built; a later
                // login does not change the URL loaded below.
                val user = AuthStateManager.isLoggedIn()
                val token = AuthStateManager.authState.value.accessToken

                // Both settings are applied before loadUrl, so the first page load already runs
                // with them.
                webView.settings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true

                webView.webViewClient = ArticleWebViewClient(p1, p2, user)
                val plus = p1?.isPlusContent ?: false
                // Plus content uses its own path, and the access_token query is added only for
                // plus content with a non-null token.
                val url = (if (plus) "https://sport.example/embed/article_content_plus/" else "https://sport.example/embed/article_content/") + p1?.content?.id + (if (plus && token != null) "?access_token=" + token else "")

                webView.loadUrl(ServerUrls.of(url))
                return WebViewHolder(webView)
            }
            else -> {
                p1 as ArticleResponseDTO
                p2 as Boolean
                val viewModel = target as ArticleCommentsViewModel

                // One list is shared by the top item, every ad item and the tags item, so they all
                // see the same tags.
                val tagItems = ArrayList<ArticleTagItemViewModel>()
                // Only tag types 2 and 8 (team, tournament) show as chips (selected), and only when p2 (logged in) is false.
                p1.tags?.forEach { tag ->
                    tagItems.add(ArticleTagItemViewModel(
                        nameValue = tag.name ?: "",
                        imageNameValue = tag.imageName ?: "",
                        tagTypeIdValue = tag.tagTypeId ?: 0,
                        apiIdValue = tag.apiId,
                        colorValue = tag.color,
                        addRoundTopCornerValue = (tag.tagTypeId == 2 || tag.tagTypeId == 8) && !p2
                    ))
                }

                val embedUrl = p1.article?.video?.embed_url
                // A null, empty or whitespace-only embed URL counts as no video.
                val hasVideo = !embedUrl.isNullOrBlank()

                // The reply count is a string; a missing one shows as "0".
                viewModel.commentCount.set(p1.replies?.replies ?: "0")

                val topLayoutItem = ArticleTopListItem(
                    p1.article?.id ?: 0,
                    p1.content?.name ?: "",
                    p1.content?.text ?: "",
                    p1.article?.featureName ?: "",
                    p1.content?.publishedAt ?: "", tagItems, hasVideo
                )
                // Items are appended in display order: top item, first ad, spacer, authors, then
                // the optional tags section.
                viewModel.items.add(topLayoutItem)
                viewModel.items.add(ArticleAdItem(2, AdUnitType.AD_ID_ARTICLE_ADUNIT_1, tagItems))
                viewModel.items.add(ArticleBufferItem(8))
                // Null authors become entries with empty fields; a null author list gives an empty
                // authors item.
                viewModel.items.add(ArticleAuthorsItem(p1.authors?.map { that ->
                    AuthorModel(
                        name = that?.name ?: "",
                        twitterValue = that?.twitter ?: "",
                        pictureValue = that?.picture ?: ""
                    )
                } ?: emptyList()))

                if (tagItems.isNotEmpty()) {
                    // The tags section appears only if some tag name is in featuredTagNames;
                    // otherwise the tags still feed the top and ad items.
                    val topListItem = tagItems.firstOrNull { t -> ArticleTagAdapter.featuredTagNames.contains(t.name) }
                    if (topListItem != null) {
                        viewModel.items.add(ArticleBufferItem(20))
                        viewModel.items.add(ArticleTagsItem(p1.content?.canonical, tagItems))
                    }
                }

                viewModel.items.add(ArticleBufferItem(20))
                // The stored web view holder, when present, follows the spacer; with none, no
                // article body item is added.
                viewModel.webViewHolder?.let { viewModel.items.add(it) }

                p1.related_content?.apply {
                    // An empty related list adds neither the second ad nor the related header.
                    if (size != 0) {
                        viewModel.items.add(ArticleAdItem(3, AdUnitType.AD_ID_ARTICLE_ADUNIT_2, tagItems))
                        viewModel.items.add(TournamentSelectionState(4, R.string.related_articles_title, null))

                        forEachIndexed { index, it ->
                            var addRoundedBottomCorner = (index != size - 1)
                            val addBottomSpace = (index == size - 1) && viewModel.commentsSource == null
                            val item = CommentViewModel(it.content?.id ?: 0,
                                it.article?.imageName ?: "", it.content?.name ?: "",
                                it.content?.text ?: "", it.article?.featureName ?: "",
                                it.content?.publishedAt ?: "", it.replies?.replies ?: "0",
                                addRoundedBottomCorner, addBottomSpace, it.content?.canonical ?: "",
                                viewModel.relatedArticleEvent)
                            viewModel.items.add(item)
                        }
                    }
                }

                // Comments header state
                val textList = viewModel.commentsSource as List<Reply>?
                if (textList != null && viewModel.commentsTotal != 0) {
                    // DEFAULT needs both a comments list and a nonzero total; otherwise locked
                    // wins over empty, and a null commentsLocked counts as unlocked.
                    viewModel.commentsState.set(CommentsState.DEFAULT)
                } else if (viewModel.commentsLocked == true) {
                    viewModel.commentsState.set(CommentsState.LOCKED_COMMENTS)
                } else {
                    viewModel.commentsState.set(CommentsState.EMPTY_COMMENTS)
                }
                viewModel.items.add(TournamentSelectionState(5, R.string.comments_title, viewModel.commentsState))
                // Example: offset 0, page size 10 and 7 replies give endIndex 10, clamped to 7.
                var endIndex = viewModel.commentsOffset + viewModel.commentsPageSize
                if (endIndex > (textList?.count() ?: 0)) {
                    endIndex = (textList?.count() ?: 0)
                }

                // This keeps subList in range: after that first page the offset is 10, and 10 > 7
                // adds nothing. When it passes, the offset moves a whole page even if fewer
                // comments were taken or the list is null.
                if (viewModel.commentsOffset <= endIndex) {
                    val subArray = textList?.subList(viewModel.commentsOffset, endIndex)
                    viewModel.commentsOffset += viewModel.commentsPageSize
                    subArray?.forEach { it ->
                        if (it.id.isNotEmpty() && TextUtils.isDigitsOnly(it.id)) {
                            // Hidden comments are still added, flagged, when either the comment id
                            // or its user id is in CommentFilter.
                            val hidden = CommentFilter.hiddenCommentIds.contains(it.id) ||
                                CommentFilter.hiddenUserIds.contains(it.userId)
                            val commentItem = CommentItem(it.id.toInt(), it.userId, it.comment, it.userName, it.age, hidden, viewModel.page)
                            viewModel.items.add(commentItem)
                        }
                    }
                }

                // The fetch-more item depends on more than 5 replies in total, not on how many
                // this page showed.
                if ((textList?.count() ?: 0) > 5) {
                    viewModel.items.add(FetchCommentsItem(viewModel.articleCountObservableField, viewModel.hasMoreComments))
                }
                viewModel.items.add(ArticleAdItem(7, AdUnitType.AD_ID_ARTICLE_ADUNIT_3, tagItems))

                // threadId is read from the view model's stored articleResponse, not from p1, and
                // falls back to 0.
                viewModel.threadId = viewModel.articleResponse?.content?.threadId ?: 0
                // The input item always comes after the last ad and receives whether comments are
                // locked.
                viewModel.items.add(TextInputState(viewModel.commentText, viewModel.commentsLocked == true, viewModel.commentInputState, viewModel.commentInputEvent))

                // ARTICLE_DATA_LOADED is passed only after every item is in the list; a null
                // articleState skips the call.
                viewModel.articleState?.l(ArticleStateEnum.ARTICLE_DATA_LOADED)
                return Unit
            }
        }
    }
}
