package app.featured

import android.os.Bundle
import dk.zenmero.R
import p1.f0_2

data class NavToFullscreenWebViewFragment(
  val webviewUrl: String,
) : f0_2 {
  override fun b(): Int = R.id.nav_to_fullscreenWebViewFragment

  override fun a(): Bundle {
    val result = Bundle()
        // The key is the snake_case "webview_url", not the property name.
        result.putString("webview_url", this.webviewUrl)
    return result
  }
}
