/*
 * Dispatches callbacks from an article pager page: each instance is built with a fixed kind, and
 * invoke casts its single argument to the type that kind expects and acts on the fragment it
 * holds. The kinds set up the article header and its video player, open a related article, report
 * a comment report's outcome, scroll to the comments, react to article and user state changes, and
 * show a comment options menu; any other kind reloads comments. Every branch reads or changes the
 * fragment's binding, view model or adapter, so invoke has to run on the main thread. Most view
 * access goes through the nullable binding and does nothing once the view is gone, but the video
 * path calls requireActivity and requireParentFragment, which throw if the fragment is detached.
 */
package app.article

import android.app.AlertDialog
import android.content.pm.ApplicationInfo
import android.webkit.WebView
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.paging.TaskRunnable
import app.ui2.ContentWebViewClient
import app.ui2.CoroutineScopes
import kotlinx.coroutines.launch
import app.media.LocaleHolder as AppLocale
import app.media.DateUtils2
import prefs.SharedPrefsHelper as SharedPrefs
import app.article.TopElement as ArticleTopElement
import app.article.CommentViewModel as RelatedArticleItem
import app.article.ReportCommentData as CommentReportData
import app.article.CommentFilter as CommentModeration
import app.article.FlagOptionClickListener as CommentOptionsListener
import app.article.CommentsFetcher as CommentPostMapper
import com.gemius.sdk.audience.BaseEvent
import dk.zenmero.R
import dk.zenmero.article.ArticleFragment
import dk.zenmero.article.ArticleStateEnum
import dk.zenmero.article.UserState
import dk.zenmero.common.SharedPrefKey
import dk.zenmero.networking.CommentRequestDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import tracking.TrackingHelper as AnalyticsTracker

/**
 * kind is fixed at construction and selects the branch in invoke, and it also fixes the type p1
 * must have; an argument of another type fails with a ClassCastException at the cast.
 */
