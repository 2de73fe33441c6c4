/*
 * Reads the single required argument, webview_url, out of a navigation Bundle into a typed value.
 */
package app.ui2

import android.os.Bundle
import androidx.navigation.NavArgs

data class FullScreenWebViewFragmentArgs(
    val webviewUrl: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FullScreenWebViewFragmentArgs {
            bundle.classLoader = FullScreenWebViewFragmentArgs::class.java.classLoader
            // An absent key and a key stored with null are rejected with different messages, so
            // the url returned is never null.
            if (!bundle.containsKey("webview_url"))
                throw IllegalArgumentException(
                    "Required argument \"webview_url\" is missing and does not have an android:defaultValue"
                )
            val url = bundle.getString("webview_url")
                ?: throw IllegalArgumentException(
                    "Argument \"webview_url\" is marked as non-null but was passed a null value."
                )
            return FullScreenWebViewFragmentArgs(url)
        }
    }
}
