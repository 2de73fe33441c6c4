/*
 * Registers a new user and saves one team favourite and one tournament favourite through the API.
 * It then opens the push screen and toggles the team's results switch in the settings sheet twice,
 * checking the value the server stores after each toggle. A java.util.logging handler on
 * OkHttpClient's logger collects the PATCH request lines, so the test can also count requests. One
 * PATCH after the first toggle and two after the second show that opening the sheet sent nothing.
 */
package dk.zenmero.profile

import android.os.Looper
import android.view.ViewConfiguration
import android.widget.TextView
import dk.zenmero.R
import dk.zenmero.find
import dk.zenmero.favoritesconfiguration.FavoritesItemSettingsDialogFragment
import dk.zenmero.networking.SaveFavoritesRequestDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import dk.zenmero.registerNewUser
import dk.zenmero.startApp
import dk.zenmero.tap
import dk.zenmero.waitFor
import java.time.Duration
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 33: a favourite's push preference changed on the push screen's sheet is kept by the server,
 * and so is the change back; opening the sheet sends nothing (one PATCH per switch change).
 */
@RunWith(RobolectricTestRunner::class)
class ProfilePushFragmentTest {
    @Test
    fun resultsSwitchOfATeamIsTheOneChangeSent() {
        val activity = startApp()
        registerNewUser()
        val api = RetrofitServiceProvider.userAndForumService
        // Saving one favourite of each type lets the assertions below check that the screen puts
        // the team in favorites and the tournament in favoriteItems.
        api.saveFavorites(listOf(SaveFavoritesRequestDTO(101, "team"), SaveFavoritesRequestDTO(1, "tournament"))).blockingGet()
        // The app's HTTP log names each request it sends.
        val patches = ArrayList<String>()
        // The handler is added only after the favourites are saved, so it counts nothing sent
        // before the push screen opens.
        Logger.getLogger(OkHttpClient::class.java.name).addHandler(object : Handler() {
            // Only request lines beginning "--> PATCH" are counted, so response lines are not. The
            // list is synchronized because publish can run on OkHttp's threads.
            override fun publish(record: LogRecord) { if (record.message.startsWith("--> PATCH")) synchronized(patches) { patches.add(record.message) } }
            override fun flush() {}
            override fun close() {}
        })

        tap(activity.findViewById(R.id.profileFragment))
        tap(activity.findViewById(R.id.profile_push_background))
        val fragment = activity.navHost()!!.childFragmentManager.fragments.single() as ProfilePushFragment
        waitFor { fragment.favorites.isNotEmpty() }
        assertEquals(listOf("Nordby FC"), fragment.favorites.map { it?.name })
        assertEquals(listOf("Superligaen"), fragment.favoriteItems.map { it?.name })

        // Row 0 is the team, the only entry in favorites.
        tap(fragment.binding.pushList.getChildAt(0))
        // A list row answers a tap once its pressed state has shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration().toLong()))
        // single() expects exactly one open settings sheet.
        val sheet = activity.navHost()!!.childFragmentManager.fragments.filterIsInstance<FavoritesItemSettingsDialogFragment>().single()
        tap(sheet.requireView().find { it is TextView && it.text == "Resultater" }!!)

        // The PATCH is sent asynchronously, so the test polls the server until it reports the new
        // value. first() is the team saved above.
        waitFor { api.getFavorites().blockingGet().data!!.first().pushPreferences!!.results == true }
        assertEquals(true, api.getFavorites().blockingGet().data!!.first().pushPreferences!!.results)
        // Exactly one PATCH so far: opening the sheet sent nothing and the toggle sent one.
        assertEquals(1, synchronized(patches) { patches.size })

        // Switched off again, back to the value the sheet opened with: the server keeps that too.
        tap(sheet.requireView().find { it is TextView && it.text == "Resultater" }!!)
        // Polls again until the server reports the value the sheet opened with.
        waitFor { api.getFavorites().blockingGet().data!!.first().pushPreferences!!.results == false }
        assertEquals(false, api.getFavorites().blockingGet().data!!.first().pushPreferences!!.results)
        // The toggle back is the second and last PATCH.
        assertEquals(2, synchronized(patches) { patches.size })
    }
}
