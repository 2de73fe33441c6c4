/*
 * Looks up a fragment's NavController without throwing.
 */
package extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The fragment's NavController, or null when the fragment is not inside a nav host. */
fun Fragment.findNavControllerOrNull(): NavController? =
    try {
        NavHostFragment.findNavController(this)
    } catch (e: IllegalStateException) {
        // findNavController throws IllegalStateException when it finds no controller; that case
        // becomes null here.
        null
    }
