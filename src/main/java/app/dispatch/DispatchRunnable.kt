/*
 * Runs one of seventeen unrelated pieces of deferred work, chosen by the integer kind fixed at
 * construction. Each branch casts source to the type it expects, so a source that does not match
 * its kind fails with a ClassCastException at that cast. Kinds 0 through 16 each have their own
 * branch, and any other kind falls to the bottom-sheet settling branch. Kinds 1 and 16 post this
 * same runnable again, which makes a repeating loop that ends once its condition fails.
 */
package app.dispatch

import android.content.res.Configuration
import android.os.Process
import android.view.View
import androidx.core.view.ViewCompat
import app.callback.ListenerHolder
import app.dragselect.DragSelectTouchHelper
import app.metadata.DiskCacheStore
import app.player.PlayerProgressMonitor
import app.transfer.TransferContainer
import app.util.AppUtils
import app.widget.PatchedPopupWindow
import com.bytedance.sdk.openadsdk.core.wki.fou.bob
import com.github.liuyueyi.quick.transfer.constants.a_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hjq.bar.TitleBar
import com.kyleduo.switchbutton.SwitchButton
import com.obtano.god.help.coroutine.CoroutineTask
import com.obtano.god.ui.widget.text.ScrollTextView
import com.obtano.god.utils.ContextExtensions
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.lang.ref.ReferenceQueue
import razerdp.basepopup.c_2
import razerdp.basepopup.h
import razerdp.basepopup.n
import razerdp.blur.BlurImageView

class DispatchRunnable(@JvmField val source: Any, @JvmField val kind: Int) : Runnable {

    /**
     * Fixes kind at 15 for popup n; the configuration argument is not stored.
     */
    constructor(popup: n, configuration: Configuration) : this(popup, 15)

