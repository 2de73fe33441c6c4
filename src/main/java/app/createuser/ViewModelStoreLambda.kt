/*
 * A single function object serves many view-model lookups and chooses its result by the integer
 * code fixed at construction. From 0 to 9, even codes return the owner's ViewModelStore and odd
 * codes its default CreationExtras. From 11 to 27 the pattern flips, so odd codes return the store
 * and even codes the extras. Code 10 instead publishes the captured value, and any code outside 0
 * to 27 returns extras.
 */
package app.createuser

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.consent4.UsercentricsInitializer

class ViewModelStoreLambda(private val captured: Any, private val invoke: Int) : () -> Any {
  override fun invoke(): Any {
    // Every code except 10 casts captured to a Lazy, so any other argument type throws
    // ClassCastException on invoke.
    when(this.invoke) {
      // Reading the Lazy's value creates the owner on first access and reuses it afterwards.
      0 -> return (captured as Lazy<ViewModelStoreOwner>).value.viewModelStore
      // Owners without a default factory get CreationExtras.Empty instead of null.
      1 -> return ((captured as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
      2 -> return (captured as Lazy<ViewModelStoreOwner>).value.viewModelStore
      3 -> return ((captured as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
      4 -> return (captured as Lazy<ViewModelStoreOwner>).value.viewModelStore
      5 -> return ((captured as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
      6 -> return (captured as Lazy<ViewModelStoreOwner>).value.viewModelStore
      7 -> return ((captured as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
      8 -> return (captured as Lazy<ViewModelStoreOwner>).value.viewModelStore
      9 -> return ((captured as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
      10 -> {
          // Stores the captured value as a successful Result in the initializer's holder and
          // returns Unit, since this code has no lookup result.
          UsercentricsInitializer.resultHolder.value = Result.success(captured)
          return Unit
        }
      // From here the parity is reversed: 11 returns the store while 12 returns extras.
      11 -> return (captured as Lazy<ViewModelStoreOwner>).value.viewModelStore
      12 -> return ((captured as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
      13 -> return (captured as Lazy<ViewModelStoreOwner>).value.viewModelStore
      14 -> return ((captured as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
      15 -> return (captured as Lazy<ViewModelStoreOwner>).value.viewModelStore
      16 -> return ((captured as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
      17 -> return (captured as Lazy<ViewModelStoreOwner>).value.viewModelStore
      18 -> return ((captured as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
      19 -> return (captured as Lazy<ViewModelStoreOwner>).value.viewModelStore
      20 -> return ((captured as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
      21 -> return (captured as Lazy<ViewModelStoreOwner>).value.viewModelStore
      22 -> return ((captured as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
      23 -> return (captured as Lazy<ViewModelStoreOwner>).value.viewModelStore
      24 -> return ((captured as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
      25 -> return (captured as Lazy<ViewModelStoreOwner>).value.viewModelStore
      26 -> return ((captured as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
      // Code 27 is the last store case, and everything above it or below zero falls through to the
      // extras branch.
      27 -> return (captured as Lazy<ViewModelStoreOwner>).value.viewModelStore
      else -> return ((captured as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
  }
}
