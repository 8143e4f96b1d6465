/*
 * Applies one kind of player update to the activity's views and dialogs, and each instance handles
 * a single kind chosen when it is built. A status update is written to AudioPlay.status before the
 * play button reacts, and an error status opens a failure dialog for the current book. The
 * source-change progress dialog is created once, kept in the activity's confirmDialog, and
 * dismissed when the change succeeds or fails. Any kind outside 0 to 12 checks PlayLimit before
 * toggling playback.
 */
package com.obtano.god.ui.book.audio

import android.app.Activity
import android.view.View
import com.obtano.god.R
import com.obtano.god.help.PlayLimit
import com.obtano.god.model.AudioPlay
import com.obtano.god.ui.widget.LoadingDialogBuilder
import com.obtano.god.utils.toastOnUi
import com.obtano.god.utils.visible
import app.dialog.MessageDialog
import app.dialog.TipDialog
import com.bumptech.glide.Glide

/** Updates the UI of [AudioPlayActivity]; [kind] selects which update is applied. */
class AudioPlayUiUpdater(
    private val activity: AudioPlayActivity,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * Each kind expects a specific type in value (Int, String, Boolean, Float or Long); a wrong type
     * throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        // Inside with(activity), binding, getString, togglePlay and confirmDialog all resolve
        // against the activity.
        with(activity) {

            when (kind) {
                12 -> {
                    val status = value as Int
                    AudioPlay.status = status
                    when (status) {
                        AudioPlay.STOP -> {
                            binding.playPauseView.pause()
                            binding.playPauseView.setLoading(false)
                        }
                        AudioPlay.PLAY -> {
                            binding.playPauseView.play()
                            binding.playPauseView.setLoading(false)
                        }
                        AudioPlay.PAUSE -> {
                            binding.playPauseView.pause()
                            binding.playPauseView.setLoading(false)
                        }
                        4 -> {
                        }
                        AudioPlay.LOADING -> {
                            binding.playPauseView.setLoading(true)
                        }
                        AudioPlay.ERROR -> {
                            // The failure dialog needs a current book; without one, nothing is shown.
                            AudioPlay.book?.let {
                                // The dialog's listener receives the book captured by let, which
                                // is the book current when the error arrived.
                                val dialog = MessageDialog(this)
                                dialog.title = getString(R.string.draw)
                                val message = getString(R.string.source_play_failed)
                                dialog.messageView.value?.text = message
                                dialog.confirmText = getString(R.string.sure)
                                dialog.cancelText = getString(R.string.cancel)
                                dialog.listener = PlayFailedDialogListener(this, it)
                                dialog.show()
                            }
                        }
                    }
                }

                // A playback error shows its text in a toast and resets the button, whatever the
                // status is.
                11 -> {
                    val err = value as String
                    toastOnUi(getString(R.string.play_error, err))
                    binding.playPauseView.pause()
                    binding.playPauseView.setLoading(false)
                }

                10 -> {
                    // Only true toggles playback; false does nothing.
                    if (value as Boolean) {
                        togglePlay()
                    }
                }

                9 -> {
                    // The cast to Int? lets a null state through, and null matches no branch, so
                    // nothing happens.
                    when (value as Int?) {
                        2 -> {
                            // The loading dialog is built on the first change and reused after
                            // that. The isShowing check keeps a repeated state 2 from showing it
                            // twice.
                            if (confirmDialog == null) {
                                val builder = LoadingDialogBuilder(this)
                                val message = getString(R.string.on_change_source)
                                val messageView = builder.messageView
                                messageView.value?.text = message
                                messageView.value?.visibility =
                                    if (message == null) View.GONE else View.VISIBLE
                                builder.setCancelable(true)
                                builder.build()
                                confirmDialog = builder.create()
                            }
                            val dialog = confirmDialog
                            if (dialog != null && !dialog.isShowing) {
                                dialog.show()
                            }
                        }

                        3 -> {
                            // 换源成功
                            confirmDialog?.dismiss()
                            val builder = TipDialog(this)
                            val icon = TipDialog.ICON_FINISH
                            builder.iconView.value?.setImageResource(icon)
                            builder.setCancelable(true)
                            builder.build()
                            val message = getString(R.string.change_source_success)
                            builder.messageView.value?.text = message
                            builder.show()
                            // Only a successful change sets RESULT_OK for the caller; a failed
                            // change leaves the result unchanged.
                            setResult(Activity.RESULT_OK)
                        }

                        4 -> {
                            // 换源失败
                            confirmDialog?.dismiss()
                            val builder = TipDialog(this)
                            val icon = TipDialog.ICON_ERROR
                            builder.iconView.value?.setImageResource(icon)
                            builder.setCancelable(true)
                            builder.build()
                            val message = getString(R.string.change_source_error)
                            builder.messageView.value?.text = message
                            builder.show()
                        }
                    }
                }

                8 -> {
                    val min = value as Int
                    // 倒计时
                    binding.tvTimer.text = "${min}m"
                    // The timer is hidden when no minutes are left. For example, 5 shows "5m",
                    // while 0 hides the label.
                    binding.tvTimer.visible(min > 0)
                }

                7 -> {
                    val speed = value as Float
                    // The speed is shown with one decimal in the default locale. For example, 1.5
                    // shows "1.5X".
                    binding.tvSpeed.text = "%.1fX".format(speed)
                }

                // Kind 6 ignores its value and only resets the button to paused and not loading.
                6 -> {
                    binding.playPauseView.pause()
                    binding.playPauseView.setLoading(false)
                }

                5 -> {
                    val coverPath = value as String
                    // Glide.with(this) ties the cover load to the activity's lifecycle, so the
                    // load stops when the activity is destroyed.
                    Glide.with(this)
                        .load(coverPath)
                        .into(binding.ivCover)
                }

                4 -> {
                    // 标题
                    val chapterTitle = value as String
                    binding.titleBar.setTitle(chapterTitle)
                }

                3 -> {
                    // 更新缓存进度
                    val cachedChapterNum = value as Int
                    // The cached count is shown on the bar's secondary track, which uses the same
                    // max as the playback position.
                    binding.playerProgress.secondaryProgress = cachedChapterNum
                }

                2 -> {
                    // 更新播放进度
                    val position = value as Int
                    // While hasShownAd is true, position updates are dropped and the bar stays
                    // where it was.
                    if (!hasShownAd) {
                        binding.playerProgress.progress = position
                    }
                }

                1 -> {
                    // 更新进度条
                    val duration = value as Long
                    // The Long duration is narrowed with toInt(); values above Int.MAX_VALUE wrap.
                    binding.playerProgress.max = duration.toInt()
                }

                0 -> {
                    // 更新标题

                    val chapterTitle = value as String
                    binding.tvTitle.text = chapterTitle
                    AudioPlay.book?.let {
                        // The skip buttons follow the book's position. At index 0 of 10 chapters,
                        // previous is disabled; at index 9, next is disabled. If there is no book,
                        // both buttons keep their state.
                        binding.ivSkipPrevious.isEnabled = it.durChapterIndex > 0
                        binding.ivSkipNext.isEnabled = it.durChapterIndex < it.totalChapterNum - 1
                    }
                }

                else -> {
                    // The cast only asserts that value is a String; the value itself is unused.
                    value as String
                    // When PlayLimit refuses, the play button is reset before the limit
                    // handling runs.
                    if (PlayLimit.canPlay()) {
                        togglePlay()
                    } else {
                        binding.playPauseView.pause()
                        onPlayLimited()
                    }
                }
            }
        }

    }
}
