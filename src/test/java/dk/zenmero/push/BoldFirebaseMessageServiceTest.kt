package dk.zenmero.push

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStateManager
import com.google.firebase.messaging.RemoteMessage
import dk.zenmero.AppContext
import dk.zenmero.networking.LoginDTO
import dk.zenmero.networking.LogoutRequestDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer

/** Job 42: a push message becomes a notification that deep links into the app; a new token goes to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BoldFirebaseMessageServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    init {
        StubServer.ensureStarted()
        AppContext.context = context
    }

    private val service = Robolectric.setupService(BoldFirebaseMessageService::class.java)

    @Test
    fun articleMessageShowsNotificationThatOpensTheArticle() {
        service.onMessageReceived(
            RemoteMessage(
                mapOf("deeplink" to "https://app.example/artikeldetaljer/42"),
                RemoteMessage.Notification("Mål!", "Nordby FC fører")
            )
        )

        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Nordby FC fører", shadowOf(notification).contentText)
        assertEquals("Mål!", shadowOf(notification).contentTitle)
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertNotNull(intent.getBundleExtra("android-support-nav:controller:deepLinkExtras"))
        assertEquals(42, intent.getBundleExtra("android-support-nav:controller:deepLinkExtras")!!.getInt("id"))
    }

    @Test
    fun newTokenOfALoggedInUserIsKeptByTheServer() {
        AuthStateManager.saveLogin(runBlocking {
            RetrofitServiceProvider.authenticationApi.login(LoginDTO(password = "hemmelig1", username = "jens"))
        })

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
