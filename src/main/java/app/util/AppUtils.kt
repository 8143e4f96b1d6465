/*
 * Static helpers live in the companion of AppUtils and fall into a few groups: Android context
 * handling, keyboard hiding, overflow-aware Long arithmetic, TextView compound drawables, VIP
 * checks and formatting. The shared state is the set of mutable companion fields. getAppContext
 * reads appContext and throws unless something has assigned it first. The VIP checks take two
 * paths: checkVip reads the first user from the user DAO, while isCurrentUserNotVip reads the
 * currentUser field, and both go through isVipActive. The drawable helpers chain together:
 * setDrawableBounds and tintDrawable prepare a drawable before setCompoundDrawable attaches it.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.Service
import android.app.backup.BackupAgent
import android.content.Context
import android.content.ContextWrapper
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.obtano.god.data.appDb
import com.obtano.god.data.entities.User
import com.obtano.god.help.AppCountDownTimer
import com.obtano.god.ui.book.audio.AudioPlayActivity
import java.math.RoundingMode
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.LazyThreadSafetyMode
import kotlin.math.absoluteValue
import kotlin.math.min

/**
 * Every shown helper sits in the companion and is called without an instance; a subclass is needed
 * only to supply getName2.
 */
abstract class AppUtils {

    abstract fun getName2():String

