package com.obtano.god.service

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Handler
import android.os.Looper
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The player of the current chapter's audio, over android.media.MediaPlayer. Position and duration
 * are the player's; while it plays, the position is posted every second as "audioProgress" (ms),
 * and the duration as "audioSize" (ms) once prepared. [isRunning] is true while a chapter is loaded.
 */
object AudioPlayService {

    var isRunning = false
        private set

    private var player: MediaPlayer? = null
    private val handler = Handler(Looper.getMainLooper())
    private var speed = 1f

    private val progressTask = object : Runnable {
        override fun run() {
            val mediaPlayer = player ?: return
            LiveEventBus.get<Int>("audioProgress").post(mediaPlayer.currentPosition)
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * Loads [url] and starts it at [position] ms; [onStart] runs when it plays, [onEnd] when it
     * plays to its end, [onError] when it cannot be played.
     */
    fun play(url: String, position: Int, onStart: (Int) -> Unit, onEnd: () -> Unit, onError: (String) -> Unit) {
        stop()
        isRunning = true
        player = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()
            )
            setOnPreparedListener {
                LiveEventBus.get<Long>("audioSize").post(it.duration.toLong())
                if (position > 0) it.seekTo(position)
                it.start()
                applySpeed()
                handler.post(progressTask)
                onStart(it.duration)
            }
            setOnCompletionListener {
                handler.removeCallbacks(progressTask)
                LiveEventBus.get<Int>("audioProgress").post(it.duration)
                onEnd()
            }
            setOnErrorListener { _, what, extra ->
                stop()
                onError("$what/$extra")
                true
            }
            setDataSource(url)
            prepareAsync()
        }
    }

    fun pause() {
        player?.takeIf { it.isPlaying }?.pause()
        handler.removeCallbacks(progressTask)
    }

    /** Goes on where [pause] stopped; false when no chapter is loaded. */
    fun resume(): Boolean {
        val mediaPlayer = player ?: return false
        mediaPlayer.start()
        applySpeed()
        handler.removeCallbacks(progressTask)
        handler.post(progressTask)
        return true
    }

    fun seekTo(position: Int) {
        player?.seekTo(position)
        LiveEventBus.get<Int>("audioProgress").post(position)
    }

    /** The position in ms, or -1 when nothing is loaded. */
    val position: Int get() = player?.currentPosition ?: -1

    fun setSpeed(speed: Float) {
        this.speed = speed
        applySpeed()
    }

    private fun applySpeed() {
        val mediaPlayer = player ?: return
        if (mediaPlayer.isPlaying) {
            mediaPlayer.playbackParams = PlaybackParams().setSpeed(speed)
        }
    }

    fun stop() {
        handler.removeCallbacks(progressTask)
        player?.release()
        player = null
        isRunning = false
    }
}
