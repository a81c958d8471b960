package com.dorderel.irondragontv

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.net.URL

/**
 * Test helpers: the stand-in feed server (python3's http.server over stubs/, as the README runs
 * it) and the app driven from its launcher.
 */
object Stub {
    const val FEED = "http://localhost:8808/rokudp/"
    private var server: java.lang.Process? = null

    /** Starts the stand-in server unless one already answers, and points the app at it. */
    fun start() {
        System.setProperty("feed.url", FEED)
        if (reachable()) return
        server = ProcessBuilder("python3", "-m", "http.server", "8808", "--bind", "127.0.0.1", "--directory", "stubs")
            .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectErrorStream(true).start()
        repeat(100) { if (reachable()) return; Thread.sleep(100) }
    }

    fun stop() {
        server?.destroy()
    }

    private fun reachable() = try { URL(FEED + "zfeed.json").readText(); true } catch (e: IOException) { false }
}

/** A test class that runs with the stand-in server up. */
abstract class FeedServerTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Stub.start()
        @AfterClass @JvmStatic fun stopServer() = Stub.stop()
    }
}

/** Starts LaunchActivity with the feed at [feedUrl] and follows it into MainActivity. */
fun launchMain(feedUrl: String = Stub.FEED): MainActivity {
    System.setProperty("feed.url", feedUrl)
    val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
    return Robolectric.buildActivity(MainActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
}

/** Idles the main looper until the catalog's rows are in place. */
fun waitForCatalog(): RecyclerView {
    val rows = catalogInstance.recyclerView
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (rows.adapter != null) return rows
        Thread.sleep(100)
    }
    throw AssertionError("the catalog never loaded")
}
