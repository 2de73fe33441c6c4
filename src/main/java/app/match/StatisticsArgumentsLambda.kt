/*
 * Each call returns either the fragment's arguments for type 0, throwing IllegalStateException
 * when they are null, or the table details graph's back-stack entry for any other type.
 */
package app.match

import dk.zenmero.R
import dk.zenmero.tabledetails.StatisticsBottomDialogFragment
import navigation.NavigationHelper as NavigationLookup

class StatisticsArgumentsLambda(
    private val type: Int,
    private val fragment: StatisticsBottomDialogFragment
) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> NavigationLookup.findNavController(fragment).getBackStackEntry(R.id.table_details_graph)
        }
    }
}
