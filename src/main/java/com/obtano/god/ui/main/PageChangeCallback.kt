package com.obtano.god.ui.main

import androidx.viewpager.widget.ViewPager

/**
 * Marks the bottom bar's item of the page shown, whether a tap or a swipe changed it (the menu
 * lists its items in page order).
 */
class PageChangeCallback(private val activity: MainActivity) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        activity.binding.bottomNavigationView.menu.getItem(position).isChecked = true
    }
}
