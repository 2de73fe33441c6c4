/*
 * Returns one part of a lazily resolved navigation back-stack entry, chosen by index. For indexes
 * 0 to 14 the remainder of index divided by 3 selects it: 0 gives the view model store, 1 the
 * default creation extras and 2 the default provider factory. Every other index gives the factory.
 * Reading the lazy value resolves the entry on that call if it has not been resolved yet.
 */
package app.match

import androidx.navigation.NavBackStackEntry as NavigationEntry

class ViewModelStoreLambda(
    private val viewModelLazy: Lazy<NavigationEntry>,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> viewModelLazy.value.viewModelStore
        1 -> viewModelLazy.value.defaultViewModelCreationExtras
        2 -> viewModelLazy.value.defaultViewModelProviderFactory
        3 -> viewModelLazy.value.viewModelStore
        4 -> viewModelLazy.value.defaultViewModelCreationExtras
        5 -> viewModelLazy.value.defaultViewModelProviderFactory
        6 -> viewModelLazy.value.viewModelStore
        7 -> viewModelLazy.value.defaultViewModelCreationExtras
        8 -> viewModelLazy.value.defaultViewModelProviderFactory
        9 -> viewModelLazy.value.viewModelStore
        10 -> viewModelLazy.value.defaultViewModelCreationExtras
        11 -> viewModelLazy.value.defaultViewModelProviderFactory
        12 -> viewModelLazy.value.viewModelStore
        13 -> viewModelLazy.value.defaultViewModelCreationExtras
        else -> viewModelLazy.value.defaultViewModelProviderFactory
    }
}
