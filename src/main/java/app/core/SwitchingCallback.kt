package app.core

import android.net.Uri
import android.os.Bundle
import android.view.SurfaceView
import androidx.transition.d0_2
import androidx.transition.e0_2
import androidx.transition.f0_2
import app.ui2.ApiRepository
import com.brightcove.player.ads.ExoAdPlayer
import com.brightcove.player.data.Optional
import com.brightcove.player.edge.AbstractOfflineCatalog
import com.brightcove.player.mediacontroller.TimedThumbnail
import com.brightcove.player.mediacontroller.TimedThumbnailFilter
import com.brightcove.player.render.TrackSelectionOverrideCreator
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor
import com.google.android.exoplayer2.source.chunk.ChunkExtractor
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.util.DebugViewProvider
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.util.TimestampAdjuster
import com.google.android.exoplayer2.video.ColorInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import dk.zenmero.networking.SetDeviceTokenRequestDTO
import functional.Mapper
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Constructor
import logging.BundleLogger

/**
 * Stateless callback whose behaviour is selected by [kind].
 */
class SwitchingCallback(val kind: Int) : OnCompleteListener<Any?>, e0_2, BandwidthMeter.EventListener, Mapper, TimedThumbnailFilter, TrackSelectionOverrideCreator, ListenerSet.IterationFinishedEvent<Any>, Bundleable.Creator<Bundleable>, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, Id3Decoder.FramePredicate, ChunkExtractor.Factory, HlsExtractorFactory, CacheKeyFactory, DebugViewProvider {

    /**
     * The input must be an Optional. Kind 10 and all other kinds choose between two catalog
     * handlers.
     */
    override fun apply(obj: Any?): Any? {
        val optional = obj as Optional
        return when (kind) {
            10 -> AbstractOfflineCatalog.b(optional)
            else -> AbstractOfflineCatalog.c(optional)
        }
    }

    /**
     * Sends one transition phase to the listener. Only start and end (kinds 3 and 4) pass the
     * boolean on. Kind 7 and any unlisted kind resume.
     */
    override fun b(p0: d0_2, p1: f0_2, p2: Boolean) = when (kind) {
        3 -> p0.onTransitionStart(p1, p2)
        4 -> p0.onTransitionEnd(p1, p2)
        5 -> p0.onTransitionCancel(p1)
        6 -> p0.onTransitionPause(p1)
        else -> p0.onTransitionResume(p1)
    }

    override fun buildCacheKey(p0: DataSpec): String = CacheKeyFactory.a(p0)

    override fun create(p0: TrackGroupArray, p1: Int, p2: DefaultTrackSelector.Parameters): TrackSelectionOverride = TrackSelectionOverrideCreator.d(p0, p1, p2)

    @Throws(IOException::class)
    override fun createExtractor(p0: Uri, p1: Format, p2: List<Format>?, p3: TimestampAdjuster, p4: Map<String, List<String>>, p5: ExtractorInput, p6: PlayerId): HlsMediaChunkExtractor = MediaParserHlsMediaChunkExtractor.a(p0, p1, p2, p3, p4, p5, p6)

    /**
     * Kind 22 uses the bundled extractor; any other kind uses MediaParser.
     */
    override fun createProgressiveMediaExtractor(p0: Int, p1: Format, p2: Boolean, p3: List<Format>, p4: TrackOutput?, p5: PlayerId): ChunkExtractor? = when (kind) {
        22 -> BundledChunkExtractor.a(p0, p1, p2, p3, p4, p5)
        else -> MediaParserChunkExtractor.a(p0, p1, p2, p3, p4, p5)
    }

    /**
     * Kind 18 checks MP3 frames and any other kind checks ID3 frames. The five ints are passed on
     * unchanged.
     */
    override fun evaluate(p0: Int, p1: Int, p2: Int, p3: Int, p4: Int): Boolean = when (kind) {
        18 -> Mp3Extractor.b(p0, p1, p2, p3, p4)
        else -> Id3Decoder.a(p0, p1, p2, p3, p4)
    }

    override fun filter(p0: List<TimedThumbnail>): List<TimedThumbnail> = TimedThumbnailFilter.c(p0)

    /**
     * The kind picks which Bundle type to rebuild. Any kind not listed falls through to ColorInfo.
     */
    override fun fromBundle(p0: Bundle): Bundleable = when (kind) {
        15 -> AudioAttributes.a(p0)
        20 -> AdPlaybackState.a(p0)
        21 -> AdPlaybackState.AdGroup.a(p0)
        25 -> Cue.a(p0)
        26 -> CueGroup.a(p0)
        else -> ColorInfo.a(p0)
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun getConstructor(): Constructor<out Extractor>? = when (kind) {
        16 -> DefaultExtractorsFactory.b()
        else -> DefaultExtractorsFactory.c()
    }

    override fun getDebugPreviewSurfaceView(p0: Int, p1: Int): SurfaceView? = DebugViewProvider.e(p0, p1)

    override fun invoke(p0: Any, p1: FlagSet) = DefaultAnalyticsCollector.i(p0 as AnalyticsListener, p1)

    override fun onBandwidthSample(p0: Int, p1: Long, p2: Long) = ExoAdPlayer.g(p0, p1, p2)

    /**
     * Kind 0 only logs the completion. Other kinds send the token to the API when the task
     * succeeds.
     */
    override fun onComplete(p0: Task<Any?>) {
        when (kind) {
            0 -> BundleLogger.logDebug(emptyArray<Any?>())
            else -> {
                if (p0.isSuccessful) {
                    // A null token is still sent.
                    val result = p0.result as String?
                    ApiRepository.sendDeviceToken(SetDeviceTokenRequestDTO(token = result))
                } else {
                    // A failed task sends nothing and only logs a warning.
                    p0.exception
                    BundleLogger.logWarning(emptyArray<Any?>())
                }
            }
        }
    }

}
