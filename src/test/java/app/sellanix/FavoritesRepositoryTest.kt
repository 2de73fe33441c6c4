package app.sellanix

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStateManager
import dk.zenmero.AppContext
import dk.zenmero.favorites.Favorite
import dk.zenmero.networking.PushPreferencesDTO
import dk.zenmero.networking.RegisterUserDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.server.StubServer
import java.util.UUID

/** Job 30: favourites added to the loaded list are saved, and the server's list is what the app then holds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesRepositoryTest {
    init {
        StubServer.ensureStarted()
        AppContext.context = ApplicationProvider.getApplicationContext()
    }

    @Test
    fun addedFavouriteIsSavedAndKeptByTheServer() = runBlocking {
        val name = "u" + UUID.randomUUID().toString().take(8)
        AuthStateManager.saveLogin(RetrofitServiceProvider.authenticationApi.registerUser(
            RegisterUserDTO("$name@example.dk", name, "hemmelig1", "hemmelig1")))
        var saved = false

        FavoritesRepository.loadFavorites({ saved = true }, null) { favorites ->
            favorites.add(Favorite(id = 102, item = "team", pushPreferences = PushPreferencesDTO(true, false, true, false)))
        }

        assertEquals(true, saved)
        assertEquals(listOf("Sydhavn BK"), FavoritesRepository.getFavorites().map { it.name })
        val kept = RetrofitServiceProvider.userAndForumService.getFavorites().blockingGet().data!!.single()
        assertEquals(102 to true, kept.id to kept.pushPreferences!!.results)
    }
}
