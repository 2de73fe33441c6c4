/*
 * Derives the view data for the first layer of a consent banner from ConsentSettings, and handles
 * clicks on its links. Most properties are lazy, so each is computed on first read. Several depend
 * on each other: headerText reads descriptionText, and firstLayerSection reads consentInfo and
 * vendorList. A link click either builds a user response from layerController and passes it to
 * consentActions, or opens the second layer through the banner controller and records an analytics
 * event. useSecondaryText and initialConsent are the mutable state, and they change what
 * resolveDisplayText returns and what the second layer starts with.
 */
package ui.consent

import com.usercentrics.sdk.UsercentricsBanner as x0_2
import app.consent4.BannerController
import app.consent4.ConsentStore
import app.consent4.FullVariant
import app.consent4.LogoImage
import app.consent4.LogoSettings
import app.core2.ConsentSettings
import app.core2.LayerConfig
import app.popup.SecondLayerInitialState
import app.core2.TaggedWrapperConsentBundle as TaggedWrapper
import callbacks.IndexedAction
import categories.CategoryGroup
import app.consent4.toUserResponse
import app.consent4.BannerLayout as h_2
import com.usercentrics.sdk.LegalLinksSettings
import com.usercentrics.sdk.SectionAlignment
import com.usercentrics.sdk.UsercentricsAnalyticsEventType
import com.usercentrics.sdk.models.settings.PredefinedUIHtmlLinkType
import com.usercentrics.sdk.models.settings.PredefinedUILinkType
import com.usercentrics.sdk.services.tcf.TCFDecisionUILayer
import ui.consent.ServiceRows as e_2
import com.usercentrics.sdk.v2.settings.data.FirstLayerLogoPosition
import ui.consent.ServiceRows as a_2
import registry.AnalyticsRegistry
import com.usercentrics.sdk.ui.theme.ConsentTheme
import app.preference.ChipSelectionHandler

class ConsentUiModel(
    val tracker: h_2,
    val settings: ConsentSettings,
    val layerController: ConsentStore,
    val rxFunctions: a_2,
    val uiSettings: ConsentTheme,
    val linksSettings: LegalLinksSettings,
    val consentActions: TaggedWrapper,
    val toggleMediator: ChipSelectionHandler,
    val tcfMode: Boolean,
    val layerConfig: LayerConfig
) {
    /**
     * When true, resolveDisplayText returns bannerText even if descriptionText exists.
     */
    var useSecondaryText = false

    /**
     * This is null whenever the first layer has no label, because descriptionText is then null.
     */
    val headerText by lazy { settings.firstLayer.readMoreText.takeIf { descriptionText != null } }

    /**
     * This is null when description is null or blank. The position stays null when logoPosition is
     * unset.
     */
    val logoSection: LogoSettings? by lazy {
        val logoImage by lazy {
            settings.firstLayer.description?.takeUnless { it.isBlank() }?.let { LogoImage(it) }
        }
        val position by lazy {
            when (settings.firstLayer.logoPosition) {
                null -> null
                FirstLayerLogoPosition.LEFT -> SectionAlignment.START
                FirstLayerLogoPosition.CENTER -> SectionAlignment.CENTER
                FirstLayerLogoPosition.RIGHT -> SectionAlignment.END
            }
        }
        logoImage?.let { LogoSettings(it, position) }
    }

    val firstLayerSection by lazy {
        e_2.a(consentInfo != null, vendorList, uiSettings, rxFunctions)
    }

    /**
     * In tcfMode the TCF service list replaces the plain one.
     */
    val vendorList by lazy {
        if (tcfMode) settings.consent.tcfServices else settings.consent.services
    }

    /**
     * Toggles are requested item by item, and endGroup is called once after each group's items.
     * For example, groups of 3 and 2 items give 5 toggleFor calls and 2 endGroup calls. The result
     * is null when there are no groups.
     */
    val categoryList by lazy {
        settings.groups.map { group ->
            val items = group.items.map {
                rxFunctions.o(
                    it,
                    toggleMediator.toggleFor(it),
                    toggleMediator
                )
            }
            toggleMediator.endGroup()
            CategoryGroup(group.title, items, null)
        }.takeIf { it.isNotEmpty() }
    }

    /**
     * This is null when the consent status is null.
     */
    val consentInfo by lazy {
        settings.consent.status?.let { ConsentStatus(it.b, settings.consent.consentGiven) }
    }

    // URL links are left out when legal links are not shown on the first layer
    val visibleLinks by lazy {
        val excludeUrls = linksSettings == LegalLinksSettings.SECOND_LAYER_ONLY || linksSettings == LegalLinksSettings.HIDDEN
        // If filtering leaves nothing, the result is null. For example, with HIDDEN links and only
        // URL items, nothing is left.
        settings.firstLayer.items.filter { !excludeUrls || it.linkType != PredefinedUILinkType.URL }.takeIf { it.isNotEmpty() }
    }

    val titleLink by lazy { LinkUrl(settings.firstLayer.title) }
    /**
     * This is true only when tracker is a FullVariant.
     */
    val footerLink by lazy { tracker is FullVariant }
    val descriptionText by lazy { settings.firstLayer.label?.let { LinkText(it) } }
    val bannerText by lazy { LinkText(settings.firstLayer.tag) }
    /**
     * Taken from consentGiven at construction. Later changes reach the second layer through
     * trackMoreInformation.
     */
    var initialConsent: Boolean? = settings.consent.consentGiven

    fun resolveDisplayText(): LinkText {
        return when {
            descriptionText == null -> bannerText
            useSecondaryText -> bannerText
            else -> descriptionText!!
        }
    }

    fun onHtmlLinkClicked(type: PredefinedUIHtmlLinkType) {
        // Dispatch goes by enum ordinal, not by constant, so reordering PredefinedUIHtmlLinkType
        // changes which branch runs. Ordinals above 2 are ignored.
        when (type.ordinal) {
            0 -> {
                val ctx = layerController.c(TCFDecisionUILayer.FIRST_LAYER).toUserResponse()
                consentActions.dismissAndReset(ctx)
            }

            1 -> {
                val ctx = layerController.h(TCFDecisionUILayer.FIRST_LAYER).toUserResponse()
                consentActions.dismissAndReset(ctx)
            }

            2 -> trackMoreInformation(null)
            else -> {}
        }
    }

    /**
     * The second layer opens only if the wrapped banner holds a non-null controller. The analytics
     * event is tracked either way, falling back to a new IndexedAction when the registry has no
     * analytics.
     */
    fun trackMoreInformation(integer: Int?) {
        val consentData = SecondLayerInitialState(initialConsent, integer)
        val controller = (consentActions.wrapped as x0_2).b as BannerController?
        controller?.showSecondLayer(consentData)
        (AnalyticsRegistry.analytics ?: IndexedAction(29)).track(UsercentricsAnalyticsEventType.MORE_INFORMATION_LINK)
    }
}
