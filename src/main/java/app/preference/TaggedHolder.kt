package app.preference

import android.view.ViewGroup

import app.transform.Transformer2

import dk.zenmero.MainActivity

import kotlin.reflect.KProperty

/**
 * One holder serves many roles: type records which constructor built it, and each method casts
 * primary and secondary to the types its role needs, so a method from another role throws
 * ClassCastException.
 * The roles whose classes are not built yet (Glide's pool and decoders, WorkManager's token and
 * preference stores, requery, kotlinx serializer caches, the consent sections, the overlay view's
 * constructor ...) stand in TaggedHolderParked.kt until they build.
 */
class TaggedHolder : Transformer2 {
    val type: Int
    var primary: Any?
    val secondary: Any?

    constructor(type: Int, primary: Any?, secondary: Any?) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return primary as Boolean
    }

    fun attachToRoot() {
        val rootView = (primary as MainActivity).findViewById<ViewGroup>(android.R.id.content).rootView
        // If the root is not a ViewGroup, nothing is added.
        val group = rootView as? ViewGroup
        group?.addView((secondary as Lazy<*>).value as ViewGroup)
    }

    fun getRootView2(): ViewGroup {
        return (secondary as Lazy<*>).value as ViewGroup
    }

    fun detachFromParent() {
        // Nothing happens if the view has no ViewGroup parent.
        val group = getRootView2().parent as? ViewGroup
        group?.removeView(getRootView2())
    }
}
