package com.obtano.god.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obtano.god.R

/**
 * Holds a page's content and shows, by state, the loading view (0), the content (1) or the error
 * view (2), whose tap asks the reloading listener to load again.
 */
class RefreshLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var state = 0
    var refreshListener: RefreshReloadListener? = null
    private val loadingView = LayoutInflater.from(context).inflate(R.layout.view_loading, this, false)
    private val errorView = LayoutInflater.from(context).inflate(R.layout.common_error_layout, this, false)

    init {
        errorView.setOnClickListener { refreshListener?.onReload() }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        addView(loadingView)
        addView(errorView)
        updateState(state)
    }

    fun setOnReloadingListener(listener: RefreshReloadListener) {
        refreshListener = listener
    }

    fun updateState(state: Int) {
        this.state = state
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val shown = when (child) {
                loadingView -> state == 0
                errorView -> state == 2
                else -> state == 1
            }
            child.visibility = if (shown) VISIBLE else GONE
        }
    }
}
