/*
 * Drives the catalog and playback path end to end against the local feed server. A test launches
 * the app, waits for the rows, taps a thumbnail into DetailActivity, then taps Play or Restart
 * into PlayerActivity. Robolectric only records started intents, so openDetail and play build each
 * next activity from the intent the previous one started. In the resume test, pausing the first
 * player hands its position back to the detail screen, which then relabels Play and shows Restart.
 */
package com.dorderel.irondragontv

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CatalogTest : FeedServerTest() {
    /**
     * findViewHolderForAdapterPosition gives null for rows that are not laid out, so the !! fails
     * the test for an index that is off screen.
     */
    private fun row(rows: RecyclerView, index: Int) = rows.findViewHolderForAdapterPosition(index)!!.itemView

    /** Taps the first thumbnail of the first row and opens the detail screen it asks for. */
    private fun openDetail(): ActivityController<DetailActivity> {
        val main = launchMain()
        row(waitForCatalog(), 0).findViewById<RecyclerView>(R.id.rv_child).getChildAt(0).performClick()
        return Robolectric.buildActivity(DetailActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }

    /** Taps [button] on the detail screen and starts the player it asks for. */
    private fun play(detail: DetailActivity, button: Int): ActivityController<PlayerActivity> {
        detail.findViewById<Button>(button).performClick()
        val intent = shadowOf(detail).nextStartedActivity
        // Play and Restart must both pass the same movie link extra, and the expected value is
        // percent-encoded.
        assertEquals("http://localhost:8808/videos/dragon%20forge-HD.mp4", intent.getStringExtra("MOVIE_LINK"))
        return Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
    }

    @Test
    fun catalogShowsOneRowPerCategoryWithItsPlaylist() {
        launchMain()
        val rows = waitForCatalog()
        val shown = (0 until rows.adapter!!.itemCount).map {
            val row = row(rows, it)
            row.findViewById<TextView>(R.id.textView).text.toString() to
                    row.findViewById<RecyclerView>(R.id.rv_child).adapter!!.itemCount
        }
        assertEquals(listOf("New Releases" to 2, "Documentaries" to 1, "Shorts" to 2), shown)
    }

    @Test
    fun unreadableFeedDropsSpinnerAndSaysSo() {
        // Swapping the feed path for one the server lacks makes the feed read fail.
        launchMain(Stub.FEED.replace("rokudp", "missing"))
        // The call is made directly and the looper is idled by hand, because waitForCatalog would
        // time out when no adapter is ever set.
        idtvAPI.apiCall()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val view = catalogInstance.requireView()
        assertEquals(View.INVISIBLE, view.findViewById<ProgressBar>(R.id.spinner).visibility)
        assertEquals(view.context.getString(R.string.feed_error), ShadowToast.getTextOfLatestToast())
        assertNull(catalogInstance.recyclerView.adapter)
    }

    @Test
    fun detailShowsDescriptionYearMinutesTagAndPlay() {
        val detail = openDetail().get()
        // Expected layout: the description, a blank line, then year and minutes joined by a bar,
        // then the tag on its own line.
        assertEquals("A smith and the dragon that lights her forge.\n\n2019 | 62 mins\nDrama",
            detail.findViewById<TextView>(R.id.longDescriptionText).text.toString())
        assertEquals(" Play ", detail.findViewById<Button>(R.id.playButton).text)
        assertEquals(View.INVISIBLE, detail.findViewById<Button>(R.id.restartButton).visibility)
    }

    @Test
    fun playerResumesWhereItWasLeftAndRestartStartsOver() {
        val detail = openDetail().get()
        val first = play(detail, R.id.playButton)
        first.get().findViewById<VideoView>(R.id.videoView).seekTo(42000)
        first.pause()
        assertEquals(" Resume ", detail.findViewById<Button>(R.id.playButton).text)
        assertEquals(View.VISIBLE, detail.findViewById<Button>(R.id.restartButton).visibility)

        val resumed = play(detail, R.id.playButton).get()
        // The 42000 ms position set before the pause comes back through updatePlaybackPos and
        // retrievePlaybackPos, while Restart must start at 0.
        assertEquals(42000, resumed.findViewById<VideoView>(R.id.videoView).currentPosition)
        val restarted = play(detail, R.id.restartButton).get()
        assertEquals(0, restarted.findViewById<VideoView>(R.id.videoView).currentPosition)
    }
}
