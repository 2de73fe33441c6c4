/*
 * Drives the app through its first screens in one Robolectric run and records each one. start()
 * takes the steps in order, and after each step show() runs the main looper until the listed texts
 * settle. show() then prints the current fragment and its texts and writes a PNG of the window,
 * with any showing dialog drawn on top. banner() and firstButton() find the latest showing dialog
 * and its first button, and texts() collects a view tree's visible, non-blank texts. The article's
 * page is looked up only after its pager fragment exists. Any throwable stops the run and is
 * printed instead of failing the test.
 */
package dk.zenmero

import android.app.Dialog
import android.graphics.Bitmap
import androidx.paging.PagedListAdapter
import app.article.ArticlePagerItemFragment
import dk.zenmero.article.ArticleFragment
import dk.zenmero.networking.ArticlelistItem
import dk.zenmero.news.news
import dk.zenmero.news.openFromList
import dk.zenmero.news.shownPageList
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
 * shows the news front page, its carousel scrolled on, its latest news scrolled up under the header,
 * and the first article opened from it. Taps are a finger's (ScreenTestSupport.tap).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        println("stub server: " + StubServer.ensureStarted())
        // setup() takes the activity through create, start and resume, so its views exist before
        // the first screenshot.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        show(activity, "1-start")
        try {
            tap(activity.findViewById(R.id.skip_button))
            show(activity, "2-after-onboarding")
            // The consent banner's first button: accept all.
            banner()?.let { dialog -> firstButton(dialog.window!!.decorView)?.let { tap(it) } }
            show(activity, "3-news")
            // The front page's featured carousel: one screen width on, to the cards that follow.
            val news = activity.news()
            news.binding.recyclerView.let { it.scrollBy(it.width, 0) }
            show(activity, "4-news-carousel")
            // Back closes the create-user sheet (if it opened once the banner had gone); the latest news list scrolls up under the header.
            if (activity.navHost()!!.navController.currentDestination?.id == R.id.createUserNaggingDialog) activity.onBackPressedDispatcher.onBackPressed()
            // scrollBy takes pixels, so the list moves up by exactly one height of the list
            // container.
            news.shownPageList().scrollBy(0, news.binding.listContainer.height)
            show(activity, "5-news-list")
            // A tap on the first article of the list opens it (its body page is marked loaded, as the
            // host's web view loads none).
            val first = (news.shownPageList().adapter as PagedListAdapter<*, *>).currentList!!.first() as ArticlelistItem
            // The id comes from the paged adapter's current list, so the article opened is one the
            // list actually bound. A null content or id throws into the catch below.
            news.openFromList(news.shownPageList(), first.content!!.id!!)
            val host = activity.navHost()!!
            waitFor { host.childFragmentManager.fragments.any { it is ArticleFragment } }
            val pager = host.childFragmentManager.fragments.filterIsInstance<ArticleFragment>().single()
            // The pager can hold several pages, so the one opened is the child whose articleId
            // equals the pager's id argument.
            val page = pager.childFragmentManager.fragments.filterIsInstance<ArticlePagerItemFragment>().first { it.articleId == pager.args.id }
            waitFor { page.articleViewModel?.webViewHolder != null }
            page.articleViewModel!!.webViewHolder!!.webView.let { it.webViewClient.onPageFinished(it, shadowOf(it).lastLoadedUrl) }
            // The pager's own dialog is drawn instead of the latest dialog. If the pager is not
            // showing as a dialog, this is null and only the window is drawn.
            show(activity, "6-article", pager.dialog)
        } catch (e: Throwable) {
            // A screen that does not build or bind yet: say where it fails.
            println("== failed: $e")
            // Four frames are enough to locate the throwing call without flooding the output.
            e.stackTrace.take(4).forEach { println("     at $it") }
        }
    }

    private fun show(activity: MainActivity, name: String, over: Dialog? = banner()) {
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
        // The default overlay was taken when show was called, so a dialog dismissed since then is
        // dropped here.
        val dialog = over?.takeIf { it.isShowing }?.window?.decorView
        dialog?.let { println("== dialog: " + texts(it)) }
        // The nav host's first child fragment is reported as the current screen.
        val screen: Fragment? = activity.navHost()?.childFragmentManager?.fragments?.firstOrNull()
        println("== $name: ${screen?.javaClass?.simpleName ?: "no screen"}")
        texts.forEach { println("   $it") }
        val root = activity.window.decorView
        // The bitmap matches the decor view's laid-out size. A zero width or height would make
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The dialog is drawn onto the same canvas at its own origin, over the window, not at its
        // on-screen position.
        dialog?.draw(Canvas(bitmap))
        val out = File("target/screens/$name.png")
        // target/screens is resolved against the working directory and created if missing.
        out.parentFile!!.mkdirs()
        // PNG is lossless, so the quality value of 100 does not change the output.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   PNG: ${out.absolutePath}")
    }

    /**
     * Returns null once the latest dialog is dismissed, so callers skip it.
     */
    private fun banner() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * Depth-first in child order: the view itself if it is a Button, otherwise the first Button
     * found among its descendants.
     */
    private fun firstButton(view: View): Button? = when (view) {
        is Button -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstButton(view.getChildAt(it)) }
        else -> null
    }

    /**
     * A view that is not shown, or has no visible area, contributes nothing, and neither do its
     * children. Buttons are TextViews, so their labels are listed too.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
