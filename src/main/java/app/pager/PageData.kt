/*
 * Serializable page description holding its class, pageId and a random per-instance id.
 */
package app.pager

import java.io.Serializable
import java.util.UUID

abstract class PageData(val pageClass: Class<*>, @JvmField val pageId: String) : Serializable {
    val pageDataId: String = UUID.randomUUID().toString()
}
