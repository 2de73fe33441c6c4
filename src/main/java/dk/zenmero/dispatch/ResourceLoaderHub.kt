package dk.zenmero.dispatch

import java.util.ArrayDeque

/**
 * Each override casts delegate to the type it needs, so only the overrides matching the delegate
 * and kind given at construction can be called; others throw ClassCastException.
 * The roles whose classes are not built yet (the comments reply consumer, the club news article
 * opener) and Glide's and requery's own loaders stand in ResourceLoaderHubParked.kt.
 */
class ResourceLoaderHub(
    val delegate: Any,
    val kind: Int
) {

    // The backing object depends on the kind
    constructor(kind: Int) : this(
        when (kind) {
            8 -> com.bumptech.glide.load.model.ModelCache<Any, Any>(500L)
            // Kind 13 keeps insertion order in a set; every kind except 8 and 13 gets an
            // ArrayDeque.
            13 -> LinkedHashSet<Any>()
            else -> ArrayDeque<Any>()
        },
        kind
    )
}
