/*
 * Returns one of the activity's view model parts by kind: the default factory for 0 and 3, the
 * view model store for 1 and 4, and the default creation extras for 2 and any other value.
 */
package app.ui2

import dk.zenmero.MainActivity

class ViewModelProviderLambda(
    private val activity: MainActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            2 -> activity.defaultViewModelCreationExtras
            3 -> activity.defaultViewModelProviderFactory
            4 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