class ArticleActionHandler(val fragment: ArticlePagerItemFragment, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 receives the article's top element; each nullable text field becomes an
                // empty string, so the strings put into the analytics bundle below are never null.
                val topElement = p1 as ArticleTopElement
                val well = fragment
                val title = topElement.title ?: ""
                val link = topElement.headline ?: ""
                val url = topElement.url ?: ""
                val author = topElement.author ?: ""
                val date = topElement.pubDate ?: ""

                // pubDate is parsed and then formatted with the app's locale into day name, month,
                // day, year, time and zone offset, which is what goes into the pub_date analytics
                // field.
                val dateUTC = DateUtils2.parseDate(date)
                val timeStamp = SimpleDateFormat(
                    "EEE MMM dd yyyy HH:mm:ss Z",
                    AppLocale.locale
                ).format(dateUTC)

                val mBundle = Bundle()
                val id = well.articleId.toString()
                mBundle.putString("article_id", id)
                val source = well.source
                mBundle.putString("entered_from", source)
                mBundle.putString("article_name", title)
                mBundle.putString("url", url)
                mBundle.putString("author", author)
                mBundle.putString("page", link)
                mBundle.putString("pub_date", timeStamp)

                // The same article is reported twice: as a full page view to the audience tracker,
                // together with the plus-user and plus-content flags, and as an article_selected
                // Firebase event built from the bundle.
                AnalyticsTracker.trackGemiusPageView(
                    "article",
                    mapOf<String, Any?>(
                        "article_selected" to id,
                        "entered_from" to source,
                        "article_name" to title,
                        "boldPlusUser" to topElement.isPlusUser,
                        "boldPlusContent" to topElement.isPlusContent
                    ),
                    BaseEvent.EventType.FULL_PAGEVIEW
                )
                AnalyticsTracker.logFirebaseEvent(mBundle, "article_selected")

                val videoResponse = topElement.video
                val videoUrl = videoResponse?.embed_url
                if (videoUrl.isNullOrBlank()) {
                    well.binding?.loadingContainer?.visibility = View.GONE
                    well.binding?.closeImage?.visibility = View.VISIBLE
                    well.articleViewModel?.staticImageUrl?.set(topElement.staticImageUrl)
                    well.binding?.titleView?.visibility = View.VISIBLE
                    well.articleViewModel?.copyright?.set(topElement.copyright)
                } else {
                    // With consent, the player is built inside the web view. Without consent, the
                    // else branch shows a notice instead and keeps the loading container visible.
                    if (well.hasBrightcoveConsent()) {
                        well.binding?.loadingContainer?.visibility = View.GONE
                        well.applyBackgroundColor(R.color.black)
                        val userLayoutParams =
                            well.binding?.bottomContainer?.layoutParams as ConstraintLayout.LayoutParams
                        // The bottom container gets a fixed height of 240 dp, converted to pixels,
                        // so that it can hold the player.
                        userLayoutParams.height = DateUtils2.dpToPx(240)
                        well.binding?.bottomContainer?.layoutParams = userLayoutParams
                        val webView = well.binding?.webView
                        if (webView != null) {
                            // Turns on script execution, DOM storage and automatic window opening,
                            // and lets media start without a user gesture, so the embedded player
                            // can play without a tap.
                            webView.settings.javaScriptEnabled = true
                            webView.settings.domStorageEnabled = true
                            webView.settings.javaScriptCanOpenWindowsAutomatically = true
                            webView.settings.mediaPlaybackRequiresUserGesture = false

                            val activity = well.requireActivity()
                            // The parent fragment must be an ArticleFragment, or the cast throws.
                            // If its contentLayout is null, no clients are set and the video URL
                            // is never loaded.
                            val articleFragment =
                                well.requireParentFragment() as ArticleFragment
                            val contentLayout: ConstraintLayout? =
                                articleFragment.binding?.contentLayout
                            if (contentLayout != null) {
                                // The chrome client gets the activity and the parent's content
                                // layout, which it uses for full-screen custom views.
                                val chromeClient = VideoChromeClient(
                                    activity,
                                    contentLayout
                                )
                                webView.webChromeClient = chromeClient

                                val webViewClient = ContentWebViewClient(well, 1)
                                webView.webViewClient = webViewClient
                                val embedUrl = videoResponse?.embed_url
                                if (embedUrl != null) {
                                    // Remote debugging of web contents is turned on only when the
                                    // app is built debuggable; the setting is static, so it
                                    // applies to every WebView in the process.
                                    WebView.setWebContentsDebuggingEnabled(
                                        (activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                                    )

                                    // Touches on the player container go through a
                                    // TouchForwardListener here and also on the path without
                                    // consent, so both states react to taps in the same way.
                                    well.binding?.playerContainer?.setOnTouchListener(
                                        TouchForwardListener(
                                            well,
                                            0
                                        )
                                    )
                                    // The type string decides two things: whether the content id
                                    // is put into the URL, and the isJwPlayer flag passed to
                                    // injectWebViewScript. For example, an embed URL ending in
                                    // ?id=__CONTENT_ID__ with content id 42 becomes
                                    // ?id=42&isApp=1.
                                    val videoType = videoResponse?.parameters?.type
                                    val isJwPlayer = videoType == "jw"

                                    if (videoType == "jw") {
                                        // JW player embeds need the article's content id and an app flag
                                        val finalUrl = embedUrl.replace(
                                            "__CONTENT_ID__",
                                            well.articleViewModel?.article?.content?.id.toString()
                                        ) + "&isApp=1"
                                        CoroutineScopes.mainScope.launch {
                                            injectWebViewScript(isJwPlayer, webView, well, finalUrl)
                                        }
                                    } else {
                                        CoroutineScopes.mainScope.launch {
                                            injectWebViewScript(isJwPlayer, webView, well, embedUrl)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Without consent, the bottom container turns white and the loading
                        // container stays visible as the notice area. The description text shows
                        // one of two notice strings, and isBrightcoveVideo picks which one.
                        val context = well.context
                        if (context != null) {
                            well.binding?.bottomContainer?.setBackgroundColor(
                                ContextCompat.getColor(context, R.color.white)
                            )
                        }
                        well.binding?.loadingContainer?.visibility = View.VISIBLE
                        well.binding?.playerContainer?.setOnTouchListener(
                            TouchForwardListener(
                                well,
                                0
                            )
                        )
                        well.binding?.descriptionText?.text =
                            well.resources.getString(if (well.isBrightcoveVideo()) {
                                R.string.gdpr_notice_text_discovery
                            } else {
                                R.string.gdpr_notice_text_nent
                            })
                    }

                }
            }
            1 -> {
                // Kind 1 opens a related article as a new ArticleFragment dialog under the
                // relatedArticle tag. Its arguments carry the related item's id, the fixed source
                // related and the item's url.
                val relatedArticle = p1 as RelatedArticleItem
                val id = relatedArticle.id
                val navigator = fragment.navigator
                val url = relatedArticle.url
                val bundle = Bundle()
                bundle.putInt("id", id)
                bundle.putString("source", "related")
                bundle.putString("url", url)
                val articleFragment = ArticleFragment()
                articleFragment.arguments = bundle
                articleFragment.show(navigator.fragManagerActivity, "relatedArticle")

                // A TaskRunnable built from the url and 4 is posted to run 300 ms later on the
                // looper of the calling thread, after the dialog's show has been queued.
                Handler().postDelayed(
                    TaskRunnable(url, 4),
                    300L
                )
            }
            2 -> {
                // Kind 2 receives whether sending a comment report succeeded, and shows either the
                // reported-success dialog or the generic error dialog.
                val sendSuccess = p1 as Boolean
                if (sendSuccess) {
                    val title = fragment.getString(R.string.comment_reported_success_title)
                    val message = fragment.getString(R.string.comment_reported_success_message)
                    fragment.showDialog(title, message)
                } else {
                    val title = fragment.getString(R.string.generic_error_title)
                    val message = fragment.getString(R.string.generic_error_message)
                    fragment.showDialog(title, message)
                }
            }
            3 -> {
                // Kind 3 scrolls toward the top comment unless the adapter exists and its top
                // index is already 0. With no adapter the target falls back to position 0.
                // dividerDecoration is the smooth scroller passed to startSmoothScroll, so its
                // target position has to be set before the scroll starts.
                if (fragment.articleAdapter == null || fragment.articleAdapter?.findTopIndex() != 0) {
                    if (fragment.dividerDecoration != null) {
                        fragment.dividerDecoration?.setTargetPosition(fragment.articleAdapter?.findTopIndex() ?: 0)
                    }
                    fragment.layoutManager?.startSmoothScroll(fragment.dividerDecoration)
                }
            }
            4 -> {
                // Kind 4 maps the article state to an action number. ARTICLE_BACK is handled apart
                // from the others, by passing a back press to the activity; every other value,
                // including null, goes to the inner when.
                val state = p1 as ArticleStateEnum?
                // The branches below in the order of the states they handle (a null state is an
                // error).
                val action = when (state) {
                    ArticleStateEnum.ARTICLE_BACK -> 1
                    ArticleStateEnum.ARTICLE_DATA_LOADED -> 2
                    ArticleStateEnum.ARTICLE_COMMENTS_UPDATED -> 3
                    ArticleStateEnum.ARTICLE_NEW_COMMENT_ADDED -> 4
                    ArticleStateEnum.ARTICLE_NOT_READY_FOR_COMMENTS -> 5
                    else -> -1
                }
                if (action != 1) {
                    when (action) {
                        // On data load, the background follows the video consent: black when the
                        // consent preference for this video type is true, and white when it is
                        // false or unset. isBrightcoveVideo chooses which preference key is read.
                        // Nothing changes when there is no embed URL.
                        2 -> {
                            val embedUrl =
                                fragment.articleViewModel?.articleData?.value?.video?.embed_url
                            if (embedUrl != null && embedUrl.length > 0) {
                                if (fragment.isBrightcoveVideo()) {
                                    if (SharedPrefs.get(SharedPrefKey.SHARED_PREFERENCE_GDPR_BRIGHTCOVE_CONSENT_GIVEN_KEY) == true) {
                                        fragment.applyBackgroundColor(R.color.black)
                                    } else {
                                        fragment.applyBackgroundColor(R.color.white)
                                    }
                                } else if (SharedPrefs.get(SharedPrefKey.SHARED_PREFERENCE_GDPR_VIAFREE_CONSENT_GIVEN_KEY) == true) {
                                    fragment.applyBackgroundColor(R.color.black)
                                } else {
                                    fragment.applyBackgroundColor(R.color.white)
                                }
                            }
                            // The adapter's list is replaced by all the comments, and each item's
                            // selected flag copies adapter.bufferEnabled before a full refresh.
                            // The loading flag is cleared even when the comments or the adapter
                            // are null.
                            val comments = fragment.articleViewModel?.allComments
                            comments?.let {
                                val adapter = fragment.articleAdapter
                                if (adapter != null) {
                                    adapter.items.clear()
                                    adapter.items.addAll(comments)
                                    comments.forEach { item ->
                                        item.selected = adapter.bufferEnabled
                                    }
                                    adapter.notifyDataSetChanged()
                                }
                            }
                            fragment.articleAdapter?.notifyDataSetChanged()
                            fragment.articleViewModel?.isCommentsLoading?.set(false)
                        }
                        3 -> {
                            val adapter = fragment.articleAdapter
                            if (adapter != null) {
                                val commentsUp = fragment.articleViewModel?.commentItems
                                // Updated comments are inserted three places before the end, so
                                // the last three entries stay after them. For example, with 10
                                // items they go in at index 7, and when commentItems is null the
                                // insert notice covers zero items.
                                val startIndex = adapter.items.size.minus(3)
                                if (commentsUp != null) {
                                    adapter.items.addAll(startIndex, commentsUp)
                                }
                                adapter.notifyItemRangeInserted(
                                    startIndex,
                                    commentsUp?.size ?: 0
                                )
                            }
                        }
                        4 -> {
                            // A newly added comment is logged as a comment_added Firebase event
                            // and as a partial page view carrying the article id.
                            val bundle = Bundle()
                            bundle.putString("article_id", fragment.articleId.toString())
                            AnalyticsTracker.logFirebaseEvent(
                                bundle,
                                "comment_added"
                            )

                            AnalyticsTracker.trackGemiusPageView("article", mapOf(
                                "articleId" to fragment.articleId.toString()), BaseEvent.EventType.PARTIAL_PAGEVIEW)

                            val adapter = fragment.articleAdapter
                            if (adapter != null) {
                                val commentsUp = fragment.articleViewModel?.commentItems
                                val existsComment =
                                    adapter.items.firstOrNull { item -> item is CommentItem }
                                // New comments go in front of the first comment, or near the end if there is none
                                val startIndex = if (existsComment != null) {
                                    adapter.items.indexOf(existsComment)
                                } else {
                                    // For example, with 6 items and no CommentItem, the new
                                    // comments start at index 4, ahead of the last two entries.
                                    adapter.items.size.minus(2)
                                }
                                if (commentsUp != null) {
                                    adapter.items.addAll(startIndex, commentsUp)
                                }
                                adapter.notifyItemRangeInserted(
                                    startIndex,
                                    commentsUp?.size ?: 0
                                )
                            }
                            // After the insert, the list scrolls to the top comment index, as in
                            // kind 3 but without the check for index 0.
                            if (fragment.dividerDecoration != null) {
                                fragment.dividerDecoration?.setTargetPosition(fragment.articleAdapter?.findTopIndex() ?: 0)
                            }
                            fragment.layoutManager?.startSmoothScroll(fragment.dividerDecoration)
                        }
                        5 -> {
                            val title = fragment.getString(R.string.not_ready_for_comments_title)
                            val message = fragment.getString(R.string.not_ready_for_comments_message)
                            fragment.showDialog(title, message)
                        }
                        else -> {
                            val title = fragment.getString(R.string.generic_error_title)
                            val message = fragment.getString(R.string.generic_error_message)
                            fragment.showDialog(title, message)
                        }
                    }
                } else {
                    fragment.activity?.onBackPressed()
                }
            }
            5 -> {
                // Kind 5 receives a Pair whose second value is the user's state; this branch does
                // not read the first value.
                val pair = p1 as Pair<*, *>
                val userState = pair.second as UserState?
                // The branches below in the order of the states they handle; a null state matches
                // no branch, so nothing happens.
                val action = when (userState) {
                    UserState.VERIFIED -> 1
                    UserState.UNVERIFIED -> 2
                    UserState.BANNED -> 3
                    UserState.NO_CREDENTIALS -> 4
                    else -> -1
                }
                when (action) {
                    // For a verified user the comment text is posted. A commentThreadId of -1 is
                    // sent as a null thread id and any other id as text, and a missing user id
                    // becomes an empty string.
                    1 -> {
                        val viewModel = fragment.articleViewModel
                        if (viewModel != null) {
                            val threadId = viewModel.commentThreadId
                            val id = if (threadId == -1) null else threadId.toString()
                            val userAndForumService = RetrofitServiceProvider.userAndForumService
                            val userId = viewModel.userIdObservable.value as String? ?: ""
                            // The request runs on the io scheduler and its response goes through
                            // CommentPostMapper via flatMap. onCommentPosted or onCommentFailed
                            // are then called on the main thread.
                            userAndForumService.postComment(
                                CommentRequestDTO(viewModel.commentText.get(), id, userId)
                            )
                                .flatMap(CommentPostMapper(viewModel))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    { result -> viewModel.onCommentPosted(result) },
                                    { error -> viewModel.onCommentFailed(error) }
                                )
                        }
                    }
                    2 -> {
                        val title = fragment.getString(R.string.unverified_user_title)
                        val message = fragment.getString(R.string.unverified_user_message)
                        fragment.showDialog(title, message)
                    }
                    3 -> {
                        val title = fragment.getString(R.string.banned_user_title)
                        val message = fragment.getString(R.string.banned_user_message)
                        fragment.showDialog(title, message)
                    }
                    // A user without credentials is taken to the intro dialog destination, with
                    // article_comment as the source key.
                    4 -> {
                        val bundle = Bundle()
                        bundle.putString("user_created_source_key", "article_comment")
                        fragment.navigator.nav.navigate(R.id.introDialog, bundle, null)
                    }
                }
            }
            6 -> {
                // Kind 6 builds a five-entry options menu for one comment. The comment id is
                // looked up as a string in hiddenCommentIds, and the user id is looked up as it is
                // in blockedUserIds.
                val reportData = p1 as CommentReportData
                val reportId = reportData.commentId
                val commentKey = reportId.toString()
                val isHidden = CommentModeration.hiddenCommentIds.contains(commentKey)
                // The third and fourth labels switch with the hidden and blocked flags, and the
                // block label ends with the user's name.
                val hideLabel = if (isHidden) "Vis Kommentar" else "Skjul Kommentar"
                val userId = reportData.userId
                val isBlocked = CommentModeration.blockedUserIds.contains(userId)
                val blockLabel = (if (isBlocked) "Fjern blokering af " else "Bloker ") + reportData.userName
                val builder = AlertDialog.Builder(fragment.context)
                // The listener gets the same ids and flags, and it tells the entries apart by
                // position, so its handling has to match the order of these five labels.
                builder.setItems(
                    arrayOf<CharSequence>("Anmeld Kommentar", "Anmeld Bruger", hideLabel, blockLabel, "Annuller"),
                    CommentOptionsListener(fragment, reportId, isHidden, userId, isBlocked)
                )
                builder.create().show()
            }
            else -> {
                // Any kind not matched above ignores p1 and reloads the comments through the view
                // model.
                fragment.articleViewModel?.loadComments()
            }
        }
    }


}
