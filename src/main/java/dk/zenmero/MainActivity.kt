package dk.zenmero

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.constraintlayout.widget.z_2
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.DataBindingUtil
import androidx.databinding.r_2
import androidx.fragment.app.t0_2
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.transition.i_2
import app.AppViewModel
import base.BaseActivity
import com.gemius.sdk.audience.BaseEvent
import com.google.android.exoplayer2.video.c_2
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.models.common.UsercentricsLoggerLevel
import app.ui2.MainViewModel
import core.PauseTimer
import core.Session
import databinding.ActivityMainBinding
import dk.zenmero.common.SharedPrefKey
import events.AppEvents
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import rx.DisposableContainer
import storage.AppPreferences
import tracking.Tracker
import java.util.Date

/**
 * Hosts the bottom navigation and the nav host. It also sets up notifications, consent, the rate
 * prompt and the pause timing that run for the whole app session.
 */
class MainActivity : BaseActivity() {

    private var binding: ActivityMainBinding? = null

    private val appViewModel: AppViewModel by viewModels()
    val mainViewModel: MainViewModel by viewModels()

    private val pauseObserver = r_2(this, 3)

    private val disposable = DisposableContainer(0)

    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen must be installed before super.onCreate. Because the keep condition is
        // always false, the splash leaves on the first drawn frame.
        val splashScreen = installSplashScreen()
        splashScreen.setKeepOnScreenCondition { false }
        splashScreen.setOnExitAnimationListener(c_2(26))

        super.onCreate(savedInstanceState)

        // Draw the content behind the system bars
        enableEdgeToEdge()

        // The content view must be set before navHost(), because nav_host_fragment comes from this
        // layout. Before that, findFragmentById returns null.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Set up navigation controller
        navHost()?.let { fragment ->
            fragment.findNavController().let { navController ->
                binding?.bottomNavigation?.setupWithNavController(navController)

                binding?.bottomNavigation?.setOnNavigationItemSelectedListener(i_2(23, this, navController))

                navController.run {
                    addOnDestinationChangedListener { _, _, _ -> }
                }
            }
        }

        navHost()?.childFragmentManager?.addOnBackStackChangedListener {
            findCurrentFragment()
        }

        mainViewModel.clubs.onEach { }.launchIn(lifecycleScope)

        // Notification channel
        val name = getString(R.string.channel_name)
        val descriptionText = getString(R.string.channel_description)
        val importance = NotificationManager.IMPORTANCE_HIGH
        // This runs on every launch. Creating a channel whose id already exists does not change
        // its importance; only the name and description are updated.
        val channel = NotificationChannel(resources.getString(R.string.CHANNEL_ID), name, importance ).apply {
            description = descriptionText
        }
        // Register the channel with the system
        val notificationManager: NotificationManager = getSystemService(NotificationManager::class.java)
        notificationManager.createNotificationChannel(channel)

        AppEvents.flow.onEach { }.launchIn(lifecycleScope)

        // Usercentrics
        val usercentricSettings = UsercentricsOptions(
            "YOUR_USERCENTRICS_SETTINGS_ID",
            "DK",
            "latest",
            10000L,
            UsercentricsLoggerLevel.NONE,
            "",
            false,
            null,
            10000L,
        )
        Usercentrics.initialize(applicationContext, usercentricSettings)

        // Rate dialog, shown after more than 10 launches
        val rate = z_2(this)
        // launch_count only grows while show_rate is true. apply() updates the in-memory value at
        // once, so the read below sees the new count. With 10 stored launches, this one stores 11,
        // and 11 > 10 shows the prompt.
        val ratePreferences = rate.c as SharedPreferences
        if (ratePreferences.getBoolean("show_rate", true)) {
            val launchCount = ratePreferences.getInt("launch_count", 0)
            ratePreferences.edit().putInt("launch_count", launchCount + 1).apply()
            if (ratePreferences.getInt("launch_count", 0) > 10) {
                rate.l(this, true)
            }
        }

        com.bumptech.glide.c_2.a_3 = { this }

        onBackPressedDispatcher.addCallback(this, t0_2(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    override fun onPause() {
        // This is paired with the add in onResume, so the observer is registered only while the
        // activity is resumed.
        Session.state.removeOnPropertyChangedCallback(pauseObserver)
        // Store the current timestamp
        AppPreferences.putLong(
            Date().time,
            SharedPrefKey.SHARED_PREFERENCE_APP_PAUSED_TIMESTAMP_KEY.toString(),
        )

        // Start the countdown while the app is in the background
        if (!isFinishing) {
            // The timer is not started when the activity is finishing. onResume cancels it, so it
            // only runs out if the app stays in the background for the full timeout. It ticks
            // every 1000 ms.
            BoldApplication.countDownTimer = PauseTimer(BoldApplication.pauseTimeoutMillis, 1000L).start()
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Session.state.addOnPropertyChangedCallback(pauseObserver)
        BoldApplication.countDownTimer?.cancel()
    }

    /**
     * This returns null if nav_host_fragment is absent or is not a NavHostFragment.
     */
    fun navHost() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment

    fun findCurrentFragment() {
        // first() throws if the nav host has no child fragments.
        val currentFragment = navHost()?.childFragmentManager?.fragments?.first()
    }

    fun trackMenuSelection(currentDestination: String) {
        binding?.bottomNavigation?.visibility = View.VISIBLE
        // page view tracking
        val tabName = when (currentDestination) {
            "tournaments" -> "tournaments"
            "news" -> "frontpage"
            "matches" -> "matches"
            else -> "profile"
        }
        // Any destination other than the three named ones is tracked as "profile".
        Tracker.trackPageView(tabName, mapOf("menu_type" to currentDestination), BaseEvent.EventType.FULL_PAGEVIEW)
        val bundle = Bundle().apply {
            putString("menu_type", currentDestination)
        }
        Tracker.logEvent(bundle, "menu_selected")

        // view item list tracking
        val viewItemListName = when (currentDestination) {
            "tournaments" -> "tournaments_frontpage"
            "news" -> "articles_frontpage"
            "matches" -> "matches_frontpage"
            else -> ""
        }
        // Only tournaments, news and matches send a list-view event.
        if (viewItemListName.isNotEmpty()) {
            Tracker.trackViewItemList(viewItemListName, null, null)
        }
    }
}
