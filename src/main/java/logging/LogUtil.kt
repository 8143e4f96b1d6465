package logging

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean

/** Log lines of the blur helper; debugToast also shows the blur time as a toast. */
object LogUtil {
    private const val TAG = "BlurHelper"

    val debugToast = AtomicBoolean(false)

    fun debug(msg: String) {
        Log.d(TAG, msg)
    }

    fun warn(msg: String) {
        Log.w(TAG, msg)
    }

    fun warnNoSize() = warn("view has no size")
}
