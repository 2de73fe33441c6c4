/*
 * Drives BoldFirebaseMessageService directly under Robolectric along three paths. A message with a
 * deeplink and a notification part posts a notification whose content intent starts MainActivity
 * on the article. A data-only refresh message replaces the shown news fragment with a newly loaded
 * one. A new device token for a logged-in user reaches the server. The stub server is started in
 * init before the service property is created, since initializers run in declaration order.
 * news(activity) returns the news fragment only once its view and adapter exist, so waiting on it
 * means waiting for a loaded front page.
 */
package dk.zenmero.push

import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.article.ArticlePagerItemFragment
import app.auth.AuthStateManager
import app.ui2.ApiRepository
import com.google.firebase.messaging.RemoteMessage
import dk.zenmero.MainActivity
import dk.zenmero.R
import dk.zenmero.article.ArticleFragment
import dk.zenmero.networking.LoginDTO
import dk.zenmero.networking.LogoutRequestDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import dk.zenmero.news.NewsFragment
import dk.zenmero.registerNewUser
import dk.zenmero.tap
import dk.zenmero.waitFor
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

/** Job 42: a push message becomes a notification that deep links into the app; a refresh message reloads the shown screen; a new token goes to the server. */
@RunWith(RobolectricTestRunner::class)
class BoldFirebaseMessageServiceTest {
    /**
     * The application context's NotificationManager shadow records every posted notification.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    init {
        StubServer.ensureStarted()
    }

    private val service = Robolectric.setupService(BoldFirebaseMessageService::class.java)

    /** The app started and onboarding skipped, as a user who has used the app before. */
    private fun startedApp(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(activity.findViewById<View>(R.id.skip_button))
        waitFor { news(activity) != null }
        return activity
    }

    /** The news page once it shows the front page that it loaded. */
    private fun news(activity: MainActivity) = (activity.navHost()!!.childFragmentManager.fragments.firstOrNull() as? NewsFragment)
        ?.takeIf { it.view != null && it.binding.recyclerView.adapter != null }

    @Test
    fun articleMessageShowsNotificationThatOpensTheArticle() {
        // The app is started and then finished, so the message arrives with no activity on screen.
        startedApp().finish()
        service.onMessageReceived(
            RemoteMessage(
                mapOf("deeplink" to "https://app.example/artikeldetaljer/501"),
                RemoteMessage.Notification("Mål!", "Nordby FC fører")
            )
        )

        // single() expects the message to have posted exactly one notification.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Nordby FC fører", shadowOf(notification).contentText)
        assertEquals("Mål!", shadowOf(notification).contentTitle)
        // Tapped: the app starts on the article, loaded from the server, over the news page.
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        // A lambda, so every call reads the nav host's current fragment list.
        val fragments = { activity.navHost()!!.childFragmentManager.fragments }
        // Waits until the article fragment's pager holds the article with id 501, which means the
        // article was loaded from the server.
        waitFor { fragments().filterIsInstance<ArticleFragment>().singleOrNull()?.childFragmentManager?.fragments?.filterIsInstance<ArticlePagerItemFragment>()?.any { it.article?.id == 501 } == true }
        assertEquals(501, fragments().filterIsInstance<ArticleFragment>().single().args.id)
        // The news fragment stays under the article, so going back leads to the front page.
        assertEquals(listOf(NewsFragment::class.java, ArticleFragment::class.java), fragments().map { it.javaClass })
    }

    @Test
    fun refreshMessageLoadsTheShownScreenAgain() {
        registerNewUser() // logged out, the news page opens the create-user sheet 2.5 s after it resumes
        val activity = startedApp()
        // The old fragment is kept so the replacement can be told apart by identity.
        val before = news(activity)!!

        // Firebase hands messages to the service on a worker thread, not the main thread.
        thread { service.onMessageReceived(RemoteMessage(mapOf("refresh" to "1"), null)) }.join()

        // A new news page in the old one's place, which loaded the front page from the server.
        waitFor { news(activity).let { it != null && it !== before } }
        // assertNotSame compares identity, so an equal but different fragment still passes.
        assertNotSame(before, news(activity)!!)
        // The reload flag must be cleared once the new front page has loaded.
        assertEquals(false, ApiRepository.isReloading.value)
    }

    @Test
    fun newTokenOfALoggedInUserIsKeptByTheServer() {
        AuthStateManager.saveLogin(runBlocking {
            RetrofitServiceProvider.authenticationApi.login(LoginDTO(password = "hemmelig1", username = "jens"))
        })

        // The token is sent in the background, so the test polls the server below.
        service.onNewToken("device-token-1")

        // The server knows the token once it can remove it again (404 while it is unknown).
        val removed = (1..50).firstNotNullOfOrNull {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            runCatching {
                RetrofitServiceProvider.userAndForumService.deleteDeviceToken(LogoutRequestDTO("device-token-1")).blockingGet()
            }.getOrElse { Thread.sleep(100); null }
        }
        assertNotNull(removed)
    }
}
