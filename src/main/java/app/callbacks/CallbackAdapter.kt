package app.callbacks

import android.os.Bundle
import android.view.Display
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.video.internal.audio.AudioSource
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import androidx.media3.common.FlagSet
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.mp4.Track
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import app.fragment.ResultHandler
import app.permission.PermissionRequests
import app.util.AppUtils
import cn.hutool.core.bean.copier.CopyOptions
import cn.hutool.core.convert.TypeConverter
import cn.hutool.core.io.watch.WatchAction
import cn.hutool.core.io.watch.WatchServer
import cn.hutool.core.io.watch.Watcher
import cn.hutool.core.lang.Editor
import cn.hutool.core.lang.Filter
import cn.hutool.core.map.MapUtil
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.common.collect.b1_2
import com.obtano.god.App
import com.obtano.god.help.ResultCallback
import com.obtano.god.help.config.AppConfig
import com.obtano.god.lib.permission.PermissionActivity
import com.obtano.god.model.ReadBook
import com.obtano.god.ui.association.FileAssociationActivity
import com.obtano.god.ui.association.ImportFileBlock
import com.obtano.god.ui.book.cache.CacheActivity
import com.obtano.god.ui.book.changesource.ChangeBookSourceDialog
import com.obtano.god.ui.book.group.GroupEditDialog
import com.obtano.god.ui.book.import_.local.ImportBookActivity
import com.obtano.god.ui.book.info.edit.BookInfoEditActivity
import com.obtano.god.ui.book.read.BaseReadBookActivity
import com.obtano.god.ui.book.read.ConsentHelper
import com.obtano.god.ui.document.HandleFileResult
import com.obtano.god.utils.AppExtensions
import com.obtano.god.utils.CacheUtils
import com.obtano.god.utils.ContextExtensions
import com.obtano.god.utils.SelectImageResult
import java.lang.annotation.Annotation
import java.lang.reflect.Type
import java.nio.file.Path
import java.nio.file.WatchEvent
import java.util.function.Predicate
import kotlinx.coroutines.b0_2

/**
 * One adapter implementing many single-method callback interfaces. Kind only matters in methods
 * that branch on it, and kinds are shared across those methods. An unlisted kind takes that
 * method's else branch, so source must match that branch's cast.
 */
