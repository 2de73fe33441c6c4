/*
 * A toggle-style view that inflates its layout, takes title and subtitle text from styled XML
 * attributes and listens for clicks on the inflated root. Each click flips the activated state,
 * which is mirrored onto that root, and only then calls the stored listener with this view.
 */
package dk.zenmero.matches

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import core.Styleable
import app.ui.binding.CountBindingBase as MatchesFilterButtonBinding
import dk.zenmero.R

class FilterButton(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, defaultFlags) {

    val binding: MatchesFilterButtonBinding

    var clickListener: OnClickListener? = null

    init {
        binding = DataBindingUtil.inflate<MatchesFilterButtonBinding>(
            LayoutInflater.from(context), R.layout.matches_filter_button, this, true
        )

        val attributes = context.theme.obtainStyledAttributes(
            attrs, Styleable.FilterButton, 0, 0
        )
        try {
            // Index 1 of the styled attributes feeds the subtitle and index 0 the title; an
            // attribute left unset gives null text.
            binding.subtitleView.text = attributes.getString(1)

            binding.titleView.text = attributes.getString(0)
        } finally {
            attributes.recycle()
        }

        binding.root.setOnClickListener(::onClick)
    }

    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        binding.root.isActivated = activated
    }

    /**
     * Only stores the listener; clicks reach it through onClick on the inflated root.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    private fun onClick(v: View) {
        // A click switches the filter on or off; the listener reads the new state.
        isActivated = !isActivated
        clickListener?.onClick(this)
    }

    companion object {
        const val defaultFlags = 0
    }
}
