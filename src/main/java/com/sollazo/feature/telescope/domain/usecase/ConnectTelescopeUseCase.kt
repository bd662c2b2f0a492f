/*
 * Connects the telescope over Bluetooth or Wi-Fi through the connection service. Only when the
 * connection result is a success does it record the chosen medium and the device address or
 * endpoint in the preferences repository. A failed result is returned unchanged and leaves the
 * stored preferences as they were.
 */
package com.sollazo.feature.telescope.domain.usecase

import android.bluetooth.BluetoothDevice
import com.sollazo.feature.telescope.data.service.TelescopeConnectionService
import com.sollazo.feature.telescope.domain.model.ConnectionMedium
import com.sollazo.feature.telescope.domain.model.WifiTelescopeEndpoint
import com.sollazo.feature.telescope.domain.repository.TelescopePreferencesRepository
import javax.inject.Inject

class ConnectTelescopeUseCase @Inject constructor(
    private val connectionService: TelescopeConnectionService,
    private val preferencesRepository: TelescopePreferencesRepository
) {
    suspend fun connectBluetooth(device: BluetoothDevice): Result<Unit> {
        val result = connectionService.connect(device)
        // Preferences are written only after success, so a failed attempt never replaces the last
        // device that worked.
        if (result.isSuccess) {
            val address = device.address
            preferencesRepository.setSelectedConnectionMedium(ConnectionMedium.BLUETOOTH)
            preferencesRepository.setLastDeviceAddress(address)
        }
        // The service's Result is passed through as is, including any failure it carries.
        return result
    }

    suspend fun connectWifi(endpoint: WifiTelescopeEndpoint): Result<Unit> {
        val result = connectionService.connect(endpoint)
        if (result.isSuccess) {
            preferencesRepository.setSelectedConnectionMedium(ConnectionMedium.WIFI)
            // The endpoint goes to the front of the recent list, then becomes the last used one.
            preferencesRepository.addRecentWifiEndpoint(endpoint)
            preferencesRepository.setLastWifiEndpoint(endpoint)
        }
        return result
    }
}
