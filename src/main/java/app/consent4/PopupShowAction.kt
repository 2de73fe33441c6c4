/*
 * Runs one of two deferred actions, chosen by which constructor built it. The first constructor
 * stores a banner, context, settings and UI factory holder, and invoke builds the banner with x0.d
 * and calls show; the second stores a callback with layer settings, state and UI settings, and
 * invoke sends the callback a new LayerEvent.
 */
package app.consent4

import android.content.Context
import com.usercentrics.sdk.UsercentricsBanner as x0
import com.usercentrics.sdk.ui.LayerEvent
import com.usercentrics.sdk.ui.LayerState
import com.usercentrics.sdk.ui.PredefinedUIFactoryHolder
import com.usercentrics.sdk.ui.LayerSettings
import com.usercentrics.sdk.ui.UISettings

internal class PopupShowAction : () -> Unit {
    /**
     * 0 for the banner constructor, 1 for the callback constructor; invoke casts the four Any
     * fields by this value, so they must only be set in the matching groups.
     */
    private val kind: Int
    private val target: Any
    private val source: Any
    private val options: Any
    private val payload: Any

    constructor(
        home: x0,
        context: Context,
        msg: BannerSettings,
        predefinedUIFactoryHolder: PredefinedUIFactoryHolder
    ) {
        kind = 0
        target = home
        source = context
        options = msg
        payload = predefinedUIFactoryHolder
    }

    constructor(
        callback: (LayerEvent) -> Unit,
        layerSettings: LayerSettings,
        layerState: LayerState,
        settings: UISettings
    ) {
        kind = 1
        target = callback
        source = layerSettings
        options = layerState
        payload = settings
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                x0.d(
                    target as x0,
                    source as Context,
                    options as BannerSettings,
                    false,
                    payload as PredefinedUIFactoryHolder
                ).show(null)
            }

            else -> {
                val event = LayerEvent(
                    (source as LayerSettings).content,
                    (options as LayerState).selection,
                    payload as UISettings
                )
                (target as (LayerEvent) -> Unit).invoke(event)
            }
        }
    }
}
