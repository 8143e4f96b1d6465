/*
 * Static entry points for Java callers: most forward to a Kotlin extension for fragment arguments,
 * default preferences or the market page, while toBitmap draws any drawable into a bitmap.
 */
package com.obtano.god.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import com.obtano.god.ui.main.my.appMarket

object AppUtils {

    /**
     * Gives 0 both when the fragment has no arguments and when the key is absent, so a stored 0
     * cannot be told from a missing one.
     */
    @JvmStatic
    fun getIntArg(fragment: Fragment, key: String): Int = fragment.arguments?.getInt(key) ?: 0

    @JvmStatic
    fun getPrefString(context: Context, key: String, defValue: String?): String? =
        context.getPrefString(key, defValue)

    @JvmStatic
    fun putPrefString(context: Context, key: String, value: String?) =
        context.putPrefString(key, value)

    /**
     * Takes the value before the key, the reverse of putPrefString.
     */
    @JvmStatic
    fun putPrefInt(context: Context, value: Int, key: String) = context.putPrefInt(value, key)

    /**
     * Opens the app's page in the market app.
     */
    @JvmStatic
    fun gradeApp(activity: Activity) = appMarket(activity, activity.packageName)

    @JvmStatic
    fun toBitmap(drawable: Drawable): Bitmap {
        // Hands back the drawable's own bitmap, not a copy.
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        // A drawable without a size reports -1, and a bitmap needs at least one pixel a side, so
        // such a drawable becomes 1 × 1.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1),
            drawable.intrinsicHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
