package com.sollazo.feature.telescope.domain.repository

import com.sollazo.core.telescope.model.TelescopeProtocol
import com.sollazo.feature.telescope.domain.model.ConnectionMedium
import com.sollazo.feature.telescope.domain.model.WifiTelescopeEndpoint
import kotlinx.coroutines.flow.Flow

/**
 * Persisted telescope connection preferences.
 */
interface TelescopePreferencesRepository {
    val deviceName: Flow<String>
    val protocol: Flow<TelescopeProtocol>
    val connectionMedium: Flow<ConnectionMedium>
    /**
     * Nullable, so collectors must handle having no selected endpoint.
     */
    val wifiEndpoint: Flow<WifiTelescopeEndpoint?>
    /**
     * Separate from wifiEndpoint: this is the full saved list, not the current choice.
     */
    val savedWifiEndpoints: Flow<List<WifiTelescopeEndpoint>>

    suspend fun setDeviceName(name: String)
    suspend fun setProtocol(protocol: TelescopeProtocol)
    suspend fun setConnectionMedium(medium: ConnectionMedium)
    suspend fun setWifiEndpoint(endpoint: WifiTelescopeEndpoint)
    suspend fun removeWifiEndpoint(endpoint: WifiTelescopeEndpoint)
}
