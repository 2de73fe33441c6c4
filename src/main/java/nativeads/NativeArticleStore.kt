/*
 * A process-wide slot typed Any?, so readers cast it to the type they expect.
 */
package nativeads

/**
 * The native article card that the news lists show at their native position, once the ad server
 * delivered one (a NativeArticleItemModel); null while none is there.
 */
object NativeArticleStore {
    var article: Any? = null
}
