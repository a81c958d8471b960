/*
 * Shows the details screen for the shared current movie and starts playback. onCreate builds the
 * description, derives a preferences key from the title and reads the saved position. onResume and
 * updatePlaybackPos then set the buttons from that position. Play hides the buttons and opens
 * PlayerActivity with a video URL chosen by screen size; restart first stores a zero position. The
 * position is kept both in playbackPos and in private preferences under the title key, and the
 * code writes the two together.
 */
package com.dorderel.irondragontv

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide

class DetailActivity : AppCompatActivity() {

    lateinit var defaults : SharedPreferences
    var playbackPos : Long = 0
    /**
     * Stays at this value when no current movie is set during onCreate.
     */
    var defaultsKey : String = "MovieTitle"

    override fun onCreate(savedInstanceState: Bundle?) {
        CMDLOG()
        super.onCreate(savedInstanceState)
        detailActivity = this
        setContentView(R.layout.activity_detail)
        findViewById<Button>(R.id.playButton).setOnClickListener {
            playMovie()
        }
        findViewById<Button>(R.id.restartButton).setOnClickListener {
            restartMovie()
        }
        defaults = getSharedPreferences("com.dorderel.idtvflix.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE)
        // With no current movie, the layout keeps its default text and image, and playbackPos
        // stays 0.
        if (currentMovie == null) { return }
        var description : String = currentMovie!!.longDescription + "\n\n"
        // take(4) keeps the first four characters of the release date, for example "2019" from
        // "2019-05-01".
        description += currentMovie!!.releaseDate.take(4) + " | "
        // Integer division truncates, so 150 gives 2 mins. Anything under 60 gives 0, which is
        // then raised to 1, so "0 mins" is never shown.
        var durationInt : Int = currentMovie!!.content.duration / 60
        if (durationInt == 0) { durationInt += 1 }
        description +=  durationInt.toString() + " mins\n"
        description += currentMovie!!.tags[0].capitalize()
        // Titles that differ only in spaces share one stored position, for example "God Father"
        // and "GodFather".
        defaultsKey = currentMovie!!.title.replace(" ", "")
        retrievePlaybackPos()
        findViewById<TextView>(R.id.longDescriptionText).setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize())
        findViewById<TextView>(R.id.longDescriptionText).text = description
        Glide.with(this)
            .load(currentMovie!!.thumbnail)
            .into(findViewById<ImageView>(R.id.thumbnailImage))
    }

    override fun onResume() {
        CMDLOG()
        super.onResume()
        findViewById<ProgressBar>(R.id.spinner).visibility = View.INVISIBLE
        updateButtons()
    }

    fun playMovie()
    {
        CMDLOG()
        // Clearing the play button text and hiding both buttons blocks a second tap until
        // updateButtons shows them again.
        runOnUiThread {
            findViewById<ProgressBar>(R.id.spinner).visibility = View.VISIBLE
            findViewById<Button>(R.id.playButton).visibility = View.INVISIBLE
            findViewById<Button>(R.id.playButton).text = ""
            findViewById<Button>(R.id.restartButton).visibility = View.INVISIBLE
        }
        showPlayerActivity()
    }

    fun restartMovie()
    {
        CMDLOG()
        // Zeroes the position in memory and in preferences before playing, so the player starts
        // from the beginning.
        playbackPos = 0
        var edit = defaults.edit()
        edit.putLong(defaultsKey, playbackPos)
        edit.apply()
        playMovie()
    }

    private fun showPlayerActivity() {
        CMDLOG()
        if (currentMovie == null) { return }
        var path : String = currentMovie!!.content.videos[urlIndex()].url
        // Only spaces are encoded; other characters pass through unchanged.
        path = path.replace(" ", "%20")
        val intent = Intent(this, PlayerActivity::class.java).apply {
            putExtra("MOVIE_LINK", path)
        }
        startActivity(intent)
    }

    /**
     * Maps the screen-size bucket to a video index: small is 0, normal, large and unknown sizes
     * are 1, and xlarge is 2.
     */
    fun urlIndex() : Int {
        CMDLOG()
        val screenSize: Int = applicationContext.resources.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK
        return when(screenSize) {
            Configuration.SCREENLAYOUT_SIZE_SMALL -> 0
            Configuration.SCREENLAYOUT_SIZE_NORMAL -> 1
            Configuration.SCREENLAYOUT_SIZE_LARGE ->  1
            Configuration.SCREENLAYOUT_SIZE_XLARGE -> 2  // if it is a 10 inch tablet, set is as large
            else -> 1
        }
    }

    /**
     * Text size in dip: 10 for small screens, 12 for normal and 20 for all others.
     */
    fun textSize() : Float {
        CMDLOG()
        val screenSize= applicationContext.resources.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK
        return when(screenSize) {
            Configuration.SCREENLAYOUT_SIZE_SMALL -> 10.0f
            Configuration.SCREENLAYOUT_SIZE_NORMAL -> 12.0f
            else -> 20.0f
        }
    }

    fun retrievePlaybackPos() : Long {
        CMDLOG()
        // Returns 0 when nothing has been stored for this key.
        playbackPos = defaults.getLong(defaultsKey, 0)
        return playbackPos
    }

    fun updatePlaybackPos(pos : Long) {
        CMDLOG()
        playbackPos = pos
        var edit = defaults.edit()
        edit.putLong(defaultsKey, playbackPos)
        // apply updates the preferences in memory at once and writes to disk in the background.
        edit.apply()
        updateButtons()
    }

    fun updateButtons() {
        CMDLOG()
        // Any positive position offers Resume plus Restart; zero or less offers Play only. The
        // play button is shown in both cases, which undoes the hiding done by playMovie.
        if (playbackPos > 0) {
            findViewById<Button>(R.id.playButton).text = " Resume "
            findViewById<Button>(R.id.restartButton).visibility = View.VISIBLE
        } else {
            findViewById<Button>(R.id.playButton).text = " Play "
            findViewById<Button>(R.id.restartButton).visibility = View.INVISIBLE
        }
        findViewById<Button>(R.id.playButton).visibility = View.VISIBLE
    }
}
