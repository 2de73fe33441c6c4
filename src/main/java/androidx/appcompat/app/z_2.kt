/*
 * Inflates a bound row with the parent's context and layout params but leaves it unattached, so
 * the list attaches it; the !! throws if the layout has no binding.
 */
package androidx.appcompat.app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.s_2

/**
 * The shrunk name's list-row inflater role (the article list's adapter): inflates a data-binding
 * row layout for the given parent, not attached to it.
 */
class z_2(val parent: ViewGroup) {
    fun n(layoutId: Int): s_2 =
        DataBindingUtil.inflate<s_2>(LayoutInflater.from(parent.context), layoutId, parent, false)!!
}
