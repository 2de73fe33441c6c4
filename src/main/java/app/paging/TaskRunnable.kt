/*
 * Performs one of several small UI or startup actions, chosen by kind, with payload cast to the
 * type that kind expects. A payload of the wrong type throws ClassCastException. Kinds 1, 4, 9 and
 * 10 act on an activity, fragments or scroll views. Kind 6 blocks on a thread pool and then posts
 * its result to the main looper. Any other kind returns without doing anything.
 */
package app.paging

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.b1_2
import app.article.ItemRegistry
import app.ui2.ApiRepository
import callbacks.ObserverCallback
import dk.zenmero.MainActivity
import dk.zenmero.article.ArticleFragment
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import org.prebid.mobile.rendering.sdk.InitializationNotifier
import org.prebid.mobile.rendering.sdk.SdkInitializer
import org.prebid.mobile.rendering.sdk.StatusRequester
import org.prebid.mobile.rendering.sdk.UserAgentFetcherTask
import sdk.InitResultTask
import session.SessionStore

class TaskRunnable(
    val payload: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                // Without an active session nothing happens, and the pending flag keeps its old
                // value.
                if (SessionStore.isActive()) {
                    val mainActivity = payload as MainActivity
                    // Reading the lazy value creates the view model if needed.
                    mainActivity.userViewModel.value
                    ApiRepository.observable().observe(mainActivity, b1_2(ObserverCallback(6), 7))
                    ApiRepository.pending.set(false)
                }
            }
            4 -> {
                val articleId = payload as String
                for (fragment: ArticleFragment in ItemRegistry.fragments) {
                    // Keeps only the fragment whose url equals the payload id and dismisses every
                    // other registered fragment. If none matches, all of them are dismissed.
                    if (articleId != fragment.args.url) {
                        fragment.dismiss()
                    }
                }
            }
            6 -> {
                val notifier = payload as InitializationNotifier
                // Two threads serve three tasks, so one of them starts only after an earlier one
                // finishes.
                val threadExecutor = Executors.newFixedThreadPool(2)
                try {
                    val statusRequester: Future<String?> =
                        threadExecutor.submit(StatusRequester())
                    threadExecutor.execute(SdkInitializer.UserConsentFetcherTask())
                    threadExecutor.execute(UserAgentFetcherTask())
                    threadExecutor.shutdown()
                    // Calling shutdown lets the queued tasks finish. If all three are not done
                    // within 10 seconds, the timeout result with code 0 is posted and the tasks
                    // still running are left going.
                    if (!threadExecutor.awaitTermination(10, TimeUnit.SECONDS)) {
                        Handler(Looper.getMainLooper()).post(
                            InitResultTask(
                                notifier,
                                "Terminated by timeout.",
                                0
                            )
                        )
                    } else {
                        Handler(Looper.getMainLooper()).post(
                            InitResultTask(
                                notifier,
                                statusRequester.get(),
                                1
                            )
                        )
                    }
                } catch (e: Exception) {
                    Handler(Looper.getMainLooper()).post(
                        InitResultTask(
                            notifier,
                            "Exception during initialization: " + Log.getStackTraceString(e),
                            0
                        )
                    )
                }
            }
            9 -> {
                (payload as NestedScrollView).setSmoothScrollingEnabled(true)
                (payload as NestedScrollView).setVerticalScrollBarEnabled(true)
            }
            10 -> {
                (payload as ScrollView).setSmoothScrollingEnabled(true)
                (payload as ScrollView).setVerticalScrollBarEnabled(true)
            }

            // The other kinds wait for classes not built yet (and the libraries' own kinds: ACRA,
            // emoji fonts); they stand in TaskRunnableParked.kt.
            else -> {}
        }
    }
}
