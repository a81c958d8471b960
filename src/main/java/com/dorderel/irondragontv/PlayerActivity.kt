package com.dorderel.irondragontv

import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity

/**
 * Plays the "MOVIE_LINK" extra full screen from the position the detail screen saved, and hands
 * the position back to it when the player is left.
 */
class PlayerActivity : AppCompatActivity() {

    lateinit var videoView: VideoView

    override fun onCreate(savedInstanceState: Bundle?) {
        CMDLOG()
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_player)
        videoView = findViewById(R.id.videoView)
        val mediaController = MediaController(this)
        mediaController.setAnchorView(videoView)
        videoView.setMediaController(mediaController)
        videoView.setVideoURI(Uri.parse(intent.getStringExtra("MOVIE_LINK")))
        videoView.seekTo(detailActivity.retrievePlaybackPos().toInt())
        videoView.start()
    }

    override fun onPause() {
        CMDLOG()
        super.onPause()
        detailActivity.updatePlaybackPos(videoView.currentPosition.toLong())
        videoView.pause()
    }
}
