/*
 * Acts as a no-argument function that returns the fragment's arguments Bundle for kind 0 and the
 * fragment itself for any other kind.
 */
package profile.ui

import android.os.Bundle
import dk.zenmero.profile.ProfileSettingsFragment

class ProfileSettingsFragmentLambda(private val fragment: ProfileSettingsFragment, private val kind: Int) : Function0<Any> {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Throws IllegalStateException instead of returning null when no arguments were
                // set.
                val arguments: Bundle = fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
 				return arguments
            }

            else -> return fragment
        }
    }
}
