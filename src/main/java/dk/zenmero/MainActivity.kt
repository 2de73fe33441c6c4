/*
 * Hosts the app's main screen: onCreate keeps a splash screen up, inflates the layout, ties the
 * bottom navigation to the navigation host and starts observers for reloads, errors, login changes
 * and favourites. It also registers a notification channel, starts the consent SDK and counts
 * launches for a rate prompt. onPause and onResume share Session.state and
 * BoldApplication.countDownTimer. Pausing registers pauseObserver, saves a timestamp and starts
 * the countdown. Resuming removes the observer and cancels the timer. updateNavigation and
 * selectTab keep the checked tab and the tracking in step with the shown screen.
 */
package dk.zenmero

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.constraintlayout.widget.z_2
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.DataBindingUtil
import androidx.databinding.r_2
import androidx.fragment.app.t0_2
import androidx.lifecycle.b1_2
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.transition.DispatchingCallback as i_2
import app.AppViewModel
import app.core.AppUpdateActivity
import app.core.DelegatingCallback
import com.gemius.sdk.audience.BaseEvent
import com.google.android.exoplayer2.video.c_2
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.models.common.UsercentricsLoggerLevel
import app.auth.AuthState
import app.auth.AuthStateManager
import app.sellanix.FavoritesRepository
import app.ui.binding.BottomNavBinding
import app.ui.binding.MainActivityBinding
import app.ui2.ElapsedTimer
import app.ui2.MainActivityCallback
import app.ui2.MainViewModel
import app.ui2.NavDestinationListener
import app.ui2.SupportStateCollector
import app.ui2.AuthStateChangeCheck
import app.ui2.ApiRepository
import callbacks.ObserverCallback
import core.Session
import dk.zenmero.common.SharedPrefKey
import dk.zenmero.matches.MatchesFragment
import dk.zenmero.news.NewsFragment
import dk.zenmero.profile.ProfileFragment
import dk.zenmero.tables.TablesFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.disposable.DisposableContainer
import prefs.SharedPrefsHelper
import tracking.TrackingHelper
import user.UserViewModel
import java.util.Date

class MainActivity : AppUpdateActivity() {

    /**
     * Set from setContentView in onCreate and null before it, so every use goes through safe
     * calls; onCreate also casts it to MainActivityBinding to reach the version notice.
     */
    var binding: BottomNavBinding? = null

    val viewModel: AppViewModel by viewModels()
    val mainViewModel: MainViewModel by viewModels()
    /**
     * Assigned with = rather than by, so this property holds the Lazy itself and not a
     * UserViewModel.
     */
    val userViewModel = viewModels<UserViewModel>()

    /**
     * Added to Session.state in onPause, and removed in onResume and again in onDestroy.
     */
    private val pauseObserver = r_2(this, 3)

    /**
     * Disposed in onDestroy, together with the removal of pauseObserver.
     */
    private val disposable = DisposableContainer(0)

    var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen must be installed before super.onCreate. It stays until the update
        // check has finished (the view model's splash state).
        val splashScreen = installSplashScreen()
        // The splash screen checks this condition before each frame and stays up while it returns
        // true.
        splashScreen.setKeepOnScreenCondition(DelegatingCallback(this, 0))
        splashScreen.setOnExitAnimationListener(c_2(26))

        super.onCreate(savedInstanceState)

        // Draw the content behind the system bars
        enableEdgeToEdge()

