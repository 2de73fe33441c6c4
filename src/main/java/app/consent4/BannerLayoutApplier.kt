/*
 * Builds the first consent layer for one of three layouts and fits it into the controller's
 * container. invoke gets a controller from x0.d, then gathers settings, translations, colors,
 * fonts, theme, compact mode and legal links into a FirstLayerProps. If the controller has a
 * container, the layout type sets the content's background shape, gravity and margins, and the
 * gravity is also stored in the container's tag. Last, the content's old views are replaced by one
 * FirstLayerView.
 */
package app.consent4

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.FrameLayout
import com.usercentrics.sdk.UsercentricsBanner as x0
import com.usercentrics.sdk.ui.firstLayer.FirstLayerProps
import com.usercentrics.sdk.ui.firstLayer.FirstLayerView
import com.usercentrics.sdk.ui.PredefinedUIFactoryHolder
import app.util.dp
import app.util.scaleDp
import com.usercentrics.sdk.LegalLinksSettings
import com.usercentrics.sdk.PopupPosition

class BannerLayoutApplier(
    private val home: x0,
    private val context: Context,
    private val msg: BannerSettings,
    private val audienceSession: BannerLayout,
    private val uiFactoryHolder: PredefinedUIFactoryHolder
) : () -> Unit {

    override fun invoke() {
        // The fourth argument is true only when the layout is the sheet object, so popup and full
        // layouts pass false.
        val controller = x0.d(
            home,
            context,
            msg,
            audienceSession == SheetVariant,
            uiFactoryHolder
        )
        val uiHolder = controller.uiHolder
        val settings = uiHolder.data.settings
        val firstLayer = settings.firstLayer
        val colors = settings.customization.colors
        // Throws a NullPointerException when the controller has no theme, before any view is
        // touched.
        val theme = controller.theme!!
        val compactMode: Boolean = controller.compactMode.value
        val legalLinks: LegalLinksSettings = controller.legalLinks.value
        val fonts = uiHolder.data.settings.customization.fonts
        val props = FirstLayerProps(
            audienceSession,
            firstLayer,
            uiHolder.translations,
            colors,
            controller.layerOptions,
            legalLinks,
            controller.callbacks,
            theme,
            compactMode,
            fonts
        )

        val container = controller.container
        // With no container nothing is styled or added, and the props built above go unused.
        if (container != null) {
            val layout = container.config
            val themedContext = container.host
            val cornerRadius = scaleDp(themedContext, layout.cornerRadius)
            val content = container.contentLayout
            val background = layout.colors.layerBackground

            if (audienceSession is SheetVariant) {
                container.tag = Gravity.BOTTOM
                val drawable = GradientDrawable()
                // only the top corners are rounded
                drawable.cornerRadii = listOf(
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0F, 0F, 0F, 0F
                ).toFloatArray()
                // A null background leaves the drawable without a fill color.
                if (background != null) {
                    drawable.setColor(background)
                }
                content.background = drawable
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans the width, is as
                // tall as its content and sits at the bottom with only a 24 dp top margin.
                val params = FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM)
                params.marginStart = 0
                params.marginEnd = 0
                params.topMargin = dp(24, themedContext)
                content.layoutParams = params
            } else if (audienceSession is PopupSettings) {
                val drawable = GradientDrawable()
                drawable.cornerRadius = cornerRadius
                if (background != null) {
                    drawable.setColor(background)
                }
                content.background = drawable
                // Each popup position picks the gravity used for both the tag and the layout
                // params, e.g. CENTER gives Gravity.CENTER.
                val gravity = when (audienceSession.position) {
                    PopupPosition.BOTTOM -> Gravity.BOTTOM
                    PopupPosition.CENTER -> Gravity.CENTER
                }
                container.tag = gravity
                val params = FrameLayout.LayoutParams(-1, -2, gravity)
                // The lazy value is read twice but computed once, so the horizontal and vertical
                // margins are always equal; a value that is not a Number fails the cast.
                val margin = lazy(PopupMargin(container))
                val horizontalMargin = (margin.value as Number).toInt()
                val verticalMargin = (margin.value as Number).toInt()
                params.marginStart = horizontalMargin
                params.marginEnd = horizontalMargin
                params.topMargin = verticalMargin
                params.bottomMargin = verticalMargin
                content.layoutParams = params
            } else if (audienceSession is FullVariant) {
                // The full layout only sets the container background; its content keeps its
                // existing layout params.
                container.applyBackground(background)
            }
            // Clearing first leaves a single FirstLayerView in the content when invoke runs again
            // on the same container.
            content.removeAllViews()
            content.addView(FirstLayerView(themedContext, layout, props))
        }
    }
}
