/*
 * Each test opens the player through open(), presses its views and checks AudioPlay and the
 * bindings; setUp returns the app-wide state to a known start and tearDown destroys the screen and
 * stops playback. waitFor spins the main looper without moving its clock while the site answers,
 * and idle moves the clock so timers and delayed messages run.
 */
package com.obtano.god.ui.book.audio

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import apiserver.ApiServer
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.obtano.god.R
import com.obtano.god.bundledSources
import com.obtano.god.data.appDb
import com.obtano.god.data.entities.BookSource
import com.obtano.god.help.AdFrequencyHelper
import com.obtano.god.model.AudioPlay
import com.obtano.god.saveScreenshot
import com.obtano.god.ui.book.changesource.ChangeBookSourceDialog
import com.obtano.god.ui.book.toc.TocActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The player on the served audiobook "The Ember Crown" (three chapters), opened from the store by
 * its bookUrl. Robolectric's MediaPlayer does not decode the served WAV: it plays each chapter as
 * ten minutes long, its position following the clock.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AudioPlayActivityTest {

    private lateinit var bookUrl: String
    private var controller: ActivityController<AudioPlayActivity>? = null
    /**
     * Added only just before the source change, as the source the book is expected to move to.
     */
    private val mirror = BookSource("/site/audio-mirror", "Audiobooks mirror", 1, "/site/search?audio=1&key={{key}}")

    @Before
    fun setUp() {
        bookUrl = ApiServer.shared() + "site/book/1"
        appDb.bookSourceDao.insert(*bundledSources())
        // Removes a shelf copy and chapters left by an earlier test; open() checks that the book
        // is not on the shelf.
        appDb.bookDao.getBook(bookUrl)?.let { appDb.bookDao.delete(it) }
        appDb.bookChapterDao.delByBook(bookUrl)
        // AudioPlay is app-wide, so a book left by an earlier test would satisfy open()'s wait at
        // once.
        AudioPlay.book = null
        // commit() writes at once, so the preferences are empty before the screen starts.
        AdFrequencyHelper.prefs.edit().clear().commit()
        // Every prepared media reports 600,000 ms, ten minutes, with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
    }

    /** The screen goes, and with it its view model's work; playback stops. */
    @After
    fun tearDown() {
        // Safe calls cover a test that failed before open() set the controller.
        controller?.pause()?.stop()?.destroy()
        AudioPlay.stop(ApplicationProvider.getApplicationContext())
        // Runs the messages the stop posted that are due now, without moving the clock.
        idle(Duration.ZERO)
    }

    @Test
    fun playsChapterOneThenNextSpeedShelfAndSource() {
        val activity = open()
        assertEquals("The Forge at Dawn", activity.binding.tvSubTitle.text.toString())

        activity.binding.fabPlayStop.performClick()
        waitFor { AudioPlay.status == AudioPlay.PLAY }
        // Five seconds of clock play on; 00:10:00 is the 600,000 ms length set in setUp.
        idle(Duration.ofSeconds(5))
        assertEquals("00:10:00", activity.binding.tvAllTime.text.toString())
        assertTrue(activity.binding.seekAudio.progress >= 4000)
        assertTrue(activity.binding.playPauseView.isPlaying)
        saveScreenshot(activity, "audio-playing")

        activity.binding.ivSkipNext.performClick()
        // Next goes to chapter index 1; the wait covers both the new chapter's title and playback
        // restarting.
        waitFor { AudioPlay.status == AudioPlay.PLAY && activity.binding.tvSubTitle.text.toString() == "A Crown in the Ashes" }
        assertEquals(1, AudioPlay.book!!.durChapterIndex)

        activity.binding.ivSpeed.performClick()
        // The fifth item of the speed list.
        choose(4)
        assertEquals("1.5X", activity.binding.tvSpeed.text.toString())

        activity.binding.llCollect.performClick()
        // The label changes only once the write has ended, so it is awaited.
        waitFor { activity.binding.tvCollect.text.toString() == "On shelf" }
        assertEquals(bookUrl, appDb.bookDao.getBook(bookUrl)?.bookUrl)
        activity.binding.llCollect.performClick()
        // The screen changes once the removal has ended: the row is gone and the flag cleared.
        waitFor { activity.binding.tvCollect.text.toString() == "Add to shelf" }
        assertNull(appDb.bookDao.getBook(bookUrl))
        assertFalse(AudioPlay.inBookshelf)

        appDb.bookSourceDao.insert(mirror)
        activity.binding.tvSetting.performClick()
        idle(Duration.ZERO)
        // Pressing the setting opens the source-change dialog under the tag changeSource.
        val dialog = activity.supportFragmentManager.findFragmentByTag("changeSource") as ChangeBookSourceDialog
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The list fills once the sources answer the search.
        waitFor { list.childCount > 0 }
        list.getChildAt(0).performClick()
        waitFor { AudioPlay.bookSource?.bookSourceUrl == mirror.bookSourceUrl && AudioPlay.status == AudioPlay.PLAY }
        // The chapter reached before the change is kept.
        assertEquals(1, AudioPlay.book!!.durChapterIndex)
        assertEquals(3, activity.viewModel.changeSourceState.value)
    }

    @Test
    fun skipStopsAtTheFirstAndLastChapter() {
        val activity = open()
        // At the first chapter, previous stays on index 0 and starts nothing.
        activity.binding.ivSkipPrevious.performClick()
        idle(Duration.ZERO)
        assertEquals(0, AudioPlay.book!!.durChapterIndex)
        assertEquals(AudioPlay.STOP, AudioPlay.status)

        // The table of contents jumps to the last chapter.
        activity.binding.tvTocList.performClick()
        // Robolectric records but does not start the activity, so TocActivity is built by hand
        // from the recorded intent and its result passed back as the system would.
        val started = shadowOf(activity).nextStartedActivityForResult
        val toc = Robolectric.buildActivity(TocActivity::class.java, started.intent).setup().get()
        val list = toc.findViewById<RecyclerView>(R.id.recycler_view)
        // Three rows, one per chapter; the third is the last.
        waitFor { list.childCount == 3 }
        list.getChildAt(2).performClick()
        val result = shadowOf(toc)
        shadowOf(activity).receiveResult(started.intent, result.resultCode, result.resultIntent)
        waitFor { AudioPlay.status == AudioPlay.PLAY }
        // At the last chapter, next keeps index 2 and playback going.
        activity.binding.ivSkipNext.performClick()
        idle(Duration.ZERO)
        assertEquals(AudioPlay.PLAY, AudioPlay.status)
        assertEquals(2, AudioPlay.book!!.durChapterIndex)
        assertEquals("The First Lie", activity.binding.tvSubTitle.text.toString())
    }

    @Test
    fun sleepTimerPausesWhenItRunsOut() {
        // Chapters an hour long, so the ten minutes end inside the first one.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_600_000, 0) }
        val activity = open()
        activity.binding.fabPlayStop.performClick()
        waitFor { AudioPlay.status == AudioPlay.PLAY }
        activity.binding.ivSleep.performClick()
        // The second item of the timer list, ten minutes.
        choose(1)
        assertEquals(10, AudioPlay.sleepMinutes)
        // 541 s is still under the 600 s of ten minutes.
        idle(Duration.ofSeconds(541))
        assertEquals(AudioPlay.PLAY, AudioPlay.status)
        // 601 s have now passed, so the timer has run out and is reset.
        idle(Duration.ofSeconds(60))
        assertEquals(AudioPlay.PAUSE, AudioPlay.status)
        assertEquals(0, AudioPlay.sleepMinutes)
    }

    @Test
    fun freeTimeRunsOutAndTheRewardedAdAddsAnHour() {
        // Three seconds of free listening.
        AdFrequencyHelper.setRemaining(3_000)
        val activity = open()
        activity.binding.fabPlayStop.performClick()
        waitFor { AudioPlay.status == AudioPlay.PLAY }
        // Four seconds outlast the three, so playback pauses and the panel shows.
        idle(Duration.ofSeconds(4))
        assertEquals(AudioPlay.PAUSE, AudioPlay.status)
        assertEquals(0, AdFrequencyHelper.getRemaining())
        val panel = activity.findViewById<View>(R.id.cl_bottom)
        assertEquals(View.VISIBLE, panel.visibility)
        idle(Duration.ofSeconds(1))
        saveScreenshot(activity, "audio-free-time-over")

        // Refused while no time is left: the panel is offered again.
        activity.binding.fabPlayStop.performClick()
        idle(Duration.ZERO)
        assertEquals(AudioPlay.PAUSE, AudioPlay.status)

        activity.findViewById<View>(R.id.tv_look).performClick()
        waitFor { AudioPlay.status == AudioPlay.PLAY }
        // An hour is 3,600,000 ms; the range allows up to ten seconds already used.
        assertTrue(AdFrequencyHelper.getRemaining() in 3_590_000..3_600_000)
        assertTrue(activity.binding.free.text.toString().endsWith("01:00:00"))
        // The panel has slid out and is gone with its background.
        idle(Duration.ofSeconds(1))
        assertEquals(View.GONE, activity.binding.adPopSetting.visibility)
    }

    /**
     * Opens the player for the served book and waits until AudioPlay holds it and the chapter
     * title shows; the book must still be off the shelf afterwards.
     */
    private fun open(): AudioPlayActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AudioPlayActivity::class.java)
            .putExtra("bookUrl", bookUrl)
        // setup() takes the screen through create, start and resume to visible.
        controller = Robolectric.buildActivity(AudioPlayActivity::class.java, intent).setup()
        val activity = controller!!.get()
        waitFor { AudioPlay.book?.bookUrl == bookUrl && activity.binding.tvSubTitle.text.isNotEmpty() }
        assertNull(appDb.bookDao.getBook(bookUrl))
        return activity
    }

    /** Picks the item at [position] in the dialog the last press opened. */
    private fun choose(position: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, position, 0)
        idle(Duration.ZERO)
    }

    /**
     * Moves the main looper's clock by duration and runs what becomes due; ZERO runs only what is
     * due now.
     */
    private fun idle(duration: Duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration)
    }

    /** Runs the main looper until [done], while the book site answers on other threads. */
    private fun waitFor(done: () -> Boolean) {
        // idle does not move the clock, so timers stand still while waiting; 400 rounds of 25 ms
        // sleep give about 10 s.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        // fail throws, so a test that waits too long stops here.
        fail("timed out")
    }
}
