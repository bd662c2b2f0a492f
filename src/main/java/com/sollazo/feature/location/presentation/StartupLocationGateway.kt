package com.sollazo.feature.location.presentation

/**
 * Location results are typed Any?, so callers interpret them.
 */
interface StartupLocationGateway {
    fun hasLocationPermission(): Boolean
    fun isLocationServiceEnabled(): Boolean
    suspend fun awaitLocation(): Any?
    suspend fun refreshLocation(): Any?
    suspend fun loadLocation(): Any?
    fun dismissDialogs()
}