    companion object{
        var initialized = false

        var timestamp: Long = 0

        @JvmField
        var appContext: Context? = null

        var currentUser: User? = null

        var audioActivity: AudioPlayActivity? = null

        var startTime = 0L
        var appConfig: AppCountDownTimer? = null

        /**
         * Reports whether a context is tied to a component rather than to the application. The
         * Application check has to come first, because Application, Activity and Service are all
         * ContextWrappers and would otherwise fall into the unwrapping branch.
         */
        fun isNonAppContext(context: Context): Boolean {
            return when {
                context is Application -> false
                context is Activity || context is Service || context is BackupAgent -> true
                // Any other wrapper is unwrapped recursively down its baseContext chain. A wrapper
                // whose base is itself cannot be unwrapped and counts as non-app.
                context is ContextWrapper -> {
                    if (context.baseContext != context) {
                        isNonAppContext(context.baseContext)
                    } else {
                        true
                    }
                }

                // A bare non-wrapper context counts as app-level when it can supply an application
                // context.
                context.applicationContext != null -> false
                else -> true
            }
        }
        fun hideKeyboard(activity: Activity?) {
            if (activity == null) return
            val imm: InputMethodManager
            // The window token of the activity's root decor view is used, so the focused child
            // does not need to be found.
            var view: View = activity.window.decorView.rootView

            try {
                imm = view.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    ?: return
                imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
        /**
         * Long division with a java.math.RoundingMode. It computes the truncated quotient and
         * remainder, then decides whether to step one unit away from zero. Dividing by zero throws
         * ArithmeticException from the / operator.
         */
        fun divideRounded(
            input: Long,
            divisor: Long,
            mode: RoundingMode
        ): Long {
            val div = input / divisor
            var rem = input - divisor * div // equals input % divisor
            if (rem == 0L) {
                return div
            }

            // -1 when the exact quotient is negative, 1 otherwise.
            val signum = 1 or (((input xor divisor)) shr (Long.SIZE_BITS - 1)).toInt()
            // Worked example with input -7 and divisor 2: div is -3, rem is -1 and signum is -1.
            // FLOOR increments, giving -4, and DOWN keeps -3. HALF_EVEN sees an exact half, and
            // because -3 is odd it also gives -4.
            val increment: Boolean = when (mode) {
                RoundingMode.UNNECESSARY -> {
                    // This branch is reached only with a nonzero remainder, so UNNECESSARY throws
                    // whenever the division is inexact.
                    if (rem != 0L) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                    false
                }

                RoundingMode.DOWN -> false
                RoundingMode.FLOOR -> signum < 0
                RoundingMode.UP -> true
                RoundingMode.CEILING -> signum > 0
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val absRem = rem.absoluteValue
                    // This is 2*|rem| - |divisor| written so it cannot overflow. It is zero at an
                    // exact half, positive above half and negative below.
                    val cmpRemToHalfDivisor = absRem - (divisor.absoluteValue - absRem)
                    if (cmpRemToHalfDivisor == 0L) { // exactly half
                        mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (div and 1L != 0L))
                    } else {
                        cmpRemToHalfDivisor > 0 // more than half
                    }
                }
            }
            return if (increment) div + signum else div
        }

        /**
         * Both arguments must be non-negative, and a violation throws IllegalArgumentException.
         * When either argument is zero the other one is returned, so gcd(0, 0) is 0.
         */
        fun gcd(a: Long, b: Long): Long {
            require(a >= 0) { "a ($a) must be >= 0" }
            require(b >= 0) { "b ($b) must be >= 0" }
            if (a == 0L) {
                // 0 % b == 0, so b divides a, but the converse doesn't hold.
                return b
            } else if (b == 0L) {
                return a
            }

            // Binary GCD algorithm.
            val aTwos = a.countTrailingZeroBits()
            var aNum = a shr aTwos
            val bTwos = b.countTrailingZeroBits()
            var bNum = b shr bTwos
            while (aNum != bNum) { // both a, b are odd
                // The key to why this algorithm works is two nearly-identical equations:
                //   (2 * x - y) % y == (x - y) % y == (x % y),               when x > y, and
                //   (2 * x - y) % x == (2 * x - y + y) % x == (2 * x) % x,   when x < y.
                // The first is used when the sign bit of (x - y) is 0, the second otherwise.
                // We repeat the same operation for both braches, just flipping arguments depending
                // on the sign bit.
                val minDeltaOrZero = (aNum - bNum) and ((aNum - bNum) shr 63) // signed shift
                // a is now the absolute difference of a and b.
                aNum = aNum - bNum - minDeltaOrZero - minDeltaOrZero
                // b is now the min of original a and b.
                bNum += minDeltaOrZero
                aNum = aNum shr aNum.countTrailingZeroBits() // because a was a difference of two odd numbers, a is now even
            }

            // Undo the right shift(s) above.
            return aNum shl min(aTwos, bTwos)
        }
        /**
         * Returns appContext, or fails with IllegalStateException when it is null. The message is
         * chosen by the process name: a name containing ':' marks a secondary process.
         */
        fun getAppContext():Context{
            val context = appContext
            if (context == null) {
                // Before API 28 there is no public getter for the process name, so the hidden
                // ActivityThread.currentProcessName is called through reflection.
                val processName: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Application.getProcessName()
                } else {
                    @SuppressLint("PrivateApi") val activityThread = Class.forName("android.app.ActivityThread")
                    val getProcessMethod = activityThread.getDeclaredMethod("currentProcessName")
                    getProcessMethod.invoke(null) as String
                }
                val (reason, solutions) = if (!processName.contains(':')) {
                    "App Startup didn't run" to listOf(
                        "If App Startup has been disabled, enable it back in the AndroidManifest.xml file of the app.",
                        "For other cases, call injectAsAppCtx() in the app's Application subclass in its initializer or in its onCreate function."
                    )
                } else {
                    "App Startup is not enabled for non default processes" to listOf(
                        "Call injectAsAppCtx() in the app's Application subclass in its initializer or in its onCreate function."
                    )
                }
                error(buildString {
                    append("appCtx has not been initialized!\n")
                    // With several solutions the reason is printed before a numbered list. With
                    // exactly one, only that solution is printed.
                    if (solutions.size != 1) {
                        append("$reason. Possible solutions:")
                        append('\n')
                        solutions.forEachIndexed { index, solution ->
                            append(index + 1)
                            append(". ")
                            append(solution)
                        }
                    } else {
                        append("Possible solution: ${solutions.single()}")
                        append('\n')
                    }
                })
            }
            return context
        }
        /**
         * compoundDrawables is ordered left, top, right, bottom. getAbsoluteGravity resolves START
         * and END against the layout direction. Only a gravity that resolves to exactly one side
         * matches, so combinations such as LEFT|TOP return null.
         */
        fun getCompoundDrawable(textView: TextView, gravity: Int): Drawable? {
            val drawables: Array<out Drawable> = textView.compoundDrawables
            return when (Gravity.getAbsoluteGravity(gravity, textView.resources.configuration.layoutDirection)) {
                Gravity.LEFT -> drawables[0]
                Gravity.TOP -> drawables[1]
                Gravity.RIGHT -> drawables[2]
                Gravity.BOTTOM -> drawables[3]
                else -> null
            }
        }
        /**
         * NORMAL and BOLD map to the shared default typefaces, and italic styles are built from
         * the default family. Any unknown style value falls back to DEFAULT.
         */
        fun getTypefaceByStyle(style: Int): Typeface {
            return when (style) {
                Typeface.NORMAL -> Typeface.DEFAULT
                Typeface.BOLD -> Typeface.DEFAULT_BOLD
                Typeface.ITALIC, Typeface.BOLD_ITALIC -> Typeface.defaultFromStyle(style)
                else -> Typeface.DEFAULT
            }
        }
        /**
         * A view counts as having content when its text is non-empty or when any of its four
         * compound drawables is set.
         */
        fun hasContent(view: TextView): Boolean {
            if (!TextUtils.isEmpty(view.text)) {
                return true
            }
            val compoundDrawables: Array<out Drawable?> = view.compoundDrawables
            for (compoundDrawable in compoundDrawables) {
                if (compoundDrawable != null) {
                    return true
                }
            }
            return false
        }
        /**
         * A has() result of null is treated the same as false. When users exist, only the first
         * row from getUser is checked.
         */
        fun checkVip(): Boolean {
            if (appDb.userDao.has() != true) return false
            val currentUser = appDb.userDao.getUser[0]
            return isVipActive(currentUser)
        }

