/*
 * Shared helpers for screen tests. waitFor drives the main looper in rounds with short real-time
 * sleeps, since the stub server answers on other threads. tap and drag build motion events at a
 * view's reachable centre and dispatch them to its root view. The start helpers bring the app to
 * set states: onboarding skipped, a tab open, consent accepted, the login sheet shown. They share
 * the main looper and ShadowChoreographer's paused flag, which openTab sets and waitFor and tap
 * read.
 */
package dk.zenmero

import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStateManager
import app.sellanix.FavoritesRepository
import dk.zenmero.intro.LoginOrCreateBottomDialogFragment
import dk.zenmero.networking.RegisterUserDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import stub.server.StubServer

/**
 * Runs the main looper until [done] holds (the stub server answers on background threads), at most about 20 s (a loaded machine answers slowly).
 * With frames paused (ShadowChoreographer), each round steps the clock by one frame.
 */
fun waitFor(done: () -> Boolean) {
    // 400 rounds with a 50 ms sleep each give the roughly 20 s limit; when they run out, the
    // function returns silently and callers assert afterwards.
    repeat(400) {
        // While frames are paused, each round steps the clock by one frame delay, so the next
        // frame's callbacks run.
        if (ShadowChoreographer.isPaused()) shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
        else shadowOf(Looper.getMainLooper()).idle()
        // Checked after every idle, so a condition that already holds returns in the first round
        // without sleeping.
        if (done()) return
        Thread.sleep(50)
    }
}

/**
 * Taps [view] as a finger does: a touch (down, up) at its centre, dispatched to its window, which hands it to
 * whatever view lies there. Fails where the view is not shown, has no size or its centre is off its window or
 * outside the part of it that its parents show, once it has had time to be laid out.
 */
fun tap(view: View) {
    // reachableCentre may wait for layout, and it throws if the view never becomes reachable.
    val (x, y) = reachableCentre(view)
    val window = view.rootView
    // DOWN and UP share one time, so the touch reads as a tap with no hold.
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(time, time, action, x, y, 0)
        // Dispatched at the root, hit testing picks whatever view lies at that point, so a view
        // drawn over the target receives the tap instead.
        window.dispatchTouchEvent(event)
        event.recycle()
    }
    // A click under a scrolling parent runs after the pressed state shows: with frames paused, on the next frame.
    if (ShadowChoreographer.isPaused()) shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
    // Runs what the click posted.
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * [view]'s centre in its window, once a finger can reach it there: fails where the view is not shown, has no
 * size or its centre is off its window or outside the part of it that its parents show, once it has had time
 * to be laid out (and a screen that is sliding in, to arrive).
 */
private fun reachableCentre(view: View): Pair<Float, Float> {
    // Runs pending layout before the first position check.
    shadowOf(Looper.getMainLooper()).idle()
    val at = IntArray(2)
    val window = view.rootView
    // Location in the window plus half the size: a view at (100, 300) sized 200×80 gives (200.0,
    // 340.0).
    val centre = { view.getLocationInWindow(at); at[0] + view.width / 2f to at[1] + view.height / 2f }
    val tappable = {
        val (x, y) = centre()
        val visible = Rect().let { view.getGlobalVisibleRect(it) && it.contains(x.toInt(), y.toInt()) } // not clipped away by a parent
        view.isShown && view.width > 0 && view.height > 0 && x >= 0 && y >= 0 && x < window.width && y < window.height && visible
    }
    // Waits only when the view is not tappable straight away; if waitFor runs out, the check below
    // fails.
    if (!tappable()) waitFor(tappable)
    val (x, y) = centre()
    // Throws IllegalStateException giving the view, its size, its centre and the window's size.
    check(tappable()) { "not tappable: $view ${view.width}x${view.height} at ($x, $y) in ${window.width}x${window.height}" }
    return x to y
}

/**
 * Drags a finger from [view]'s centre (once a finger can reach it, as for [tap]) by ([dx], [dy]) in steps,
 * after holding it down [holdMs] (a long press), and lifts it after a still moment (no fling), all dispatched
 * to its window.
 */
fun drag(view: View, dx: Float, dy: Float, holdMs: Long = 0) {
    val (x, y) = reachableCentre(view)
    val window = view.rootView
    // Every event of the gesture carries this down time.
    val down = SystemClock.uptimeMillis()
    fun send(action: Int, time: Long, fraction: Float) {
        // The position moves by a fraction of the offset: with dx 100, fraction 0.3 places the
        // finger at x + 30.
        val event = MotionEvent.obtain(down, time, action, x + dx * fraction, y + dy * fraction, 0)
        window.dispatchTouchEvent(event)
        event.recycle()
        shadowOf(Looper.getMainLooper()).idle()
    }
    send(MotionEvent.ACTION_DOWN, down, 0f)
    // Advancing the looper clock while the finger is down lets a long-press timer fire.
    if (holdMs > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs))
    val start = SystemClock.uptimeMillis()
    // Ten moves, 10 ms apart, cover the offset in equal steps.
    for (step in 1..10) send(MotionEvent.ACTION_MOVE, start + step * 10L, step / 10f)
    // A last move at the end point about half a second later, then UP at the same time and place,
    // so there is no recent motion for a fling.
    send(MotionEvent.ACTION_MOVE, start + 600, 1f)
    send(MotionEvent.ACTION_UP, start + 600, 1f)
}

