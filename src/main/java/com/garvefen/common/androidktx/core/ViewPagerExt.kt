package com.garvefen.common.androidktx.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

/** Shows the fragments as pages (all kept alive; visibility is reported through the user-visible hint). */
fun ViewPager.bindFragment(fm: FragmentManager, fragments: List<Fragment>, pageTitles: List<String>? = null): ViewPager {
    // Keeping every page offscreen means paging never destroys a fragment's view.
    offscreenPageLimit = fragments.size
    // With this behavior, the adapter reports visibility through setUserVisibleHint.
    adapter = object : FragmentPagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {
        override fun getItem(position: Int) = fragments[position]
        override fun getCount() = fragments.size
        // Null when no titles are given or the list is shorter than the pages.
        override fun getPageTitle(position: Int) = pageTitles?.getOrNull(position)
    }
    return this
}
