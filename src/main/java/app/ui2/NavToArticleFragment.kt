/*
 * Carries an article's id, source and url as bundle arguments for the navigation action to the
 * article screen.
 */
package app.ui2

import android.os.Bundle
import androidx.navigation.NavDirections
import dk.zenmero.R

data class NavToArticleFragment(
  val id: Int,
  val source: String,
  val url: String
) : NavDirections {
  override val actionId: Int
    get() = R.id.nav_to_articleFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putInt("id", this.id)
      result.putString("source", this.source)
      result.putString("url", this.url)
      return result
    }
}
