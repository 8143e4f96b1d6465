/*
 * Blurs bitmaps and gathers shared helpers for drawables, toasts, collections, dp conversion,
 * futures, ad timing, image header probing and view capture. blurBitmap tries a RenderScript
 * intrinsic blur first and falls back to an in-Java stack blur on a copy; both paths finish by
 * scaling to the requested size. captureViewBitmap produces a one-eighth scale snapshot of a view
 * that can then be fed to blurBitmap. The companion keeps shared state: a lazily created
 * RenderScript context, a flag that disables the AppCompat drawable path after a missing-class
 * error, and the start time of the latest blur.
 */
package app.blur

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Looper
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSIllegalArgumentException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.TypedValue
import android.view.View
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.google.common.base.Preconditions
import com.weldera.common.BaseApp
import com.weldera.common.manage.ConfigManage

import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

import display.ScreenInfo
import logging.LogUtil
import com.obtano.god.utils.getPrefInt

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Companion members hold all the logic; subclasses only supply setFallbackName and may override
 * the no-op lifecycle hooks.
 */
abstract class BlurHelper {
    companion object {
        /**
         * Set at the start of every blurBitmap call and read again at its end to log the elapsed
         * milliseconds.
         */
        @JvmField
        var lastBlurTime = 0L

        /**
         * Created once from the application context on first use and then reused by every blur;
         * volatile so the double-checked creation below publishes it to other threads.
         */
        @JvmField
        @Volatile
        var renderScript: RenderScript? = null

        // Whether AppCompat drawable loading is available
        @JvmField
        @Volatile
        var appCompatAvailable = true

        /**
         * Blurs sourceBitmap and returns a new bitmap scaled to targetWidth x targetHeight, or
         * null if the source is missing, recycled, or both blur paths fail. On the RenderScript
         * path the source's own pixels are overwritten and the source is recycled, so the caller
         * must not use it afterwards; on the fallback path the source stays untouched.
         */
        @JvmStatic
        fun blurBitmap(
            context: Context,
            sourceBitmap: Bitmap?,
            targetWidth: Int,
            targetHeight: Int
        ): Bitmap? {
            lastBlurTime = System.currentTimeMillis()
            LogUtil.debug("脚本模糊")
            if (sourceBitmap == null || sourceBitmap.isRecycled) {
                return null
            }
            // Alias, not a copy: the script output is written back into the caller's bitmap.
            val blurredBitmap: Bitmap = sourceBitmap

            // Double-checked locking so that only one RenderScript context is created even when
            // several threads blur at the same time.
            if (renderScript == null) {
                synchronized(BlurHelper::class.java) {
                    if (renderScript == null) {
                        renderScript = RenderScript.create(context.applicationContext)
                    }
                }
            }
            val rs = renderScript!!
            val inAlloc = Allocation.createFromBitmap(rs, blurredBitmap)
            val outAlloc = Allocation.createTyped(rs, inAlloc.type)
            // If the intrinsic rejects the bitmap's element and the message contains that exact
            // text, it is created again with the four-byte RGBA element; any other rejection
            // yields null and sends control to the Java fallback.
            val blur = try {
                ScriptIntrinsicBlur.create(rs, inAlloc.element)
            } catch (e: RSIllegalArgumentException) {
                val isRSD3DImageUnsupported = (e.message != null
                        && e.message!!.contains("Unsuported element type"))
                if (isRSD3DImageUnsupported) {
                    ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
                } else {
                    null
                }
            }
            if (blur != null) {
                // The clamp always yields 10 here: min(10, 20) is 10 and max(0, 10) is 10.
                blur.setRadius(max(0f, min(10f, 20f)))
                blur.setInput(inAlloc)
                blur.forEach(outAlloc)
                // Copies the blurred pixels over the input bitmap, which is why the source is
                // recycled right after scaling.
                outAlloc.copyTo(blurredBitmap)

                // Clean up allocations 清理分配
                inAlloc.destroy()
                outAlloc.destroy()
                blur.destroy()

                // With filter set to true the scale uses bilinear filtering, which further softens
                // the blur when the target is larger than the source.
                val ret = Bitmap.createScaledBitmap(
                    blurredBitmap,
                    targetWidth,
                    targetHeight,
                    true
                )
                //回收源图片
                blurredBitmap.recycle()
                val times = System.currentTimeMillis() - lastBlurTime
                if (LogUtil.debugToast.get()) {
                    showToast(context, "模糊用时：【${times}ms】")
                }
                LogUtil.debug("模糊用时：【${times}ms】")
                return ret
            }
            // Reached only when no blur script could be created; the allocations are freed, and no
            // script exists to destroy.
            LogUtil.warn("脚本模糊失败，转fastBlur")

            // Clean up allocations 清理分配
            inAlloc.destroy()
            outAlloc.destroy()
            if (!sourceBitmap.isRecycled) {
                // fast blur
                val radius = max(0f, min(10f, 20f)).toInt()
                // Works on a mutable copy so that setPixels can write into it while the source
                // bitmap is left unchanged.
                val bitmap = blurredBitmap.copy(blurredBitmap.config, true)
                val blurred: Bitmap? = if (radius < 1) {
                    null
                } else {
                    // Stack blur in two passes: the horizontal pass fills r, g and b per pixel,
                    // then the vertical pass reads those arrays and writes packed pixels back into
                    // pix. Each pass keeps a ring buffer of the last div samples and updates
                    // running sums incrementally, so the cost per pixel does not depend on the
                    // radius.
                    val w = bitmap.width
                    val h = bitmap.height
                    val pix = IntArray(w * h)
                    bitmap.getPixels(pix, 0, w, 0, 0, w, h)
                    val wm = w - 1
                    val hm = h - 1
                    val wh = w * h
                    // With radius 10 the window holds div = 21 samples.
                    val div = radius + radius + 1
                    val r = IntArray(wh)
                    val g = IntArray(wh)
                    val b = IntArray(wh)
                    var rsum: Int
                    var gsum: Int
                    var bsum: Int
                    var p: Int
                    var yp: Int
                    var yi: Int
                    var yw: Int
                    val vmin = IntArray(Math.max(w, h))
                    // Triangular weights 1..11..1 for radius 10 sum to 11 squared = 121, the same
                    // as ((21 + 1) >> 1) squared, so divsum is the divisor that normalises a
                    // weighted sum.
                    var divsum = div + 1 shr 1
                    divsum *= divsum
                    // Lookup table that replaces division: dv[i] = i / divsum, sized for every
                    // weighted sum of 8-bit channel values; with divsum 121 it holds 30976
                    // entries.
                    val dv = IntArray(256 * divsum)
                    for (i in 0 until 256 * divsum) {
                        dv[i] = i / divsum
                    }
                    yw = 0
                    yi = 0
                    val stack = Array(div) { IntArray(3) }
                    var stackpointer: Int
                    var stackstart: Int
                    var sir: IntArray
                    var rbs: Int
                    val r1 = radius + 1
                    var routsum: Int
                    var goutsum: Int
                    var boutsum: Int
                    var rinsum: Int
                    var ginsum: Int
                    var binsum: Int
                    for (y in 0 until h) {
                        rinsum = 0
                        ginsum = 0
                        binsum = 0
                        routsum = 0
                        goutsum = 0
                        boutsum = 0
                        rsum = 0
                        gsum = 0
                        bsum = 0
                        // Seeds the window for the row start, clamping indices below 0 to the
                        // first pixel and above wm to the last, so edge pixels are repeated
                        // instead of reading outside the row.
                        for (i in -radius..radius) {
                            p = pix[yi + min(wm, max(i, 0))]
                            sir = stack[i + radius]
                            sir[0] = p and 0xff0000 shr 16
                            sir[1] = p and 0x00ff00 shr 8
                            sir[2] = p and 0x0000ff
                            // Weight falls off linearly from the centre: i = 0 gets radius + 1
                            // (11), i = ±10 gets 1.
                            rbs = r1 - abs(i)
                            rsum += sir[0] * rbs
                            gsum += sir[1] * rbs
                            bsum += sir[2] * rbs
                            // outsum holds the left half and the centre, which leave the window as
                            // it slides; insum holds the right half, which is still entering.
                            if (i > 0) {
                                rinsum += sir[0]
                                ginsum += sir[1]
                                binsum += sir[2]
                            } else {
                                routsum += sir[0]
                                goutsum += sir[1]
                                boutsum += sir[2]
                            }
                        }
                        stackpointer = radius
                        for (x in 0 until w) {
                            r[yi] = dv[rsum]
                            g[yi] = dv[gsum]
                            b[yi] = dv[bsum]
                            rsum -= routsum
                            gsum -= goutsum
                            bsum -= boutsum
                            // Slot of the sample that is about to leave the window; adding div
                            // keeps the modulo operand non-negative.
                            stackstart = stackpointer - radius + div
                            sir = stack[stackstart % div]
                            routsum -= sir[0]
                            goutsum -= sir[1]
                            boutsum -= sir[2]
                            // The clamped index of the next entering column is the same for every
                            // row, so it is computed during the first row and reused.
                            if (y == 0) {
                                vmin[x] = min(x + radius + 1, wm)
                            }
                            // The leaving slot is reused to store the newly entering pixel, which
                            // keeps the ring buffer at div entries.
                            p = pix[yw + vmin[x]]
                            sir[0] = p and 0xff0000 shr 16
                            sir[1] = p and 0x00ff00 shr 8
                            sir[2] = p and 0x0000ff
                            rinsum += sir[0]
                            ginsum += sir[1]
                            binsum += sir[2]
                            rsum += rinsum
                            gsum += ginsum
                            bsum += binsum
                            // Advancing the pointer moves the new centre sample from the incoming
                            // sum to the outgoing sum, so both stay consistent for the next step.
                            stackpointer = (stackpointer + 1) % div
                            sir = stack[stackpointer % div]
                            routsum += sir[0]
                            goutsum += sir[1]
                            boutsum += sir[2]
                            rinsum -= sir[0]
                            ginsum -= sir[1]
                            binsum -= sir[2]
                            yi++
                        }
                        yw += w
                    }
                    // Vertical pass, same scheme as the horizontal one, over the channel arrays
                    // that the horizontal pass has already blurred.
                    for (x in 0 until w) {
                        rinsum = 0
                        ginsum = 0
                        binsum = 0
                        routsum = 0
                        goutsum = 0
                        boutsum = 0
                        rsum = 0
                        gsum = 0
                        bsum = 0
                        // Starts radius rows above the column; max(0, yp) clamps those rows to row
                        // 0.
                        yp = -radius * w
                        for (i in -radius..radius) {
                            yi = max(0, yp) + x
                            sir = stack[i + radius]
                            sir[0] = r[yi]
                            sir[1] = g[yi]
                            sir[2] = b[yi]
                            rbs = r1 - abs(i)
                            rsum += r[yi] * rbs
                            gsum += g[yi] * rbs
                            bsum += b[yi] * rbs
                            if (i > 0) {
                                rinsum += sir[0]
                                ginsum += sir[1]
                                binsum += sir[2]
                            } else {
                                routsum += sir[0]
                                goutsum += sir[1]
                                boutsum += sir[2]
                            }
                            // Stops advancing once hm is reached so that images shorter than the
                            // window keep reading the last row instead of running past it.
                            if (i < hm) {
                                yp += w
                            }
                        }
                        yi = x
                        stackpointer = radius
                        // yi steps by w, so it walks down column x of the packed pixel array.
                        for (y in 0 until h) {
                            // Preserve alpha channel: ( 0xff000000 & pix[yi] )
                            pix[yi] =
                                (-0x1000000 and pix[yi] or (dv[rsum] shl 16) or (dv[gsum] shl 8) or dv[bsum])
                            rsum -= routsum
                            gsum -= goutsum
                            bsum -= boutsum
                            stackstart = stackpointer - radius + div
                            sir = stack[stackstart % div]
                            routsum -= sir[0]
                            goutsum -= sir[1]
                            boutsum -= sir[2]
                            if (x == 0) {
                                // Stores the row offset (clamped row times w) of the entering
                                // sample; it is computed while x is 0 and reused for the other
                                // columns, overwriting the column indices of the horizontal pass.
                                vmin[y] = min(y + r1, hm) * w
                            }
                            p = x + vmin[y]
                            sir[0] = r[p]
                            sir[1] = g[p]
                            sir[2] = b[p]
                            rinsum += sir[0]
                            ginsum += sir[1]
                            binsum += sir[2]
                            rsum += rinsum
                            gsum += ginsum
                            bsum += binsum
                            stackpointer = (stackpointer + 1) % div
                            sir = stack[stackpointer]
                            routsum += sir[0]
                            goutsum += sir[1]
                            boutsum += sir[2]
                            rinsum -= sir[0]
                            ginsum -= sir[1]
                            binsum -= sir[2]
                            yi += w
                        }
                    }
                    bitmap.setPixels(pix, 0, w, 0, 0, w, h)
                    bitmap
                }
                // Always non-null here because the radius is fixed at 10; the check still guards
                // the radius < 1 branch.
                if (blurred != null && !blurred.isRecycled) {
                    val ret =
                        Bitmap.createScaledBitmap(blurred, targetWidth, targetHeight, true)
                    val times = System.currentTimeMillis() - lastBlurTime
                    if (LogUtil.debugToast.get()) {
                        showToast(context, "模糊用时：【${times}ms】")
                    }
                    LogUtil.debug("模糊用时：【${times}ms】")
                    return ret
                }
            }
            return null
        }

        /**
         * Loads a drawable through AppCompat, resolving attributes against theme when one is given
         * and against context's own theme otherwise.
         */
        @JvmStatic
        fun getThemedDrawable(
            context: Context, id: Int,
            theme: Resources.Theme?
        ): Drawable? {
            var c: Context? = context
            if (theme != null) {
                // The override configuration has to be applied on a fresh wrapper before its
                // resources are used; getDrawableCompat handles an IllegalStateException thrown
                // along this path.
                c = ContextThemeWrapper(context, theme)
                c.applyOverrideConfiguration(theme.resources.configuration)
            }
            return AppCompatResources.getDrawable(c!!, id)
        }

        /**
         * Shows the message right away on the main thread; from another thread it is posted only
         * if context is an Activity, otherwise nothing is shown.
         */
        @JvmStatic
        fun showToast(context: Context, msg: String) {
            if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
                Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
            } else if (context is Activity) {
                context.runOnUiThread {
                    Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
                }
            }
        }

