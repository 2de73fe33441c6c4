/*
 * A static helper object, callable from Java through @JvmStatic, that puts NavController lookups
 * together with a sub-list range check, margin setting, lazy creation, an activity-destroyed test
 * and the logged-out follow step.
 */
package navigation

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

/** The NavController of a fragment (its NavHostFragment) or of a view inside a nav host. */
object NavigationHelper {
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun findNavController(view: View): NavController = Navigation.findNavController(view)

    /**
     * The same lookup as findNavController(fragment), under another name.
     */
    @JvmStatic
    fun navController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** Throws as a sub-list of [from, to) of a list of size would be out of range. */
    @JvmStatic
    fun checkRange(from: Int, to: Int, size: Int) {
        // The bounds check comes first: (2, 7, 5) throws IndexOutOfBoundsException, while (3, 2,
        // 5) passes it and then throws IllegalArgumentException.
        if (from < 0 || to > size) throw IndexOutOfBoundsException("fromIndex: $from, toIndex: $to, size: $size")
        if (from > to) throw IllegalArgumentException("fromIndex: $from > toIndex: $to")
    }

    /** Sets the view's start/end margins to horizontal and its top margin (and bottom, with bottom) to vertical. */
    @JvmStatic
    fun applyMargins(view: View, horizontal: Int, vertical: Int, bottom: Boolean) {
        // A view without margin params gets new MATCH_PARENT by WRAP_CONTENT params, which replace
        // its old ones at the assignment below.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.marginStart = horizontal
        params.marginEnd = horizontal
        params.topMargin = vertical
        // Without bottom, the bottom margin keeps its old value.
        if (bottom) params.bottomMargin = vertical
        view.layoutParams = params
    }

    /**
     * Kotlin's lazy defaults to synchronized mode, so the initializer runs once even across
     * threads.
     */
    @JvmStatic
    fun <T> lazyOf(initializer: () -> T): Lazy<T> = lazy(initializer)

    /** True when the context is an activity that is already destroyed. */
    @JvmStatic
    fun isContextDestroyed(context: Context): Boolean = (context as? Activity)?.isDestroyed == true

    /**
     * A logged-out user tapped an article tag's follow button (a tournament's id with code 2, a
     * team's with code 1): following needs a user, so the login-or-create intro opens.
     */
    @JvmStatic
    fun handleTagAction(actions: app.article.ArticleActions, tournamentId: Int?, teamId: Int?, code: Int) {
        // The ids and the code do not change where it goes; host must be a Fragment, or the cast
        // throws.
        findNavController(actions.host as Fragment).navigate(dk.zenmero.R.id.introDialog)
    }
}
