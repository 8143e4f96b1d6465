/*
 * Reacts to a chapter index and flag returned from another activity by skipping playback. It also
 * tells the activity to refresh its free time when an ad reward is earned.
 */
package com.obtano.god.ui.book.audio

import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.obtano.god.model.AudioPlay

/** Skips to the chapter returned by a launched activity and handles earned ad rewards. */
class AudioPlayResultHandler(private val activity: AudioPlayActivity) : ActivityResultCallback<Pair<Int, Int>?>, OnUserEarnedRewardListener {
    override fun onActivityResult(result: Pair<Int, Int>?) {
        result ?: return
        val book = AudioPlay.book
        // The skip is left out only when the result names the chapter already playing and a
        // nonzero second value. For example, (3, 5) at chapter 3 keeps playing, while (3, 0)
        // restarts chapter 3.
        if (book == null || result.first != book.durChapterIndex || result.second == 0) {
            AudioPlay.skipTo(activity, result.first)
        }
    }

    override fun onUserEarnedReward(p0: RewardItem) {
        activity.updateFreeTime()
    }

}
