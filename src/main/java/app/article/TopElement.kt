/*
 * Holds what is shown at the top of an article: image, video, text fields and plus flags.
 */
package app.article

import dk.zenmero.networking.Video

data class TopElement(
        val staticImageUrl: String?,
        val video: Video?,
        val copyright: String?,
        val title: String?,
        val url: String?,
        val author: String?,
        val headline: String?,
        val pubDate: String?,
        val isPlusUser: Boolean,
        val isPlusContent: Boolean
)
