package dk.zenmero.favoritesconfiguration

import dk.zenmero.waitFor
import dk.zenmero.registerNewUser
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import dk.zenmero.MainActivity
import dk.zenmero.R
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

/** Job 30: from the profile's favourites row, a featured team is added and the saved list is kept by the server. */
@RunWith(RobolectricTestRunner::class)
class FavoritesConfigurationFragmentTest {
    @Test
    fun featuredTeamIsAddedAndSaved() {
        StubServer.ensureStarted()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        registerNewUser()
        val host = activity.navHost()!!
        host.navController.navigate(R.id.profileFragment)
        shadowOf(Looper.getMainLooper()).idle()
        host.childFragmentManager.fragments.first().requireView().findViewById<android.view.View>(R.id.profile_favorits_background).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = host.childFragmentManager.fragments.first() as FavoritesConfigurationFragment
        val featured = fragment.requireView().findViewById<RecyclerView>(R.id.featured_list)
        waitFor { (featured.adapter?.itemCount ?: 0) > 0 }
        featured.measure(0, 0)
        featured.layout(0, 0, 1000, 3000)
        featured.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        fragment.binding.onItemClick!!.onClick(fragment.requireView())

        val api = RetrofitServiceProvider.userAndForumService
        waitFor { api.getFavorites().blockingGet().data!!.isNotEmpty() }
        assertEquals(listOf("Sydhavn BK"), api.getFavorites().blockingGet().data!!.map { it.name })
    }
}
