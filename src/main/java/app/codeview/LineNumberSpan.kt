/*
 * Reserves horizontal space of codeView.spanWidth in the laid-out text but draws nothing: getSize
 * supplies the width and draw is empty.
 */
package app.codeview

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import com.obtano.god.ui.widget.code.CodeView

class LineNumberSpan(private val codeView: CodeView) : ReplacementSpan() {
    /**
     * fm is left untouched, so the span never changes the line height.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?) = codeView.spanWidth

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) { // 只占用宽度，不绘制任何内容
    }
}
