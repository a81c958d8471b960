/*
 * Builds the rows for one catalog category from the shared feed. It finds the category's playlist
 * name, takes that playlist's item ids in order, and turns each id into a row from the loaded
 * movie list.
 */
package com.dorderel.irondragontv

import java.util.Random

object ChildDataFactory {
    private val random = Random()

    private val titles = arrayListOf(
        "Aviator",
        "Now you can See me",
        "God Father",
        "Mission Impossible",
        "3 idiots"
    )

    private fun randomTitle(): String {
        var index = random.nextInt(titles.size)
        return titles[index]
    }

    fun getChildren(category: Int): List<ChildModel> {

        var children = ArrayList<ChildModel>()

        var playlistName = idtvAPI.idtvFeed.categories[category].playlistName
        var ids: List<String> = emptyList()
        // If several playlists share the name, the last one wins; if none matches, ids stays empty
        // and an empty list is returned.
        for (item in idtvAPI.idtvFeed.playlists) {
            if (item.name == playlistName) {
                ids = item.itemIds
            }
        }
        for (item in ids) {
            var matches = idtvAPI.movieList.list.filter { it.id == item }
            // The first movie with a matching id supplies the row's movie, thumbnail and title.
            var movie = matches[0]
            children += ChildModel(movie, movie.thumbnail, movie.title)
        }
        return children
    }
}
