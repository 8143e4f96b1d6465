package com.obtano.god.utils

import android.view.View
import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

fun View.visible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.setVisible() = visible()

fun View.setGone(gone: Boolean = true) = visible(!gone)

/**
 * Colours the glow shown when the pager is dragged past its first or last page.
 */
fun ViewPager.setEdgeEffectColor(color: Int) {
    for (name in arrayOf("mLeftEdge", "mRightEdge")) {
        val field = ViewPager::class.java.getDeclaredField(name)
        field.isAccessible = true
        (field.get(this) as? EdgeEffect)?.color = color
    }
}

/**
 * Colours the glow shown when the list is scrolled past either end.
 */
fun RecyclerView.setEdgeEffectColor(color: Int) {
    edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
        override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect =
            EdgeEffect(view.context).apply { this.color = color }
    }
}
