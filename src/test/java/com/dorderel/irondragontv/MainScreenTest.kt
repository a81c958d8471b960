/*
 * Covers the app's entry and main shell. LaunchActivity asks for landscape, starts MainActivity
 * and finishes. MainActivity shows two titled tabs with icons. A valid_until date in the past
 * makes MainActivity finish at once.
 */
package com.dorderel.irondragontv

import android.content.pm.ActivityInfo
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : FeedServerTest() {
    @Test
    fun launchAsksForLandscapeStartsMainAndFinishes() {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, launch.requestedOrientation)
        assertEquals(MainActivity::class.java.name, shadowOf(launch).nextStartedActivity.component!!.className)
        assertTrue(launch.isFinishing)
    }

    @Test
    fun mainShowsCatalogAndAboutTabsWithIcons() {
        val tabs = launchMain().findViewById<TabLayout>(R.id.tabs)
        assertEquals(2, tabs.tabCount)
        assertEquals("Catalog", tabs.getTabAt(0)!!.text)
        assertEquals("About", tabs.getTabAt(1)!!.text)
        // createdFromResId on the icon's shadow names the drawable it came from, so the icons are
        // compared by resource id.
        assertEquals(R.drawable.ic_tab_catalog, shadowOf(tabs.getTabAt(0)!!.icon).createdFromResId)
        assertEquals(R.drawable.ic_tab_about, shadowOf(tabs.getTabAt(1)!!.icon).createdFromResId)
        waitForCatalog()
    }

    @Test
    fun expiredBuildClosesMain() {
        // The finally block resets valid_until so that this past date does not close the main
        // screen in later tests.
        valid_until = "01/01/2000"
        try {
            assertTrue(Robolectric.buildActivity(MainActivity::class.java).setup().get().isFinishing)
        } finally {
            valid_until = null
        }
        waitForCatalog()
    }
}
