/*
 * Builds an empty-state panel from XML. The init block reads the EmptyStateView styleable
 * attributes, inflates emptystate_layout into this view through data binding, then styles and
 * fills its texts, buttons, image and fonts from them. Taps on the footer go to whatever listener
 * setOnClickListener last stored.
 */
package dk.zenmero.mustacheSDK

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding.OneClickItemBinding
import androidx.core.content.ContextCompat as a_2
import dk.zenmero.R
import androidx.core.content.res.ResourcesCompat
import ui.Styleable

class EmptyStateView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    lateinit var binding: OneClickItemBinding
    private var onClickListener: OnClickListener? = null

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Every attribute must be read before the recycle call at the end of init; the zero
        // defaults mean no default style attribute or resource.
        val attributes = context.obtainStyledAttributes(attrs, Styleable.EmptyStateView, defaultFlags, defaultFlags)

        // Numbers are attribute indices within the EmptyStateView styleable
        val backgroundState = attributes.getString(12)
        val backgroundState2 = attributes.getString(13)
        val primaryButtonText = attributes.getString(4)
        val secondaryButtonText = attributes.getString(1)
        var buttonTextSize = attributes.getInteger(7, defaultFlags).toFloat()
        var titleTextSize = attributes.getInteger(16, defaultFlags).toFloat()
        var subtitleTextSize = attributes.getInteger(21, defaultFlags).toFloat()

        // A zero subtitle integer size, which is what an unset attribute gives, switches all three
        // sizes to dimension attributes, converted from pixels to sp by dividing by scaledDensity;
        // for example 28px at scaledDensity 2 gives 14, and an unset dimension gives 14sp.
        if (subtitleTextSize == 0F) {
            val scaledDensity = resources.displayMetrics.scaledDensity
            buttonTextSize = attributes.getDimension(8, 14F * scaledDensity) / scaledDensity
            titleTextSize = attributes.getDimension(17, 14F * scaledDensity) / scaledDensity
            subtitleTextSize = attributes.getDimension(22, 14F * scaledDensity) / scaledDensity
        }

        val buttonSize = attributes.getDimension(3, 0F)
        val fillParent = attributes.getBoolean(9, true)
        // Unset colors read as 0, which is fully transparent.
        val subtitleColor = attributes.getColor(19, defaultFlags)
        val titleColor = attributes.getColor(14, defaultFlags)
        val buttonTextColor = attributes.getColor(5, defaultFlags)

        // binding is assigned only here, and the inflated layout is attached to this view.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.emptystate_layout, this, true)

        if (fillParent) {
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            binding.container.layoutParams = layoutParams
        }

        binding.emptystateTitle.setTextColor(subtitleColor)
        binding.title.setTextColor(titleColor)
        binding.primaryButton.setTextColor(buttonTextColor)
        binding.emptystateTitle.setTextSize(subtitleTextSize)
        binding.title.setTextSize(titleTextSize)
        binding.primaryButton.setTextSize(buttonTextSize)

        // The button shows when its state attribute is "true" in any letter case, or when that
        // attribute is absent and the text is not blank; so "false" hides it even with text, and
        // "TRUE" shows it even with no text.
        if ((backgroundState?.lowercase() == "true") || ((backgroundState == null) && !primaryButtonText.isNullOrBlank())) {
            binding.primaryButton.visibility = VISIBLE
            binding.primaryButton.setText(primaryButtonText)
        } else
            binding.primaryButton.visibility = GONE

        if ((backgroundState2?.lowercase() == "true") || ((backgroundState2 == null) && !secondaryButtonText.isNullOrBlank())) {
            binding.secondaryButton.visibility = VISIBLE
            binding.secondaryButton.setText(secondaryButtonText)
        } else {
            binding.secondaryButton.visibility = GONE
            // With only the primary button visible, its end margin is dropped; the cast needs the
            // button's parent to be a LinearLayout.
            val layoutParams = binding.primaryButton.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginEnd = 0
        }

        // A positive size sets both button heights in pixels, truncated, so 48.7 becomes 48.
        if (buttonSize > 0) {
            (binding.primaryButton.layoutParams as LinearLayout.LayoutParams).height = buttonSize.toInt()
            (binding.secondaryButton.layoutParams as LinearLayout.LayoutParams).height = buttonSize.toInt()
        }

        var title = attributes.getString(18)
        var subtitle = attributes.getString(23)
        val src = attributes.getResourceId(11, 0)
        val primaryButtonBackground = attributes.getResourceId(2, 0)
        val secondaryButtonBackground = attributes.getResourceId(0, 0)
        val subtitleFont = attributes.getResourceId(20, 0)
        val titleFont = attributes.getResourceId(15, 0)

        // Blank or missing texts leave whatever the layout defines.
        if (!subtitle.isNullOrBlank())
            binding.emptystateTitle.text = subtitle

        if (!title.isNullOrBlank())
            binding.title.text = title

        // A resource id of 0 means the attribute is unset, so the layout's own drawable or
        // background stays.
        if (src != 0) {
            binding.image.setImageDrawable(a_2.getDrawable(binding.image.context, src))
        }
        if (primaryButtonBackground != 0)
            binding.primaryButton.background = a_2.getDrawable(binding.primaryButton.context, primaryButtonBackground)

        if (secondaryButtonBackground != 0)
            binding.secondaryButton.background = a_2.getDrawable(binding.secondaryButton.context, secondaryButtonBackground)

        // Unset fonts fall back to roboto_medium.
        binding.emptystateTitle.typeface = ResourcesCompat.getFont(context, if (subtitleFont > 0) subtitleFont else R.font.roboto_medium)
        binding.title.typeface = ResourcesCompat.getFont(context, if (titleFont > 0) titleFont else R.font.roboto_medium)

        // The listener is read at tap time, so one set after construction still applies.
        binding.footer.setOnClickListener {
            onClickListener?.onClick(it)
        }
        attributes.recycle()
    }

    fun setTitle(text: String?) {
        binding.emptystateTitle.text = text
        binding.emptystateTitle.visibility = if (text.isNullOrBlank()) GONE else VISIBLE
    }

    /**
     * Stores the listener without calling super, so it is reached only through footer taps, not
     * taps on this view itself.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        onClickListener = listener
    }

    companion object {
        const val defaultFlags = 0
    }
}
