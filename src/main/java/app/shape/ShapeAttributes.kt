/*
 * Maps shape attributes to resource styleable indices for one of three layout kinds, and also
 * implements several unrelated adapter interfaces on the same object. The only state is
 * layoutType, which is fixed at construction: 13 selects the constraint-layout indices, 14 the
 * linear-layout indices, and every other value, including the 22 and 8 set by the secondary
 * constructors, selects the relative-layout indices. The adapter methods do not share state or
 * depend on call order. They cover quoted-string escaping, media sources from asset descriptors,
 * bitmap creation and recycling, fade alpha pairs, a disk store that keeps nothing, SVG-to-bitmap
 * rendering, popup window parameter adjustment, request manager creation and a static file-picker
 * launcher.
 */
package app.shape

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.PictureDrawable
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.cache.DiskStore
import app.cache.DiskWriter
import app.collect.SamWithReceiverResolvers
import app.gif.FrameBitmapProvider
import app.load.CacheKey
import app.load.LoadOptions
import app.logging.Logger
import app.manager.ManagerHook
import app.manager.RequestLifecycle
import app.manager.RequestManagerProvider
import app.manager.RequestTreeNode
import app.recycle.BitmapStore
import app.storage.LockingStorageManager
import app.styleable.ShapeStyleable
import app.transcode.Transcoder
import app.transition.FadeEvaluator
import app.transition.FadeResult
import app.transition.TransitionMath
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.load.resource.bitmap.y
import com.caverock.androidsvg.k2_2
import com.caverock.androidsvg.x_2
import com.hjq.shape.R
import com.obtano.god.ui.document.FilePickerDialog
import fi.iki.elonen.q_2
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import razerdp.basepopup.t

/**
 * Styleable lookups for the shape layouts plus several small adapters.
 * [layoutType] 13 selects the constraint layout, 14 the linear layout, anything else the relative layout.
 */
