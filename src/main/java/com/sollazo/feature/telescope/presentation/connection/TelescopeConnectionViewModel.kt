/*
 * Drives the telescope connection screen by restoring the saved protocol and connection medium,
 * running Bluetooth or Wi-Fi discovery, and passing the chosen device or endpoint to the connect
 * use case. Connection state, protocol and medium come straight from the connection service. Saved
 * Wi-Fi endpoints arrive from preferences and are re-filtered by the current protocol whenever the
 * protocol, the saved endpoints or the saved selection change. Only one discovery job and one
 * connect job are held at a time, and each scan or connect first calls stopScanning. Connect
 * failures are turned into ConnectionError values that stay until dismissError clears them.
 */
package com.sollazo.feature.telescope.presentation.connection

import android.Manifest
import android.bluetooth.BluetoothClass
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import android.bluetooth.BluetoothDevice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sollazo.core.telescope.model.TelescopeConnectionState
import com.sollazo.core.telescope.model.TelescopeProtocol
import com.sollazo.feature.telescope.data.bluetooth.BluetoothPermissionHelper
import com.sollazo.feature.telescope.data.service.TelescopeConnectionService
import com.sollazo.feature.telescope.domain.model.ConnectionMedium
import com.sollazo.feature.telescope.domain.model.DeviceType
import com.sollazo.feature.telescope.domain.model.TelescopeDevice
import com.sollazo.feature.telescope.domain.model.WifiDiscoverySource
import com.sollazo.feature.telescope.domain.model.WifiTelescopeEndpoint
import com.sollazo.feature.telescope.domain.model.mountKeywords
import com.sollazo.feature.telescope.domain.model.serialKeywords
import com.sollazo.feature.telescope.domain.repository.TelescopePreferencesRepository
import com.sollazo.feature.telescope.domain.usecase.ConnectTelescopeUseCase

import java.io.IOException
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import timber.log.Timber

