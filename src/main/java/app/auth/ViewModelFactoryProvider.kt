/*
 * Chooses the view model factory for the login fragment, preferring the owner's default factory
 * when the owner has one.
 */
package app.auth

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import dk.zenmero.login.LoginBottomDialogFragment

class ViewModelFactoryProvider(
    private val fragment: LoginBottomDialogFragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading owner.value initializes the lazy owner here. Owners without a default factory
        // fall back to the fragment's own.
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
