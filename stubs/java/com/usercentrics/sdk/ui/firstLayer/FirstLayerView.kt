// Stand-in for the consent SDK's first-layer view (com.usercentrics.sdk.ui.firstLayer), which no
// registry serves: a plain layer with the title, the message (with the app's read-more link) and the
// accept all / deny all / more buttons, each handed to the app's first-layer view model
// (ConsentUiModel) through the app's click listeners and link callbacks.
package com.usercentrics.sdk.ui.firstLayer

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.consent.ConsentUiCallbackReference
import app.consent.ui.DenyAllClickListener
import app.consent.views.ReadMoreViews
import app.consent4.BannerLayout
import app.core2.LayerConfig
import com.usercentrics.sdk.LegalLinksSettings
import com.usercentrics.sdk.models.settings.PredefinedUIHtmlLinkType
import com.usercentrics.sdk.ui.theme.ConsentTheme
import com.usercentrics.sdk.v2.settings.data.CustomizationColors
import com.usercentrics.sdk.v2.settings.data.FirstLayer
import com.usercentrics.sdk.v2.settings.data.UsercentricsLabels
import ui.consent.ConsentUiModel

class FirstLayerProps(
    val layout: BannerLayout,
    val firstLayer: FirstLayer,
    val translations: UsercentricsLabels,
    val colors: CustomizationColors,
    val layerOptions: LayerConfig,
    val legalLinks: LegalLinksSettings,
    val callbacks: ConsentUiModel,
    val theme: ConsentTheme,
    val compactMode: Boolean,
    val fonts: String?,
)

class FirstLayerView(context: Context, theme: ConsentTheme, props: FirstLayerProps) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        val model = props.callbacks
        val textColor = props.colors.text ?: theme.colors.text
        addView(TextView(context).apply {
            text = model.titleLink.text
            textSize = 18f
            setTextColor(textColor)
        })
        // The message with its read-more link (the app's ReadMoreViews), collapsed when the layer opens.
        ReadMoreViews.readMoreExpanded = false
        addView(LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(TextView(context).apply { setTextColor(textColor) })
            ReadMoreViews.createOrRemoveReadMoreView(this, theme, model)
        })
        val labels = props.translations
        // One button a row, full width: accept all, deny all, more.
        val buttons = LinearLayout(context).apply { orientation = VERTICAL }
        fun button(label: String, click: OnClickListener) = buttons.addView(Button(context).apply {
            text = label
            setOnClickListener(click)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        button(labels.btnAcceptAll) { ConsentUiCallbackReference(model, 2)(PredefinedUIHtmlLinkType.ACCEPT_ALL_LINK) }
        button(labels.btnDeny, DenyAllClickListener(model, 0))
        button(labels.btnMore) { ConsentUiCallbackReference(model, 3)(PredefinedUIHtmlLinkType.SHOW_SECOND_LAYER) }
        addView(buttons)
    }
}
