/*
 * Handles incoming push messages and new registration tokens. A message whose data carries a
 * refresh key only flags the repository to reload. Any other message is shown as a notification,
 * and its deeplink data value chooses between the article and match builders, each of which
 * produces a PendingIntent into the navigation graph. If the link is absent, of another type or
 * has no numeric id, the notification is still shown but has no tap action. New tokens are
 * uploaded only while a user is logged in.
 */
package dk.zenmero.push

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDeepLinkBuilder
import androidx.core.app.NotificationCompat
import dk.zenmero.AppContext
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dk.zenmero.R
import dk.zenmero.common.enums.DeepLinkTypeEnum
import dk.zenmero.networking.MatchesItem
import dk.zenmero.networking.SetDeviceTokenRequestDTO
import java.io.Serializable
import java.util.UUID
import app.auth.AuthStateManager
import navigation.PermissiveNavigatorProvider
import androidx.navigation.NavInflater
import app.ui2.ApiRepository

/**
 * Receives push messages: either triggers a data refresh or shows a notification
 * that deep links into the app.
 */
class BoldFirebaseMessageService: FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val data = remoteMessage.data
        val title = data["title"]
        val text = data["body"]
        val refresh = data["refresh"]
        val deeplink = data["deeplink"]
        if (refresh != null) {
            refresh()
        } else {
            val split = remoteMessage.data["deeplink"]?.split('/')
            val type = split?.getOrNull(3)
            var unicornNotificationManagerPendingIntent: PendingIntent? = null
            if (type == DeepLinkTypeEnum.ARTICLE_DETAILS.value) {
                // A missing fifth segment or a non-numeric one throws here and becomes null, so
                // the notification goes out without a tap action instead of failing.
                val id = try {
                    split!![4].toInt()
                } catch (e: Exception) {
                    null
                }
                if (id != null) {
                    unicornNotificationManagerPendingIntent = createIntentForArticle(id)
                }
            } else if (type == DeepLinkTypeEnum.MATCH_DETAILS.value) {
                val id = try {
                    split!![4].toInt()
                } catch (e: Exception) {
                    null
                }
                if (id != null) {
                    unicornNotificationManagerPendingIntent = createIntentForMatch(id)
                }
            }

            val channelId = resources.getString(R.string.CHANNEL_ID)
            val builder = NotificationCompat.Builder(this, channelId)
            // Title and body come from the notification payload, not from the data map, so a
            // data-only message gives a notification with neither set.
            builder.setContentText(remoteMessage.notification?.body)
            builder.setContentTitle(remoteMessage.notification?.title)
            builder.setSmallIcon(R.mipmap.ic_push_icon)
            // high priority
            builder.setPriority(NotificationCompat.PRIORITY_HIGH)
            builder.setChannelId(resources.getString(R.string.CHANNEL_ID))
            // dismiss the notification when it is tapped
            builder.setAutoCancel(true)
            if (unicornNotificationManagerPendingIntent != null) {
                builder.setContentIntent(unicornNotificationManagerPendingIntent)
            }
            val manager = (getSystemService(Context.NOTIFICATION_SERVICE)) as NotificationManager
            // Each message gets a random id, so a new notification normally appears beside earlier
            // ones instead of replacing them.
            manager.notify(UUID.randomUUID().hashCode(), builder.build())
        }
    }

    private fun refresh() {
        // postValue can be called from a background thread, which is where this service receives
        // messages, and observers get the value on the main thread.
        ApiRepository.isReloading.postValue(true)
    }

    private fun createIntentForMatch(matchId: Int): PendingIntent? {
        val matchesItem = MatchesItem(id = matchId)
        val argumentsBundle = Bundle()
        argumentsBundle.putInt("id",matchId)
        // Which Bundle method can carry MatchesItem is checked at run time. If the class is
        // neither Parcelable nor Serializable, only the id argument is passed.
        if (Parcelable::class.java.isAssignableFrom(MatchesItem::class.java)) {
            argumentsBundle.putParcelable("matchesItem", matchesItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MatchesItem::class.java)) {
            argumentsBundle.putSerializable("matchesItem", matchesItem)
        }

        val context = AppContext.context
        val deepLinkBuilder = NavDeepLinkBuilder(context)
        deepLinkBuilder.setGraph(NavInflater(context, PermissiveNavigatorProvider()).inflate(R.navigation.nav_graph))
        deepLinkBuilder.setDestination(R.id.matchDetailsFragment)
        deepLinkBuilder.setArguments(argumentsBundle)

        return deepLinkBuilder.createPendingIntent()
    }

    private fun createIntentForArticle(articleId: Int): PendingIntent? {
        val argumentsBundle = Bundle()
        argumentsBundle.putInt("id",articleId)
        argumentsBundle.putString("source", "")
        argumentsBundle.putString("url", "www.external.app.dk")

        val context = AppContext.context
        val deepLinkBuilder = NavDeepLinkBuilder(context)
        deepLinkBuilder.setGraph(NavInflater(context, PermissiveNavigatorProvider()).inflate(R.navigation.nav_graph))
        // The article opens over the news page: the graph's start (onboarding) would go on to the news
        // page itself and close the article on the way.
        deepLinkBuilder.setDestination(R.id.newsFragment).addDestination(R.id.articleFragment)
        // The same bundle goes to every destination in the stack, so the news page also receives
        // id, source and url.
        deepLinkBuilder.setArguments(argumentsBundle)

        return deepLinkBuilder.createPendingIntent()
    }

    /**
     * Called when the FCM registration token is generated or updated.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // While the user is logged out, this method does not send the new token.
        if (AuthStateManager.isLoggedIn()) {
            ApiRepository.sendDeviceToken(SetDeviceTokenRequestDTO(token = token))
        }
    }
}
