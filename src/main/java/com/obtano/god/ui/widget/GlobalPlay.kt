package com.obtano.god.ui.widget

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.bumptech.glide.Glide

/**
 * The main screen's round play control: the current audiobook's cover, turning while it plays,
 * inside a progress ring, with the chapter's size as text while no cover is set.
 */
class GlobalPlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var radius = 0
    private var barWidth = 0
    private var progress = 0f
    private var text = ""
    private var bitmap: Bitmap? = null
    private var angle = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val coverPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    @JvmField
    var rotating = false

    @JvmField
    val rotateAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 20000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            angle = it.animatedValue as Float
            invalidate()
        }
    }

    fun setRadius(radius: Int) {
        this.radius = radius
        requestLayout()
    }

    fun setBarWidth(barWidth: Int) {
        this.barWidth = barWidth
        invalidate()
    }

    /** Shows "current/total"; a progress of 0..100 also moves the ring, a negative one leaves it. */
    fun setText(current: String, total: String, progress: Int) {
        text = "$current/$total"
        if (progress >= 0) this.progress = progress / 100f
        invalidate()
    }

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        coverPaint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        invalidate()
    }

    /** Loads the cover at [url]; [playing] keeps it turning once it is shown. */
    fun loadCover(url: String, activity: Activity, playing: Boolean) {
        val size = radius * 2
        Glide.with(activity).load(url).into(CoverLoadTarget(this, playing, size, size))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (radius > 0) setMeasuredDimension(radius * 2, radius * 2)
        else super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        rotateAnimator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val r = minOf(cx, cy)
        paint.style = Paint.Style.FILL
        paint.color = Color.DKGRAY
        canvas.drawCircle(cx, cy, r, paint)
        bitmap?.let {
            canvas.save()
            canvas.rotate(angle, cx, cy)
            canvas.scale(width.toFloat() / it.width, height.toFloat() / it.height)
            canvas.drawCircle(it.width / 2f, it.height / 2f, minOf(it.width, it.height) / 2f, coverPaint)
            canvas.restore()
        } ?: run {
            paint.color = Color.WHITE
            paint.textSize = r / 3
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(text, cx, cy + paint.textSize / 3, paint)
        }
        val half = barWidth / 2f
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = barWidth.toFloat()
        paint.color = Color.LTGRAY
        canvas.drawCircle(cx, cy, r - half, paint)
        paint.color = Color.rgb(0xFF, 0x98, 0x00)
        canvas.drawArc(RectF(cx - r + half, cy - r + half, cx + r - half, cy + r - half),
            -90f, 360f * progress.coerceIn(0f, 1f), false, paint)
    }
}
