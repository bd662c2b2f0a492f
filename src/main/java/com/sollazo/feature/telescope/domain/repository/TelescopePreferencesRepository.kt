package com.sollazo.feature.telescope.domain.repository

import com.sollazo.core.telescope.model.TelescopeProtocol
import com.sollazo.feature.telescope.domain.model.ConnectionMedium
import com.sollazo.feature.telescope.domain.model.WifiTelescopeEndpoint
import kotlinx.coroutines.flow.Flow

/**
 * Persisted telescope connection preferences.
 */
interface TelescopePreferencesRepository {
    fun observeProtocol(): Flow<TelescopeProtocol>

    /** The address of the last connected Bluetooth device, null before the first connection. */
    fun observeDeviceName(): Flow<String?>

    fun observeConnectionMedium(): Flow<ConnectionMedium>

    /**
     * Nullable, so collectors must handle having no selected endpoint.
     */
    fun observeWifiPreferences(): Flow<WifiTelescopeEndpoint?>

    /**
     * Separate from observeWifiPreferences: this is the full saved list, not the current choice.
     */
    fun observeWifiEndpoint(): Flow<List<WifiTelescopeEndpoint>>

    suspend fun setSelectedProtocol(protocol: TelescopeProtocol)
    suspend fun setSelectedConnectionMedium(medium: ConnectionMedium)
    suspend fun setLastDeviceAddress(address: String)
    suspend fun addRecentWifiEndpoint(endpoint: WifiTelescopeEndpoint)
    suspend fun setLastWifiEndpoint(endpoint: WifiTelescopeEndpoint)
}
