package androidx.databinding

import android.content.Context
import androidx.lifecycle.d0_2
import androidx.lifecycle.h0_2
import androidx.lifecycle.v_2
import dk.zenmero.networking.ErrorsItem
import dk.zenmero.networking.FeatureTournamentResponse
import dk.zenmero.tables.TablesFragment
import tournaments.FeaturedTournamentAdapter
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * Mode is fixed by the constructor. In mode 0 the target is a t_2 built with this as its listener.
 * In mode 1 the target is a TablesFragment and ref holds its adapter.
 */
class o_2 : h0_2, k_2 {

    val mode: Int
    val target: Any
    var ref: Any? = null

    constructor(
        listenerOwner: s_2,
        index: Int,
        referenceQueue: ReferenceQueue<Any?>
    ) {
        mode = 0
        target = t_2(listenerOwner, index, this, referenceQueue)
    }

    constructor(tables: TablesFragment, adapter: FeaturedTournamentAdapter) {
        mode = 1
        target = tables
        ref = adapter
    }

    /**
     * Moves this observer to a new lifecycle owner. It detaches from the observed d0_2 only while
     * the previous owner is still reachable, then re-attaches with the new one. The owner is held
     * weakly so it can be collected.
     */
    override fun a(lifecycleOwner: v_2?) {
        val environmentToNotify = (ref as WeakReference<v_2>?)?.get()
        val isAlive = (target as t_2).c as d0_2?
        if (isAlive != null) {
            if(environmentToNotify != null) {
                isAlive.j(this)
            }

            if(lifecycleOwner != null){
                isAlive.e(lifecycleOwner,this)
            }
        }
        // A null owner keeps the previous reference.
        if (lifecycleOwner != null) {
            ref = WeakReference<v_2?>(lifecycleOwner)
        }
    }


    override fun c(target: Any?) {
        val isAlive = target as d0_2?
        val environmentToNotify = (ref as WeakReference<v_2>?)?.get()
        // Attaches only while the weakly held owner is still reachable. With none, nothing is
        // registered.
        if (environmentToNotify != null) {
            isAlive!!.e(environmentToNotify,this)
        }
    }

    override fun b(target: Any?) {
        (target as d0_2).j(this)
    }

    override fun d(value: Any?) {

        when(mode){
            0->{
                val isAlive: t_2 = target as t_2
                val obj: Any? = isAlive.get()
                // Referent already collected: a() is called on the t_2, and the null owner then
                // skips rebinding.
                if (obj == null) {
                    isAlive.a()
                }
                val observableOwner: s_2? = obj as s_2?
                if (observableOwner != null) {
                    val observed: Any? = isAlive.c
                    // Rebind only when the binding is not busy registering its own observers
                    if (!observableOwner.z && observableOwner.r(
                            isAlive.b,
                            0,
                            observed
                        )
                    ) {
                        observableOwner.t()
                    }
                }
            }else-> {
                val viewModel = value as FeatureTournamentResponse
                val errorsItem: Collection<ErrorsItem>? = viewModel.errors

                val fragment= target as TablesFragment

                // The success path runs only when errors is null or empty. Otherwise the errors
                // are shown using the fragment's context.
                if(errorsItem.isNullOrEmpty()) {
                    val tournament = viewModel.featuredTournaments
                    if(tournament != null) {

                        // The whole list is replaced, so the adapter refreshes every item.
                        val adapter = ref as FeaturedTournamentAdapter

                        adapter.tournaments =tournament
                        adapter.notifyDataSetChanged()
                    }


                // Assigned even when the tournament list is null.
                fragment.viewModel.standings = tournament
                val standing = viewModel.featuredStandings
                fragment.standings = standing


                // Favorites and the standings view change only for non-null standings.
                // refreshTables runs either way on this path.
                if (standing != null) {
                    fragment.viewModel.favorites = standing

                    fragment.showStandings(standing)
                }
                fragment.refreshTables()

                } else {
                    val context: Context = fragment.requireContext()
                    viewModel.showErrors(context)
                }



                }
            }
    }

}
