/*
 * Carries out the option a user picks in a comment's dialog, acting on the given pager page. A
 * report logs an analytics event, then sends a flag request on an IO thread and delivers the
 * result on the main thread to consumers holding the page's LiveData. Hiding a comment or blocking
 * a user edits the shared AppConfig lists, saves them in AppConfig.scope, and marks the matching
 * comment rows in the page's adapter as changed. The dialog is dismissed after each choice.
 */
package app.article

import android.content.DialogInterface
import android.os.Bundle
import app.ui2.FlagErrorConsumer
import app.ui2.FlagSuccessConsumer
import dk.zenmero.networking.FlagCommentRequestDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch
import tracking.TrackingHelper

class FlagOptionClickListener(
    val fragment: ArticlePagerItemFragment,
    val commentId: Int,
    val isFlagged: Boolean,
    val userId: String,
    val isUserFlagged: Boolean
) : DialogInterface.OnClickListener {
    /**
     * which is the option index: 0 and 1 report the comment to the server, 2 toggles the comment
     * in the hidden comments, 3 toggles the user in the blocked users.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        // which is the index of the chosen option in the list
        when (which) {
            0, 1 -> {
                val bundle = Bundle().apply {
                    putString("article_id", fragment.articleId.toString())
                }
                // The event is logged before the request, so it is counted even when the flag
                // request fails.
                TrackingHelper.logFirebaseEvent(bundle, "comment_flagged")
                FlagCommentRequestDTO(objectId = commentId).apply {
                    fragment.pageLiveData
                        .let { liveData ->
                            RetrofitServiceProvider.userAndForumService.flagPost(this)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(FlagSuccessConsumer(1, liveData), FlagErrorConsumer(1, liveData))
                        }
                }
            }
            3 -> {
                // isUserFlagged means the user is already blocked, so this option undoes it; isOwn
                // then takes the new state, for example true after blocking.
                if (isUserFlagged) {
                    AppConfig.secondaryList.remove(userId)
                } else {
                    AppConfig.secondaryList.add(userId)
                }
                // The save runs in the background, while the rows below are updated at once
                // without waiting for it.
                AppConfig.scope.launch { SaveBlockedUsersAction.save() }
                fragment.articleAdapter?.run {
                    items.filterIsInstance<CommentItem>().filter { it.userId == userId }.takeIf { it.isNotEmpty() }?.forEach {
                        it.isOwn = !isUserFlagged
                        notifyItemChanged(items.indexOf(it))
                    }
                }
            }
            2 -> {
                if (isFlagged) {
                    // Comment ids are stored as strings, the form SaveBlockedCommentsAction joins
                    // into the preference.
                    AppConfig.primaryList.remove(commentId.toString())
                    AppConfig.scope.launch { SaveBlockedCommentsAction.save() }
                } else {
                    AppConfig.primaryList.add(commentId.toString())
                    AppConfig.scope.launch { SaveBlockedCommentsAction.save() }
                }
                fragment.articleAdapter?.run {
                    // Only the first row with this comment id is updated and redrawn.
                    items.filterIsInstance<CommentItem>().find { it.commentId == commentId }?.let {
                        it.isOwn = !isFlagged
                        notifyItemChanged(items.indexOf(it))
                    }
                }
            }
            else                       -> Unit
        }
        dialog.dismiss()
    }
}
