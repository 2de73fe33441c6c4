/*
 * Runs one of two banner actions once the predefined UI factory holder is ready, chosen by kind.
 * Kind 0 maps the first layer's mobile variant to a layout and builds it with BannerLayoutApplier;
 * any other kind shows the banner through PopupShowAction. Both paths read the context from a weak
 * reference and do nothing when it is gone or finishing.
 */
package app.consent4

import android.content.Context
import com.usercentrics.sdk.UsercentricsBanner as x0
import app.lifecycle.isContextFinishing
import com.usercentrics.sdk.ui.PredefinedUIFactoryHolder
import com.usercentrics.sdk.PopupPosition
import com.usercentrics.sdk.v2.settings.data.FirstLayerMobileVariant
import java.lang.ref.WeakReference

internal class PopupFactoryAction(
    private val home: x0,
    private val msg: BannerSettings,
    private val kind: Int
) : (PredefinedUIFactoryHolder) -> Unit {

    override fun invoke(predefinedUIFactoryHolder: PredefinedUIFactoryHolder) {
        when (kind) {
            0 -> {
                // Each mobile variant maps to one layout, e.g. POPUP_CENTER gives PopupSettings
                // with the CENTER position.
                val pop: BannerLayout =
                    when (predefinedUIFactoryHolder.uiHolder.data.settings.firstLayer.mobileVariant) {
                        FirstLayerMobileVariant.SHEET -> SheetVariant
                        FirstLayerMobileVariant.FULL -> FullVariant
                        FirstLayerMobileVariant.POPUP_BOTTOM -> PopupSettings(PopupPosition.BOTTOM)
                        FirstLayerMobileVariant.POPUP_CENTER -> PopupSettings(PopupPosition.CENTER)
                    }

                val ctx = (home.d as WeakReference<Context>).get()
                if (ctx != null) {
                    val applier = BannerLayoutApplier(
                        home,
                        ctx,
                        msg,
                        pop,
                        predefinedUIFactoryHolder
                    )
                    if (!isContextFinishing(ctx)) {
                        try {
                            applier.invoke()
                        } catch (e: Exception) {
                            // failures while building the banner are ignored
                        }
                    }
                }
            }

            else -> {
                // Same context checks as kind 0, but the banner is built and shown by
                // PopupShowAction's first constructor.
                val ctx = (home.d as WeakReference<Context>).get()
                if (ctx != null) {
                    val show = PopupShowAction(home, ctx, msg, predefinedUIFactoryHolder)
                    if (!isContextFinishing(ctx)) {
                        try {
                            show.invoke()
                        } catch (e: Exception) {
                            // failures while showing the banner are ignored
                        }
                    }
                }
            }
        }
    }
}