class ShapeAttributes(val layoutType: Int) : ShapeStyleable, ManagerHook,
    RequestManagerProvider, VideoDecoder.MediaInitializer<AssetFileDescriptor>, q_2,
    Transcoder<k2_2, Bitmap>, DiskStore, FadeEvaluator, t, BitmapStore,
    FrameBitmapProvider {

    /**
     * Passes 22 as layoutType, which is neither 13 nor 14, so every styleable getter on an
     * instance built this way returns the relative-layout index.
     */
    constructor(
        storageManager: LockingStorageManager,
        samWithReceiverResolvers: SamWithReceiverResolvers
    ) : this(22) {
        // reading the static field makes sure the manager class is initialized
        LockingStorageManager.label
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    /**
     * Passes 8 as layoutType, which also falls to the else branch, so this instance likewise reads
     * relative-layout indices.
     */
    constructor(values: IntArray, animator: ValueAnimator) : this(8)

    /**
     * Writes an escaped copy of value into builder in place and returns nothing, so the caller
     * reads the result from its own Appendable.
     */
    override fun f(
        builder: Appendable,
        value: String
    ) {
        // An empty value skips the loop and appends nothing; any IOException raised by the
        // Appendable becomes an unchecked RuntimeException, and whatever was appended before the
        // failure stays in builder.
        try {
            val last = value.length
            for (i in 0 until last) {
                // The seven named characters are matched before the range test, so \b, \f, \r, \n
                // and \t get their short two-character escapes even though their codes lie in
                // 0x00..0x1F.
                when (val ch = value[i]) {
                    '\b' -> builder.append("\\b")
                    '\u000C' -> builder.append("\\f")
                    '\r' -> builder.append("\\r")
                    '\n' -> builder.append("\\n")
                    '\t' -> builder.append("\\t")
                    '"' -> builder.append("\\\"")
                    '\\' -> builder.append("\\\\")
                    else -> {
                        // control characters and the general punctuation block are written as \uXXXX
                        if (ch.code in 0x0000..0x001F || ch.code in 0x007F..0x009F || ch.code in 0x2000..0x20FF) {
                            builder.append("\\u")
                            builder.append("0123456789ABCDEF"[ch.code shr 12 and 0xF])
                            builder.append("0123456789ABCDEF"[ch.code shr 8 and 0xF])
                            builder.append("0123456789ABCDEF"[ch.code shr 4 and 0xF])
                            builder.append("0123456789ABCDEF"[ch.code and 0xF])
                        } else {
                            // Characters outside the three ranges pass through unchanged. For
                            // example, é (0xE9) is above 0x9F and below 0x2000, so it is appended
                            // as is.
                            builder.append(ch)
                        }
                    }
                }
            }
        } catch (e: IOException) {
            throw RuntimeException("Impossible Exception")
        }
    }

    /**
     * Does nothing; calling it has no effect on this object.
     */
    override fun stop() {
    }

    override fun initializeExtractor(
        extractor: MediaExtractor,
        source: AssetFileDescriptor
    ) {
        // Passing the start offset and length makes the extractor read only the asset's own region
        // when the descriptor points into a larger shared file. initialize below uses the same
        // three values, so the extractor and the retriever see the same bytes.
        extractor.setDataSource(
            source.fileDescriptor,
            source.startOffset,
            source.length
        )
    }

    override fun initialize(
        retriever: MediaMetadataRetriever,
        source: AssetFileDescriptor
    ) {
        retriever.setDataSource(
            source.fileDescriptor,
            source.startOffset,
            source.length
        )
    }

    /**
     * Allocates a new bitmap on every call and reuses nothing. Bitmap.createBitmap throws
     * IllegalArgumentException when width or height is zero or negative.
     */
    override fun createBitmap(
        width: Int,
        height: Int,
        config: Bitmap.Config
    ): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun recycleBitmap(bitmap: Bitmap) {
        // After recycle the bitmap's pixels are released, so the caller must not draw, read or
        // hand out this bitmap afterwards.
        bitmap.recycle()
    }

    override fun createAlphaPair(
        runningFraction: Float,
        alphaFromStart: Float,
        alphaToStart: Float
    ): FadeResult {
        // The two lerp calls take the same fraction and start values and differ only in swapping
        // 255 and 0, so the start and end alphas are built from mirrored endpoints. The third
        // FadeResult argument is always false here.
        val startAlpha = TransitionMath.lerp(255, alphaFromStart, alphaToStart, 0, runningFraction)
        val endAlpha = TransitionMath.lerp(0, alphaFromStart, alphaToStart, 255, runningFraction)
        return FadeResult(
            startAlpha,
            endAlpha,
            false
        )
    }

    /**
     * Behaves the same as createBitmap: a fresh allocation with the same size rules.
     */
    override fun createEmptyBitmap(width: Int, height: Int, config: Bitmap.Config) = Bitmap.createBitmap(width, height, config)

    /**
     * Always returns null, whatever the key, so every lookup through this store misses.
     */
    override fun getFile(loadEvent: CacheKey): File? = null

    /**
     * Does nothing with value.
     */
    override fun ignoreIntEvent(value: Int) {
    }

    /**
     * Neither stores anything for the key nor invokes callback, so no write ever reaches disk
     * through this object.
     */
    override fun ignoreLoadEvent(file: CacheKey, callback: DiskWriter) {
    }

    /**
     * The returned value is an index into the matching R.styleable array, not an attribute id. It
     * must be used with a TypedArray obtained from that same array; otherwise, for instance, the
     * linear-layout index read from constraint-layout attributes may land on a different
     * attribute.
     */
    override fun getShapeType() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_type
        14 -> R.styleable.ShapeLinearLayout_shape_type
        else -> R.styleable.ShapeRelativeLayout_shape_type
    }

    override fun getSolidColor() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_solidColor
        14 -> R.styleable.ShapeLinearLayout_shape_solidColor
        else -> R.styleable.ShapeRelativeLayout_shape_solidColor
    }

    override fun getSolidPressedColor() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_solidPressedColor
        14 -> R.styleable.ShapeLinearLayout_shape_solidPressedColor
        else -> R.styleable.ShapeRelativeLayout_shape_solidPressedColor
    }

    override fun getSolidFocusedColor() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_solidFocusedColor
        14 -> R.styleable.ShapeLinearLayout_shape_solidFocusedColor
        else -> R.styleable.ShapeRelativeLayout_shape_solidFocusedColor
    }

    override fun getSolidSelectedColor() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_solidSelectedColor
        14 -> R.styleable.ShapeLinearLayout_shape_solidSelectedColor
        else -> R.styleable.ShapeRelativeLayout_shape_solidSelectedColor
    }

    override fun getSolidDisabledColor() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_solidDisabledColor
        14 -> R.styleable.ShapeLinearLayout_shape_solidDisabledColor
        else -> R.styleable.ShapeRelativeLayout_shape_solidDisabledColor
    }

    override fun getStrokeColor() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_strokeColor
        14 -> R.styleable.ShapeLinearLayout_shape_strokeColor
        else -> R.styleable.ShapeRelativeLayout_shape_strokeColor
    }

    /**
     * Every getter repeats the same three-way switch. A new layout type needs a branch in each
     * getter, or that getter quietly falls back to the relative-layout index.
     */
    override fun getStrokeSize() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_strokeSize
        14 -> R.styleable.ShapeLinearLayout_shape_strokeSize
        else -> R.styleable.ShapeRelativeLayout_shape_strokeSize
    }

    override fun getStrokePressedColor() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_strokePressedColor
        14 -> R.styleable.ShapeLinearLayout_shape_strokePressedColor
        else -> R.styleable.ShapeRelativeLayout_shape_strokePressedColor
    }

    override fun getStrokeFocusedColor() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_strokeFocusedColor
        14 -> R.styleable.ShapeLinearLayout_shape_strokeFocusedColor
        else -> R.styleable.ShapeRelativeLayout_shape_strokeFocusedColor
    }

    override fun getStrokeSelectedColor() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_strokeSelectedColor
        14 -> R.styleable.ShapeLinearLayout_shape_strokeSelectedColor
        else -> R.styleable.ShapeRelativeLayout_shape_strokeSelectedColor
    }

    override fun getStrokeDisabledColor() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_strokeDisabledColor
        14 -> R.styleable.ShapeLinearLayout_shape_strokeDisabledColor
        else -> R.styleable.ShapeRelativeLayout_shape_strokeDisabledColor
    }

    /**
     * The overall radius and the per-corner radii are separate indices. Which one takes precedence
     * is decided by whoever reads the TypedArray, not here.
     */
    override fun getRadius() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_radius
        14 -> R.styleable.ShapeLinearLayout_shape_radius
        else -> R.styleable.ShapeRelativeLayout_shape_radius
    }

    override fun getRadiusInTopLeft() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_radiusInTopLeft
        14 -> R.styleable.ShapeLinearLayout_shape_radiusInTopLeft
        else -> R.styleable.ShapeRelativeLayout_shape_radiusInTopLeft
    }

    override fun getRadiusInTopRight() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_radiusInTopRight
        14 -> R.styleable.ShapeLinearLayout_shape_radiusInTopRight
        else -> R.styleable.ShapeRelativeLayout_shape_radiusInTopRight
    }

    override fun getRadiusInBottomLeft() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_radiusInBottomLeft
        14 -> R.styleable.ShapeLinearLayout_shape_radiusInBottomLeft
        else -> R.styleable.ShapeRelativeLayout_shape_radiusInBottomLeft
    }

    override fun getRadiusInBottomRight() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_radiusInBottomRight
        14 -> R.styleable.ShapeLinearLayout_shape_radiusInBottomRight
        else -> R.styleable.ShapeRelativeLayout_shape_radiusInBottomRight
    }

    /**
     * The start/end corner getters follow the same mapping as the left/right ones and return their
     * own distinct indices.
     */
    override fun getRadiusInTopStart() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_radiusInTopStart
        14 -> R.styleable.ShapeLinearLayout_shape_radiusInTopStart
        else -> R.styleable.ShapeRelativeLayout_shape_radiusInTopStart
    }

    override fun getRadiusInTopEnd() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_radiusInTopEnd
        14 -> R.styleable.ShapeLinearLayout_shape_radiusInTopEnd
        else -> R.styleable.ShapeRelativeLayout_shape_radiusInTopEnd
    }

    override fun getRadiusInBottomStart() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_radiusInBottomStart
        14 -> R.styleable.ShapeLinearLayout_shape_radiusInBottomStart
        else -> R.styleable.ShapeRelativeLayout_shape_radiusInBottomStart
    }

    override fun getRadiusInBottomEnd() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_radiusInBottomEnd
        14 -> R.styleable.ShapeLinearLayout_shape_radiusInBottomEnd
        else -> R.styleable.ShapeRelativeLayout_shape_radiusInBottomEnd
    }

    /**
     * The solid gradient getters below only choose indices; they read no colors themselves.
     */
    override fun getSolidGradientStartColor() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_solidGradientStartColor
        14 -> R.styleable.ShapeLinearLayout_shape_solidGradientStartColor
        else -> R.styleable.ShapeRelativeLayout_shape_solidGradientStartColor
    }

    override fun getSolidGradientCenterColor() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_solidGradientCenterColor
        14 -> R.styleable.ShapeLinearLayout_shape_solidGradientCenterColor
        else -> R.styleable.ShapeRelativeLayout_shape_solidGradientCenterColor
    }

    override fun getSolidGradientEndColor() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_solidGradientEndColor
        14 -> R.styleable.ShapeLinearLayout_shape_solidGradientEndColor
        else -> R.styleable.ShapeRelativeLayout_shape_solidGradientEndColor
    }

    override fun getSolidGradientOrientation() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_solidGradientOrientation
        14 -> R.styleable.ShapeLinearLayout_shape_solidGradientOrientation
        else -> R.styleable.ShapeRelativeLayout_shape_solidGradientOrientation
    }

    override fun getSolidGradientType() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_solidGradientType
        14 -> R.styleable.ShapeLinearLayout_shape_solidGradientType
        else -> R.styleable.ShapeRelativeLayout_shape_solidGradientType
    }

    override fun getSolidGradientCenterX() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_solidGradientCenterX
        14 -> R.styleable.ShapeLinearLayout_shape_solidGradientCenterX
        else -> R.styleable.ShapeRelativeLayout_shape_solidGradientCenterX
    }

    override fun getSolidGradientCenterY() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_solidGradientCenterY
        14 -> R.styleable.ShapeLinearLayout_shape_solidGradientCenterY
        else -> R.styleable.ShapeRelativeLayout_shape_solidGradientCenterY
    }

    override fun getSolidGradientRadius() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_solidGradientRadius
        14 -> R.styleable.ShapeLinearLayout_shape_solidGradientRadius
        else -> R.styleable.ShapeRelativeLayout_shape_solidGradientRadius
    }

    /**
     * The stroke gradient getters keep the same layoutType mapping as the solid ones.
     */
    override fun getStrokeGradientStartColor() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_strokeGradientStartColor
        14 -> R.styleable.ShapeLinearLayout_shape_strokeGradientStartColor
        else -> R.styleable.ShapeRelativeLayout_shape_strokeGradientStartColor
    }

    override fun getStrokeGradientCenterColor() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_strokeGradientCenterColor
        14 -> R.styleable.ShapeLinearLayout_shape_strokeGradientCenterColor
        else -> R.styleable.ShapeRelativeLayout_shape_strokeGradientCenterColor
    }

    override fun getStrokeGradientEndColor() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_strokeGradientEndColor
        14 -> R.styleable.ShapeLinearLayout_shape_strokeGradientEndColor
        else -> R.styleable.ShapeRelativeLayout_shape_strokeGradientEndColor
    }

    override fun getStrokeGradientOrientation() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_strokeGradientOrientation
        14 -> R.styleable.ShapeLinearLayout_shape_strokeGradientOrientation
        else -> R.styleable.ShapeRelativeLayout_shape_strokeGradientOrientation
    }

    override fun getStrokeDashSize() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_strokeDashSize
        14 -> R.styleable.ShapeLinearLayout_shape_strokeDashSize
        else -> R.styleable.ShapeRelativeLayout_shape_strokeDashSize
    }

    override fun getStrokeDashGap() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_strokeDashGap
        14 -> R.styleable.ShapeLinearLayout_shape_strokeDashGap
        else -> R.styleable.ShapeRelativeLayout_shape_strokeDashGap
    }

    /**
     * The ring size and ratio indices are returned independently; nothing here checks whether both
     * are set.
     */
    override fun getRingThicknessSize() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_ringThicknessSize
        14 -> R.styleable.ShapeLinearLayout_shape_ringThicknessSize
        else -> R.styleable.ShapeRelativeLayout_shape_ringThicknessSize
    }

    override fun getRingInnerRadiusSize() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_ringInnerRadiusSize
        14 -> R.styleable.ShapeLinearLayout_shape_ringInnerRadiusSize
        else -> R.styleable.ShapeRelativeLayout_shape_ringInnerRadiusSize
    }

    override fun getRingThicknessRatio() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_ringThicknessRatio
        14 -> R.styleable.ShapeLinearLayout_shape_ringThicknessRatio
        else -> R.styleable.ShapeRelativeLayout_shape_ringThicknessRatio
    }

    override fun getRingInnerRadiusRatio() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_ringInnerRadiusRatio
        14 -> R.styleable.ShapeLinearLayout_shape_ringInnerRadiusRatio
        else -> R.styleable.ShapeRelativeLayout_shape_ringInnerRadiusRatio
    }

    /**
     * The shadow getters return indices only; applying size, color and offsets is up to the
     * caller.
     */
    override fun getShadowSize() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_shadowSize
        14 -> R.styleable.ShapeLinearLayout_shape_shadowSize
        else -> R.styleable.ShapeRelativeLayout_shape_shadowSize
    }

    override fun getShadowColor() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_shadowColor
        14 -> R.styleable.ShapeLinearLayout_shape_shadowColor
        else -> R.styleable.ShapeRelativeLayout_shape_shadowColor
    }

    override fun getShadowOffsetX() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_shadowOffsetX
        14 -> R.styleable.ShapeLinearLayout_shape_shadowOffsetX
        else -> R.styleable.ShapeRelativeLayout_shape_shadowOffsetX
    }

    override fun getShadowOffsetY() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_shadowOffsetY
        14 -> R.styleable.ShapeLinearLayout_shape_shadowOffsetY
        else -> R.styleable.ShapeRelativeLayout_shape_shadowOffsetY
    }

    /**
     * Returns 0 for every layoutType, so the branch chosen never changes the result.
     */
    override fun getNoneValue() = when (layoutType) {
        13 -> 0
        14 -> 0
        else -> 0
    }

    /**
     * Also returns 0 in every branch.
     */
    override fun getZeroValue() = when (layoutType) {
        13 -> 0
        14 -> 0
        else -> 0
    }

    /**
     * The width and height indices come from the same three-way switch as the other attributes.
     */
    override fun getWidth() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_width
        14 -> R.styleable.ShapeLinearLayout_shape_width
        else -> R.styleable.ShapeRelativeLayout_shape_width
    }

    override fun getHeight() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_height
        14 -> R.styleable.ShapeLinearLayout_shape_height
        else -> R.styleable.ShapeRelativeLayout_shape_height
    }

    /**
     * This is the last styleable getter and follows the same 13/14/else mapping.
     */
    override fun getLineGravity() = when (layoutType) {
        13 -> R.styleable.ShapeConstraintLayout_shape_lineGravity
        14 -> R.styleable.ShapeLinearLayout_shape_lineGravity
        else -> R.styleable.ShapeRelativeLayout_shape_lineGravity
    }

    /**
     * Does nothing unless p is a WindowManager.LayoutParams and helper is non-null; otherwise both
     * the cutout mode and the inset mask are left untouched.
     */
    override fun T(p: ViewGroup.LayoutParams, helper: razerdp.basepopup.c_2?) {
        if (p is WindowManager.LayoutParams && helper != null) {
            val layoutParams = p
            fun setLayoutInDisplayCutoutMode(
                layoutParams: WindowManager.LayoutParams, mode: Int
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    layoutParams.layoutInDisplayCutoutMode = mode
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // When the value reached through helper.a_4.d is null, the cutout mode in
                // layoutParams keeps whatever it held before.
                val currentActivity = helper.a_4.d
                if (currentActivity != null) {
                    val mode = currentActivity.window.attributes.layoutInDisplayCutoutMode
                    setLayoutInDisplayCutoutMode(layoutParams, mode)
                }
            }
            // This is read before the c_2.s call, so the mask written at the end starts from the
            // value as it was before that call. Fit-insets types exist from API 30 on.
            val originFitInsetsTypes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) layoutParams.fitInsetsTypes else 0
            // The c_2.s call runs only when helper.e() holds, the API level is 28 or higher, and
            // helper.b() equals exactly Gravity.TOP (48) or Gravity.BOTTOM (80). A combined
            // gravity such as TOP or CENTER_HORIZONTAL (49) does not match.
            if (helper.e()) {
                Logger.d("applyHelper  >>>  覆盖状态栏")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    when (helper.b()) {
                        Gravity.TOP, Gravity.BOTTOM -> {
                            androidx.webkit.internal.c_2.s(layoutParams)
                        }
                    }
                }
            }
            // The status bar and navigation bar types are cleared from the mask while all other
            // types are kept. This runs on API 30 and above whenever the params are window params
            // and helper is present, whether or not helper.e() holds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) layoutParams.setFitInsetsTypes((originFitInsetsTypes and (WindowInsets.Type.statusBars().inv()) and (WindowInsets.Type.navigationBars().inv())))
        }
    }

    /**
     * Renders the SVG at its intrinsic size into a new ARGB_8888 bitmap and returns it as a
     * resource. The scale and bitmap size depend only on the document, not on options.
     */
    override fun transcodeSvgToBitmap(
        toTranscode: Resource<k2_2>, options: LoadOptions
    ): Resource<Bitmap> {
        val svg = toTranscode.get()
        val renderOptions = x_2.e
        // The empty-document check comes before any render option is set or any bitmap is
        // allocated, so a failure here leaves nothing to release.
        if (svg.a == null) {
            throw IllegalArgumentException(
                "SVG document is empty"
            )
        }
        svg.a.n = renderOptions
        // width is nullable only to mark that the fallback is needed, since toInt always yields a
        // value. A result of 0 or below, for example 0.4 truncated to 0, switches to the fallback.
        var width: Int? = svg.d().toInt()
        if (width != null && width <= 0) {
            width = null
        }
        // In the fallback, the width is the difference between right and left of svg.c(). For
        // example, left 10 and right 130 give 120. Height is found the same way from bottom and
        // top.
        val intrinsicWidth = width ?: (svg.c().right - svg.c().left).toInt()
        var height: Int? = svg.b().toInt()
        if (height != null && height <= 0) {
            height = null
        }
        val intrinsicHeight = height ?: (svg.c().bottom - svg.c().top).toInt()
        // The picture is produced at exactly the computed size, so it fits the bitmap allocated
        // next without scaling.
        val picture = svg.f(intrinsicWidth, intrinsicHeight, null)
        val pictureDrawable = PictureDrawable(picture)
        // ARGB_8888 uses four bytes per pixel, so a 120 by 80 result takes 38,400 bytes. If both
        // sources give a size of zero or below, Bitmap.createBitmap throws
        // IllegalArgumentException.
        val bitmap = Bitmap.createBitmap(
            intrinsicWidth,
            intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The picture is drawn at the canvas origin with no transform, filling the bitmap one to
        // one.
        canvas.drawPicture(pictureDrawable.picture)
        return y(bitmap)
    }

    override fun newRequestManager(
        glide: Glide,
        componentManager: RequestLifecycle,
        treeNode: RequestTreeNode,
        context: Context
    ): RequestManager {
        // Builds a new RequestManager on every call. Nothing here caches or reuses one for the
        // same context or tree node.
        return RequestManager(glide, componentManager, treeNode, context)
    }

    companion object {
        /**
         * Opens the file chooser; bit 0x80 of [defaults] drops [allowExtensions].
         */
        @JvmStatic
        fun showFilePicker(
            obj: ShapeAttributes,
            supportFragmentManager: FragmentManager,
            mode: Int,
            allowExtensions: Array<String>?,
            defaults: Int,
        ) {
            // If defaults is 0x81, bit 0x80 is set and the extension filter is dropped. If
            // defaults is 0x01, allowExtensions is passed through, and it may itself be null.
            val extensions = if ((defaults and 0x80) != 0) null else allowExtensions
            val dialog = FilePickerDialog()
            val bundle = Bundle()
            // Only mode and the extension list vary between calls. The title, initial path and
            // menus are always null, the up-directory entry is always shown, and the home and
            // hidden directories are always off.
            bundle.putInt("mode", mode)
            bundle.putString("title", null)
            bundle.putBoolean("isShowHomeDir", false)
            bundle.putBoolean("isShowUpDir", true)
            bundle.putBoolean("isShowHideDir", false)
            bundle.putString("initPath", null)
            bundle.putStringArray("allowExtensions", extensions)
            bundle.putStringArray("menus", null)
            // The arguments are attached before show, because a Fragment's arguments cannot be
            // replaced after it is added and its state is saved.
            dialog.arguments = bundle
            // The fixed tag lets the caller look the dialog up later through
            // FragmentManager.findFragmentByTag("FileChooserDialog").
            dialog.show(supportFragmentManager, "FileChooserDialog")
        }
    }

}
