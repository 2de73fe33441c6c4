package app.club

import navigation.NavigationHelper
import dk.zenmero.R
import dk.zenmero.club.ClubFragment

// Each kind supplies one dependency of the club screen's shared view models and arguments
class ClubFragmentProvider(private val fragment: ClubFragment, private val kind: Int) : Function0<Any?> {
    /**
     * Kinds 0-2 come from the activity, so the view models are shared beyond this fragment. Kind 3
     * fails without arguments. Any other kind returns the club_navigation back-stack entry.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> NavigationHelper.findNavController(fragment)
                .getBackStackEntry(R.id.club_navigation)
        }
    }
}
