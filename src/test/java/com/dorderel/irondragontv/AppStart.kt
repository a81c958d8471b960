package com.dorderel.irondragontv

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start, not part of the normal test run: launches the app under Robolectric against the feed
 * at -Dfeed.url and prints the catalog rows. See the README.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        launchMain(System.getProperty("feed.url", Stub.FEED))
        waitForCatalog()
        for (row in ParentDataFactory.getParents()) {
            println(row.title + ": " + row.children.joinToString(", ") { it.title })
        }
    }
}
