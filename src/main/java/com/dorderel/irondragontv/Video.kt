/*
 * Describes one video rendition by its integer bitrate, quality label, URL and video type string.
 */
package com.dorderel.irondragontv

data class Video(
    val bitrate: Int,
    val quality: String,
    val url: String,
    val videoType: String
)
