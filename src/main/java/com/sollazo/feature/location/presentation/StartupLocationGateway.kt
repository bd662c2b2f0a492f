/*
 * Declares the startup location operations: permission and service checks, awaiting, refreshing or
 * loading a location, and dismissing dialogs.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.feature.location.domain.usecase.LocationInitResult

interface StartupLocationGateway {
    fun hasLocationPermission(): Boolean
    fun isLocationServiceEnabled(): Boolean
    suspend fun awaitLocation(): LocationInitResult
    suspend fun refreshLocation(): LocationInitResult
    suspend fun loadLocation(): Boolean
    fun dismissDialogs()
}
