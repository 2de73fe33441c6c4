/*
 * Supplies the ViewModelProvider.Factory for the create-user fragment. It prefers the owner's
 * default factory when the owner provides one and falls back to the fragment's own. Both code
 * branches return the same result, and reading the lazy owner initializes it on first use.
 */
package app.createuser

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import dk.zenmero.createuser.CreateUserBottomDialogFragment

class DefaultViewModelFactoryLambda(private val fragment: CreateUserBottomDialogFragment, private val ownerProducer: Lazy<ViewModelStoreOwner>, private val invoke: Int) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    when(this.invoke) {
      0 -> {
          val owner = ownerProducer.value as? HasDefaultViewModelProviderFactory
          return owner?.defaultViewModelProviderFactory
              ?: fragment.defaultViewModelProviderFactory
        }
      else -> {
          val owner = ownerProducer.value as? HasDefaultViewModelProviderFactory
          return owner?.defaultViewModelProviderFactory
              ?: fragment.defaultViewModelProviderFactory
        }
      }
  }
}
