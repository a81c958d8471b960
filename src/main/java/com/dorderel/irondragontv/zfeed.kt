/*
 * Gathers a full feed's categories, movies, playlists and short-form videos, alongside its
 * language, provider name and last-updated string.
 */
package com.dorderel.irondragontv

data class zfeed(
    val categories: List<Category>,
    val language: String,
    val lastUpdated: String,
    val movies: List<Movie>,
    val playlists: List<Playlists>,
    val providerName: String,
    val shortFormVideos: List<ShortFormVideo>
)
