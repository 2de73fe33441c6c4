/*
 * Holds a navigation controller and a fragment manager that stay null until set; the non-null
 * getters throw NullPointerException if read before that.
 */
package app.preference

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController

/**
 * A screen's navigation handles: its NavController and the activity's fragment manager (for the
 * dialogs it shows), set when its view is created.
 */
class FragmentNavigator(val kind: Int) {
    var navController: NavController? = null
    var fragmentManager: FragmentManager? = null

    val nav: NavController get() = navController!!
    val fragManagerActivity: FragmentManager get() = fragmentManager!!
}