    override fun run() {
        when (kind) {
            0 -> {
                source as TitleBar
                source.addOnLayoutChangeListener(source)
                return
            }
            1 -> {
                source as DragSelectTouchHelper
                if (source.isAutoScrolling) {
                    // Clamps the step to plus or minus maxScrollDistance: with a max of 20, a
                    // distance of 50 scrolls 20 and a distance of -50 scrolls -20, while zero
                    // takes the else path and stays 0.
                    var target = source.scrollDistance
                    if (source.scrollDistance > 0) {
                        target = source.scrollDistance.coerceAtMost(source.maxScrollDistance)
                    } else {
                        target = source.scrollDistance.coerceAtLeast(-source.maxScrollDistance)
                    }
                    source.recyclerView!!.scrollBy(0, target)
                    // Float.MIN_VALUE in either coordinate skips the selection update, so only the
                    // scroll happens.
                    if (source.lastX != Float.MIN_VALUE && source.lastY != Float.MIN_VALUE) {
                        source.updateSelectedRange(source.recyclerView!!, source.lastX, source.lastY)
                    }
                    // Re-posts itself for the next animation frame, so scrolling repeats while
                    // isAutoScrolling stays true and stops on the first frame after it turns
                    // false.
                    ViewCompat.postOnAnimation(source.recyclerView!!, this)
                }
                return
            }
            2 -> {
                source as com.bumptech.glide.l_2
                source.c.v(source)
                return
            }
            3 -> {
                // Sets the calling thread to priority 10, which Android ranks below the default of
                // 0, before the wrapped runnable runs; the thread keeps this priority after run
                // returns.
                Process.setThreadPriority(10)
                (source as Runnable).run()
                return
            }
            4 -> {
                source as DiskCacheStore
                // Returns only when the thread is interrupted. It blocks on the reference queue and
                // hands each dequeued reference to cleanupReference.
                while (true) {
                    try {
                        source.cleanupReference(
                            (source.referenceQueue as ReferenceQueue<*>).remove() as com.bumptech.glide.load.engine.b
                        )
                    } catch (e: InterruptedException) {
                        // Catching InterruptedException clears the thread's interrupt flag, so it
                        // is set again here for code that checks it after this loop exits.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            5 -> {
                source as SwitchButton
                source.isPressed = false
                return
            }
            6 -> {
                source as CoroutineTask
                // The notification is sent only while the job is still active, so a finished or
                // cancelled task triggers nothing.
                if (source.job.isActive) {
                    ContextExtensions.notifyTaskRunning(AppUtils.getAppContext())
                }
                return
            }
            7 -> {
                source as TransferContainer
                val textView = source.view as ScrollTextView
                // Assigning the text to itself sends the current content through the view's
                // setText path again.
                textView.text = textView.text
                return
            }
            8 -> {
                source as BlurImageView
                source.d(source.d)
                return
            }
            9 -> {
                source as ListenerHolder
                source.listener?.onEvent()
                return
            }
            10 -> {
                source as Array<a_2>
                // The shared TransferContainer supplies a dictionary for each element, and each
                // one converts an empty string; no result is kept.
                source.forEach { transform ->
                    TransferContainer.getInstance().getDictionary(transform).convert("")
                }
                return
            }
            11 -> {
                source as ScrollTextView
                source.text = source.text
                return
            }
            12 -> {
                source as SmartRefreshLayout
                val listener = source.c0
                // A registered refresh listener takes the refresh; without one, h(2000, false)
                // runs in its place.
                if (listener != null) {
                    listener.onRefresh(source)
                } else {
                    source.h(2000, false)
                }
                return
            }
            13 -> {
                source as c_2
                // Clears only bit 0x800000 of g and keeps the other bits, so a g of 0x800001
                // becomes 0x000001.
                source.g = source.g and 0x800000.inv()
                val popupWindow = source.a_4
                if (popupWindow != null) {
                    popupWindow.k()
                }
                return
            }
            14 -> {
                source as h
                source.b.l(source.a)
                return
            }
            15 -> {
                source as n
                val helper = source.c
                if (helper != null) {
                    val info = helper.C
                    val anchorView = info?.c as View?
                    val isLeft = info?.b ?: false
                    // Repositions and updates the popup only when both of these conditions hold.
                    if (helper.a_4.d() && helper.a_4.h != null) {
                        helper.i(anchorView ?: helper.C?.c as View?, isLeft)
                        helper.a_4.g.update()
                    }
                }
                return
            }
            16 -> {
                source as bob
                if (PlayerProgressMonitor.getPlayer(source) != null) {
                    val duration = source.wcx()
                    // A last position of Long.MIN_VALUE means none has been recorded yet, so the
                    // first tick skips the stall check.
                    if (duration > 0 && source.rhi()
                        && PlayerProgressMonitor.getLastPosition(source) != Long.MIN_VALUE
                    ) {
                        try {
                            // Each tick on which wcx() still equals the last position adds one
                            // check interval to the stall time. With an interval of 100, the stall
                            // reaches 400 after four such ticks, and the fifth sends 701 and sets
                            // buffering.
                            if (PlayerProgressMonitor.getLastPosition(source) == duration) {
                                if (!PlayerProgressMonitor.isBuffering(source)) {
                                    if (PlayerProgressMonitor.getStallDuration(source) >= 400) {
                                        PlayerProgressMonitor.notifyInfo(source, 701, 800)
                                        PlayerProgressMonitor.setBuffering(source, true)
                                    }
                                }
                                PlayerProgressMonitor.setStallDuration(
                                    source,
                                    PlayerProgressMonitor.getStallDuration(source) + PlayerProgressMonitor.getCheckInterval(source)
                                )
                            } else {
                                // Once the value moves, an active buffering spell adds its stall
                                // time to the total, sends 702 and counts one more spell; the
                                // stall time and the flag are then reset.
                                if (PlayerProgressMonitor.isBuffering(source)) {
                                    PlayerProgressMonitor.setTotalBufferingTime(
                                        source,
                                        PlayerProgressMonitor.getTotalBufferingTime(source) + PlayerProgressMonitor.getStallDuration(source)
                                    )
                                    PlayerProgressMonitor.notifyInfo(source, 702, 800)
                                    PlayerProgressMonitor.getTotalBufferingTime(source)
                                    PlayerProgressMonitor.incrementBufferingCount(source)
                                }
                                PlayerProgressMonitor.setStallDuration(source, 0)
                                PlayerProgressMonitor.setBuffering(source, false)
                            }
                        } catch (error: Throwable) {
                            error.message
                        }
                    }
                    // Progress is sent only when wcx() differs from the stored position; that
                    // value is then stored as the new last position.
                    if (source.sns() > 0) {
                        if (PlayerProgressMonitor.getLastPosition(source) != duration) {
                            PlayerProgressMonitor.notifyProgress(source, duration, source.sns())
                        }
                        PlayerProgressMonitor.setLastPosition(source, duration)
                    }
                    // When oq() is true the loop ends with one final progress report; otherwise
                    // the runnable posts itself again after the check interval, but only if a
                    // handler exists.
                    if (source.oq()) {
                        PlayerProgressMonitor.notifyProgress(source, source.sns(), source.sns())
                    } else {
                        val vol = PlayerProgressMonitor.getHandler(source)
                        if (vol != null) {
                            PlayerProgressMonitor.getHandler(source)
                                .postDelayed(this, PlayerProgressMonitor.getCheckInterval(source).toLong())
                        }
                    }
                }
                return
            }
            else -> {
                source as PatchedPopupWindow
                // Clearing this flag lets a later settle step be posted again.
                source.isSettlingPosted = false
                val dragHelper = (source.behavior as BottomSheetBehavior<*>).K
                // While the drag helper is still moving the sheet, settling toward targetState
                // continues; once it stops and J equals 2, l(targetState) is called instead.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    source.continueSettlingToState(source.targetState)
                } else {
                    val behavior = source.behavior as BottomSheetBehavior<*>
                    if (behavior.J == 2) {
                        behavior.l(source.targetState)
                    }
                }
                return
            }
        }
    }
}
