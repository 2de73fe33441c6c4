// Stand-in for the consent SDK's banner view of a layer (com.usercentrics.sdk.ui): what the app's
// first-layer layout (BannerLayoutApplier) reads: the theme, the layer's options, the first layer's
// view model (callbacks: the app's ConsentUiModel over its consent actions) and the banner dialog's
// container; show opens the app's banner dialog (BannerController) with the first layer, or with
// the second layer when an initial state is given.
package com.usercentrics.sdk.ui

import android.content.Context
import android.content.res.Configuration
import app.consent4.BannerController
import app.consent4.BannerSettings
import app.consent4.ConsentStore
import app.consent4.FullVariant
import app.consent4.PopupFactoryAction
import app.consent4.PopupSettings
import app.consent4.SheetVariant
import app.core2.ConsentSettings
import app.core2.LayerConfig
import app.core2.TaggedWrapperConsentBundle
import app.popup.BackgroundContainerView
import app.popup.SecondLayerInitialState
import app.preference.ChipSelectionHandler
import com.usercentrics.sdk.LegalLinksSettings
import com.usercentrics.sdk.PopupPosition
import com.usercentrics.sdk.UsercentricsBanner
import com.usercentrics.sdk.ui.theme.ConsentTheme
import com.usercentrics.sdk.v2.settings.data.FirstLayerMobileVariant
import ui.consent.ConsentUiModel
import ui.consent.ServiceRows

class BannerView(
    private val home: UsercentricsBanner,
    private val context: Context,
    private val settings: BannerSettings,
    sheet: Boolean,
    private val holder: PredefinedUIFactoryHolder,
) {
    val uiHolder = holder.uiHolder
    private val data = uiHolder.data.settings
    val theme: ConsentTheme? = ConsentTheme(
        ConsentTheme.Colors(layerBackground = data.customization.colors.layerBackground ?: ConsentTheme.Colors().layerBackground)
    )
    val compactMode = lazy { context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE }
    val legalLinks = lazy { LegalLinksSettings.BOTH }
    val layerOptions = LayerConfig(settings.animated)
    private val store = uiHolder.consentHolder.b as ConsentStore

    val callbacks = ConsentUiModel(
        if (sheet) SheetVariant else when (data.firstLayer.mobileVariant) {
            FirstLayerMobileVariant.SHEET -> SheetVariant
            FirstLayerMobileVariant.FULL -> FullVariant
            FirstLayerMobileVariant.POPUP_BOTTOM -> PopupSettings(PopupPosition.BOTTOM)
            FirstLayerMobileVariant.POPUP_CENTER -> PopupSettings(PopupPosition.CENTER)
        },
        ConsentSettings(
            ConsentSettings.FirstLayer(
                data.labels.firstLayerTitle, data.labels.firstLayerShortDescription.ifBlank { null }, data.labels.firstLayerDescription,
                data.labels.btnReadMore.ifBlank { null }, null, null, emptyList(),
            ),
            ConsentSettings.Consent(
                data.consentTemplates, emptyList(),
                store.core.storedConsents()?.let { stored -> stored.any { !it.isEssential && it.status } },
            ),
            listOf(ConsentSettings.Group(data.labels.btnMore, data.consentTemplates)),
        ),
        store,
        ServiceRows(),
        theme!!,
        legalLinks.value,
        TaggedWrapperConsentBundle(home),
        ChipSelectionHandler(6),
        false,
        layerOptions,
    )

    /** The banner dialog's container while it shows. */
    val container: BackgroundContainerView? get() = home.b?.backgroundContainer

    fun show(initial: SecondLayerInitialState?) {
        val banner = home.b ?: BannerController(context, theme!!, settings.animated, TaggedWrapperConsentBundle(home), uiHolder)
            .also { home.b = it }
        if (initial == null) PopupFactoryAction(home, settings, 0).invoke(holder) else banner.showSecondLayer(initial)
    }
}
