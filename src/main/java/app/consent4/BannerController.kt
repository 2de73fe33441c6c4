/*
 * BannerController shows a consent banner as a full-screen, transparent, undimmed AlertDialog,
 * built and shown during construction. The dialog holds a TransitionController overlay that wraps
 * a BackgroundContainerView. Dismissing the dialog sends a NO_INTERACTION response with the
 * current consents to dataProvider. showSecondLayer swaps the container's content for a
 * LayerRootView that LayerBuilder renders using the shared ChipSelectionHandler. close dismisses
 * the dialog when it can, then reset disposes the handler's subscriptions and drops every view
 * reference. If the context is already gone at construction, nothing is built and all nullable
 * fields stay null.
 */
package app.consent4

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.j0_2
import app.core2.TaggedWrapperConsentBundle
import app.event.Subscription
import com.usercentrics.sdk.ui.secondLayer.LayerBuilder
import com.usercentrics.sdk.ui.secondLayer.LayerRootView
import navigation.NavigationHelper
import app.popup.BackgroundContainerView
import app.popup.SecondLayerInitialState
import app.popup.TransitionController
import app.preference.ChipSelectionHandler
import com.usercentrics.sdk.ui.theme.ConsentTheme
import androidx.appcompat.view.ContextThemeWrapper as ThemedContextWrapper
import dk.zenmero.R
import com.usercentrics.sdk.ui.UiHolder
import app.util.adjustRootView
import com.usercentrics.sdk.LegalLinksSettings
import com.usercentrics.sdk.ui.PredefinedUIInteraction
import com.usercentrics.sdk.ui.PredefinedUIResponse
import java.lang.ref.WeakReference