        /**
         * Returns the ordered union with duplicates removed. An empty collection returns c
         * unchanged (even null), a null c returns collection itself, and a LinkedHashSet c is
         * changed in place; any other c is copied. Example: [a, b] with [b, c] yields [a, b, c].
         */
        @JvmStatic
        fun unionCollections(
            c: Collection<Any?>?,
            collection: Collection<Any?>
        ): Collection<Any?>? {
            if (collection.isEmpty()) {
                return c
            }
            if (c == null) {
                return collection
            }
            if (c is LinkedHashSet) {
                c.addAll(collection)
                return c
            }
            val set = LinkedHashSet(c)
            set.addAll(collection)
            return set
        }

        //根据手机的分辨率从 dp 的单位转成为 px(像素)
        @JvmStatic
        fun dpToPx(contextRef: Context?, dp: Float): Int {
            // Throws if contextRef is null.
            val displayMetrics = contextRef!!
                .resources.displayMetrics
            val rawValue = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                displayMetrics
            )
            // Rounds half up; a positive size that would round to 0 becomes 1 px so it stays
            // visible. Example: 0.3 dp at density 1 gives 0.8, truncated to 0, so 1 is returned;
            // negative inputs are not lifted.
            val pxValue = (rawValue + 0.5).toInt()
            return if ((pxValue == 0) && rawValue > 0) {
                1
            } else pxValue
        }

        /**
         * Reads the result of an already completed future, throwing IllegalStateException if it is
         * not done yet. An ExecutionException from get passes through to the caller.
         */
        @JvmStatic
        @Throws(ExecutionException::class)
        fun getUninterruptibly(future: Future<*>): Any? {
            Preconditions.checkState(
                future.isDone,
                "Future was expected to be done: %s",
                future
            )
            var interrupted = false
            return try {
                // Retries get after each interruption; the finally block restores the thread's
                // interrupt flag once, so the interruption is not lost.
                while (true) {
                    try {
                        return future.get()
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }

        /**
         * Tries AppCompat loading through getThemedDrawable, then falls back to platform loading.
         * A NoClassDefFoundError turns the AppCompat path off for all later calls.
         */
        @JvmStatic
        fun getDrawableCompat(
            applicationContext: Context, context: Context,
            resId: Int, theme: Resources.Theme?
        ): Drawable? {
            try {
                if (appCompatAvailable) {
                    try {
                        // Try the normal resource loading 尝试正常资源加载
                        return getThemedDrawable(context, resId, theme)
                    } catch (e: NoClassDefFoundError) {
                        appCompatAvailable = false
                    }
                }
            } catch (e: IllegalStateException) {
                // An IllegalStateException is rethrown when context belongs to this app's own
                // package; for a foreign package's context it falls back to ContextCompat without
                // the theme.
                if (applicationContext.packageName == context.packageName) {
                    throw e
                }
                // Fall back to the platform implementation 退回到平台实现
                return ContextCompat.getDrawable(context, resId)
            } catch (e: Resources.NotFoundException) {
            }

            // Fall back to the platform implementation 退回到平台实现
            return ResourcesCompat.getDrawable(context.resources, resId, theme ?: context.theme)
        }

        @JvmStatic
        fun getApp(): BaseApp {
            return BaseApp.INSTANCE
        }

        @JvmStatic
        fun isAdTimeExpired(): Boolean {
            // adTime is in seconds. The config map wins when it is non-empty and has the key; a
            // non-numeric value counts as 0. Otherwise the stored preference is used, defaulting
            // to 0.
            val other = ConfigManage.configMap?.get("adTime")
            val adTime = if (ConfigManage.configMap?.isNotEmpty() == true && other != null) {
                (other.value as? Number)?.toInt() ?: 0
            } else {
                getApp().getPrefInt(0, "adTime")
            }
            // Expired once more than adTime * 1000 ms have passed since app start; for example,
            // with adTime 30 it becomes true after 30000 ms, and with 0 right away.
            return System.currentTimeMillis() - BaseApp.startTime > adTime * 1000
        }

        /**
         * Returns the orientation specified in the EXIF data of the given image header, or
         * -1 if none is defined.
         * 返回给定图像标题的 EXIF 数据中指定的方向，如果没有定义，则返回 -1。
         *
         * @param parsers The image header parsers to use to parse the stream.
         * @param is Used to read the data. If this stream has not been opened to the beginning of
         * the header data, behavior is undefined.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getOrientation(parsers: List<*>, `is`: InputStream?, byteArrayPool: ArrayPool): Int {
            if (`is` == null) {
                return -1
            }

            //确保流是可回退的(必须回退，否则会报错)
            var stream: InputStream = `is`
            // Parsers read ahead, so the stream must support mark and reset; a stream that does
            // not is wrapped in a buffered one backed by the array pool.
            if (!stream.markSupported()) {
                stream = RecyclableBufferedInputStream(stream, byteArrayPool)
            }

            // Mark the beginning of the image data so the stream can be reset after each parser.
            val BUFFER_SIZE_BYTES = 5 * 1024 * 1024 // 5mb
            // The mark limit must cover the bytes any single parser reads, or reset fails.
            stream.mark(BUFFER_SIZE_BYTES)
            val size = parsers.size
            for (index in 0 until size) {
                // Every element must be an ImageHeaderParser, otherwise a ClassCastException is
                // thrown.
                val parser = parsers[index] as ImageHeaderParser
                // Reset runs even if the parser throws, so each parser starts from the image
                // start; the first result other than -1 wins, in list order.
                val result: Int = try {
                    parser.getOrientation(stream, byteArrayPool)
                } finally {
                    stream.reset()
                }
                if (result != -1) {
                    return result
                }
            }
            return -1
        }

        /**
         * Returns the image Type of the type specified in the header of the given `InputStream`.
         * 返回给定 `InputStream` 标头中指定类型的图像类型
         *
         * @param parsers The image header parsers to use to parse the stream.
         * @param is Used to read the data. If this stream has not been opened to the beginning of
         * the header data, behavior is undefined.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getImageType(parsers: ArrayList<*>, `is`: InputStream?, byteArrayPool: LruArrayPool): ImageType {
            // Same probing order and reset rules as getOrientation, but the first result other
            // than UNKNOWN wins.
            if (`is` == null) {
                return ImageType.UNKNOWN
            }

            //确保流是可回退的(必须回退，否则会报错)
            val stream = if (!`is`.markSupported()) {
                RecyclableBufferedInputStream(`is`, byteArrayPool)
            } else {
                `is`
            }

            //设立重新阅读点
            val BUFFER_SIZE_BYTES = 5 * 1024 * 1024 // 5mb
            stream.mark(BUFFER_SIZE_BYTES)
            val size = parsers.size
            for (index in 0 until size) {
                val parser = parsers[index] as ImageHeaderParser
                val type: ImageType = try {
                    parser.getType(stream)
                } finally {
                    stream.reset()
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        /**
         * Returns the image Type of the type specified in the header of the given ByteBuffer.
         * 返回给定 ByteBuffer 标头中指定类型的图像类型
         *
         * @param parsers The image header parsers to use to parse the buffer.
         * @param byteBuffer Used to read the data.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getImageTypeFromBuffer(parsers: ArrayList<*>, byteBuffer: ByteBuffer?): ImageType {
            // Each parser reads from position 0 because the buffer is rewound after every attempt,
            // even a failing one; the first known type wins.
            if (byteBuffer == null) {
                return ImageType.UNKNOWN
            }
            val size = parsers.size
            for (index in 0 until size) {
                val parser = parsers[index] as ImageHeaderParser
                val type: ImageType = try {
                    parser.getType(byteBuffer)
                } finally {
                    (byteBuffer as Buffer).position(0)
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        /**
         * Capture the view at 1/8 scale, then crop the bitmap. 以 1/8 比例捕获视图，然后裁剪位图
         *
         * @param v The view to capture. 要捕获的视图
         * @param cropXStart The x origin of the cropped bitmap. 裁剪区域的起点X。
         * @param cropYStart The y origin of the cropped bitmap. 裁剪区域的起点Y。
         * @param withStatus Whether to paint the status bar color at the top. 是否在顶部绘制状态栏颜色
         * @return A bitmap drawn from the view capture, or null. 从视图捕获绘制的位图。
         */
        @JvmStatic
        fun captureViewBitmap(
            v: View,
            cropXStart: Int,
            cropYStart: Int,
            withStatus: Boolean
        ): Bitmap? {
            // A view that has not been laid out yet has zero size; that case is logged and null is
            // returned.
            if (v.width > 0 && v.height > 0) {
                // Status bar height, used to paint the status bar color 状态栏高度
                val statusBarHeight = ScreenInfo.statusBarHeight()
                LogUtil.debug("模糊原始图像分辨率 [${v.width} x ${v.height}]")
                // 0.125 shrinks each side to one eighth; for example, a 1080 x 2340 view gives a
                // 135 x 292 bitmap.
                val scale = 0.125f
                var bitmap = try {
                    Bitmap.createBitmap(
                        (v.width * scale).toInt(),
                        (v.height * scale).toInt(),
                        Bitmap.Config.ARGB_8888
                    )
                } catch (e: OutOfMemoryError) {
                    // Running out of memory for the small bitmap gives null instead of an error.
                    System.gc()
                    return null
                }
                val canvas = Canvas(bitmap)
                var matrix = Matrix()
                matrix.preScale(scale, scale) // 使用预处理回避过高的分辨率，导致绘制到小画布上内容无法完全展示
                // With the scale on the canvas, all drawing below uses the view's full-size
                // coordinates.
                canvas.setMatrix(matrix)
                val background = v.background
                if (background == null) {
                    canvas.drawColor(Color.parseColor("#FAFAFA"))
                } else {
                    // Draw order matters: background first, then the optional status bar strip,
                    // then the view, so the view's content covers both.
                    background.draw(canvas)
                }
                if (withStatus && statusBarHeight > 0 && v.context is Activity) {
                    val statusColor =
                        (v.context as Activity).window.statusBarColor
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                    paint.color = statusColor
                    // The strip uses view coordinates, so the canvas matrix shrinks it to
                    // statusBarHeight / 8 pixels in the bitmap.
                    canvas.drawRect(
                        Rect(
                            0,
                            0,
                            v.width,
                            statusBarHeight
                        ), paint
                    )
                }
                v.draw(canvas)
                LogUtil.debug("模糊缩放图像分辨率 [${bitmap.width} x ${bitmap.height}]")
                // Crop offsets are in view pixels and are scaled like the bitmap; for example,
                // cropYStart 200 removes the top 25 rows of 292, leaving 267.
                if (cropXStart > 0 || cropYStart > 0) { //cropped bitmap  裁剪位图
                    try {
                        bitmap = Bitmap.createBitmap(
                            bitmap,
                            (cropXStart * scale).toInt(), (cropYStart * scale).toInt(),
                            bitmap.width - (cropXStart * scale).toInt(),
                            bitmap.height - (cropYStart * scale).toInt(),
                            null, false
                        )
                    } catch (e: Exception) {
                        // If the crop fails, the uncropped scaled bitmap is returned.
                        System.gc()
                    }
                }
                return bitmap
            } else {
                LogUtil.warnNoSize()
                return null
            }
        }

    }

    abstract fun setFallbackName(name: String?)

    /**
     * No-op by default; subclasses may override it.
     */
    open fun onReset(){

    }

    /**
     * No-op by default; subclasses may override it.
     */
    open fun onRelease(){

    }

}
