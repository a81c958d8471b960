@file:JvmName("ChildAdapterKt")

package com.dorderel.irondragontv

/**
 * Non-null while a detail screen is open; further item taps are ignored until it is cleared.
 */
var currentMovie: ADTVMovie? = null