/** Registers a new user at the stub server and logs the app in as that user. */
fun registerNewUser() {
    // An eight-character prefix of a random UUID makes the name and email new on each call.
    val name = "u" + UUID.randomUUID().toString().take(8)
    // registerUser suspends, so it runs under runBlocking; its response is stored as the app's
    // login.
    AuthStateManager.saveLogin(runBlocking {
        RetrofitServiceProvider.authenticationApi.registerUser(RegisterUserDTO("$name@example.dk", name, "hemmelig1", "hemmelig1"))
    })
}

/**
 * The app from its start as a user meets it: onboarding skipped with a tap, then a tap on the bottom navigation's [tab].
 * Frames come only as the clock is driven (waitFor): the news page's animations cannot run the clock past the
 * create-user sheet's timer before the tab is tapped, and a logged-out page's endless bounce lets the looper idle.
 */
fun openTab(tab: Int): MainActivity {
    // The paused flag stays set when openTab returns.
    ShadowChoreographer.setPaused(true)
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Shown means on screen with a nonzero width; a missing view counts as not shown.
    val shown = { id: Int -> activity.findViewById<View>(id)?.let { it.isShown && it.width > 0 } == true }
    waitFor { shown(R.id.skip_button) }
    tap(activity.findViewById(R.id.skip_button))
    waitFor { shown(tab) }
    tap(activity.findViewById(tab))
    return activity
}

/** Scrolls [view] into sight within its scrolling parents, as a finger's swipe would, until its centre shows. */
fun scrollIntoView(view: View) = waitFor {
    // With immediate true, parents scroll straight away; the request repeats each round until the
    // centre shows.
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    // The check uses the view's vertical centre at the visible rect's own horizontal centre, so
    // only vertical visibility decides it.
    Rect().let { view.getGlobalVisibleRect(it) && it.contains(it.centerX(), IntArray(2).also(view::getLocationInWindow)[1] + view.height / 2) }
}

/** The first view under this one (itself included) that [matches], in drawing order. */
fun View.find(matches: (View) -> Boolean): View? = when {
    // Pre-order: the view itself before its children, and children by index.
    matches(this) -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(matches) }
    else -> null
}

/**
 * The app from its start as a new user meets it, logged out: onboarding skipped and the consent
 * banner's first button (accept all) tapped, on the news page. The create-user nagging sheet counts
 * as seen this week, so that its 2.5 s timer (real time) puts it over no other test's screen.
 */
fun startApp(): MainActivity {
    StubServer.ensureStarted()
    // As in a new process: no favourites of an earlier test's user (dropped, if any, before the
    // logout, so that screens left open by earlier tests do not redraw their logged-out state).
    if (FavoritesRepository.getFavorites().isNotEmpty()) FavoritesRepository.getFavoritesLiveData().value = null
    // Marks favourites as not loaded, so the next start fetches them again.
    FavoritesRepository.dataLoaded = false
    AuthStateManager.signOut()
    // commit writes synchronously, so the activity built below already reads the nagging sheet as
    // seen now.
    ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("CreateUserNaggingSharedPrefs", Context.MODE_PRIVATE)
        .edit().putLong("NAGGING_DIALOG_LAST_DATE_SHOWN", System.currentTimeMillis()).commit()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    tap(activity.findViewById(R.id.skip_button))
    // Waits for the consent banner, shown as a dialog after onboarding is skipped.
    waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
    // The first Button in the dialog's view tree in drawing order; the `!!` throws if the dialog
    // has no window or no button.
    tap(ShadowDialog.getLatestDialog()!!.window!!.decorView.find { it is Button }!!)
    return activity
}

/**
 * The app from its start, logged out (startApp), with the profile tab tapped and its create-user sheet closed:
 * the login-or-create sheet shows. Returns the screen and that sheet.
 */
fun openIntroSheet(): Pair<MainActivity, LoginOrCreateBottomDialogFragment> {
    val activity = startApp()
    // The profile tab opens the create-user sheet, and its close button makes way for the
    // login-or-create sheet.
    tap(activity.findViewById(R.id.profileFragment))
    tap(activity.findViewById(R.id.close_button))
    // single throws unless exactly one login-or-create fragment is attached.
    return activity to activity.navHost()!!.childFragmentManager.fragments.filterIsInstance<LoginOrCreateBottomDialogFragment>().single()
}
