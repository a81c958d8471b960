/*
 * Supplies the main screen's tab pager. Position 0 builds a fresh catalog fragment and any other
 * position builds an about fragment. The page count and titles both come from TAB_TITLES, so
 * adding a page needs a new title and a new branch in getItem.
 */
package com.dorderel.irondragontv.ui.main

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dorderel.irondragontv.AboutFragment
import com.dorderel.irondragontv.CatalogFragment
import com.dorderel.irondragontv.R

/**
 * The entries are in page order: index 0 titles the catalog and index 1 titles the about page.
 */
private val TAB_TITLES = arrayOf(R.string.tab_text_1, R.string.tab_text_2)

/**
 * The main screen's two pages: the catalog, then the about page.
 */
class SectionsPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return if (position == 0) CatalogFragment.newInstance() else AboutFragment.newInstance()
    }

    override fun getPageTitle(position: Int): CharSequence {
        return context.resources.getString(TAB_TITLES[position])
    }

    override fun getCount(): Int {
        return TAB_TITLES.size
    }
}
