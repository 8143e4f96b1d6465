package com.obtano.god.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.weldera.common.BaseApp
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obtano.god.data.appDb
import com.obtano.god.data.entities.Book
import com.obtano.god.data.entities.BookChapter
import com.obtano.god.data.entities.BookSource
import com.obtano.god.help.AdFrequencyHelper
import com.obtano.god.help.PlayLimit
import com.obtano.god.help.coroutine.Coroutine
import com.obtano.god.model.webBook.WebBook
import com.obtano.god.service.AudioPlayService
import com.obtano.god.utils.defaultSharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope

/**
 * The audiobook being played: its book, source and chapter, the playback commands and the
 * playback status ([status]: 0 stopped, 1 playing, 3 paused, 5 loading, 6 failed), posted as
 * "audioState". The chapter's audio URL comes from the book source (WebBook.getContent) and is
 * played by [AudioPlayService]; the reading position is kept in the book and saved by [saveRead].
 */
object AudioPlay {
    const val STOP = 0
    const val PLAY = 1
    const val PAUSE = 3
    const val LOADING = 5
    const val ERROR = 6

    var status = STOP
    var book: Book? = null
    var bookSource: BookSource? = null
    var durChapter: BookChapter? = null
    var inBookshelf = false
    val titleData = MutableLiveData<String>()
    val coverData = MutableLiveData<String>()

    /** Minutes left on the sleep timer, 0 when it is off. */
    var sleepMinutes = 0
        private set
    private val scope = MainScope()
    private var loadJob: Coroutine<String>? = null

    /** Makes [book] (from [source]) the current book and shows its title, cover and chapter. */
    fun upData(book: Book, source: BookSource?, inBookshelf: Boolean) {
        if (this.book?.bookUrl != book.bookUrl) {
            stop(BaseApp.getApp())
        }
        this.book = book
        this.bookSource = source
        this.inBookshelf = inBookshelf
        titleData.postValue(book.name)
        coverData.postValue(book.coverUrl.orEmpty())
        durChapter = appDb.bookChapterDao.getChapter(book.bookUrl, book.durChapterIndex)
        LiveEventBus.get<String>("audioSubTitle").post(durChapter?.title.orEmpty())
    }

    private fun upStatus(status: Int) {
        this.status = status
        LiveEventBus.get<Int>("audioState").post(status)
    }

    /** Plays the current chapter from the saved position; refused while no free time is left. */
    fun play(context: Context) {
        val book = book ?: return
        val source = bookSource ?: return
        if (!PlayLimit.canPlay()) {
            PlayLimit.onLimit(context)
            return
        }
        loadJob?.cancel()
        upStatus(LOADING)
        val index = book.durChapterIndex
        loadJob = Coroutine.async(scope, Dispatchers.IO) {
            val chapter = appDb.bookChapterDao.getChapter(book.bookUrl, index)
                ?: throw IllegalStateException("no chapter $index")
            durChapter = chapter
            WebBook.getContent(source, chapter)
        }.onSuccess { url ->
            LiveEventBus.get<String>("audioSubTitle").post(durChapter?.title.orEmpty())
            AudioPlayService.play(url, book.durChapterPos, { duration ->
                durChapter?.let {
                    it.end = duration.toLong()
                    Coroutine.launch { appDb.bookChapterDao.insert(it) }
                }
                AudioPlayService.setSpeed(context.defaultSharedPreferences.getFloat("playSpeed", 1f))
                upStatus(PLAY)
                AdFrequencyHelper.startCountdown()
            }, {
                book.durChapterPos = 0
                if (!skipToNext(context)) stop(context)
            }, { error ->
                AdFrequencyHelper.stopCountdown()
                upStatus(ERROR)
                LiveEventBus.get<String>("audioError").post(error)
            })
        }.onError {
            upStatus(ERROR)
            LiveEventBus.get<String>("audioError").post(it.localizedMessage ?: it.toString())
        }
    }

    fun pause(context: Context) {
        AudioPlayService.pause()
        AdFrequencyHelper.stopCountdown()
        book?.durChapterPos = AudioPlayService.position.coerceAtLeast(0)
        upStatus(PAUSE)
        saveRead()
    }

    fun resume(context: Context) {
        if (!PlayLimit.canPlay()) {
            PlayLimit.onLimit(context)
            return
        }
        if (AudioPlayService.resume()) {
            upStatus(PLAY)
            AdFrequencyHelper.startCountdown()
        } else {
            play(context)
        }
    }

    fun stop(context: Context) {
        loadJob?.cancel()
        AudioPlayService.stop()
        AdFrequencyHelper.stopCountdown()
        setTimer(0)
        upStatus(STOP)
    }

    /** Plays chapter [index] from its start. */
    fun skipTo(context: Context, index: Int) {
        val book = book ?: return
        book.durChapterIndex = index
        book.durChapterPos = 0
        book.durChapterTitle = null
        durChapter = null
        saveRead()
        play(context)
    }

    /** Goes to the next chapter; false on the last one. */
    fun skipToNext(context: Context): Boolean {
        val book = book ?: return false
        if (book.durChapterIndex >= book.totalChapterNum - 1) return false
        skipTo(context, book.durChapterIndex + 1)
        return true
    }

    /** Goes to the previous chapter; false on the first one. */
    fun skipToPrev(context: Context): Boolean {
        val book = book ?: return false
        if (book.durChapterIndex <= 0) return false
        skipTo(context, book.durChapterIndex - 1)
        return true
    }

    /** Moves playback to [position] ms. */
    fun adjustProgress(context: Context, position: Int) {
        book?.durChapterPos = position
        AudioPlayService.seekTo(position)
    }

    fun fastBack(context: Context) {
        val position = AudioPlayService.position
        if (position >= 0) adjustProgress(context, (position - STEP).coerceAtLeast(0))
    }

    fun fastForward(context: Context) {
        val position = AudioPlayService.position
        if (position >= 0) adjustProgress(context, position + STEP)
    }

    fun adjustSpeed(context: Context, speed: Float) {
        AudioPlayService.setSpeed(speed)
    }

    private val sleepTask = object : Runnable {
        override fun run() {
            sleepMinutes--
            if (sleepMinutes <= 0) {
                sleepMinutes = 0
                if (status == PLAY) pause(BaseApp.getApp())
            } else {
                handler.postDelayed(this, 60_000)
            }
        }
    }
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())

    /** Pauses playback after [minute] minutes; 0 turns the timer off. */
    fun setTimer(minute: Int) {
        handler.removeCallbacks(sleepTask)
        sleepMinutes = minute
        if (minute > 0) handler.postDelayed(sleepTask, 60_000)
    }

    /** Saves the current book's position when the book is on the shelf. */
    fun saveRead() {
        val book = book ?: return
        book.durChapterTime = System.currentTimeMillis()
        durChapter?.let { book.durChapterTitle = it.title }
        if (inBookshelf) {
            Coroutine.launch { appDb.bookDao.insert(book) }
        }
    }

    private const val STEP = 15_000
}