        // setContentView both sets the activity's view and returns the generated binding for
        // R.layout.activity_main.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // The version notice has its own room above the bottom navigation: while it shows, the screens end above it.
        (binding as MainActivityBinding).deviceNotSupportedTitle.root.let { notice ->
            val screens = findViewById<View>(R.id.nav_host_fragment)
            // The listener runs after every layout pass and is never removed, so the margin
            // follows each change of the notice's visibility or size.
            notice.rootView.viewTreeObserver.addOnGlobalLayoutListener {
                // For example, a 16 px bottom margin and a visible 48 px notice give 64 px of
                // room, and the same notice hidden gives 16 px; the takeIf guard calls
                // requestLayout only when this value changes.
                val room = (notice.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin + if (notice.visibility == View.VISIBLE) notice.height else 0
                (screens.layoutParams as ViewGroup.MarginLayoutParams).takeIf { it.bottomMargin != room }?.let { it.bottomMargin = room; screens.requestLayout() }
            }
        }
        // Set up navigation controller
        navHost()?.let { fragment ->
            fragment.findNavController().let { navController ->
                binding?.bottomNav?.setupWithNavController(navController)

                // Set after setupWithNavController, this listener replaces the item-selected
                // listener that call installed, so a tab tap goes through this callback with
                // navController.
                binding?.bottomNav?.setOnNavigationItemSelectedListener(i_2(23, this, navController))

                navController.run {
                    addOnDestinationChangedListener(NavDestinationListener(this@MainActivity))
                }
            }
        }

        // Runs on each back-stack change of the screens inside the navigation host, not of the
        // activity's own fragment manager.
        navHost()?.childFragmentManager?.addOnBackStackChangedListener(MainActivityCallback(this))
        // Observing with the activity as owner stops the updates when the activity is destroyed.
        ApiRepository.isReloading.observe(this, b1_2(ObserverCallback(6), 7))

        @Suppress("UNCHECKED_CAST")
        mainViewModel.errorState.onEach(SupportStateCollector(this, null) as suspend (Any?) -> Unit).launchIn(lifecycleScope)

        // Notification channel
        val name = getString(R.string.channel_name)
        val descriptionText = getString(R.string.channel_description)
        val importance = NotificationManager.IMPORTANCE_HIGH
        // Creating a channel with an ID that already exists does not add a second one; the system
        // keeps the existing channel and updates its name and description.
        val channel = NotificationChannel(resources.getString(R.string.CHANNEL_ID), name, importance ).apply {
            description = descriptionText
        }
        // Register the channel with the system
        val notificationManager: NotificationManager = getSystemService(NotificationManager::class.java)
        notificationManager.createNotificationChannel(channel)

        // A logged-in start and each login load the user's favourites.
        @Suppress("UNCHECKED_CAST")
        AuthStateManager.authState.distinctUntilChanged(AuthStateChangeCheck(this) as (AuthState, AuthState) -> Boolean).onEach {
            if (it.refreshToken != null) FavoritesRepository.loadUserFavorites()
        }.launchIn(lifecycleScope)
        // A change of the favourites (a login loads them, a follow or an edit saves them) leaves the
        // tables tab's cache stale: its next showing fetches them again.
        FavoritesRepository.getFavoritesLiveData().observe(this, b1_2({ _: Any? -> TablesFragment().invalidateCache() }, 1))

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
        // The application context is passed, so the SDK holds no reference to this activity.
        Usercentrics.initialize(applicationContext, usercentricSettings)

        // Rate dialog, shown after more than 10 launches
        val rate = z_2(this)
        val ratePreferences = rate.c as SharedPreferences
        if (ratePreferences.getBoolean("show_rate", true)) {
            // For example, a stored count of 10 is written as 11, and apply updates the in-memory
            // values at once, so the re-read below returns 11, which is greater than 10 and shows
            // the prompt.
            val launchCount = ratePreferences.getInt("launch_count", 0)
            ratePreferences.edit().putInt("launch_count", launchCount + 1).apply()
            if (ratePreferences.getInt("launch_count", 0) > 10) {
                rate.l(this, true)
            }
        }

        // Each onCreate sets the provider again, so it returns whichever MainActivity was created
        // last.
        AppContext.activityProvider = { this }

        // Tied to this activity's lifecycle, the callback is active only while the activity is
        // started and is removed when it is destroyed.
        onBackPressedDispatcher.addCallback(this, t0_2(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also removes the observer when the activity is destroyed while still paused.
        Session.state.removeOnPropertyChangedCallback(pauseObserver)
        disposable.dispose()
    }

    override fun onPause() {
        // This is paired with the remove in onResume, so the observer is registered only while the
        // activity is paused, when the timer can run out.
        Session.state.addOnPropertyChangedCallback(pauseObserver)
        // Store the current timestamp
        SharedPrefsHelper.put(
            Date().time,
            SharedPrefKey.SHARED_PREFERENCE_APP_PAUSED_TIMESTAMP_KEY.toString(),
        )

        // Start the countdown while the app is in the background
        if (!isFinishing) {
            // A finishing activity starts no countdown; otherwise a new timer replaces the stored
            // one, ticking every 1000 ms over BoldApplication.timeoutMillis.
            BoldApplication.countDownTimer = ElapsedTimer(BoldApplication.timeoutMillis, 1000L).start()
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Session.state.removeOnPropertyChangedCallback(pauseObserver)
        // The timer is null until the first pause, hence the safe call.
        BoldApplication.countDownTimer?.cancel()
    }

    /**
     * Returns null when the container holds no fragment or holds something other than a
     * NavHostFragment.
     */
    fun navHost() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment

    fun updateNavigation() {
        // A missing host makes the result null and ends the method at the else branch, while a
        // host with no child fragments makes first() throw.
        val currentFragment = navHost()?.childFragmentManager?.fragments?.first()
        // A tab's screen checks its tab; the screens opened from a tab leave the checked tab as it is.
        val tab = when (currentFragment) {
            is NewsFragment -> R.id.newsFragment
            is MatchesFragment -> R.id.matchesFragment
            is TablesFragment -> R.id.tablesFragment
            is ProfileFragment -> R.id.profileFragment
            else -> return
        }
        binding?.bottomNav?.menu?.findItem(tab)?.isChecked = true
    }

    fun selectTab(currentDestination: String) {
        binding?.bottomNav?.visibility = View.VISIBLE
        // page view tracking
        val tabName = when (currentDestination) {
            "tournaments" -> "tournaments"
            "news" -> "frontpage"
            "matches" -> "matches"
            else -> "profile"
        }
        // The raw destination goes along as menu_type, so the page name and the menu type can
        // differ.
        TrackingHelper.trackGemiusPageView(tabName, mapOf("menu_type" to currentDestination), BaseEvent.EventType.FULL_PAGEVIEW)
        val bundle = Bundle().apply {
            putString("menu_type", currentDestination)
        }
        TrackingHelper.logFirebaseEvent(bundle, "menu_selected")

        // view item list tracking
        val viewItemListName = when (currentDestination) {
            "tournaments" -> "tournaments_frontpage"
            "news" -> "articles_frontpage"
            "matches" -> "matches_frontpage"
            else -> ""
        }
        // Only the tournaments, news and matches tabs send a view-item-list event.
        if (viewItemListName.isNotEmpty()) {
            TrackingHelper.trackViewItemList(viewItemListName, null, null)
        }
    }
}
