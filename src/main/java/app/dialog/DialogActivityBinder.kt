/*
 * Ties a dialog's lifetime to one Activity. attach registers lifecycle callbacks on the activity
 * itself on API 29 and above, or on the whole application below that. Every event is then filtered
 * to the bound activity. Pausing saves the window animation and clears it, resuming restores it
 * 100 ms later, and destruction unregisters, drops listeners and dismisses a still-showing dialog.
 * activity must be set before attach, or no callbacks are registered.
 */
package app.dialog

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import com.weldera.ui.dialog.BaseDialog

/**
 * 可绑定到 Activity 上的 Dialog 自动拓展类
 */
class DialogActivityBinder : Application.ActivityLifecycleCallbacks, DialogAttachment, DialogListener {

    /** 绑定的 Activity 对象 */
    var activity: Activity? = null

    /** 绑定的 Dialog 对象 */
    private var dialog: BaseDialog? = null

    /** 窗口动画 */
    private var windowAnimation = 0

    override fun attach(dialog: BaseDialog) {
        this.dialog = dialog
        // The local copy lets the null check smart-cast the mutable property.
        val attach = activity
        if (attach == null) {
            return
        }
        if (Build.VERSION.SDK_INT >= 29) {
            attach.registerActivityLifecycleCallbacks(this)
        } else {
            attach.application.registerActivityLifecycleCallbacks(this)
        }
    }

    override fun detach(dialog: BaseDialog) {
        this.dialog = null
        val attach = activity ?: return
        if (Build.VERSION.SDK_INT >= 29) {
            attach.unregisterActivityLifecycleCallbacks(this)
        } else {
            attach.application.unregisterActivityLifecycleCallbacks(this)
        }
    }

    // ==================== Activity Callback ====================
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Below API 29 the callbacks fire for every activity in the app, so an identity check
        // skips the others.
        if (this.activity !== activity) {
            return
        }
        if (Build.VERSION.SDK_INT >= 29) {
            activity.unregisterActivityLifecycleCallbacks(this)
        } else {
            activity.application.unregisterActivityLifecycleCallbacks(this)
        }
        this.activity = null
        val dialog = dialog
        if (dialog != null) {
            // The listeners are removed before dismiss, so dismissing here does not call back into
            // this binder.
            dialog.removeOnShowListener(this)
            dialog.removeOnDismissListener(this)
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        this.dialog = null
    }

    override fun onActivityPaused(activity: Activity) {
        if (this.activity !== activity) {
            return
        }
        val dialog = dialog
        if (dialog == null || !dialog.isShowing) {
            return
        }
        val window = dialog.window
        // Animation 0 makes the window show and hide without animation while the activity is
        // paused. -1 is stored when the window or its attributes are null.
        windowAnimation = window?.attributes?.windowAnimations ?: -1
        dialog.window?.setWindowAnimations(0)
    }

    override fun onActivityResumed(activity: Activity) {
        if (this.activity !== activity) {
            return
        }
        val dialog = dialog ?: return
        if (!dialog.isShowing) {
            return
        }
        dialog.postDelayed(Runnable { // 再次设置之前的窗口动画
            dialog.window?.setWindowAnimations(windowAnimation)
        }, 100.toLong())
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
}
