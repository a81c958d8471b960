@file:JvmName("CatalogFragmentKt")

package com.dorderel.irondragontv

/**
 * Both set in CatalogFragment.onCreate; reading them earlier throws.
 */
lateinit var idtvAPI: IronDragonAPI

lateinit var catalogInstance : CatalogFragment
