/*
 * Navigation action to the article screen that puts id as an Int and source and url as Strings
 * into the arguments Bundle under those same key names.
 */
package app.featured

import android.os.Bundle
import dk.zenmero.R
import androidx.navigation.NavDirections as f0_2

data class NavToArticleFragment(
  val id: Int,
  val source: String,
  val url: String,
) : f0_2 {
  override val actionId: Int get() = R.id.nav_to_articleFragment

  override val arguments: Bundle get() {
    val result = Bundle()
        result.putInt("id", this.id)
        result.putString("source", this.source)
        result.putString("url", this.url)
    return result
  }
}
