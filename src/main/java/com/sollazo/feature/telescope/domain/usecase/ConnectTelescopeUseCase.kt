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
        val result = connectionService.connectBluetooth(device)
        // Preferences are written only after a successful connect, so a failed attempt keeps the
        // previously saved medium.
        if (result.isSuccess) {
            val address = device.address
            preferencesRepository.setConnectionMedium(ConnectionMedium.BLUETOOTH)
            // The device's hardware address is what gets saved as its name.
            preferencesRepository.setDeviceName(address)
        }
        return result
    }

    suspend fun connectWifi(endpoint: WifiTelescopeEndpoint): Result<Unit> {
        val result = connectionService.connectWifi(endpoint)
        if (result.isSuccess) {
            preferencesRepository.setConnectionMedium(ConnectionMedium.WIFI)
            // The endpoint is cleared before it is saved again.
            preferencesRepository.clearWifiEndpoint(endpoint)
            preferencesRepository.setWifiEndpoint(endpoint)
        }
        return result
    }
}
