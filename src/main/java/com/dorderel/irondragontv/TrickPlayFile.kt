/*
 * Pairs a quality label with a URL; data class equality compares both values.
 */
package com.dorderel.irondragontv

data class TrickPlayFile(
    val quality: String,
    val url: String
)
