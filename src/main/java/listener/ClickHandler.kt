/*
 * Routes view clicks by an integer code. Code 20 opens the audio player from the main screen, and
 * codes 23 and 24 reload channels or types on their screens. The target is cast to the screen type
 * each code expects, so a mismatched target and code throws ClassCastException on click, and
 * unlisted codes do nothing.
 */
package listener

import android.content.Intent
import android.view.View

import com.obtano.god.R
import com.obtano.god.model.AudioPlay
import com.obtano.god.service.AudioPlayService
import com.obtano.god.ui.book.audio.AudioPlayActivity
import com.obtano.god.ui.main.MainActivity
import com.obtano.god.ui.main.type.ChannelActivity
import com.obtano.god.ui.main.type.TypeFragment
import com.obtano.god.utils.toast

/** Shared click listener; [kind] selects which action is run on [target]. */
class ClickHandler(val target: Any, val kind: Int): View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            20 -> {
                val book = AudioPlay.book
                val mainActivity = target as MainActivity
                // With no current book, it falls back to the first entry of the view model's audio
                // books, or shows a toast when that list is empty.
                if (book == null) {
                    if (mainActivity.viewModel.getAudioBooks().isEmpty()) {
                        mainActivity.toast(R.string.play_easy)
                    } else {
                        val intent = Intent(
                            mainActivity,
                            AudioPlayActivity::class.java
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // Index 0 is reached only when getAudioBooks() is non-empty.
                        intent.putExtra("bookUrl", mainActivity.viewModel.getAudioBooks()[0].bookUrl)
                        mainActivity.startActivity(intent)
                        // Playback is started only when the service is not already running.
                        if (!AudioPlayService.isRunning) {
                            AudioPlay.play(mainActivity)
                        }
                    }
                } else {
                    // On this path playback is started before the player activity launches, the
                    // reverse of the fallback order.
                    if (!AudioPlayService.isRunning) {
                        AudioPlay.play(mainActivity)
                    }
                    val intent = Intent(
                        mainActivity,
                        AudioPlayActivity::class.java
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("bookUrl", AudioPlay.book!!.bookUrl)
                    mainActivity.startActivity(intent)
                }
            }
            23 -> (target as ChannelActivity).loadChannels()
            24 -> (target as TypeFragment).loadTypes()
        }
    }
}
