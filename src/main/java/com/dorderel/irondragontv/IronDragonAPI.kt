/*
 * Downloads the feed JSON from base_url plus a path and parses it with Gson into a zfeed. It then
 * stores the feed, sets up the movie list and has the catalog build its list on the UI thread.
 * getFeed sets the path and runs apiCall in a coroutine. If fetching or parsing fails, or the
 * result is null, the catalog shows an error instead.
 */
package com.dorderel.irondragontv

import com.google.gson.Gson
import java.net.URL
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class IronDragonAPI() {

    val movieList : MovieList = MovieList()
    private var function : Process = Process.FNERROR
    private var lastPath : String = ""
    /**
     * The feed.url system property, when set, replaces the default base address.
     */
    val base_url : String = System.getProperty("feed.url", "https://feed.example/rokudp/")
    lateinit var idtvFeed : zfeed
    var jsonStr : String = "ERROR"

    init {
        CMDLOG()
    }

    fun getFeed() {
        CMDLOG()
        function = Process.FNgetFeed
        lastPath = "zfeed.json"
        GlobalScope.launch { apiCall() }
    }

    fun apiCall() {
        CMDLOG()
        val gson = Gson()
        var feed : zfeed?
        val url = base_url + lastPath
        try {
             jsonStr = URL(url).readText(Charsets.UTF_8)
             feed = gson.fromJson(jsonStr, zfeed::class.java)
        } catch (e: Exception) {
            e.CMDLOGEX("Feed", "Can't load $url: ${e.message}")
            catalogInstance.showFeedError()
            return
        } finally {
            System.out.print("finally")
        }
        // Gson returns null for empty input, so this is handled like a failed load.
        if (feed == null) { catalogInstance.showFeedError(); return }
        idtvFeed = feed
        movieList.setupMovies()
        catalogInstance.activity?.runOnUiThread {
            catalogInstance.initRecycler()
        }
    }
}
