/*
 * Holds a named playlist as the ordered ids of the feed items in it.
 */
package com.dorderel.irondragontv

data class Playlists(
    val itemIds: List<String>,
    val name: String
)
