/*
 * Property-change handlers written as extensions on r_2; each reads r_2's target and mode and
 * casts target to the type that mode expects, and a mode not listed does nothing.
 */
package androidx.databinding

import android.content.res.Resources
import androidx.lifecycle.u0_2
import df.y_2
import dk.zenmero.favorites.Favorite
import dk.zenmero.networking.PushPreferencesDTO
import dk.zenmero.tabledetails.TableDetailsFragment
import app.club.ClubViewModel2
import app.club.FavoriteRemoveJob
import app.club.FavoriteSaveJob
import app.sellanix.FavoritesRepository
import app.ui2.CounterViewModel

/**
 * r_2's modes that wait for classes not built yet (5 table details, 6 club); each moves back into r_2.onPropertyChanged's when once they build. Mode 0 was the
 * data-binding runtime's own weak property listener, which the real ViewDataBinding keeps itself
 * (no caller).
 */
internal fun r_2.onScreenPropertyChanged(oh: Observable, i: Int) {
    val target = this.target
       when(this.mode){
           // Mode 5 waits for the table details screen's data-loaded flag, then restores its saved
           // scroll once.
           5 -> {

           val viewModel = oh as ObservableBoolean
           val fragment= target as TableDetailsFragment
           // A false value changes nothing and leaves this callback registered, so the next change
           // is checked again.
           if (viewModel.get()) {
               // The cached scroll for key "TableDetailsFragment" is applied and then reset to 0,
               // so later loads do not restore it again.
               val scrollView = fragment.binding.scrollView


               val scrollViewModel = fragment.scrollCacheViewModel
               // The count is read under the fixed key TableDetailsFragment, the same key the
               // reset below writes 0 to.
               val currentScroll =
                   (scrollViewModel.value as CounterViewModel).getCount("TableDetailsFragment")

               com.bumptech.glide.d_2.u(scrollView, currentScroll)

               (scrollViewModel.value as CounterViewModel).counts.put("TableDetailsFragment", 0)
               // Unregistering ends the wait, so the flag's later changes no longer reach this
               // handler.
               fragment.tournamentViewModel.dataLoaded.removeOnPropertyChangedCallback(this)

           }
       }6 -> {

           val viewModel = oh as ObservableBoolean

           // In mode 6 target is the club view model; its searchText, holding a numeric id, is
           // read twice: for the lookup and, through af.r_2.k0, for a new favorite's
           // participantId.
           val fragment= target as ClubViewModel2

           // searchText must be numeric, because toInt throws NumberFormatException otherwise.
           var favorites = FavoritesRepository.findFavoriteById(fragment.searchText.toInt())
           // The favorite is looked up before this branch, so the save path and the remove path
           // act on the same result.
           if (viewModel.get()) {
               // A missing favorite is created as a team with only goal pushes enabled.
               if(favorites == null) {
                   favorites = Favorite(
                       participantId = af.r_2.k0(fragment.searchText),
                       type = "team",
                       pushPreferences = PushPreferencesDTO(
                           goals = true,
                           matchStart = false,
                           matchResult = false,
                           twoHourAlert = false
                       )
                   )
               }
               // True always saves. False removes only an existing favorite; false with no
               // favorite does nothing.
               y_2.q(u0_2.i(fragment), null, null, FavoriteSaveJob(favorites,fragment), 3)

           } else if(favorites != null) {
               // The remove job takes the found favorite and the view model, and is launched the
               // same way as the save job.
               y_2.q(u0_2.i(fragment), null, null, FavoriteRemoveJob(favorites,fragment), 3)
           }
       }




       }
}

/** Mode 0 as it stood (the library's weak listener role). */
internal fun r_2.onWeakListenerPropertyChanged(oh: Observable, i: Int) {
    val target = this.target
       when(this.mode){
           // In mode 0 target is a data-binding WeakListener; get() gives the binding it
           // references weakly, or null once that binding has been collected.
           0 -> {

               val isAlive: WeakListener<*> = target as WeakListener<*>

               val obj: Any? = isAlive.get()
               if (obj == null) {
                   // unregister detaches the listener from its observable so a collected binding
                   // gets no more changes, and the null check below then skips the rebind.
                   isAlive.unregister()
               }
               val observableOwner: s_2? = obj as s_2?
               // Rebind only for the observable this listener is attached to
               // handleFieldChange skips it while the binding registers its own observers, else
               // rebinds when onFieldChange reports a change
               if (observableOwner != null && isAlive.target === oh) {
                   // mLocalFieldId tells the binding which of its observed fields this listener
                   // stands for; i is the property id the sender reported.
                   observableOwner.handleFieldChange(isAlive.mLocalFieldId, oh, i)
               }

           }
       }
}
