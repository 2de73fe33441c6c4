/*
 * Binds one comment row from a CommentItem. y stores the view model and sets bit 1;
 * executeBindings renders the comment as HTML along with the user name and a relative date. Bit 2,
 * set by invalidateAll, also attaches the click callback to the badge view. A click builds
 * ReportCommentData from the current model's comment id, user id and user name and passes it to
 * the model's stateLiveData.
 */
package app.ui.binding

import android.text.Html
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.adapters.BindingAdapters
import app.article.ArticleListItem
import app.article.CommentItem
import app.article.ReportCommentData
import app.ui.binding.handlers.ClickHandler
import app.ui.binding.handlers.ClickListener
import dk.zenmero.AppContext
import dk.zenmero.R

class CommentBinding private constructor(view: View, os: Array<Any?>) :
    InputFieldBinding(
        null,
        view,
        os[4] as TextView,
        os[5] as android.view.View,
        os[3] as ImageView,
        os[1] as TextView,
        os[2] as TextView
    ),
    ClickHandler {

    val callback: ClickListener

    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation; the initial -1 is overwritten by
     * invalidateAll in init.
     */
    var dirtyFlags: Long = -1L

    override fun y(variable: Any?): Boolean {
        // A variable of any other non-null type makes the cast throw.
        viewModel = variable as CommentItem?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(86)
        requestRebind()
        return true
    }

    override fun onClick(i: Int, view: View) {
        val currentViewModel = viewModel as CommentItem?
        if (currentViewModel != null) {
            val reportEvent = currentViewModel.stateLiveData
            if (reportEvent != null) {
                reportEvent.l(
                    ReportCommentData(
                        currentViewModel.commentId,
                        currentViewModel.userId,
                        currentViewModel.userName
                    )
                )
            }
        }
    }

    override fun executeBindings() {
        val dirtyFlags1 = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val currentViewModel = viewModel as CommentItem?
        val itemage = 3L and dirtyFlags1
        var comment: String? = null
        var userName: String? = null
        var b: String? = null
        // Without a view model, the name and date bind as null and the comment as empty text.
        if (itemage != 0L) {
            var age: String? = null
            if (currentViewModel != null) {
                userName = currentViewModel.userName
                age = currentViewModel.age
                // For the model's own comments, the comment_blocked string resource is shown
                // instead of the comment text.
                comment = if (currentViewModel.isOwn) {
                    AppContext.context.getString(R.string.comment_blocked)
                } else {
                    currentViewModel.comment
                }
            }
            if (currentViewModel != null) {
                // A missing age is formatted from an empty string, not passed as null.
                b = ArticleListItem.formatRelativeDate(age ?: "")
            }
        }
        if (itemage != 0L) {
            val textView = headerView as TextView
            // Markup in the comment is rendered, not shown literally; a null comment renders as
            // empty text.
            textView.setText(Html.fromHtml(comment ?: ""))
            BindingAdapters.setText(titleText, userName)
            BindingAdapters.setText(footerView as TextView, b)
        }
        // The listener is attached only on a full invalidation, since callback never changes.
        if ((dirtyFlags1 and 2L) != 0L) {
            (badge as ImageView).setOnClickListener(callback)
        }
    }

    companion object {
        val viewsWithIds: SparseIntArray

        init {
            val sparseIntArray = SparseIntArray()
            // Only the divider is located by id, at slot 5 of the six-view array.
            sparseIntArray.put(dk.zenmero.R.id.divider, 5)
            viewsWithIds = sparseIntArray
        }
    }

    /**
     * The count 6 covers slots 0 to 5, which the primary constructor and init read.
     */
    constructor(view: View) : this(
        view,
        androidx.databinding.s_2.q(
            view,
            6,
            null,
            viewsWithIds
        )
    )

    init {
        (headerView as TextView).setTag(null)
        val constraintLayout = os[0] as ConstraintLayout
        constraintLayout.setTag(null)
        (badge as ImageView).setTag(null)
        titleText.setTag(null)
        (footerView as TextView).setTag(null)

        // callback is assigned before invalidateAll, because the full-invalidation pass is what
        // attaches it to the badge.
        setRootTag(view)
        callback = ClickListener(this, 1)
        invalidateAll()
    }


    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }


    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun r(i: Int, i2: Int, o: Any?): Boolean {
        return false
    }
}
