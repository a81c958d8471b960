/*
 * Holds a category's name, order and playlist name, each as text.
 */
package com.dorderel.irondragontv

data class Category(
    val name: String,
    val order: String,
    val playlistName: String
)
