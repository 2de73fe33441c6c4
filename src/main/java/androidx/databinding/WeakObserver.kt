/*
 * Acts as both a LiveData Observer and a data-binding ObservableReference. In mode 0 each LiveData
 * change is forwarded to the owning binding. Observing starts in addListener only after
 * setLifecycleOwner has stored an owner, which ref holds weakly. In mode 1 each change applies a
 * featured-tournament response to the tables screen and its adapter.
 */
package androidx.databinding

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import dk.zenmero.networking.ErrorsItem
import dk.zenmero.networking.FeatureTournamentResponse
import dk.zenmero.tables.TablesFragment
import tournaments.FeaturedTournamentAdapter
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * Mode is fixed by the constructor. In mode 0 the target is a WeakListener built with this as its listener.
 * In mode 1 the target is a TablesFragment and ref holds its adapter.
 */
class o_2 : Observer<Any?>, ObservableReference<LiveData<*>> {

    val mode: Int
    val target: Any
    /**
     * In mode 0, ref starts null and later holds a weak reference to the last non-null lifecycle
     * owner. The ObservableReference methods cast ref and target for mode 0, so they are meant
     * only for that mode.
     */
    var ref: Any? = null

    constructor(
        listenerOwner: s_2,
        index: Int,
        referenceQueue: ReferenceQueue<ViewDataBinding>
    ) {
        mode = 0
        target = WeakListener(listenerOwner, index, this, referenceQueue)
    }

    constructor(tables: TablesFragment, adapter: FeaturedTournamentAdapter) {
        mode = 1
        target = tables
        ref = adapter
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        // This is null when no owner was set or the old owner has been collected. Only a live old
        // owner makes the observer be removed first.
        val environmentToNotify = (ref as WeakReference<LifecycleOwner>?)?.get()
        val isAlive = (target as WeakListener<*>).target as LiveData<Any?>?
        if (isAlive != null) {
            if(environmentToNotify != null) {
                isAlive.removeObserver(this)
            }

            // With a null owner the observer is removed, but ref still names the old owner.
            if(lifecycleOwner != null){
                isAlive.observe(lifecycleOwner,this)
            }
        }
        if (lifecycleOwner != null) {
            ref = WeakReference<LifecycleOwner?>(lifecycleOwner)
        }
    }


    /**
     * Nothing happens until an owner is stored; once one is, a null target throws at the !!.
     */
    override fun addListener(target: LiveData<*>?) {
        val isAlive = target as LiveData<Any?>?
        val environmentToNotify = (ref as WeakReference<LifecycleOwner>?)?.get()
        if (environmentToNotify != null) {
            isAlive!!.observe(environmentToNotify,this)
        }
    }

    /**
     * The cast is to a non-null LiveData, so a null target throws.
     */
    override fun removeListener(target: LiveData<*>?) {
        (target as LiveData<Any?>).removeObserver(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getListener(): WeakListener<LiveData<*>> = target as WeakListener<LiveData<*>>

    override fun onChanged(value: Any?) {

        when(mode){
            0->{
                val isAlive: WeakListener<*> = target as WeakListener<*>
                val obj: Any? = isAlive.get()
                // Referent already collected: the listener is unregistered, and the null owner then
                // skips rebinding.
                if (obj == null) {
                    isAlive.unregister()
                }
                val observableOwner: s_2? = obj as s_2?
                if (observableOwner != null) {
                    val observed: Any? = isAlive.target
                    // handleFieldChange skips it while the binding registers its own observers,
                    // else rebinds when onFieldChange reports a change
                    observableOwner.handleFieldChange(isAlive.mLocalFieldId, observed, 0)
                }
            }else-> {
                val viewModel = value as FeatureTournamentResponse
                val errorsItem: Collection<ErrorsItem>? = viewModel.errors

                val fragment= target as TablesFragment

                // A null or empty error list counts as success. Otherwise the errors are shown
                // with the fragment's context, and requireContext throws IllegalStateException if
                // the fragment is not attached.
                if(errorsItem.isNullOrEmpty()) {
                    val tournament = viewModel.featuredTournaments
                    if(tournament != null) {

                        val adapter = ref as FeaturedTournamentAdapter

                        // The adapter's list is replaced and redrawn in full, but only when the
                        // response has tournaments.
                        adapter.tournaments =tournament
                        adapter.notifyDataSetChanged()
                    }


                // The view model's standings take the tournament list even when it is null, while
                // the fragment's standings take featuredStandings.
                fragment.viewModel.standings = tournament
                val standing = viewModel.featuredStandings
                fragment.standings = standing


                if (standing != null) {
                    fragment.viewModel.favorites = standing

                    fragment.showStandings(standing)
                }
                // This runs for every response without errors, whether or not standings came back.
                fragment.refreshTables()

                } else {
                    val context: Context = fragment.requireContext()
                    viewModel.showErrors(context)
                }



                }
            }
    }

}
