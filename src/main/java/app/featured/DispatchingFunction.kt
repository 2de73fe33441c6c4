/*
 * Wraps a captured value and a branch number so that one zero-argument function type can serve
 * many unrelated call sites. invoke switches on kind and casts target to the type that branch
 * expects. Most branches do one of three things: call a captured block and cast its result, return
 * a fragment's arguments, or run side effects on target and return Unit. The largest branch builds
 * a navigation controller for a NavHostFragment, restores its saved back-stack state and picks a
 * graph. Any kind value outside 0 through 26 falls to the handshake certificate branch.
 */
package app.featured

import androidx.lifecycle.k1_2
import androidx.lifecycle.q0_2
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.fragment.NavHostFragment

import com.usercentrics.sdk.models.settings.PredefinedUIVariant
import com.usercentrics.sdk.services.deviceStorage.StorageKeys

import dk.zenmero.articlesearch.ArticleSearchFragment
import dk.zenmero.search.SearchDetailsFragment
import dk.zenmero.search.SearchFragment

import java.io.File
import java.net.HttpURLConnection
import java.security.cert.X509Certificate

import javax.net.ssl.SSLPeerUnverifiedException

import kotlin.jvm.internal.Lambda

import kotlinx.serialization.descriptors.SerialDescriptor

import rf.z0_2

/**
 * Zero-argument function whose behaviour is selected by [kind]; [target] is the
 * captured value that the selected branch works on.
 */
