/*
 * Enumerates two process values, FNgetFeed and FNERROR.
 */
package com.dorderel.irondragontv

enum class Process {
    FNgetFeed,
    FNERROR
}
