/*
 * Holds one movie's content, genres, tags, descriptions, release date, thumbnail, title and id.
 */
package com.dorderel.irondragontv

data class ADTVMovie(
    val content: Content,
    val genres: List<String>,
    val id: String,
    val longDescription: String,
    val releaseDate: String,
    val shortDescription: String,
    val tags: List<String>,
    val thumbnail: String,
    val title: String
)
