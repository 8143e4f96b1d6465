/*
 * Keeps a CodeView's syntax highlighting in step with edits. beforeTextChanged records where the
 * coming change starts and how long its new text is. Then either onTextChanged or
 * afterTextChanged, chosen by highlightOnTextChanged, highlights that range at once and posts the
 * view's highlightTask after updateDelay.
 */
package app.codeview

import android.text.Editable
import android.text.TextWatcher
import com.obtano.god.ui.widget.code.CodeView

class CodeTextWatcher(private val codeView: CodeView) : TextWatcher {

    /**
     * These are set in beforeTextChanged and read in afterTextChanged, because the Editable passed
     * there carries no range.
     */
    private var changeStart = 0
    private var changeAfter = 0

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        changeStart = start
        changeAfter = after
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (!codeView.highlightEnabled) {
            return
        }

        // 高亮本次改动的区域，并延时执行高亮任务
        if (codeView.highlightOnTextChanged && !codeView.highlightRules.isEmpty()) {
            CodeView.highlightChange(codeView, codeView.editableText, start, count)
            codeView.updateHandler.postDelayed(codeView.highlightTask, codeView.updateDelay)
        }

        if (codeView.clearCacheOnChange) {
            codeView.cache.clear()
        }
    }

    override fun afterTextChanged(editable: Editable) {
        if (!codeView.highlightOnTextChanged && codeView.highlightEnabled) {
            // The pending task is removed before a new one is posted, so quick typing keeps only
            // one delayed highlight queued on this path.
            codeView.updateHandler.removeCallbacks(codeView.highlightTask)
            if (codeView.highlightRules.isEmpty()) {
                return
            }
            CodeView.highlightChange(codeView, codeView.editableText, changeStart, changeAfter)
            codeView.updateHandler.postDelayed(codeView.highlightTask, codeView.updateDelay)
        }
    }
}
