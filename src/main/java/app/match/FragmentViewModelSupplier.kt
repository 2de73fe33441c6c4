/*
 * Supplies one value from the TableDetailsFragment each time it is invoked, chosen by mode. Modes
 * 0 to 2 give the host activity's ViewModelStore, default creation extras or default factory. Mode
 * 3 gives the arguments bundle, and any other mode gives the table details graph's back-stack
 * entry.
 */
package app.match

import dk.zenmero.R
import dk.zenmero.tabledetails.TableDetailsFragment

import navigation.NavigationHelper

class FragmentViewModelSupplier(
    val fragment: TableDetailsFragment,
    val mode: Int
) : () -> Any {
    override fun invoke(): Any {
            when (mode) {
                0 -> {
                    return this.fragment.requireActivity().viewModelStore
                }
                1 -> {
                    return this.fragment.requireActivity().defaultViewModelCreationExtras
                }
                2 -> {
                    return this.fragment.requireActivity().defaultViewModelProviderFactory
                }
                3 -> {
                    val fragment: TableDetailsFragment = this.fragment
                    // A missing arguments bundle throws here rather than returning null.
                    return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
                }
                else -> {
                    return NavigationHelper.navController(this.fragment).getBackStackEntry(R.id.table_details_graph)
                }
            }
        }
}
