package tvguide

import dk.zenmero.tvguide.TvGuideFragment

// Supplies the hosting activity's view model store (0), creation extras (1) or provider factory (other)
class TvGuideViewModelOwner(
        val fragment: TvGuideFragment,
        val kind: Int
) : () -> Any {
   
   /**
    * requireActivity() is evaluated on each invoke, so calling it while the fragment is detached
    * throws.
    */
   override operator fun invoke(): Any = when (kind) {
       0 -> fragment.requireActivity().viewModelStore
       1 -> fragment.requireActivity().defaultViewModelCreationExtras
       else -> fragment.requireActivity().defaultViewModelProviderFactory
   }
   
}
