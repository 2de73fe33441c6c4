package model

/**
 * A consent server's answer kept by its etag: the request URL, the etag, the text its hash is taken
 * of, and the body.
 */
data class EtagEntry(val url: String, val etag: String, val hashSource: String, val content: String)
