/*
 * Registers a fresh user on the stub server and runs the save job, then the remove job, on one
 * club view model. After each job it checks the model's two flags and the favourites the server
 * keeps.
 */
package app.club

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStateManager
import dk.zenmero.AppContext
import dk.zenmero.favorites.Favorite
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
import kotlin.jvm.internal.Ref

/** Job 27: following a club saves it among the user's favourites and the club page shows it followed; unfollowing takes it out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteSaveJobTest {
    /**
     * Runs for each test instance, so the stub server and the application context are ready before
     * any call.
     */
    init {
        StubServer.ensureStarted()
        AppContext.context = ApplicationProvider.getApplicationContext()
    }

    @Test
    fun followingAClubSavesItAsAFavourite() = runBlocking {
        // A random name gives each run a new user, whose favourites start empty on the server.
        val name = "c" + UUID.randomUUID().toString().take(8)
        AuthStateManager.saveLogin(RetrofitServiceProvider.authenticationApi.registerUser(
            RegisterUserDTO("$name@example.dk", name, "hemmelig1", "hemmelig1")))
        val viewModel = ClubViewModel2()
        // The jobs take the club through a Kotlin Ref holder.
        val club = Ref.ObjectRef<Favorite>()
        club.element = Favorite(null, "Sydhavn BK", 102, null, "team")

        FavoriteSaveJob(club, viewModel).run()

        assertEquals(false to true, viewModel.isFavorite.value to viewModel.isFollowed.get())
        val kept = RetrofitServiceProvider.userAndForumService.getFavorites().blockingGet().data!!.single()
        assertEquals(102 to "team", kept.id to kept.item)

        FavoriteRemoveJob(club, viewModel).run()

        assertEquals(true to false, viewModel.isFavorite.value to viewModel.isFollowed.get())
        // Null data counts as no favourites.
        assertEquals(emptyList<Any>(), RetrofitServiceProvider.userAndForumService.getFavorites().blockingGet().data.orEmpty())
    }
}
