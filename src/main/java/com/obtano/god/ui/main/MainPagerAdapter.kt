/*
 * Backs the main ViewPager with four pages taken from the activity's fragments list, keeping only
 * the current page resumed.
 */
package com.obtano.god.ui.main

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class MainPagerAdapter(val activity: MainActivity, fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return activity.fragments[position]
    }

    /**
     * Stores the fragment the superclass returns, which may be one it already holds rather than
     * the one from getItem, so the activity's list matches the shown pages.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        activity.fragments[position] = fragment
        return fragment
    }

    override fun getCount(): Int = 4

    /**
     * POSITION_NONE makes notifyDataSetChanged rebuild every page.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
