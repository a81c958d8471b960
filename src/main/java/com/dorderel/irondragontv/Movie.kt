/*
 * Holds one feed item as an immutable record: its playable content, descriptive metadata, tags and
 * thumbnail.
 */
package com.dorderel.irondragontv

data class Movie(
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
