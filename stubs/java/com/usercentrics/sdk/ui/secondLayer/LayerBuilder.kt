// Stand-in for the consent SDK's second layer (com.usercentrics.sdk.ui.secondLayer), which no
// registry serves: a plain layer that lists the settings' services with a switch each (essential
// ones fixed on) and the deny all / accept all / save buttons; the decision goes to the consent
// core through the app's ConsentStore and is answered through the banner's callback.
package com.usercentrics.sdk.ui.secondLayer

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import app.consent4.ConsentStore
import app.consent4.toUserResponse
import app.core2.TaggedWrapperConsentBundle
import app.popup.SecondLayerInitialState
import app.preference.ChipSelectionHandler
import com.usercentrics.sdk.LegalLinksSettings
import com.usercentrics.sdk.services.tcf.TCFDecisionUILayer
import com.usercentrics.sdk.ui.ConsentHolder
import com.usercentrics.sdk.ui.PredefinedUIResponse
import com.usercentrics.sdk.ui.theme.ConsentTheme
import com.usercentrics.sdk.v2.settings.data.ServiceConsentTemplate
import com.usercentrics.sdk.v2.settings.data.UsercentricsLabels

class LayerBuilder(
    private val ctx: Context,
    private val disposables: ChipSelectionHandler,
    private val primaryLayoutMap: ConsentHolder,
    private val secondaryLayoutMap: List<ServiceConsentTemplate>,
    private val tertiaryLayoutMap: UsercentricsLabels,
    private val controllerId: String,
    private val initialState: SecondLayerInitialState,
    private val settingsStyle: String?,
    private val config: ConsentTheme,
    private val isTablet: Boolean,
    private val tcfDataProvider: TaggedWrapperConsentBundle,
    private val legalLinksSettings: LegalLinksSettings,
) {
    /** Where the rendered layer goes. */
    var host: ((View) -> Unit)? = null

    fun render(listener: (View) -> Unit) {
        val store = primaryLayoutMap.b as ConsentStore
        val stored = store.currentConsents().associate { it.templateId to it.status }
        val labels = tertiaryLayoutMap
        val layer = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        layer.addView(TextView(ctx).apply {
            text = labels.btnMore
            textSize = 18f
            setTextColor(config.colors.text)
        })
        val services = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
        for (service in secondaryLayoutMap) {
            stored[service.id]?.let { disposables.set(service, it) }
            services.addView(Switch(ctx).apply {
                text = service.dataProcessor
                isChecked = disposables.toggleFor(service)
                isEnabled = !service.isEssential
                setOnCheckedChangeListener { _, on -> disposables.set(service, on) }
            })
        }
        layer.addView(ScrollView(ctx).apply { addView(services) }, LinearLayout.LayoutParams(-1, 0, 1f))
        val buttons = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
        fun button(label: String, answer: () -> PredefinedUIResponse) = buttons.addView(Button(ctx).apply {
            text = label
            setOnClickListener { tcfDataProvider.dismissAndReset(answer().toUserResponse()) }
        }, LinearLayout.LayoutParams(-1, -2))
        button(labels.btnDeny) { store.h(TCFDecisionUILayer.SECOND_LAYER) }
        button(labels.btnAcceptAll) { store.c(TCFDecisionUILayer.SECOND_LAYER) }
        button(labels.btnSave) { store.save(disposables.selectionStates) }
        layer.addView(buttons)
        listener(layer)
    }
}

/** The banner's layer view: the layer content on the theme's background. */
class LayerRootView(host: Context, settings: ConsentTheme) : FrameLayout(host) {
    init {
        settings.colors.backgroundColor?.let { setBackgroundColor(it) }
    }
}
