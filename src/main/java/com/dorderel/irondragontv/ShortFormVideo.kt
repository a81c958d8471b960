/*
 * Holds one short-form video: its Content plus genres, tags, thumbnail, title and release date as
 * plain strings.
 */
package com.dorderel.irondragontv

data class ShortFormVideo(
    val content: Content,
    val genres: List<String>,
    val id: String,
    val releaseDate: String,
    val shortDescription: String,
    val tags: List<String>,
    val thumbnail: String,
    val title: String
)