class DispatchingFunction(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Wraps a block with kind 19, so invoke treats its result as a List and returns an empty list
     * when the block throws SSLPeerUnverifiedException.
     */
    constructor(block: () -> Any?) : this(block, 19)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Each branch casts target to its own expected type, and a mismatch throws
        // ClassCastException.
        return when (kind) {
            // Kinds 0, 4, 5, 6, 11, 18, 20, 22 and 23 all call the captured block and cast its
            // result to k1_2.
            0 -> (target as () -> Any?).invoke() as k1_2
            1 -> {
                val descriptor = target as pf.g_2
                z0_2.e(descriptor, descriptor.k)
            }
            // Closes the connection and yields Unit, because every branch must produce a value.
            2 -> {
                (target as HttpURLConnection).disconnect()
                Unit
            }
            3 -> {
                // Creates the host's controller and restores its saved navigation state.
                val fragment = target as NavHostFragment
                // The context is checked first, so an unattached fragment fails with this message
                // before any controller is built.
                val context = fragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val controller: p1.t_2 = p1.j0_2(context)
                // Runs only when the fragment is not yet the stored owner; the previous owner may
                // be null, and the safe calls then skip it before the fragment takes its place.
                if (fragment != controller.n) {
                    val owner = controller.n
                    val observer = controller.r
                    owner?.lifecycle?.b(observer)
                    controller.n = fragment
                    fragment.lifecycle.a(observer)
                }
                val viewModelStore = fragment.viewModelStore
                // The store wrapper is replaced only when it differs, and only while g is empty;
                // otherwise the error demands that the store be set before the graph.
                if (controller.o != com.bumptech.glide.c_2.H(viewModelStore)) {
                    if (!controller.g.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    controller.o = com.bumptech.glide.c_2.H(viewModelStore)
                }
                val navigatorProvider = controller.u_3
                val dialogContext = fragment.requireContext()
                val dialogFragmentManager = fragment.childFragmentManager
                // Two navigators are added, both on the fragment's child fragment manager: r1.d_2
                // first, then r1.f_2 with a container id.
                navigatorProvider.a(r1.d_2(dialogContext, dialogFragmentManager))
                val fragmentContext = fragment.requireContext()
                val fragmentManager = fragment.childFragmentManager
                val id = fragment.id
                // A fragment whose id is 0 or -1 falls back to nav_host_fragment_container; an id
                // of 7, for example, is used as is.
                val containerId = if (id == 0 || id == -1) r1.l_2.nav_host_fragment_container else id
                navigatorProvider.a(r1.f_2(fragmentContext, fragmentManager, containerId))
                val savedState = fragment.savedStateRegistry.a("android-support-nav:fragment:navControllerState")
                var graphId = 0
                if (savedState != null) {
                    // The class loader is set before any parcelables are read, so the saved
                    // entries can be rebuilt with the app's classes.
                    savedState.classLoader = context.classLoader
                    controller.d = savedState.getBundle("android-support-nav:controller:navigatorState")
                    controller.e = savedState.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = controller.m
                    // m is cleared so that the restored states replace, rather than join, any
                    // states it already held.
                    backStackStates.clear()
                    val destIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = savedState.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Ids are paired by position, and only when both arrays were saved, so
                    // destIds[0] maps to backStackIds[0] and so on.
                    if (destIds != null && backStackIds != null) {
                        var index = 0
                        for (destId in destIds) {
                            controller.l.put(destId, backStackIds[index])
                            index++
                        }
                    }
                    val stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        // Each state id has its own key ending in that id; an id with no array
                        // under its key is skipped.
                        for (stateId in stateIds) {
                            val parcelables = savedState.getParcelableArray(
                                "android-support-nav:controller:backStackStates:$stateId"
                            )
                            if (parcelables != null) {
                                // Entries are appended in their saved order, and each must be a
                                // NavBackStackEntryState or the cast throws.
                                val states = ArrayDeque<NavBackStackEntryState>(parcelables.size)
                                for (parcelable in parcelables) {
                                    states.addLast(parcelable as NavBackStackEntryState)
                                }
                                backStackStates.put(stateId, states)
                            }
                        }
                    }
                    controller.f = savedState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // Registered only after the saved bundle was read, under the same key.
                fragment.savedStateRegistry.c("android-support-nav:fragment:navControllerState", q0_2(controller, 2))
                val graphState = fragment.savedStateRegistry.a("android-support-nav:fragment:graphId")
                // A saved graph id overrides fragment.c; with no saved bundle, c keeps its current
                // value.
                if (graphState != null) {
                    fragment.c = graphState.getInt("android-support-nav:fragment:graphId")
                }
                fragment.savedStateRegistry.c("android-support-nav:fragment:graphId", q0_2(fragment, 3))
                val currentGraphId = fragment.c
                val graphInflater = controller.B
                var startDestinationArgs: android.os.Bundle? = null
                // A non-zero c inflates that graph with no start arguments. Otherwise both the
                // graph id and the start arguments come from the fragment's arguments, and if that
                // id is also 0 no graph is set. For example, c = 0 with an argument id of 5
                // inflates graph 5 with startDestinationArgs.
                if (currentGraphId != 0) {
                    controller.t((graphInflater.value as p1.k0_2).b(currentGraphId), null)
                } else {
                    val arguments = fragment.arguments
                    if (arguments != null) {
                        graphId = arguments.getInt("android-support-nav:fragment:graphId")
                    }
                    if (arguments != null) {
                        startDestinationArgs = arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
                    }
                    if (graphId != 0) {
                        controller.t((graphInflater.value as p1.k0_2).b(graphId), startDestinationArgs)
                    }
                }
                // The controller is returned whether or not a graph was set.
                controller
            }
            4 -> (target as () -> Any?).invoke() as k1_2
            5 -> (target as () -> Any?).invoke() as k1_2
            6 -> (target as () -> Any?).invoke() as k1_2
            // Built with the name kotlin.Unit, no child descriptors and a wrapper around target.
            7 -> {
                val descriptors = arrayOf<SerialDescriptor>()
                y2.f_2.f("kotlin.Unit", pf.j.f, descriptors, androidx.concurrent.futures.o_2(target as g9.a_2, 17))
            }
            8 -> ((target as androidx.appcompat.app.j0_2).b as l7.z_2).a
            9 -> {
                // The callback is registered on the holder before a() is called on that same
                // object.
                val owner = target as t1.u_2
                val holder = owner.c
                val callback = t1.r_2(owner, 1)
                (holder.b as l7.z_2).c(callback)
                (owner.c.b as l7.z_2).a()
                Unit
            }
            10 -> {
                (target as t1.y_2).m(true)
                Unit
            }
            11 -> (target as () -> Any?).invoke() as k1_2
            12 -> {
                // Returns the fragment's arguments and throws instead of returning null when they
                // are missing.
                val fragment = target as SearchDetailsFragment
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            // Follows the same rule as kind 12, for SearchFragment.
            13 -> {
                val fragment = target as SearchFragment
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            14 -> {
                // Registers the file so that only one DataStore is active on it.
                val file = (target as u0.d0_2).a.invoke() as File
                // Paths are compared as absolute strings, so two File objects that name the same
                // path count as one.
                val absolutePath = file.absolutePath
                // The check and the add share one lock, so two callers cannot both pass the check
                // for the same path; when the check throws, the set stays unchanged.
                synchronized(u0.d0_2.j_2) {
                    val activeFiles = u0.d0_2.i
                    if (activeFiles.contains(absolutePath)) {
                        throw IllegalStateException(
                            "There are multiple DataStores active for the same file: " + file +
                                ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                        )
                    }
                    activeFiles.add(absolutePath)
                }
                file
            }
            // Returns an array of nulls as long as target, so an empty target gives an empty
            // array.
            15 -> arrayOfNulls<u2.c_2>((target as Array<gf.g_2>).size)
            16 -> {
                val storage = (target as u8.b_2).a
                val keys = StorageKeys.UI_VARIANT
                val store = storage.b
                var variant: PredefinedUIVariant? = null
                // With nothing stored the result is predefined. A stored value is removed and
                // parsed only when q4.a_2.j gives a non-null result, and valueOf throws
                // IllegalArgumentException for a name that is not a PredefinedUIVariant.
                val stored = store.c(keys.text, null)
                if (stored != null) {
                    val normalized = q4.a_2.j(stored)
                    if (normalized != null) {
                        store.a(keys.text)
                        variant = PredefinedUIVariant.valueOf(normalized)
                    }
                }
                // Yields the variant's enum name, or predefined when none was read.
                variant?.name ?: "predefined"
            }
            // Returns the fragment itself, unchanged.
            17 -> target as ArticleSearchFragment
            18 -> (target as () -> Any?).invoke() as k1_2
            19 -> {
                // Only SSLPeerUnverifiedException becomes an empty list; any other failure
                // propagates.
                try {
                    (target as () -> Any?).invoke() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any?>()
                }
            }
            20 -> (target as () -> Any?).invoke() as k1_2
            // Returns target as given.
            21 -> target
            22 -> (target as () -> Any?).invoke() as k1_2
            23 -> (target as () -> Any?).invoke() as k1_2
            24 -> {
                val file = (target as () -> Any?).invoke() as File
                val name = file.name
                // Any Q0 result other than preferences_pb throws, and the file is returned only
                // after this check passes.
                if (af.k_2.Q0(name, "") != "preferences_pb") {
                    throw IllegalStateException(
                        "File extension for file: " + file +
                            " does not match required extension for Preferences file: preferences_pb"
                    )
                }
                file
            }
            25 -> (target as x7.d_2).d.b
            26 -> {
                // Runs the w5.e_2 task through the database's o first, then passes e, f and h to
                // q2.h_2.b.
                val workManager = target as q2.p_2
                val database = workManager.f
                database.o(w5.e_2(6, database, workManager))
                q2.h_2.b(workManager.e, workManager.f, workManager.h)
                Unit
            }
            else -> {
                // Every kind not handled above lands here. A null e throws NullPointerException,
                // and each certificate must be an X509Certificate or the cast throws.
                val handshake = (target as zf.l_2).e!!
                val certificates = handshake.a() as Iterable<*>
                val list = ArrayList<X509Certificate>(fe.l_2.P(certificates, 10))
                for (certificate in certificates) {
                    list.add(certificate as X509Certificate)
                }
                list
            }
        }
    }
}
