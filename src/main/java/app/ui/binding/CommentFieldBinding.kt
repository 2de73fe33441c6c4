/*
 * Binds a TextInputState to a comment input row whose text field and badge are active only for a
 * verified user while model.enabled is false. Dirty bits are 1 when the observed inputText
 * changes, 2 when y() stores a new view model and 4 from o(), and h() masks them to decide which
 * views to touch. Taps reach onClick through two ClickListener instances created with ids 1 and 2.
 * The click and focus listeners are attached in the step that only bit 4 triggers.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapters.BindingAdapters
import app.article.TextInputState
import kotlin.Pair as KeyValuePair
import androidx.appcompat.content.res.AppCompatResources as DrawableUtils
import app.ui.binding.handlers.ClickHandler
import app.ui.binding.handlers.ClickListener
import app.wrapper.FocusChangeListener
import article.ui.ArticleTextUtils
import dk.zenmero.R
import dk.zenmero.article.UserState

class CommentFieldBinding private constructor(view: View, o: Array<Any?>): InputFieldBinding(
    null,
    view ,
    o[4] as View,
    o[1] as ConstraintLayout?,
    o[2] as EditText?,
    o[0] as ConstraintLayout?,
    o[3] as FrameLayout?
), ClickHandler {
    // One bit per observed field or variable; -1 marks everything dirty
    var dirtyFlags: Long = -1

    val inputClickListener: ClickListener
        val circleClickListener: ClickListener
        val focusListener: FocusChangeListener
        constructor(view: View):this(view, androidx.databinding.s_2.q(view, 5, null, viewIds))
    init {
        (headerView as ConstraintLayout?)!!.tag = null
        (titleText as EditText?)!!.tag = null
        (footerView as ConstraintLayout?)!!.tag = null
         badge!!.tag = null
        x(view)
        // The ids 1 and 2 given here are the index values that onClick switches on.
        this.inputClickListener = ClickListener(this, 1)
        this.circleClickListener = ClickListener(this, 2)
        this.focusListener = FocusChangeListener(this, 9)
        // o() replaces the -1 start value with 0x4, the only bit that attaches the listeners in
        // h().
        this.o()
    }
    override fun y(obj: Any?): Boolean {
        // Always returns true and sets bit 2, so the next h() rereads inputText and recomputes the
        // verified state.
        viewModel = obj as TextInputState?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        this.g(86)
        this.t()
        return true
    }

    // 1: the text field was tapped, 2: the circle button was tapped
    override fun onClick(index:Int, view: View){
        // All dialogs and the shake animation use the header view's context.
        val v2: View = this.headerView as ConstraintLayout
        when(index){
            1 -> {
                val model = this.viewModel as TextInputState?
                if(model != null) {
                    // Tapping the field only explains why it is blocked. BANNED and UNVERIFIED
                    // each get their own dialog, and any other state with enabled true gets the
                    // locked-comments dialog. A verified user with enabled false gets no dialog,
                    // and a null model ignores the tap.
                    val userState = model.userState.get()
                    if(userState == UserState.BANNED){
                        val string0 =v2.context.resources.getString(R.string.banned_user_title)
                        val string1 = v2.context.resources.getString(R.string.banned_user_message)
                        TextInputState.showDialog(v2.context, string0, string1)
                    }else if(userState == UserState.UNVERIFIED){
                        val string0 =v2.context.resources.getString(R.string.unverified_user_title)
                        val string1 = v2.context.resources.getString(R.string.unverified_user_message)
                        TextInputState.showDialog(v2.context, string0, string1)
                    }else if(model.enabled){
                        val string0 =v2.context.resources.getString(R.string.locked_comments_title)
                        val string1 = v2.context.resources.getString(R.string.locked_comments_message)
                        TextInputState.showDialog(v2.context, string0, string1)
                    }
                }
            }
            2 -> {
                val model: TextInputState? = this.viewModel as TextInputState?
                if(model != null) {
                    // The circle acts as send. Null or blank text shakes the header instead.
                    // Otherwise the current user state is passed, paired with a fixed key, to the
                    // lifecycle owner's l, and nothing happens when no lifecycle owner is set.
                    val text = model.inputText.get() as CharSequence?
                    if(text == null || ArticleTextUtils.isBlank(text))
                        v2.startAnimation(AnimationUtils.loadAnimation(v2.context, R.anim.fast_shake))
                    else
                        model.lifecycleOwner?.l(
                            KeyValuePair(8, model.userState.get())
                        )
                }
            }
        }
    }

    override fun h() {
        var dirty = 0L
        var isVerified = false
        var alpha = 0.0f
        var drawable0: Drawable? = null
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }

        var str0: String? = null
        val model = this.viewModel as TextInputState?

        if((dirty and 7L) != 0L) {
            val os0 = model?.inputText
            this.A(0, os0)
            str0 = if(os0 == null) null else os0.get() as String?
            if((dirty and 6L) != 0L) {
                // Only VERIFIED with enabled false counts, and a null model counts as not
                // verified. Example: VERIFIED with enabled true gives alpha 0.5, an unfocusable
                // field and the gray badge. VERIFIED with enabled false gives alpha 1.0, a
                // focusable field and the blue badge.
                if (model != null && model.userState.get() == UserState.VERIFIED && !model.enabled) {
                    isVerified = true
                }
                dirty = dirty or (if(isVerified) 0x50 else 40).toLong()
                alpha = (if (isVerified) 1.0f else 0.5f)
                val context = (this.badge as FrameLayout).context
                val drawable:Int = (if(isVerified) R.drawable.blue_circle else R.drawable.gray_circle)
                drawable0 = DrawableUtils.getDrawable(context, drawable)
            }
        }
        if((dirty and 6L) != 0L) {
            // Alpha is written only when s_2.A is at least 11; focusability and the badge
            // background are set either way.
            if (androidx.databinding.s_2.A >= 11) {
                val view = this.headerView as ConstraintLayout
                view.alpha = alpha
                this.titleText!!.alpha = alpha
            }

            val et0 = this.titleText!!
            // Because focusability follows the same flag, only a verified user with enabled false
            // can focus the field to type.
            et0.isFocusable = isVerified
            et0.isFocusableInTouchMode = isVerified
            (this.badge as FrameLayout).background = drawable0
        }
        if((dirty and 4L) != 0L) {

            this.titleText!!.setOnClickListener(this.inputClickListener)
            BindingAdapters.setTextListener(this.titleText!!, this.focusListener)
            (this.badge as FrameLayout).setOnClickListener(this.circleClickListener)
        }
        if((dirty and 7L) != 0L) {
            BindingAdapters.setText(this.titleText!!, str0)
        }
    }

    /**
     * Returns true while this binding has changes left to bind.
     */
    override fun m(): Boolean {
        synchronized(this) { return if(this.dirtyFlags == 0L) false else true }
    }

    /**
     * Marks every binding as dirty and requests a rebind.
     */
    override fun o() {
        synchronized(this) { this.dirtyFlags = 0x4L }
        this.t()
    }

    override fun r(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        return when(localFieldId){
            // Local id 0 is the inputText field that h() passes to A; other ids are not handled.
            0 -> this.onInputTextChange(obj as androidx.databinding.ObservableField<*>?, fieldId)
            else -> false
        }
    }

    private fun onInputTextChange(inputText: androidx.databinding.ObservableField<*>?, fieldId: Int): Boolean {
        // Only field id 0 marks bit 1. That bit passes the 7 mask but not the 6 mask, so only the
        // text is rebound and the verified state is left as it was.
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x1
                }

                true
            }
            else -> {
                false
            }
        }
    }

    companion object{
        val viewIds = SparseIntArray()
        init{
            // Maps R.id.divider to index 4, the slot passed up as a plain View.
            viewIds!!.put(R.id.divider, 4)
        }
    }
}
