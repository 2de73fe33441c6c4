package app.wrapper

import android.view.ContentInfo
import androidx.paging.PageKeyedDataSource
import app.featured.ArticlePager
import dk.zenmero.news.State
import io.reactivex.rxjava3.core.Observer as ErrorObserver
import io.reactivex.rxjava3.functions.Action as ValueAction

/**
 * One object serves many roles: kind says what value holds, and each interface method casts value
 * to the type it expects. Calling a method on an instance built for another kind throws
 * ClassCastException.
 * The roles whose classes are not built yet (the consent banner's dismiss, menu and scroll callbacks, caches, the Lottie network cache, media metadata,
 * work data ...) stand in TaggedWrapperParked.kt until they build.
 */
class TaggedWrapper : io.reactivex.rxjava3.functions.Consumer<Any> {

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

    internal constructor(pager: ArticlePager, layout: PageKeyedDataSource.LoadParams<Int>, binding: PageKeyedDataSource.LoadCallback<Int, Any>) {
        kind = 27
        value = pager
    }

    constructor(_page: ContentInfo) {
        kind = 4
        value = _page
    }

    override fun accept(o: Any) {
        // Kind 19 forwards the throwable, kind 15 runs the action and ignores o, and every other
        // kind marks the pager as failed.
        when (kind) {
            19 -> {
                val throwable = o as Throwable
                (value as ErrorObserver<*>).onError(throwable)
            }

            15 -> (value as ValueAction).run()
            else -> {
                (value as ArticlePager).setState(State.ERROR)
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 4 has its own text; every other kind uses the default.
            4 -> "ContentInfoCompat{${value as ContentInfo}}"
            else -> super.toString()
        }
    }
}
