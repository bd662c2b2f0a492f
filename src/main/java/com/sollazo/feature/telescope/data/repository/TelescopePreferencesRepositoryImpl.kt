/*
 * Stores telescope connection settings in a Preferences DataStore reached through
 * context.telescopeDataStore: protocol, connection medium, last device address, last Wi-Fi
 * endpoint and a list of recent Wi-Fi endpoints. Each observed value is its own Flow mapped from
 * the same DataStore data stream, so any edit makes all of them re-emit. Setters run DataStore
 * edit transactions that write plain strings. Wi-Fi endpoints are turned into pipe-separated
 * strings by the companion's encoder and parsed back by its decoder.
 */
package com.sollazo.feature.telescope.data.repository

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.sollazo.core.telescope.model.TelescopeProtocol
import com.sollazo.feature.telescope.domain.model.ConnectionMedium
import com.sollazo.feature.telescope.domain.model.WifiDiscoverySource
import com.sollazo.feature.telescope.domain.model.WifiTelescopeEndpoint
import com.sollazo.feature.telescope.domain.repository.TelescopePreferencesRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.URLDecoder
import java.net.URLEncoder
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class TelescopePreferencesRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : TelescopePreferencesRepository {

    private val protocolFlow: Flow<TelescopeProtocol> = context.telescopeDataStore.data.map { prefs ->
        val rawValue = prefs[SELECTED_PROTOCOL_KEY]
        // A missing key, or a stored name that matches no current entry, falls back to LX200
        // instead of failing.
        TelescopeProtocol.entries.firstOrNull { it.name == rawValue } ?: TelescopeProtocol.LX200
    }

    private val connectionMediumFlow: Flow<ConnectionMedium> = context.telescopeDataStore.data.map { prefs ->
        val rawValue = prefs[SELECTED_CONNECTION_MEDIUM_KEY]
        // Falls back to BLUETOOTH under the same rule as the protocol.
        ConnectionMedium.entries.firstOrNull { it.name == rawValue } ?: ConnectionMedium.BLUETOOTH
    }

    private val lastDeviceAddressFlow: Flow<String?> = context.telescopeDataStore.data.map { prefs ->
        prefs[LAST_DEVICE_ADDRESS_KEY]
    }

    private val lastWifiEndpointFlow: Flow<WifiTelescopeEndpoint?> = context.telescopeDataStore.data.map { prefs ->
        prefs[LAST_WIFI_ENDPOINT_KEY]?.let(Companion::decodeWifiEndpoint)
    }

    /**
     * The stored value is encoded endpoints joined by semicolons. Entries that fail to decode are
     * dropped one by one, so a single bad entry does not empty the list.
     */
    private val recentWifiEndpointsFlow: Flow<List<WifiTelescopeEndpoint>> = context.telescopeDataStore.data.map { prefs ->
        prefs[RECENT_WIFI_ENDPOINTS_KEY]
            ?.split(";")
            ?.mapNotNull(Companion::decodeWifiEndpoint)
            .orEmpty()
    }

    override fun observeProtocol(): Flow<TelescopeProtocol> = protocolFlow

    override suspend fun setSelectedProtocol(protocol: TelescopeProtocol) {
        context.telescopeDataStore.edit { prefs ->
            prefs[SELECTED_PROTOCOL_KEY] = protocol.name
        }
    }

    override fun observeDeviceName(): Flow<String?> = lastDeviceAddressFlow

    override fun observeConnectionMedium(): Flow<ConnectionMedium> = connectionMediumFlow

    override suspend fun setSelectedConnectionMedium(medium: ConnectionMedium) {
        context.telescopeDataStore.edit { prefs ->
            prefs[SELECTED_CONNECTION_MEDIUM_KEY] = medium.name
        }
    }

    override suspend fun setLastDeviceAddress(address: String) {
        context.telescopeDataStore.edit { prefs ->
            prefs[LAST_DEVICE_ADDRESS_KEY] = address
        }
    }

    override fun observeWifiPreferences(): Flow<WifiTelescopeEndpoint?> = lastWifiEndpointFlow

    override suspend fun addRecentWifiEndpoint(endpoint: WifiTelescopeEndpoint) {
        context.telescopeDataStore.edit { prefs ->
            val current = prefs[RECENT_WIFI_ENDPOINTS_KEY]
                ?.split(";")
                ?.mapNotNull(Companion::decodeWifiEndpoint)
                .orEmpty()
            // Matching ignores protocol and name, so an endpoint re-saved with a different
            // protocol replaces the old entry at the same host and port.
            val deduped = current.filterNot { it.host == endpoint.host && it.port == endpoint.port }
            // The list is newest first and capped at five. Re-adding C to [A, B, C, D, E] gives
            // [C, A, B, D, E]. Adding a new F gives [F, A, B, C, D]. The read, merge and write all
            // happen inside one edit block.
            val updated = listOf(endpoint) + deduped
            prefs[RECENT_WIFI_ENDPOINTS_KEY] = updated.take(5).joinToString(";", transform = Companion::encodeWifiEndpoint)
        }
    }

    override fun observeWifiEndpoint(): Flow<List<WifiTelescopeEndpoint>> = recentWifiEndpointsFlow

    override suspend fun setLastWifiEndpoint(endpoint: WifiTelescopeEndpoint) {
        context.telescopeDataStore.edit { prefs ->
            prefs[LAST_WIFI_ENDPOINT_KEY] = encodeWifiEndpoint(endpoint)
        }
    }

    private companion object {
        val SELECTED_PROTOCOL_KEY = stringPreferencesKey("selected_protocol")
        val LAST_DEVICE_ADDRESS_KEY = stringPreferencesKey("last_device_address")
        val SELECTED_CONNECTION_MEDIUM_KEY = stringPreferencesKey("selected_connection_medium")
        val LAST_WIFI_ENDPOINT_KEY = stringPreferencesKey("last_wifi_endpoint")
        val RECENT_WIFI_ENDPOINTS_KEY = stringPreferencesKey("recent_wifi_endpoints")

        // Stored as protocol|host|port|displayName with host and name URL-encoded.
        fun encodeWifiEndpoint(endpoint: WifiTelescopeEndpoint): String {
            // A null display name becomes an empty fourth field. Decoding turns that back into
            // null through ifBlank.
            val encodedName = endpoint.displayName?.let { URLEncoder.encode(it, Charsets.UTF_8.name()) }.orEmpty()
            // URL-encoding the host and name turns '|' and ';' into percent escapes. The enum name
            // and the port digits cannot contain them either, so neither separator appears inside
            // a field.
            return listOf(
                endpoint.protocol.name,
                URLEncoder.encode(endpoint.host, Charsets.UTF_8.name()),
                endpoint.port.toString(),
                encodedName,
            ).joinToString("|")
        }

        fun decodeWifiEndpoint(value: String): WifiTelescopeEndpoint? {
            val parts = value.split("|")
            // Fewer than four fields is treated as malformed. An empty string splits into one
            // field and returns null. Any fields after the fourth are ignored.
            if (parts.size < 4) return null
            val protocol = TelescopeProtocol.entries.firstOrNull { it.name == parts[0] } ?: return null
            val host = URLDecoder.decode(parts[1], Charsets.UTF_8.name())
            val port = parts[2].toIntOrNull() ?: return null
            val name = URLDecoder.decode(parts[3], Charsets.UTF_8.name()).ifBlank { null }
            // The discovery source is not stored, so every decoded endpoint is tagged RECENT. This
            // includes the single last endpoint.
            return WifiTelescopeEndpoint(
                host = host,
                port = port,
                protocol = protocol,
                displayName = name,
                discoverySource = WifiDiscoverySource.RECENT
            )
        }
    }
}
