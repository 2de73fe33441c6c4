package app.featured

import android.os.Bundle
import dk.zenmero.R
import p1.f0_2

data class NavToArticleFragment(
  val id: Int,
  val source: String,
  val url: String,
) : f0_2 {
  override fun b(): Int = R.id.nav_to_articleFragment

  /**
   * All three fields are always written, under keys matching the property names.
   */
  override fun a(): Bundle {
    val result = Bundle()
        result.putInt("id", this.id)
        result.putString("source", this.source)
        result.putString("url", this.url)
    return result
  }
}