class CallbackAdapter(@JvmField val source: Any, @JvmField val kind: Int) :
    ActivityResultCallback<Any?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    InputConnectionCompat.OnCommitContentListener,
    FragmentResultListener,
    ListenerSet.Event<Any?>,
    ListenerSet.IterationFinishedEvent<Any?>,
    DefaultTrackSelector.TrackInfo.Factory<DefaultTrackSelector.ImageTrackInfo>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    VideoFrameReleaseHelper.DisplayHelper.Listener,
    BinarySearchSeeker.SeekTimestampConverter,
    com.google.common.base.Function<Any?, Any?>,
    Consumer<CuesWithTiming>,
    Filter<Any?>,
    TypeConverter,
    Editor<Any?>,
    WatchAction,
    com.applovin.impl.sdk.c_2.b,
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // Kinds 1 and 2 select the camera repository and live-data observable. Every other kind is
        // treated as an audio source.
        when (kind) {
            1 ->
                return CameraRepository.b(source as CameraRepository, completer)
            2 ->
                return LiveDataObservable.a(source as LiveDataObservable, completer)
            else ->
                return AudioSource.a(source as AudioSource, completer)
        }
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean =
        InputConnectionCompat.a(source as View, inputContentInfo, flags, opts)

    override fun onActivityResult(result: Any?) {
        when (kind) {
            // The permission activity is always finished and its open flag cleared, whether or not
            // a request was pending.
            0 -> {
                source as PermissionActivity
                PermissionRequests.request?.let {
                    if (it.getDeniedPermissions() == null) {
                        it.onGranted()
                    } else {
                        // When permissions were denied, the next queued request starts only if a
                        // listener is registered.
                        if (PermissionRequests.listener != null) {
                            PermissionRequestQueue.startNext()
                        }
                    }
                    Unit
                }
                App.isPermissionActivityOpen = false
                source.finish()
                return
            }
            23 -> {
                source as FileAssociationActivity
                // Returns before reading the result if the activity was not started with a data
                // URI.
                val treeUri = source.intent.data ?: return
                val handleResult = result as HandleFileResult
                val grantedUri = handleResult.uri
                // A granted tree URI becomes the default book folder and is imported. Otherwise
                // the storage help from assets is shown, and the intent's URI is handled directly.
                if (grantedUri != null) {
                    AppConfig.setDefaultBookTreeUri(grantedUri.toString())
                    b0_2.t(source, null, null, ImportFileBlock(grantedUri, source, treeUri, null), 3)
                } else {
                    val helpMd = source.assets.open("storageHelp.md")
                        .readBytes()
                        .toString(Charsets.UTF_8)
                    AppExtensions.showMarkdownDialog(source, helpMd)
                    source.viewModel.handleUri(treeUri)
                }
                return
            }
            24 -> {
                source as CacheActivity
                result as HandleFileResult
                val treeUri = result.uri ?: return
                // A content URI is stored and exported as its full string. Any other URI uses only
                // its path, and nothing happens if that path is null.
                if (AppExtensions.isContentScheme(treeUri)) {
                    CacheUtils.getDefault(15, null).put(
                        source.exportPathKey,
                        treeUri.toString()
                    )
                    source.startExport(
                        result.requestCode,
                        treeUri.toString()
                    )
                } else {
                    result.uri?.path?.let { path ->
                        CacheUtils.getDefault(15, null).put(
                            source.exportPathKey,
                            path
                        )
                        source.startExport(
                            result.requestCode,
                            path
                        )
                    }
                }
                return
            }
            25 -> {
                source as ChangeBookSourceDialog
                source.viewModel
                    .refresh()
                return
            }
            26 -> {
                source as GroupEditDialog
                // A null result or a result without a URI is ignored.
                val coverItem = result as SelectImageResult? ?: return
                val coverUri = coverItem.uri ?: return
                AppExtensions.handleFragmentUri(
                    source,
                    coverUri,
                    ResultCallback(3, source, coverItem)
                )
                return
            }
            27 -> {
                source as ImportBookActivity
                result as HandleFileResult
                val treeUri = result.uri ?: return
                val path = treeUri.toString()
                if (path == null) {
                    ContextExtensions.removePref(AppUtils.getAppContext(), "importBookPath")
                } else {
                    ContextExtensions.putPrefString(AppUtils.getAppContext(), "importBookPath", path)
                }
                // The path is refreshed after the preference is written, so it reads the new
                // value.
                source.refreshPath(true)
                return
            }
            28 -> {
                source as BookInfoEditActivity
                val coverItem = result as SelectImageResult
                // A result without a URI is ignored.
                val coverUri = coverItem.uri ?: return
                AppExtensions.handleActivityUri(
                    source,
                    coverUri,
                    ResultCallback(4, source, coverUri)
                )
                return
            }
            else -> {
                source as BaseReadBookActivity
                result as HandleFileResult
                // The return inside let leaves onActivityResult, so the message below only shows
                // when the URI is null or no book is loaded.
                if (result.uri != null) {
                    ReadBook.book?.let {
                        source.viewModel.reloadBook(it)
                        return
                    }
                }
                ReadBook.upMsg("没有权限访问")
                return
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        FragmentKt.a(source as ResultHandler, requestKey, result)
    }

    override fun invoke(listener: Any?) {
        when (kind) {
            // Kind 6 forwards tracks to the listener. Every other kind forwards media metadata.
            6 ->
                SimpleBasePlayer.d(source as Tracks, listener as Player.Listener)
            else ->
                SimpleBasePlayer.G(source as MediaMetadata, listener as Player.Listener)
        }
    }

    override fun invoke(flags: Any?, eventFlags: FlagSet) {
        SimpleBasePlayer.t(source as SimpleBasePlayer, flags as Player.Listener, eventFlags)
    }

    override fun create(i: Int, group: TrackGroup, is3D: IntArray): List<DefaultTrackSelector.ImageTrackInfo> =
        DefaultTrackSelector.c(source as DefaultTrackSelector.Parameters, i, group, is3D)

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection =
        RandomTrackSelection.Factory.a(source as RandomTrackSelection.Factory, definition)

    override fun onDefaultDisplayChanged(defaultDisplay: Display?) {
        VideoFrameReleaseHelper.a(source as VideoFrameReleaseHelper, defaultDisplay)
    }

    /**
     * Converts microseconds to a sample number using the stream's sample rate. At 44100 Hz,
     * 1_000_000 µs maps to sample 44100.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long =
        (source as FlacStreamMetadata).getSampleNumber(timeUs)

    override fun accept(entry: Any?): Boolean =
        when (kind) {
            // Kind 16 tests an annotation against the wrapped predicate. Other kinds test a map
            // entry.
            16 ->
                (source as Predicate<Annotation>).test(entry as Annotation)
            else ->
                MapUtil.h(source as Array<*>, entry as Map.Entry<*, *>)
        }

    override fun apply(out: Any?): Any? =
        (source as FragmentedMp4Extractor).modifyTrack(out as Track)

    override fun accept(cues: CuesWithTiming) {
        when (kind) {
            // Kind 14 hands cues to the subtitle extractor. Other kinds pass them to b1_2.D.
            14 ->
                SubtitleExtractor.a(source as SubtitleExtractor, cues)
            else ->
                (source as b1_2).D(cues)
        }
    }

    override fun convert(targetType: Type, value: Any?): Any? =
        CopyOptions.c(source as CopyOptions, targetType, value)

    override fun edit(obj: Any?): Any? =
        CopyOptions.a(obj as String, source as Map<*, *>)

    override fun doAction(event: WatchEvent<*>, currentPath: Path) {
        WatchServer.a(source as Watcher, event, currentPath)
    }

    override fun a(update: com.applovin.impl.sdk.c_2.a_2) {
        com.applovin.impl.sdk.d.b(source as com.applovin.impl.sdk.d, update)
    }

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        (source as ConsentHelper).onConsentUpdateFailed(formError)
    }
}
