package app.pager

import java.io.Serializable
import app.random.AppContext

abstract class PageData(val pageClass: Class<*>, val pageId: String) : Serializable {
    /**
     * Each instance draws a fresh id, so pages sharing a pageId still differ here.
     */
    val pageDataId: String = AppContext.idGenerator.next().toString()
}
