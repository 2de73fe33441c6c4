/*
 * Navigation action to the fullscreen web view screen that passes the single URL under the key
 * webview_url.
 */
package app.featured

import android.os.Bundle
import dk.zenmero.R
import androidx.navigation.NavDirections

data class NavToFullscreenWebViewFragment(
  val webviewUrl: String,
) : NavDirections {
  override val actionId: Int get() = R.id.nav_to_fullscreenWebViewFragment

  override val arguments: Bundle get() {
    val result = Bundle()
        result.putString("webview_url", this.webviewUrl)
    return result
  }
}