        /**
         * Both bounds are strict, and a null bound counts as 0. So a user with vipStatus 1 but a
         * null vipEndTime is never active, because now < 0 fails.
         */
        fun isVipActive(user: User?): Boolean {
            val now = System.currentTimeMillis()
            return user != null && user.vipStatus == 1 &&
                    now > (user.vipStartTime ?: 0L) &&
                    now < (user.vipEndTime ?: 0L)
        }
        /**
         * SYNCHRONIZED goes through createSynchronizedLazy, which is the default kotlin lazy with
         * a lock. The other two modes are handed straight to lazy(mode, ...). The when is
         * exhaustive over the enum, so it needs no else branch.
         */
        fun <T> createLazy(
            mode: LazyThreadSafetyMode,
            initializer: () -> T
        ): Lazy<T> {
            return when(mode){
                LazyThreadSafetyMode.SYNCHRONIZED -> {
                    createSynchronizedLazy(initializer)
                }
                LazyThreadSafetyMode.PUBLICATION->{
                    lazy(LazyThreadSafetyMode.PUBLICATION,initializer)
                }
                LazyThreadSafetyMode.NONE->{
                    lazy(LazyThreadSafetyMode.NONE,initializer)
                }
            }
        }
        fun <T> createSynchronizedLazy(initializer: () -> T): Lazy<T> =
            lazy(initializer)
        /**
         * Substitutes arguments into "%s" placeholders in order, and it overwrites each entry of
         * the args array in place with its string form.
         */
        fun lenientFormat(template: String, vararg args: Any?): String {
            // replace every argument by its string form, tolerating failing toString() calls
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (index in values.indices) {
                val arg = values[index]
                values[index] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        // When toString throws, a marker built from the class name and identity
                        // hash is used instead, and the exception is logged at WARNING.
                        val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }

            // start substituting the arguments into the '%s' placeholders
            val builder = StringBuilder(template.length + 16 * args.size)
            var templateStart = 0
            var i = 0
            // Worked example: template "a %s b" with args 1, 2 and 3 yields "a 1 b [2, 3]".
            // Placeholders left over after the arguments run out stay as literal "%s".
            while (i < args.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(args[i++])
                templateStart = placeholderStart + 2
            }
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < args.size) {
                builder.append(" [")
                builder.append(args[i++])
                while (i < args.size) {
                    builder.append(", ")
                    builder.append(args[i++])
                }
                builder.append(']')
            }
            return builder.toString()
        }
        fun logSelectStateChange(from: Int, to: Int) {
            val fromStateName = selectStateName(from)
            val toStateName = selectStateName(to)
        }
        /**
         * Multiplies two Longs and clamps to Long.MAX_VALUE or Long.MIN_VALUE on overflow. The
         * number of redundant sign bits in both operands decides whether a cheap path is enough.
         */
        fun multiplySaturated(
            a: Long,
            b: Long
        ): Long {
            val leadingZeros = a.countLeadingZeroBits() +
                    a.inv().countLeadingZeroBits()
            val totalLeadingZeros = leadingZeros + b.countLeadingZeroBits() +
                    b.inv().countLeadingZeroBits()
            // More than 65 redundant sign bits in total means the product fits in 64 bits. For
            // example, 3 times 5 has 62 + 61 = 123, so the multiplication runs directly.
            if (totalLeadingZeros > Long.SIZE_BITS + 1) {
                return a * b
            }
            // The ushr term is 1 only when the signs differ, and MAX_VALUE + 1 wraps to MIN_VALUE.
            // So limit carries the sign the true product would have had.
            val limit = Long.MAX_VALUE + ((a xor b) ushr (Long.SIZE_BITS - 1))
            // Fewer than 64 redundant sign bits in total guarantees overflow. For example, 2^40
            // times 2^40 has 23 + 23 = 46. A negative a times MIN_VALUE also overflows, but the
            // plain multiply would not detect it.
            if (totalLeadingZeros < Long.SIZE_BITS || a < 0 && b == Long.MIN_VALUE) {
                return limit
            }
            val result = a * b
            // In the borderline case the product is checked by dividing back, and a mismatch means
            // it wrapped.
            if (a != 0L && result / a != b) {
                return limit
            }
            return result
        }
        fun setDrawableBounds(
            drawable: Drawable?,
            width: Int,
            height: Int
        ) {
            if (drawable == null) return

            // Bounds rule: when both sizes are non-positive the intrinsic size is used, and when
            // both are positive the drawable is stretched to them. When only one is positive, the
            // other is derived from the intrinsic aspect ratio.
            if (width <= 0 && height <= 0) {
                // 使用原始尺寸
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            } else if (width > 0 && height > 0) {
                // 设置固定尺寸
                drawable.setBounds(0, 0, width, height)
            } else {
                // 按比例缩放
                val intrinsicWidth = drawable.intrinsicWidth.takeIf { it > 0 } ?: width
                val intrinsicHeight = drawable.intrinsicHeight.takeIf { it > 0 } ?: height

                if (width > 0) {
                    // Worked example: width 100 on a 50 by 20 drawable gives a height of 100 * 20
                    // / 50 = 40. Integer division truncates.
                    val newHeight = (width * intrinsicHeight) / intrinsicWidth
                    drawable.setBounds(0, 0, width, newHeight)
                } else {
                    val newWidth = (height * intrinsicWidth) / intrinsicHeight
                    drawable.setBounds(0, 0, newWidth, height)
                }
            }
        }
        fun tintDrawable(
            drawable: Drawable?,
            color: Int
        ) {
            if (drawable == null) return
            // A color of 0 leaves the drawable untinted.
            if (color == 0) return

            // Drawables loaded from the same resource share state. mutate detaches this instance,
            // so the filter does not tint the other users of that resource.
            drawable.mutate()
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
        /**
         * Any previously set drawables on the other three sides are cleared. setCompoundDrawables
         * draws with the bounds already on the drawable, so bounds must be set first, for example
         * with setDrawableBounds. A gravity that does not resolve to a single side clears all
         * four.
         */
        fun setCompoundDrawable(
            textView: TextView,
            drawable: Drawable?,
            gravity: Int
        ) {
            when (Gravity.getAbsoluteGravity(gravity, textView.resources.configuration.layoutDirection)) {
                Gravity.LEFT -> textView.setCompoundDrawables(drawable, null, null, null)
                Gravity.TOP -> textView.setCompoundDrawables(null, drawable, null, null)
                Gravity.RIGHT -> textView.setCompoundDrawables(null, null, drawable, null)
                Gravity.BOTTOM -> textView.setCompoundDrawables(null, null, null, drawable)
                else -> textView.setCompoundDrawables(null, null, null, null)
            }
        }
        /**
         * Reads the in-memory currentUser field rather than the database, so the result depends on
         * what was last assigned there.
         */
        fun isCurrentUserNotVip(): Boolean = currentUser == null || !isVipActive(currentUser)
        /**
         * Codes other than the four listed map to "Unknown".
         */
        fun selectStateName(state: Int): String {
            return when (state) {
                0 -> "NormalState"
                1 -> "SlideState"
                16 -> "DragFromNormal"
                17 -> "DragFromSlide"
                else -> "Unknown"
            }
        }


    }

}
