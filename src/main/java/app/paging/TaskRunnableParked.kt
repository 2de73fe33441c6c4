/*
 * Performs one job selected by the runnable's kind, casting the payload to the type that kind
 * expects. Most kinds are a single call. Kind 7 ends a table screen's loading state, and kind 8
 * reads a preference to decide on a first-run start. The default kind loads an emoji font: it
 * fetches the font, builds a typeface and metadata inside trace sections, and reports the outcome
 * to the loader's callback under the loader's lock. Cleanup runs on both success and failure.
 */
package app.paging

import android.app.Activity
import android.graphics.Typeface
import android.os.Trace
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import app.featured.PendingAction
import app.match.MatchesAdapter
import app.ui2.CounterViewModel
import com.bumptech.glide.d_2
import consent.state.ConsentCallback
import dk.zenmero.BoldApplication
import dk.zenmero.tables.TablesFragment
import emojicallback.MetadataCallback
import emojiconfig.EmojiFontLoader
import emojidata.EmojiMetadata
import java.nio.MappedByteBuffer
import metadata.MetadataReader
import org.acra.util.ApplicationStartupProcessor
import org.acra.util.ProcessFinisher
import startup.StartupState
import startup.StartupTask
import typeface.TypefaceFactory

/**
 * TaskRunnable's kinds that wait for classes not built yet: 0 the paging view model's forced load,
 * 5 the match list's
 * refresh (app.match.MatchesAdapter), 7 tables, 8 first-run consent start, 11 pending actions; 2, 3 and else are the libraries' own
 * (ACRA, emoji font loading). Each moves back into run()'s when once it builds.
 */
internal fun TaskRunnable.runParked() {
        // A payload of the wrong type throws ClassCastException, so each kind's payload must match
        // its branch below.
        when (kind) {
            // A forced load cancels any running job and starts a new one.
            0 -> (payload as PagingViewModel).load(true)
            // Kinds 2 and 3 hand their payload to static library entry points.
            2 -> ApplicationStartupProcessor.a(payload as ApplicationStartupProcessor)
            3 -> ProcessFinisher.a(payload as Activity)
            5 -> (payload as MatchesAdapter).state.refreshing.h(true)
            // Turns off both the view model's loading flag and the pull-to-refresh spinner, then
            // passes the scroll view and the count stored under "TablesFragment" to d_2.u.
            7 -> {
                val fragment = payload as TablesFragment
                fragment.viewModel.isLoading.h(false)
                val binding = fragment.binding
                binding.swipeRefresh.setRefreshing(false)
                d_2.u(
                    binding.tablesScrollview,
                    (fragment.counterViewModel.value as CounterViewModel).getCount("TablesFragment")
                )
            }
            8 -> {
                val boldApplication = payload as BoldApplication
                // Mode 0 is private; the name is the package name plus "_preferences".
                val preferences = boldApplication
                    .getSharedPreferences(
                        boldApplication.packageName
                            .toString() + "_preferences", 0
                    )
                // A missing key marks a first run, and only then is the consent flow started.
                if (preferences.getString("installed_before", null) == null) {
                    // A fresh state object goes into the consent callback for this start.
                    val consentRequester = StartupState()
                    StartupTask.start(
                        boldApplication,
                        ConsentCallback(17, consentRequester, boldApplication)
                    )
                }
            }
            11 -> (payload as PendingAction).invoke()
            else -> {
                val loader = payload as EmojiFontLoader
                // With no callback nobody waits for the result, so the font is not fetched.
                synchronized(loader.lock) {
                    if (loader.callback == null) {
                        // This return ends the whole job, so both the fetch and cleanUp are
                        // skipped.
                        return
                    }
                }
                try {
                    // fetchFont runs outside the lock; the lock is held only for the checks and
                    // the callback calls.
                    val font = loader.fetchFont()
                    val resultCode = font.resultCode
                    if (resultCode == 2) {
                        // Only takes the lock once; the result is still reported as not OK below.
                        synchronized(loader.lock) {}
                    }
                    // Any nonzero code, 2 included, ends in onFailed through the catch below.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val metadata = try {
                        // Each beginSection is closed in a finally, so the trace sections stay
                        // balanced when a step throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = loader.context
                        val fonts = arrayOf(font)
                        Trace.beginSection(MetadataCallback.traceName("TypefaceCompat.createFromFontInfo"))
                        val typeface: Typeface? = try {
                            // Builds the typeface from the single fetched font inside its own
                            // nested trace section.
                            TypefaceFactory.impl.w(context, fonts, 0)
                        } finally {
                            Trace.endSection()
                        }
                        // The font file comes back as a mapped buffer, which MetadataReader then
                        // parses.
                        val buffer: MappedByteBuffer? = d_2.s(loader.context, font.uri)
                        // If either the buffer or the typeface is missing, the whole load fails.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            // Pairs the typeface with the parsed metadata; this expression becomes
                            // the value of metadata.
                            EmojiMetadata(typeface, MetadataReader.read(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read and called while holding the lock, so a callback
                    // cleared under the same lock is not called.
                    synchronized(loader.lock) {
                        loader.callback?.onLoaded(metadata)
                    }
                    // cleanUp runs after both success and failure.
                    loader.cleanUp()
                } catch (e: Throwable) {
                    // Every failure from the fetch through the callback lands here, including the
                    // RuntimeExceptions above; it is reported only if a callback is still set.
                    synchronized(loader.lock) {
                        loader.callback?.onFailed(e)
                    }
                    loader.cleanUp()
                }
            }
        }
}
