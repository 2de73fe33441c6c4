// Stand-in for the consent SDK's banner (com.usercentrics.sdk.UsercentricsBanner), which no registry
// serves: it keeps the activity it is shown on (d, weakly), the app's banner dialog while it shows
// (b) and the callback that gets the user's answer (c); d(...) gives the banner's view of a layer.
package com.usercentrics.sdk

import android.content.Context
import app.consent4.BannerController
import app.consent4.BannerSettings
import app.consent4.UserResponse
import com.usercentrics.sdk.ui.BannerView
import com.usercentrics.sdk.ui.PredefinedUIFactoryHolder
import java.lang.ref.WeakReference

class UsercentricsBanner(context: Context) {
    @JvmField
    var b: BannerController? = null

    @JvmField
    var c: ((UserResponse) -> Unit)? = null

    @JvmField
    val d: WeakReference<Context> = WeakReference(context)

    companion object {
        /** sheet: the first layer is laid out as a bottom sheet. */
        @JvmStatic
        fun d(home: UsercentricsBanner, context: Context, settings: BannerSettings, sheet: Boolean, holder: PredefinedUIFactoryHolder) =
            BannerView(home, context, settings, sheet, holder)
    }
}
