package app.wrapper

import android.view.ContentInfo

/**
 * One object serves many roles: kind says what value holds, and each interface method casts value
 * to the type it expects. Calling a method on an instance built for another kind throws
 * ClassCastException.
 * The roles whose classes are not built yet (the article pager's error consumer, the consent
 * banner's dismiss, menu and scroll callbacks, caches, the Lottie network cache, media metadata,
 * work data ...) stand in TaggedWrapperParked.kt until they build.
 */
class TaggedWrapper {

    @JvmField
    var kind: Int = 0

    @JvmField
    var value: Any? = null

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Leaves value null; the flag is ignored and only kind is stored.
     */
    constructor(kind: Int, other: Boolean) {
        this.kind = kind
    }

    constructor(_page: ContentInfo) {
        kind = 4
        value = _page
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 4 has its own text; every other kind uses the default.
            4 -> "ContentInfoCompat{${value as ContentInfo}}"
            else -> super.toString()
        }
    }
}
