/*
 * Entry screen that asks for landscape orientation, starts MainActivity and finishes itself, so
 * Back from the main screen does not return here.
 */
package com.dorderel.irondragontv

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class LaunchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CMDLOG()
        // Set the screen orientation to landscape
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }
}