class TelescopeConnectionViewModel @Inject constructor(
    internal val connectionService: TelescopeConnectionService,
    private val connectUseCase: ConnectTelescopeUseCase,
    private val preferencesRepository: TelescopePreferencesRepository,
    private val permissionHelper: BluetoothPermissionHelper
) : ViewModel() {

    /**
     * These three properties are the service's own flows, so the screen sees changes made by the
     * service directly, including medium changes made below.
     */
    val connectionState = connectionService.connectionState
    val protocol = connectionService.protocol
    val connectionMedium = connectionService.medium

    private val _pairedDevices = MutableStateFlow<List<TelescopeDevice>>(emptyList())
    val pairedDevices = _pairedDevices.asStateFlow()

    private val _bluetoothDevices = MutableStateFlow<List<TelescopeDevice>>(emptyList())
    val bluetoothDevices = _bluetoothDevices.asStateFlow()

    private val _wifiEndpoints = MutableStateFlow<List<WifiTelescopeEndpoint>>(emptyList())
    val wifiEndpoints = _wifiEndpoints.asStateFlow()

    /**
     * Holds the saved endpoints for the current protocol only, rebuilt by
     * updateFilteredWifiEndpoints rather than written anywhere else.
     */
    private val _filteredWifiEndpoints = MutableStateFlow<List<WifiTelescopeEndpoint>>(emptyList())
    val filteredWifiEndpoints = _filteredWifiEndpoints.asStateFlow()

    private val _addressInput = MutableStateFlow("")
    val addressInput = _addressInput.asStateFlow()

    private val _portInput = MutableStateFlow("")
    val portInput = _portInput.asStateFlow()

    private val _isScanning = MutableStateFlow(false)
    val isScanning = _isScanning.asStateFlow()

    private val _connectionError = MutableStateFlow<ConnectionError?>(null)
    val connectionError = _connectionError.asStateFlow()

    /**
     * The running discovery coroutine; each new scan replaces it after stopScanning has cancelled
     * the previous one.
     */
    private var scanJob: Job? = null
    private var connectJob: Job? = null
    /**
     * Latest saved endpoints from preferences, kept unfiltered so the list can be filtered again
     * when the protocol changes.
     */
    private var wifiEndpointList: List<WifiTelescopeEndpoint> = emptyList()
    /**
     * Latest saved Wi-Fi choice, used to mark the last-connected endpoint and to order endpoint
     * lists.
     */
    private var selectedWifiEndpoint: WifiTelescopeEndpoint? = null

    init {
        viewModelScope.launch {
            // first() reads only the current saved value once, unlike the Wi-Fi collectors below,
            // which keep following preference changes.
            val savedProtocol = preferencesRepository.observeProtocol().first()
            connectionService.setProtocol(savedProtocol)
            updateFilteredWifiEndpoints()
            // Runs after setProtocol so the default port shown is that of the saved protocol.
            _portInput.value = connectionService.protocolPort().toString()
            val medium = preferencesRepository.observeConnectionMedium().first()
            // Switching the medium drops an active connection
            if (connectionService._medium.value != medium) {
                if (connectionService._connectionState.value == TelescopeConnectionState.CONNECTED) {
                    connectionService.disconnect()
                }
                connectionService._medium.value = medium
            }
        }
        viewModelScope.launch {
            preferencesRepository.observeWifiPreferences().collect { wifi ->
                selectedWifiEndpoint = wifi
                // Saved values fill the fields only while no host has been typed, so user input is
                // never overwritten; a saved entry with port 4030 fills the host and port "4030".
                if (_addressInput.value.isBlank() && wifi != null) {
                    _addressInput.value = wifi.host
                    _portInput.value = wifi.port.toString()
                }
                updateFilteredWifiEndpoints()
            }
        }
        viewModelScope.launch {
            preferencesRepository.observeWifiEndpoint().collect { savedEndpoints ->
                wifiEndpointList = savedEndpoints
                updateFilteredWifiEndpoints()
            }
        }
    }

    fun loadPairedDevices() {
        viewModelScope.launch {
            val lastName = preferencesRepository.observeDeviceName().first()
            val adapter = connectionService.bluetoothManager.getAdapter()
            // A null adapter or null bonded set yields an empty list through orEmpty; the
            // last-connected flag compares each address with the value read from
            // observeDeviceName.
            _pairedDevices.value = adapter?.bondedDevices
                ?.toList()
                ?.map { device ->
                    toTelescopeDevice(
                        device = device,
                        paired = true,
                        lastConnected = device.address == lastName
                    )
                }
                ?.sortedWith(deviceComparator)
                .orEmpty()

            // A scan follows the listing unless one is already running; startBluetoothScanning
            // itself does nothing unless the medium is Bluetooth.
            if (!_isScanning.value) {
                startBluetoothScanning()
            }
        }
    }

    fun selectConnectionMedium(medium: ConnectionMedium) {
        // Called before the medium changes because stopScanning stops Bluetooth discovery only
        // while the medium is still Bluetooth.
        stopScanning()
        if (connectionService._medium.value != medium) {
            if (connectionService._connectionState.value == TelescopeConnectionState.CONNECTED) connectionService.disconnect()
            connectionService._medium.value = medium
        }
        viewModelScope.launch {
            // Saving happens asynchronously, while the medium change above takes effect at once.
            preferencesRepository.setSelectedConnectionMedium(medium)
        }
    }

    fun selectProtocol(newProtocol: TelescopeProtocol) {
        connectionService.setProtocol(newProtocol)
        // The filter reads protocol, so it is rebuilt after the service has been given the new
        // protocol.
        updateFilteredWifiEndpoints()
        viewModelScope.launch {
            preferencesRepository.setSelectedProtocol(newProtocol)
        }
    }

    fun startBluetoothScanning() {
        if (connectionMedium.value != ConnectionMedium.BLUETOOTH) return
        stopScanning()
        _isScanning.value = true
        // Each scan starts from an empty list, so devices from an earlier scan are not kept.
        _bluetoothDevices.value = emptyList()
        scanJob = viewModelScope.launch {
            try {
                connectionService.bluetoothManager.discover().collect { device ->
                    val entry = toTelescopeDevice(device, false, false)
                    val current = _bluetoothDevices.value
                    // A device reported twice by discovery is added only once, keyed by address;
                    // the list is re-sorted with deviceComparator on every insert.
                    if (current.none { it.address == entry.address }) {
                        _bluetoothDevices.value = (current + entry).sortedWith(deviceComparator)
                    }
                }
            } catch (error: Exception) {
                // Discovery errors are only logged and never reach connectionError.
                Timber.tag("TelescopeConnVM").e(error, "Bluetooth discovery error")
            } finally {
                // Also runs when the job is cancelled or the discovery flow completes, so the
                // scanning flag drops in every case.
                _isScanning.value = false
            }
        }
    }

    fun startWifiScanning() {
        if (connectionMedium.value != ConnectionMedium.WIFI) return
        stopScanning()
        _isScanning.value = true
        _wifiEndpoints.value = emptyList()
        scanJob = viewModelScope.launch {
            try {
                // The protocol is read once when the scan starts; changing it mid-scan does not
                // restart discovery.
                connectionService.wifiDiscovery.discover(protocol.value).collect { endpoint ->
                    val current = _wifiEndpoints.value
                    // Duplicates are matched on host and port together, so the same host on two
                    // ports gives two entries.
                    if (current.none { it.host == endpoint.host && it.port == endpoint.port }) {
                        // The comparator is rebuilt from the saved selection at each insert, so
                        // the order follows the current saved choice.
                        _wifiEndpoints.value = (current + endpoint).sortedWith(
                            wifiEndpointComparator(selectedWifiEndpoint)
                        )
                    }
                }
            } catch (error: Exception) {
                Timber.tag("TelescopeConnVM").e(error, "Wi-Fi discovery error")
            } finally {
                _isScanning.value = false
            }
        }
    }

    fun stopScanning() {
        scanJob?.cancel()
        scanJob = null
        // Discovery is stopped only with permissions held; the catch covers permissions revoked
        // after that check.
        if (connectionMedium.value == ConnectionMedium.BLUETOOTH && permissionHelper.hasBluetoothPermissions()) {
            try {
                connectionService.bluetoothManager.stopDiscovery("stopping discovery")
            } catch (error: SecurityException) {
                Timber.tag("TelescopeConnVM").e(error, "Bluetooth discovery cleanup skipped because permission was revoked")
            }
        }
        // Cleared at once instead of waiting for the cancelled job's finally block.
        _isScanning.value = false
    }

    fun connectToDevice(device: TelescopeDevice) {
        val macAddress = device.address
        val adapter = connectionService.bluetoothManager.getAdapter()
        // Paired devices are searched first; otherwise getRemoteDevice is tried, which throws
        // IllegalArgumentException for a malformed address, so that case becomes null.
        val bluetoothDevice = adapter?.bondedDevices?.toList()?.find { it.address == macAddress }
            ?: try {
                connectionService.bluetoothManager.getAdapter()?.getRemoteDevice(macAddress)
            } catch (error: IllegalArgumentException) {
                Timber.tag("BtConnectionMgr").e(error, "Invalid Bluetooth address: %s", macAddress)
                null
            }
        // No connect job is started here, and any connect already running is left alone.
        if (bluetoothDevice == null) {
            _connectionError.value = ConnectionError.DeviceNotFound(macAddress)
            return
        }
        // A newer connect request replaces the pending one.
        connectJob?.cancel()
        connectJob = viewModelScope.launch {
            stopScanning()
            // A success sets no error; SecurityException maps to PermissionDenied, and every other
            // failure to ConnectionFailed labelled with the device name, or its address when the
            // name is null.
            connectUseCase.connectBluetooth(bluetoothDevice)
                .onFailure { error ->
                    _connectionError.value =
                        if (error is SecurityException) {
                            ConnectionError.PermissionDenied
                        } else if (
                            error is com.sollazo.feature.telescope.data.bluetooth.BluetoothConnectionException ||
                            error is IOException
                        ) {
                            ConnectionError.ConnectionFailed(device.name ?: device.address)
                        } else {
                            ConnectionError.ConnectionFailed(device.name ?: device.address)
                        }
                }
        }
    }

    fun connectToWifiEndpoint(endpoint: WifiTelescopeEndpoint) {
        connectJob?.cancel()
        connectJob = viewModelScope.launch {
            stopScanning()
            // The endpoint is copied with the protocol selected now, so a discovered or saved
            // endpoint connects with the current protocol.
            connectUseCase.connectWifi(
                endpoint.copy(
                    protocol = protocol.value
                )
            )
                .onFailure { _connectionError.value = ConnectionError.ConnectionFailed(endpoint.hostPort) }
        }
    }

    /** Stores the typed Wi-Fi host as typed (no trimming or validation here). */
    fun updateWifiHost(host: String) {
        _addressInput.value = host
    }

    /** Keeps only digits, at most five: "12a3456" becomes "12345". */
    fun updateWifiPort(input: String) {
        _portInput.value = input.filter { it.isDigit() }.take(5)
    }

    fun dismissError() {
        _connectionError.value = null
    }

    /** Drops a pending connect; the service is disconnected even when none was pending. */
    fun cancelConnection() {
        connectJob?.cancel()
        connectJob = null
        connectionService.disconnect()
    }

    /** Asks for the Bluetooth permissions of this Android version through the screen's launcher. */
    fun requestBluetoothPermission(launcher: ActivityResultLauncher<Array<String>>) {
        launcher.launch(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                arrayOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
            } else {
                arrayOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
            }
        )
    }

    /** All granted: the paired devices are listed (and a scan starts); else PermissionDenied. */
    fun onPermissionsResult(results: Map<String, Boolean>) {
        // An empty result map counts as denied, as does any single refusal.
        if (results.isNotEmpty() && results.values.all { it }) {
            loadPairedDevices()
        } else {
            _connectionError.value = ConnectionError.PermissionDenied
        }
    }

    /** Connects to the typed host and port; a blank host or a port outside 1..65535 is refused. */
    fun connectToManualWifiEndpoint() {
        val host = _addressInput.value.trim()
        val port = _portInput.value.toIntOrNull()
        // toIntOrNull gives null for an empty field; since updateWifiPort keeps up to five digits,
        // "99999" can reach here and is refused by the range check.
        if (host.isEmpty() || port == null || port !in 1..65535) {
            _connectionError.value = ConnectionError.InvalidWifiEndpoint
            return
        }
        // Built with the current protocol, which connectToWifiEndpoint sets again when it copies
        // the endpoint.
        connectToWifiEndpoint(WifiTelescopeEndpoint(host, port, protocol.value))
    }

    /**
     * Wi-Fi never needs this permission, so the result is false whenever the medium is not
     * Bluetooth.
     */
    fun needsBluetoothPermission(): Boolean =
        connectionMedium.value == ConnectionMedium.BLUETOOTH && !permissionHelper.hasBluetoothPermissions()

    private fun updateFilteredWifiEndpoints() {
        val selected = selectedWifiEndpoint
        // An endpoint is marked last-connected only when host, port and protocol all match the
        // saved choice; every entry here is tagged MANUAL, whatever source it was saved with.
        _filteredWifiEndpoints.value = wifiEndpointList
            .filter { endpoint ->
                endpoint.protocol == protocol.value
            }
            .map { endpoint ->
                endpoint.copy(
                    isLastConnected = selected != null &&
                        endpoint.host == selected.host &&
                        endpoint.port == selected.port &&
                        endpoint.protocol == selected.protocol,
                    discoverySource = WifiDiscoverySource.MANUAL
                )
            }
            .sortedWith(wifiEndpointComparator(selected))
    }

    companion object {
        private fun BluetoothClass?.isSerialAdapterLike(): Boolean {
            // A null Bluetooth class gives false, and only the uncategorized major class counts as
            // serial-adapter-like.
            return this?.majorDeviceClass == BluetoothClass.Device.Major.UNCATEGORIZED
        }

        private fun toTelescopeDevice(
            device: BluetoothDevice,
            paired: Boolean,
            lastConnected: Boolean
        ): TelescopeDevice {
            val name = device.name
            return TelescopeDevice(
                name = name,
                address = device.address,
                isPaired = paired,
                isLastConnected = lastConnected,
                deviceType = when {
                    // A null name gives UNKNOWN without looking at the Bluetooth class.
                    name == null -> DeviceType.UNKNOWN
                    // The name is lowercased before the keyword checks, and mount keywords are
                    // tried first, so a name that matches both lists is typed as a mount.
                    name.lowercase().let { value -> mountKeywords.any(value::contains) } -> {
                        DeviceType.TELESCOPE_MOUNT
                    }
                    name.lowercase().let { value -> serialKeywords.any(value::contains) } -> {
                        DeviceType.SERIAL_ADAPTER
                    }
                    // The Bluetooth class is checked only when the name matched neither keyword
                    // list.
                    device.bluetoothClass.isSerialAdapterLike() -> DeviceType.SERIAL_ADAPTER
                    else -> DeviceType.UNKNOWN
                }
            )
        }
    }
}
