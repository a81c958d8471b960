/*
 * Flattens the feed held by idtvAPI into one mutable list of ADTVMovie. Long-form movies come
 * first, then short-form videos, each group in feed order.
 */
package com.dorderel.irondragontv

class MovieList  {

    val list: MutableList<ADTVMovie>
    var count : Long = 0

    init {
        list = ArrayList()
    }

    /**
     * The method appends without clearing the list, so a second call adds another copy of every
     * item.
     */
    fun setupMovies() {
        CMDLOG()
         for (x in idtvAPI.idtvFeed.movies) {
             list.add(
                 ADTVMovie(
                     x.content,
                     x.genres,
                     x.id,
                     x.longDescription,
                     x.releaseDate,
                     x.shortDescription,
                     x.tags,
                     x.thumbnail,
                     x.title
                 )
             )
         }
        // Short-form entries pass shortDescription into both the long and the short description
        // slots.
        for (x in idtvAPI.idtvFeed.shortFormVideos) {
            list.add(
                ADTVMovie(
                    x.content,
                    x.genres,
                    x.id,
                    x.shortDescription,
                    x.releaseDate,
                    x.shortDescription,
                    x.tags,
                    x.thumbnail,
                    x.title
                )
            )
        }
    }
}
