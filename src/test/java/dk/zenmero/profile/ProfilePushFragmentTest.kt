package dk.zenmero.profile

import dk.zenmero.waitFor
import dk.zenmero.registerNewUser
import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.ui.binding.FavoriteItemBinding
import dk.zenmero.MainActivity
import dk.zenmero.R
import dk.zenmero.favoritesconfiguration.FavoritesItemSettingsDialogFragment
import dk.zenmero.networking.SaveFavoritesRequestDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

/** Job 33: a favourite's push preference changed on the push screen is kept by the server. */
@RunWith(RobolectricTestRunner::class)
class ProfilePushFragmentTest {
    @Test
    fun resultsSwitchOfATeamIsSaved() {
        StubServer.ensureStarted()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        registerNewUser()
        val api = RetrofitServiceProvider.userAndForumService
        api.saveFavorites(listOf(SaveFavoritesRequestDTO(101, "team"), SaveFavoritesRequestDTO(1, "tournament"))).blockingGet()

        val host = activity.navHost()!!
        host.navController.navigate(R.id.profilPushFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host.childFragmentManager.fragments.first() as ProfilePushFragment
        waitFor { fragment.favorites.isNotEmpty() }
        assertEquals(listOf("Nordby FC"), fragment.favorites.map { it?.name })
        assertEquals(listOf("Superligaen"), fragment.favoriteItems.map { it?.name })

        val list = fragment.binding.pushList
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<FavoritesItemSettingsDialogFragment>().single()
        DataBindingUtil.findBinding<FavoriteItemBinding>(sheet.requireView())!!.notifyToggle.performClick()

        waitFor { api.getFavorites().blockingGet().data!!.first().pushPreferences!!.results == true }
        assertEquals(true, api.getFavorites().blockingGet().data!!.first().pushPreferences!!.results)
    }
}
