/*
 * Supplies a ViewModelProvider.Factory on demand by resolving the lazy owner only when invoked. It
 * returns the owner's default factory if the owner provides one, and otherwise the fragment's own
 * default factory. Both kind branches follow these same steps.
 */
package profile.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import dk.zenmero.profile.ProfileFragment

class ViewModelFactoryLambda(private val fragment: ProfileFragment, val owner: Lazy<ViewModelStoreOwner>, private val kind: Int) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        when (kind) {
            0 -> {
                // Reading owner.value forces the Lazy, so the owner is initialized no earlier than
                // the first factory request.
                val owner0 = owner.value
                return if (owner0 is HasDefaultViewModelProviderFactory)
                    ((owner0 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory)
                else fragment.defaultViewModelProviderFactory
            }
            else -> {
                val owner0 = owner.value
                return if (owner0 is HasDefaultViewModelProviderFactory)
                    ((owner0 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory)
                else fragment.defaultViewModelProviderFactory
            }
    	}
    }
}
