/*
 * Supplies a value for a MatchDetailsFragment, chosen by actionId. Values 0 to 2 return the host
 * activity's ViewModelStore, default creation extras and default factory; any other value returns
 * the fragment's arguments, or throws IllegalStateException if they are null.
 */
package app.matchdetails.formation

import dk.zenmero.matchdetails.MatchDetailsFragment

class MatchDetailsFragmentSupplier<T>(
    private val fragment: MatchDetailsFragment,
    private val actionId: Int
): () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = value() as T

    private fun value(): Any {
        when (actionId) {
            0 -> return this.fragment.requireActivity().viewModelStore
            1 -> return this.fragment.requireActivity().defaultViewModelCreationExtras
            2 -> return this.fragment.requireActivity().defaultViewModelProviderFactory
            else -> return this.fragment.arguments ?: throw IllegalStateException("Fragment ${this.fragment} has null arguments")
        }
    }
}
