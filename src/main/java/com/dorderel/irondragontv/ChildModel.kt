/*
 * Holds one catalog row: an optional movie plus its image and title, empty by default.
 */
package com.dorderel.irondragontv

data class ChildModel (

    val movie: ADTVMovie? = null,
    val image: String = "",
    val title: String = ""
)
