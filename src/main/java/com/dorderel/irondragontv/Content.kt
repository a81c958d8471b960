/*
 * Holds a movie's playback data: added date, duration, trick-play files and video list.
 */
package com.dorderel.irondragontv

data class Content(

    val dateAdded: String,
    val duration: Int,
    val trickPlayFiles: List<TrickPlayFile>,
    val videos: List<Video>
)
