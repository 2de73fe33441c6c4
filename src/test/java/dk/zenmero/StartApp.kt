package dk.zenmero

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stub.server.StubServer

/**
 * The README's start command (`mvn -B test -Dtest=StartApp`): starts the stub server, launches the
 * app from its manifest under Robolectric, prints which screen shows and the texts it lists, and
 * saves a PNG of the window under target/screens/; then skips onboarding and does the same for
 * the screen that follows (with the consent banner over it on a first run), accepts the banner and
 * shows the news front page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        println("stub server: " + StubServer.ensureStarted())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        show(activity, "1-start")
        try {
            activity.findViewById<View>(R.id.skip_button)?.performClick()
            show(activity, "2-after-onboarding")
            // The consent banner's first button: accept all.
            banner()?.let { firstButton(it.window!!.decorView)?.performClick() }
            show(activity, "3-news")
            // The front page's featured carousel: one screen width on, to the cards that follow.
            activity.findViewById<RecyclerView>(R.id.feature_articles_rv)?.let { it.scrollBy(it.width, 0) }
            show(activity, "4-news-carousel")
        } catch (e: Throwable) {
            // A screen that does not build or bind yet: say where it fails.
            println("== 2-after-onboarding failed: $e")
            e.stackTrace.take(4).forEach { println("     at $it") }
        }
    }

    private fun show(activity: MainActivity, name: String) {
        // Let the screen's calls to the stub server come back (they answer on background threads).
        val deadline = System.currentTimeMillis() + 8_000
        var texts = emptyList<String>()
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            val now = texts(activity.window.decorView)
            if (now == texts && now.isNotEmpty() && System.currentTimeMillis() > deadline - 6_000) break
            texts = now
        }
        val dialog = banner()?.window?.decorView
        dialog?.let { println("== dialog: " + texts(it)) }
        val screen: Fragment? = activity.navHost()?.childFragmentManager?.fragments?.firstOrNull()
        println("== $name: ${screen?.javaClass?.simpleName ?: "no screen"}")
        texts.forEach { println("   $it") }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        dialog?.draw(Canvas(bitmap))
        val out = File("target/screens/$name.png")
        out.parentFile!!.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   PNG: ${out.absolutePath}")
    }

    private fun banner() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun firstButton(view: View): Button? = when (view) {
        is Button -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstButton(view.getChildAt(it)) }
        else -> null
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