class BannerController(
    context: Context?,
    val settings: ConsentTheme,
    animated: Boolean,
    val dataProvider: TaggedWrapperConsentBundle,
    val uiHolder: UiHolder
) {
    /**
     * The context is held weakly so the controller does not keep an activity alive, and every use
     * goes through getContext and copes with null.
     */
    private val contextRef = WeakReference(context)

    // True in landscape orientation or on a large screen
    private val isTablet by lazy {
        val context = getContext()
        // Landscape returns true at once; otherwise the screenLayout size bits are masked and
        // compared, so LARGE or XLARGE gives true and a missing context gives false. Being lazy,
        // it is computed once, on the first showSecondLayer call, so a later rotation does not
        // change it.
        if (context?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            true
        } else {
            val context1 = getContext()
            context1 != null &&
                (context1.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE
        }
    }
    private val legalLinksSettings by lazy { LegalLinksSettings.BOTH }

    /**
     * Owns the selection states and the subscriptions that the second layer uses; reset empties it
     * and sets it to null.
     */
    private var disposables: ChipSelectionHandler? = null
    private var transitionController: TransitionController? = null
    /**
     * Null when the context was missing at construction or after reset, and showSecondLayer then
     * returns early.
     */
    var backgroundContainer: BackgroundContainerView? = null
    private var dialog: AlertDialog? = null

    init {
        (getContext() as? Activity)?.window?.statusBarColor
        val resolvedTheme: ThemedContextWrapper? = getContext()?.let {
            ThemedContextWrapper(it, R.style.BaseTheme)
        }

        getContext()?.let { ctx ->
            disposables = ChipSelectionHandler(6)
            val containerView = BackgroundContainerView(
                ctx,
                settings,
                resolvedTheme ?: ThemedContextWrapper(ctx, R.style.BaseTheme)
            ).apply {
                // Starts invisible; the block at the end of init either makes it visible directly
                // or leaves that to the posted transition task.
                id = R.id.ucBannerContainer
                visibility = View.INVISIBLE
            }
            val controller = TransitionController(ctx, settings, containerView, animated)
            transitionController = controller
            backgroundContainer = containerView
            val themeRes = resolvedTheme ?: ThemedContextWrapper(ctx, R.style.BaseTheme)
            val controllerView = controller.overlayLazy.value as View
            // Passed to the dismiss listener, so any dismissal reports NO_INTERACTION together
            // with the consents currently held by the consent store.
            val onDismiss = {
                val consentHolder = uiHolder.consentHolder
                val response = (
                    PredefinedUIResponse(
                        PredefinedUIInteraction.NO_INTERACTION,
                        (consentHolder.b as ConsentStore).currentConsents(),
                        consentHolder.d as String
                    )
                ).toUserResponse()
                dataProvider.onConsentResponse(response)
            }
            val builder = AlertDialog.Builder(themeRes, R.style.UsercentricsBanner)
            // Cancelable, so back or outside taps also end in the onDismiss callback.
            builder.setCancelable(true)
            builder.setOnDismissListener(DialogDismissListener(onDismiss))
            builder.setView(controllerView)
            val createdDialog = builder.create()
            createdDialog.setOnShowListener(DialogShowListener(createdDialog, 0))
            createdDialog.show()
            adjustRootView(controllerView)
            // Fills the screen with a transparent background and no dim, so only the banner's own
            // views are drawn over the activity.
            createdDialog.window?.let { window ->
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                window.setBackgroundDrawable(ColorDrawable(0))
                window.setDimAmount(0.0f)
            }
            dialog = createdDialog
            // When animated, the transition task is posted to the main looper and runs after the
            // current message; otherwise content and container become visible at once.
            transitionController?.let {
                if (it.animated) {
                    Handler(Looper.getMainLooper()).post(j0_2(it, 16))
                } else {
                    (it.contentLazy.value as FrameLayout).visibility = View.VISIBLE
                    it.container.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Clears the selection states, then disposes each subscription in both nested maps before
     * emptying them, and finally drops all references. A second call finds disposables null and
     * only re-nulls the fields.
     */
    fun reset() {
        disposables?.let { handler ->
            (handler.selectionStates as LinkedHashMap<*, *>).clear()
            val primarySubscriptions = handler.primarySubscriptions as LinkedHashMap<*, *>
            for (group in primarySubscriptions.values) {
                for (subscription in (group as Map<*, *>).values) {
                    (subscription as Subscription).dispose()
                }
            }
            val secondarySubscriptions = handler.secondarySubscriptions as LinkedHashMap<*, *>
            for (group in secondarySubscriptions.values) {
                for (subscription in (group as Map<*, *>).values) {
                    (subscription as Subscription).dispose()
                }
            }
            primarySubscriptions.clear()
            secondarySubscriptions.clear()
        }
        disposables = null
        dialog = null
        backgroundContainer = null
        transitionController = null
    }

    fun close() {
        // When the activity is destroyed, the dialog is not dismissed, but reset still runs.
        if (getContext()?.let(NavigationHelper::isContextDestroyed) == true) {
            reset()
            return
        }
        dialog?.takeIf { it.isShowing }?.dismiss()
        reset()
    }

    private fun getContext(): Context? = contextRef.get()

    /**
     * Must run between construction and reset, because the handler is read with !! and is null
     * once reset has run.
     */
    fun showSecondLayer(config: SecondLayerInitialState) {
        val context = getContext() ?: return
        val uiHolderLocal = uiHolder
        val primaryLayoutMap = uiHolderLocal.consentHolder
        val secondaryLayoutMap = uiHolderLocal.secondaryLayout
        val controllerConfig = uiHolderLocal.controllerConfig
        val bundle = controllerConfig.bundle
        val tertiaryLayoutMap = bundle.tertiaryLayout
        val settingsStyle = bundle.settingsStyle
        val handler = disposables!!
        val tablet = isTablet
        val legalLinks = legalLinksSettings
        val themeLocal = this.settings
        val dataProviderLocal = this.dataProvider
        val controllerId = controllerConfig.controllerId
        val layoutBuilder = LayerBuilder(
            ctx = context,
            disposables = handler,
            primaryLayoutMap = primaryLayoutMap,
            secondaryLayoutMap = secondaryLayoutMap,
            tertiaryLayoutMap = tertiaryLayoutMap,
            controllerId = controllerId,
            initialState = config,
            settingsStyle = settingsStyle,
            config = themeLocal,
            isTablet = tablet,
            tcfDataProvider = dataProviderLocal,
            legalLinksSettings = legalLinks
        )
        // The builder is created before this check, so a null container just discards it.
        val containerLocal = backgroundContainer ?: return
        val containerConfig = containerLocal.config
        containerLocal.applyBackground(containerConfig.colors.backgroundColor)
        val contentContainer = containerLocal.contentLayout
        // Clears any earlier layer so only one LayerRootView stays in the content layout.
        contentContainer.removeAllViews()
        val host = containerLocal.host
        val settingsMap = containerConfig
        val built = LayerRootView(host, settingsMap)
        val listener = LayerHost(built, 1)
        // The builder renders through the listener first, then keeps it as its host, and only then
        // is the view attached.
        layoutBuilder.render(listener)
        layoutBuilder.host = listener
        contentContainer.addView(built)
    }
}
