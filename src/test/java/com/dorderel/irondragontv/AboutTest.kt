/*
 * Checks the About tab under Robolectric against the local feed server. The tests cover the
 * version text, a single clickable link, the Instagram button starting a view intent, layout
 * widths at two screen sizes, and the expiry suffix on the version line. Each test launches the
 * app afresh through launchMain. Tests that launch the main screen end by idling until the catalog
 * has loaded.
 */
package com.dorderel.irondragontv

import android.content.Intent
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AboutTest : FeedServerTest() {
    /**
     * first throws NoSuchElementException if the pager has not yet created an AboutFragment.
     */
    private fun about(main: MainActivity): View =
        main.supportFragmentManager.fragments.first { it is AboutFragment }.requireView()

    /** A view's layout width in dp, which tells the screen-size layouts apart. */
    private fun widthDp(view: View) = view.layoutParams.width / view.resources.displayMetrics.density

    /** The layout widths of the About tab's social button and of the catalog's first thumbnail. */
    private fun buttonAndThumbnailWidths(): Pair<Float, Float> {
        val button = about(launchMain()).findViewById<ImageButton>(R.id.facebookButton)
        // The thumbnail is read from the first catalog row's child list, so this call waits for
        // the feed to load.
        val row = waitForCatalog().getChildAt(0).findViewById<RecyclerView>(R.id.rv_child)
        return widthDp(button) to widthDp(row.getChildAt(0))
    }

    @Test
    fun aboutShowsVersionAndLinksAndOpensSocialPages() {
        val main = launchMain()
        val about = about(main)
        assertEquals("Version 1.0", about.findViewById<TextView>(R.id.version).text.toString())
        val link = about.findViewById<TextView>(R.id.festlink)
        assertTrue(link.movementMethod is LinkMovementMethod)
        // Exactly one URLSpan means the text carries one link, and LinkMovementMethod makes that
        // link respond to clicks.
        assertEquals(1, (link.text as Spanned).getSpans(0, link.text.length, URLSpan::class.java).size)
        about.findViewById<ImageButton>(R.id.instagramButton).performClick()
        // Robolectric records started activities instead of running them, so the intent is read
        // back from the activity's shadow.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://www.instagram.com/examplechannel/", intent.dataString)
        waitForCatalog()
    }

    @Test
    fun narrowScreenUsesCompactAboutAndSmallThumbnails() {
        // Default qualifiers select the narrow layouts, a 48dp button and a 160dp thumbnail, and
        // the wide-screen test expects exactly double each.
        assertEquals(48f to 160f, buttonAndThumbnailWidths())
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land")
    fun wideScreenUsesStandardAboutAndLargeThumbnails() {
        assertEquals(96f to 320f, buttonAndThumbnailWidths())
    }

    @Test
    fun versionLineNamesTheExpiryWhenSet() {
        // valid_until is shared state that the app reads, and the finally block clears it so later
        // tests see no expiry.
        valid_until = "01/01/2100"
        try {
            val about = about(launchMain())
            assertEquals("Version 1.0\n Build 1 expires 01/01/2100", about.findViewById<TextView>(R.id.version).text.toString())
        } finally {
            valid_until = null
        }
        waitForCatalog()
    }
}
