/*
 * Handles the results of the screens MineFragment launches and acts only on RESULT_OK; any other
 * result code changes nothing. Type 0 re-reads the database for the avatar. Type 1 saves the
 * returned user and broadcasts it. Any other type refreshes AppUtils.currentUser and, for non-VIP
 * users, restarts the countdown timer.
 */
package com.obtano.god.ui.main.my

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.util.AppUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obtano.god.data.appDb
import com.obtano.god.data.entities.User
import com.obtano.god.help.AdFrequencyHelper
import com.obtano.god.help.AppCountDownTimer

// resultType selects which of the fragment's launchers this callback serves
class MineResultCallback(private val fragment: MineFragment, private val resultType: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(it: ActivityResult) {
        when (resultType) {
            0 -> {
                if (it.resultCode == Activity.RESULT_OK) {
                    // After login, whatever the database now holds decides the avatar, signed in
                    // or not.
                    if (appDb.userDao.has() == true) fragment.showAvatar(appDb.userDao.getUser[0]) else fragment.showAvatar(
                        null
                    )
                }
            }

            1 -> {
                if (it.resultCode == Activity.RESULT_OK) {
                    // The edited User comes back serialized under "user". It is saved before the
                    // database read below so that the read sees it.
                    val user = it.data?.getSerializableExtra("user") as User
                    appDb.userDao.saveUser(user)
                    fragment.showAvatar(user)
                    // currentUser is read back from the database rather than set to user, so it
                    // matches what saveUser stored.
                    AppUtils.currentUser = if (appDb.userDao.has() == true) {
                        appDb.userDao.getUser[0]
                    } else null
                    // Reaches MineFragment.observeUser and any other observer of "NOTIFY_USER".
                    LiveEventBus.get<User>("NOTIFY_USER").post(user)
                }
            }

            else -> {
                if (it.resultCode == Activity.RESULT_OK) {
                    // Settings may have signed the user out, so currentUser is re-read from the
                    // database and the avatar follows it.
                    AppUtils.currentUser = if (appDb.userDao.has() == true) {
                        appDb.userDao.getUser[0]
                    } else null
                    fragment.showAvatar(AppUtils.currentUser)
                    // Taken before the VIP check but used only when that check fails.
                    val time = AdFrequencyHelper.countdownMillis()
                    // For non-VIP users, initialized is cleared and startTime is reset. The old
                    // appConfig timer is then cancelled before a new AppCountDownTimer built from
                    // startTime and 1000 is started, so only the new instance stays referenced.
                    if (AppUtils.checkVip().not()) {
                        AppUtils.initialized = false
                        AppUtils.startTime = time
                        AppUtils.appConfig?.cancel()
                        AppUtils.appConfig = AppCountDownTimer(AppUtils.startTime, 1000).apply { start() }
                    }
                }
            }
        }
    }
}
