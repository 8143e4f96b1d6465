package com.obtano.god.utils

import android.content.Context
import android.view.Menu
import androidx.core.content.ContextCompat
import com.obtano.god.R

/** Tints the menu's icons with the text colour, so they show on the tool bar. */
fun Menu.applyTint(context: Context) {
    val color = ContextCompat.getColor(context, R.color.primaryText)
    for (i in 0 until size()) {
        getItem(i).icon?.mutate()?.setTint(color)
    }
}
