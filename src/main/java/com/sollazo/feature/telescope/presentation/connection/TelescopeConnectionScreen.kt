/*
 * Renders the telescope connection screen: the user picks a protocol and a connection medium, then
 * connects to a Bluetooth device or a Wi-Fi endpoint. TelescopeConnectionScreen collects the view
 * model's state flows and derives flags such as isConnecting. It passes plain values and callbacks
 * down to private stateless composables, and every user action flows back up as a view model call.
 * Three LaunchedEffect blocks react to state: one prepares the chosen medium, one reports state
 * changes and success to the host, and one maps errors to fixed string keys. The list item
 * composables only render what they receive and are disabled while a connection is in progress.
 */
package com.sollazo.feature.telescope.presentation.connection

import android.bluetooth.BluetoothAdapter
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material.icons.filled.BluetoothConnected
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material.icons.outlined.Feedback
import androidx.compose.material.icons.outlined.Science
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.core.telescope.model.TelescopeConnectionState
import com.sollazo.core.telescope.model.TelescopeProtocol
import com.sollazo.designsystem.component.MOButton
import com.sollazo.designsystem.component.MOPremiumBadge
import com.sollazo.designsystem.component.MOScaffold
import com.sollazo.designsystem.component.PremiumBadgeSize
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.feature.telescope.domain.model.ConnectionMedium
import com.sollazo.feature.telescope.domain.model.DeviceType
import com.sollazo.feature.telescope.domain.model.TelescopeDevice
import com.sollazo.feature.telescope.domain.model.WifiDiscoverySource
import com.sollazo.feature.telescope.domain.model.WifiTelescopeEndpoint
import com.sollazo.mobileobservatory.R

/**
 * Hosts the whole screen and links the view model to the host. Each optional callback is invoked
 * only when it is non-null. onConnectAttempt gets a source tag ("bluetooth_paired",
 * "bluetooth_discovered", "wifi_manual", "wifi_recent" or "wifi_discovered") just before the
 * matching connect call. onStateChanged gets each distinct connection state, and onConnectionError
 * gets a fixed key per error kind rather than localized text. onConnectionSuccess runs when the
 * state becomes CONNECTED. The default view model comes from hiltViewModel(), and callers can pass
 * another instance.
 */
@Composable
fun TelescopeConnectionScreen(
    onNavigateBack: () -> Unit,
    onConnectionSuccess: () -> Unit,
    onConnectAttempt: ((String) -> Unit)? = null,
    onStateChanged: ((TelescopeConnectionState) -> Unit)? = null,
    onConnectionError: ((String) -> Unit)? = null,
    onFeedbackClick: () -> Unit = {},
    viewModel: TelescopeConnectionViewModel = hiltViewModel(),
) {
    // Each collectAsState subscription recomposes this function when its flow emits. The values
    // below are snapshots for the current composition, while the first LaunchedEffect reads .value
    // directly to get the newest value.
    val connectionState by viewModel.connectionState.collectAsState()
    val protocol by viewModel.protocol.collectAsState()
    val medium by viewModel.connectionMedium.collectAsState()
    val pairedDevices by viewModel.pairedDevices.collectAsState()
    val discoveredDevices by viewModel.bluetoothDevices.collectAsState()
    // The discovered Wi-Fi list comes from filteredWifiEndpoints, while the recent list below
    // comes from wifiEndpoints, so the two sections are fed by different flows.
    val discoveredWifiEndpoints by viewModel.filteredWifiEndpoints.collectAsState()
    val recentWifiEndpoints by viewModel.wifiEndpoints.collectAsState()
    // Host and port text live in the view model rather than in local state. The text fields
    // therefore show whatever the view model writes, including the default port that the first
    // effect may set.
    val wifiHostInput by viewModel.addressInput.collectAsState()
    val wifiPortInput by viewModel.portInput.collectAsState()
    // One scanning flag serves both the Bluetooth and the Wi-Fi discovery sections.
    val isScanning by viewModel.isScanning.collectAsState()
    val error by viewModel.connectionError.collectAsState()
    // Kept with remember rather than in the view model, so the sheet's open flag goes back to
    // false whenever the composition is recreated, for example after a configuration change.
    var showProtocolSelectionSheet by remember { mutableStateOf(false) }

    // The launcher must be registered during composition, not inside a click handler. It is handed
    // to requestBluetoothPermission when the permission card's button is tapped, and the grant
    // results come back through onPermissionsResult.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { results -> viewModel.onPermissionsResult(results) }

    // Prepares the selected medium: paired devices for Bluetooth, default port and scan for Wi-Fi.
    LaunchedEffect(medium, viewModel.needsBluetoothPermission()) {
        // The effect restarts when medium changes, or when needsBluetoothPermission() returns a
        // different value at a recomposition. Reading connectionMedium.value here gets the newest
        // medium even if it changed after this composition captured medium.
        when (viewModel.connectionMedium.value) {
            ConnectionMedium.BLUETOOTH -> {
                // Paired devices load only once no permission is missing. If the permission is
                // granted later, the changed key restarts the effect and this branch runs again.
                if (!viewModel.needsBluetoothPermission() &&
                    viewModel.connectionMedium.value == ConnectionMedium.BLUETOOTH
                ) {
                    viewModel.loadPairedDevices()
                }
            }
            ConnectionMedium.WIFI -> {
                // A blank port is filled with the selected protocol's default port, and a port the
                // user already typed is left as it is. Example: switching to Wi-Fi with an empty
                // port field writes protocolPort().toString() into portInput, and the port field
                // then shows that value.
                if (viewModel.portInput.value.isBlank()) {
                    viewModel.updateWifiPort(viewModel.connectionService.protocolPort().toString())
                }
                // Starts a Wi-Fi scan on entering Wi-Fi mode unless the shared scanning flag is
                // already set. The flag is also set while a Bluetooth scan is still running.
                if (!viewModel.isScanning.value) {
                    viewModel.startWifiScanning()
                }
            }
        }
    }

    // Runs on first composition and again for each new state value, so the host also sees the
    // initial state. Because the key is the state itself, a state that stays CONNECTED does not
    // call onConnectionSuccess again on later recompositions.
    LaunchedEffect(connectionState) {
        onStateChanged?.invoke(connectionState)
        if (connectionState == TelescopeConnectionState.CONNECTED) {
            onConnectionSuccess()
        }
    }

    // Keyed on the error value, so each new non-null error is reported once, and a null error, as
    // after dismissError, reports nothing. The when has no else branch, so it must name every
    // ConnectionError subtype to compile. A new subtype therefore needs a key here and a message
    // in the error card further down.
    LaunchedEffect(error) {
        error?.let {
            onConnectionError?.invoke(
                when (it) {
                    is ConnectionError.ConnectionFailed -> "connection_failed"
                    is ConnectionError.PermissionDenied -> "permission_denied"
                    is ConnectionError.DeviceNotFound -> "device_not_found"
                    is ConnectionError.InvalidWifiEndpoint -> "invalid_wifi_endpoint"
                },
            )
        }
    }

    // The feedback icon in the toolbar and the button in the beta card both call onFeedbackClick.
    MOScaffold(
        title = stringResource(R.string.telescope_connection_title),
        onNavigationClick = onNavigateBack,
        actions = {
            IconButton(onClick = onFeedbackClick) {
                Icon(imageVector = Icons.Outlined.Feedback, contentDescription = null)
            }
        },
    ) { paddingValues ->
        val isConnecting = connectionState == TelescopeConnectionState.CONNECTING

        // Scaffold padding comes before verticalScroll, so the scroll area stays inside the
        // scaffold's bars. The 16 dp padding after it lies inside the scrolled content and scrolls
        // along with the first and last items.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Cards stack top to bottom in this order, 16 dp apart: beta notice, protocol, medium,
            // medium-specific notices, connecting and error cards, then the device or endpoint
            // lists.
            BetaInfoCard(onFeedbackClick = onFeedbackClick)

            // Only opens the sheet; the protocol itself changes through selectProtocol when the
            // sheet reports a choice.
            ProtocolSelectorRow(
                protocol = protocol,
                onClick = { showProtocolSelectionSheet = true },
            )

            // A new medium emitted by the view model changes the key of the first LaunchedEffect,
            // which then loads paired devices or prepares Wi-Fi.
            ConnectionMediumSelectorRow(
                medium = medium,
                onMediumChange = { viewModel.selectConnectionMedium(it) },
            )

            if (medium == ConnectionMedium.BLUETOOTH) {
                // Evaluated on every recomposition, so the card disappears at the first
                // recomposition after the permission is granted.
                if (viewModel.needsBluetoothPermission()) {
                    PermissionCard(
                        onRequestPermission = { viewModel.requestBluetoothPermission(permissionLauncher) },
                    )
                }

                val bluetoothManager = viewModel.connectionService.bluetoothManager
                val adapter: BluetoothAdapter? = bluetoothManager.getAdapter()
                // bluetoothEnabled needs both a non-null adapter and isEnabled to be true; the
                // adapter is read again on every recomposition.
                val bluetoothEnabled = adapter != null && adapter.isEnabled
                // A null adapter shows no card at all. Example: an adapter that exists but is
                // switched off gives bluetoothEnabled false and a non-null adapter, so the card
                // shows. With no adapter, the second check fails and nothing is drawn.
                if (!bluetoothEnabled && bluetoothManager.getAdapter() != null) {
                    BluetoothDisabledCard()
                }
            } else {
                WifiInfoCard()
            }

            // Shown only in the CONNECTING state; Cancel calls cancelConnection.
            if (connectionState == TelescopeConnectionState.CONNECTING) {
                ConnectingCard(onCancel = { viewModel.cancelConnection() })
            }

            // ConnectionFailed formats its message with the device name, and the other kinds use
            // fixed strings. This when has to stay in step with the key mapping in the error
            // effect.
            error?.let { connectionError ->
                val errorText = when (connectionError) {
                    is ConnectionError.ConnectionFailed ->
                        stringResource(R.string.telescope_error_connection_failed, connectionError.deviceName)
                    is ConnectionError.PermissionDenied ->
                        stringResource(R.string.telescope_error_permission_denied)
                    is ConnectionError.DeviceNotFound ->
                        stringResource(R.string.telescope_error_device_not_found)
                    is ConnectionError.InvalidWifiEndpoint ->
                        stringResource(R.string.telescope_wifi_invalid_endpoint)
                }
                // Dismissing clears the view model's error. That removes this card and sets the
                // error effect's key to null.
                ErrorCard(
                    message = errorText,
                    onDismiss = { viewModel.dismissError() },
                )
            }

            if (medium == ConnectionMedium.BLUETOOTH) {
                // The paired section is left out when the list is empty. The discovery section
                // below is always shown, so the Scan button stays reachable.
                if (pairedDevices.isNotEmpty()) {
                    DeviceListSection(
                        title = stringResource(R.string.telescope_paired_devices),
                        devices = pairedDevices,
                        onDeviceClick = { device ->
                            onConnectAttempt?.invoke("bluetooth_paired")
                            viewModel.connectToDevice(device)
                        },
                        isConnecting = isConnecting,
                    )
                }

                // Paired and discovered devices both go through connectToDevice; only the reported
                // tag differs.
                DiscoverySection(
                    isScanning = isScanning,
                    devices = discoveredDevices,
                    onStartScanning = { viewModel.startBluetoothScanning() },
                    onStopScanning = { viewModel.stopScanning() },
                    onDeviceClick = { device ->
                        onConnectAttempt?.invoke("bluetooth_discovered")
                        viewModel.connectToDevice(device)
                    },
                    isConnecting = isConnecting,
                )
            } else {
                // onConnect carries no values, so connectToManualWifiEndpoint uses the host and
                // port already stored in the view model through the two change callbacks.
                WifiManualConnectCard(
                    wifiHostInput = wifiHostInput,
                    wifiPortInput = wifiPortInput,
                    isConnecting = isConnecting,
                    onHostChange = { viewModel.updateWifiHost(it) },
                    onPortChange = { viewModel.updateWifiPort(it) },
                    onConnect = {
                        onConnectAttempt?.invoke("wifi_manual")
                        viewModel.connectToManualWifiEndpoint()
                    },
                )

                // Recent endpoints appear only when there are any, above the discovery section.
                if (recentWifiEndpoints.isNotEmpty()) {
                    WifiEndpointSection(
                        title = stringResource(R.string.telescope_wifi_recent_endpoints),
                        endpoints = recentWifiEndpoints,
                        isConnecting = isConnecting,
                        onEndpointClick = { endpoint ->
                            onConnectAttempt?.invoke("wifi_recent")
                            viewModel.connectToWifiEndpoint(endpoint)
                        },
                    )
                }

                // Scan starts a Wi-Fi scan, and Stop uses the same stopScanning call as the
                // Bluetooth section.
                WifiDiscoverySection(
                    isScanning = isScanning,
                    endpoints = discoveredWifiEndpoints,
                    isConnecting = isConnecting,
                    onStartScanning = { viewModel.startWifiScanning() },
                    onStopScanning = { viewModel.stopScanning() },
                    onEndpointClick = { endpoint ->
                        onConnectAttempt?.invoke("wifi_discovered")
                        viewModel.connectToWifiEndpoint(endpoint)
                    },
                )
            }
        }
    }

    // Drawn outside the scaffold content so it overlays the whole screen. Here the flag is cleared
    // only through onDismiss; choosing a protocol calls selectProtocol and does not itself clear
    // the flag.
    if (showProtocolSelectionSheet) {
        ProtocolSelectionBottomSheet(
            selectedProtocol = protocol,
            onProtocolSelected = viewModel::selectProtocol,
            onDismiss = { showProtocolSelectionSheet = false },
        )
    }
}

/**
 * Beta notice with a badge, an explanatory string and a Feedback button. The button calls the same
 * callback as the toolbar icon.
 */
@Composable
private fun BetaInfoCard(onFeedbackClick: () -> Unit) {
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFF2A2A1E),
        ),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column all the width the Feedback button leaves, so the
            // button stays at the right edge.
            Column(modifier = Modifier.weight(1f)) {
                MOPremiumBadge(
                    text = "BETA",
                    size = PremiumBadgeSize.Small,
                    containerColor = Color(0xFFFF6B35),
                    contentColor = Color.White,
                    icon = Icons.Outlined.Science,
                )

                // An empty Spacer with top padding acts as an 8 dp vertical gap between the badge
                // and the text.
                Spacer(modifier = Modifier.padding(top = 8.dp))

                Text(
                    text = stringResource(R.string.telescope_feedback_beta_info),
                    color = Color.White.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            TextButton(onClick = onFeedbackClick) {
                Text(text = "Feedback")
            }
        }
    }
}

/**
 * Prompts for Bluetooth permissions. Its button only forwards to onRequestPermission, which on
 * this screen launches the permission request.
 */
@Composable
private fun PermissionCard(
    onRequestPermission: () -> Unit,
) {
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFF2A2F3E),
        ),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Filled.Bluetooth,
                    contentDescription = null,
                    tint = Color(0xFFFF6B35),
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.telescope_permission_title),
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
            }

            Text(
                text = stringResource(R.string.telescope_permission_description),
                color = Color.White.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodyMedium,
            )

            MOButton(
                text = stringResource(R.string.telescope_grant_permissions),
                onClick = onRequestPermission,
            )
        }
    }
}

/**
 * Warning shown when the device has a Bluetooth adapter that is switched off. It offers no button
 * or action.
 */
@Composable
private fun BluetoothDisabledCard() {
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFF3A2020),
        ),
    ) {
        Text(
            text = "Bluetooth is disabled. Please enable Bluetooth in device settings.",
            modifier = Modifier.padding(16.dp),
            color = Color(0xFFFFC107),
        )
    }
}

/**
 * Titled list of Bluetooth devices, used here for paired devices. Each item is disabled while
 * connecting: clickable is turned off and the click lambda also checks isConnecting, so a tap
 * cannot start a second connection.
 */
@Composable
private fun DeviceListSection(
    title: String,
    devices: List<TelescopeDevice>,
    onDeviceClick: (TelescopeDevice) -> Unit,
    isConnecting: Boolean,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = title,
            color = Color.White.copy(alpha = 0.7f),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall,
        )
        devices.forEach { device ->
            DeviceItem(
                device = device,
                onClick = { if (!isConnecting) onDeviceClick(device) },
                enabled = !isConnecting,
            )
        }
    }
}

/**
 * Discovered Bluetooth devices with a Scan/Stop toggle. The button shows Stop while scanning and
 * Scan otherwise. Since the flag comes from the view model, the label changes only after the view
 * model updates isScanning.
 */
@Composable
private fun DiscoverySection(
    isScanning: Boolean,
    devices: List<TelescopeDevice>,
    onStartScanning: () -> Unit,
    onStopScanning: () -> Unit,
    onDeviceClick: (TelescopeDevice) -> Unit,
    isConnecting: Boolean,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.telescope_discovered_devices),
                color = Color.White.copy(alpha = 0.7f),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall,
            )

            if (isScanning) {
                TextButton(onClick = onStopScanning) {
                    Text(text = "Stop")
                }
            } else {
                TextButton(onClick = onStartScanning) {
                    Text(text = "Scan")
                }
            }
        }

        if (isScanning) {
            // The transition exists only while scanning, so the animation is discarded when
            // scanning ends and starts fresh on the next scan.
            val infiniteTransition = rememberInfiniteTransition(label = "scan")
            // Alpha moves linearly from 0.3 to 1 in 1000 ms and then back, so one full pulse takes
            // 2000 ms. The value tints the progress indicator.
            val alpha by infiniteTransition.animateFloat(
                initialValue = 0.3f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 1000, easing = LinearEasing),
                    repeatMode = RepeatMode.Reverse,
                ),
                label = "scanPulse",
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = Color(0xFFFF6B35).copy(alpha = alpha),
                    strokeWidth = 2.dp,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.telescope_scanning),
                    color = Color.White.copy(alpha = 0.5f),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }

        // Devices are listed even during a scan, so each result appears as soon as the view model
        // adds it.
        devices.forEach { device ->
            DeviceItem(
                device = device,
                onClick = { if (!isConnecting) onDeviceClick(device) },
                enabled = !isConnecting,
            )
        }

        // The empty message shows only when no scan is running. Example: a finished scan with no
        // devices shows the no-devices text, while a running scan with none shows only the
        // progress row.
        if (!isScanning && devices.isEmpty()) {
            Text(
                text = stringResource(R.string.telescope_no_devices_found),
                color = Color.White.copy(alpha = 0.4f),
                modifier = Modifier.padding(vertical = 8.dp),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Static notice for the Wi-Fi medium, shown in place of the Bluetooth permission and adapter
 * cards.
 */
@Composable
private fun WifiInfoCard() {
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFF1F2F40),
        ),
    ) {
        Text(
            text = "Wi‑Fi is experimental. Make sure the phone and the telescope controller are on the same network.",
            modifier = Modifier.padding(16.dp),
            color = Color.White.copy(alpha = 0.7f),
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

/**
 * Stateless form for a manual Wi-Fi endpoint. Both fields show the strings they are given and
 * report each edit through the callbacks, so a field changes only after the caller writes the new
 * value back.
 */
@Composable
private fun WifiManualConnectCard(
    wifiHostInput: String,
    wifiPortInput: String,
    isConnecting: Boolean,
    onHostChange: (String) -> Unit,
    onPortChange: (String) -> Unit,
    onConnect: () -> Unit,
) {
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFF2A2F3E),
        ),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = stringResource(R.string.telescope_wifi_manual_connect_title),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall,
            )
            Text(
                text = stringResource(R.string.telescope_wifi_manual_connect_description),
                color = Color.White.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodySmall,
            )
            OutlinedTextField(
                value = wifiHostInput,
                onValueChange = onHostChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = "Host") },
                singleLine = true,
                colors = wifiTextFieldColors(),
            )
            // The number keyboard only chooses which keyboard appears. Any text can still reach
            // onPortChange, including non-digits or an empty string.
            OutlinedTextField(
                value = wifiPortInput,
                onValueChange = onPortChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = "Port") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = wifiTextFieldColors(),
            )
            // Disabled while connecting, like the list items.
            MOButton(
                text = stringResource(R.string.telescope_wifi_connect_button),
                onClick = onConnect,
                enabled = !isConnecting,
                fullWidth = true,
            )
        }
    }
}

/**
 * Shared colours for the host and port fields. The function is composable because
 * OutlinedTextFieldDefaults.colors must be called during composition.
 */
@Composable
private fun wifiTextFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = Color.White,
    unfocusedTextColor = Color.White,
    cursorColor = Color(0xFFFF6B35),
    focusedBorderColor = Color(0xFFFF6B35),
    unfocusedBorderColor = Color.White.copy(alpha = 0.3f),
    focusedLabelColor = Color(0xFFFF6B35),
    unfocusedLabelColor = Color.White.copy(alpha = 0.6f),
)

/**
 * Wi-Fi counterpart of DiscoverySection, with the same Scan/Stop toggle, list and empty-message
 * rules. Its progress indicator is steady rather than pulsing.
 */
@Composable
private fun WifiDiscoverySection(
    isScanning: Boolean,
    endpoints: List<WifiTelescopeEndpoint>,
    isConnecting: Boolean,
    onStartScanning: () -> Unit,
    onStopScanning: () -> Unit,
    onEndpointClick: (WifiTelescopeEndpoint) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.telescope_wifi_discovered_controllers),
                color = Color.White.copy(alpha = 0.7f),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall,
            )
            if (isScanning) {
                TextButton(onClick = onStopScanning) { Text(text = "Stop") }
            } else {
                TextButton(onClick = onStartScanning) { Text(text = "Scan") }
            }
        }

        if (isScanning) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = Color(0xFFFF6B35),
                    strokeWidth = 2.dp,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.telescope_wifi_scanning),
                    color = Color.White.copy(alpha = 0.5f),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }

        // Each endpoint is disabled while connecting, with the same double check as the Bluetooth
        // lists.
        endpoints.forEach { endpoint ->
            WifiEndpointItem(
                endpoint = endpoint,
                onClick = { if (!isConnecting) onEndpointClick(endpoint) },
                enabled = !isConnecting,
            )
        }

        // Shown only when no scan is running and the list is empty.
        if (!isScanning && endpoints.isEmpty()) {
            Text(
                text = stringResource(R.string.telescope_wifi_no_controllers_found),
                color = Color.White.copy(alpha = 0.4f),
                modifier = Modifier.padding(vertical = 8.dp),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Titled list used for recently used Wi-Fi endpoints; taps are blocked while connecting.
 */
@Composable
private fun WifiEndpointSection(
    title: String,
    endpoints: List<WifiTelescopeEndpoint>,
    isConnecting: Boolean,
    onEndpointClick: (WifiTelescopeEndpoint) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = title,
            color = Color.White.copy(alpha = 0.7f),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall,
        )
        endpoints.forEach { endpoint ->
            WifiEndpointItem(
                endpoint = endpoint,
                onClick = { if (!isConnecting) onEndpointClick(endpoint) },
                enabled = !isConnecting,
            )
        }
    }
}

/**
 * One Wi-Fi endpoint card. It shows the display label, host and port, protocol name and a label
 * for how the endpoint was found.
 */
@Composable
private fun WifiEndpointItem(
    endpoint: WifiTelescopeEndpoint,
    onClick: () -> Unit,
    enabled: Boolean,
) {
    // isLastConnected takes precedence over the discovery source for both colours. Example: a
    // last-connected endpoint found by SUBNET_SCAN gets the orange accent and the last-connected
    // background, yet its source label below still reads as discovered.
    val accentColor = when {
        endpoint.isLastConnected -> Color(0xFFFF6B35)
        endpoint.discoverySource == WifiDiscoverySource.SUBNET_SCAN -> Color(0xFF4CAF50)
        else -> Color(0xFF6EC6FF)
    }
    val backgroundColor = when {
        endpoint.isLastConnected -> Color(0xFF2A3548)
        endpoint.discoverySource == WifiDiscoverySource.SUBNET_SCAN -> Color(0xFF1E3A2A)
        else -> Color(0xFF243447)
    }

    // Alpha 0.5 dims disabled cards, and clickable(enabled = enabled) ignores their taps. The
    // caller's lambda also checks isConnecting.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (enabled) 1f else 0.5f)
            .clickable(enabled = enabled, onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = backgroundColor,
        ),
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Filled.Wifi,
                contentDescription = null,
                tint = accentColor,
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = endpoint.displayLabel,
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyLarge,
                )
                Text(
                    text = endpoint.hostPort,
                    color = Color.White.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Column(horizontalAlignment = Alignment.End) {
                Text(
                    text = endpoint.protocol.displayName,
                    color = accentColor,
                    style = MaterialTheme.typography.labelSmall,
                )
                Text(
                    text = when (endpoint.discoverySource) {
                        WifiDiscoverySource.MANUAL -> stringResource(R.string.telescope_wifi_manual)
                        WifiDiscoverySource.SUBNET_SCAN -> stringResource(R.string.telescope_wifi_discovered)
                        WifiDiscoverySource.RECENT -> stringResource(R.string.telescope_wifi_recent)
                    },
                    color = Color.White.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

/**
 * One Bluetooth device. The connected icon follows isPaired, and the colours and labels follow
 * last-connected and recognition.
 */
@Composable
private fun DeviceItem(
    device: TelescopeDevice,
    onClick: () -> Unit,
    enabled: Boolean,
) {
    // Any type except UNKNOWN counts as recognized. That drives the green styling, the type label
    // and the recommended badge.
    val isRecognized = device.deviceType != DeviceType.UNKNOWN
    // Last-connected wins over recognized. Example: a recognized mount that was last connected
    // gets the orange accent, not the green one.
    val accentColor = when {
        device.isLastConnected -> Color(0xFFFF6B35)
        isRecognized -> Color(0xFF4CAF50)
        else -> Color.White.copy(alpha = 0.6f)
    }
    val backgroundColor = when {
        device.isLastConnected -> Color(0xFF2A3548)
        isRecognized -> Color(0xFF1E3A2A)
        else -> Color(0xFF2A2F3E)
    }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (enabled) 1f else 0.5f)
            .clickable(enabled = enabled, onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = backgroundColor,
        ),
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = if (device.isPaired) {
                    Icons.Filled.BluetoothConnected
                } else {
                    Icons.Filled.Bluetooth
                },
                contentDescription = null,
                tint = accentColor,
            )

            Spacer(modifier = Modifier.width(12.dp))

            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = device.name ?: stringResource(R.string.telescope_unknown_device),
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyLarge,
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = device.address,
                        color = Color.White.copy(alpha = 0.5f),
                        style = MaterialTheme.typography.bodySmall,
                    )

                    // The type label is skipped for UNKNOWN, so the empty-string branch below is
                    // never displayed. That branch exists only to make the when exhaustive.
                    if (device.deviceType != DeviceType.UNKNOWN) {
                        val typeText = when (device.deviceType) {
                            DeviceType.TELESCOPE_MOUNT -> stringResource(R.string.telescope_device_type_mount)
                            DeviceType.SERIAL_ADAPTER -> stringResource(R.string.telescope_device_type_serial)
                            DeviceType.UNKNOWN -> ""
                        }
                        Text(
                            text = typeText,
                            color = accentColor.copy(alpha = 0.8f),
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }

            Column(horizontalAlignment = Alignment.End) {
                // This label and the recommended badge below never appear together, because the
                // badge requires isLastConnected to be false. Example: a recognized,
                // last-connected device shows only this label.
                if (device.isLastConnected) {
                    Text(
                        text = stringResource(R.string.telescope_last_connected),
                        color = Color(0xFFFF6B35),
                        style = MaterialTheme.typography.labelSmall,
                    )
                }

                if (isRecognized && !device.isLastConnected) {
                    Box(
                        modifier = Modifier
                            .background(
                                color = Color(0xFF4CAF50).copy(alpha = 0.2f),
                                shape = RoundedCornerShape(4.dp),
                            )
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                    ) {
                        Text(
                            text = stringResource(R.string.telescope_device_recommended),
                            color = Color(0xFF4CAF50),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Progress card with a Cancel button. The text takes the remaining width, so Cancel stays at the
 * right.
 */
@Composable
private fun ConnectingCard(onCancel: () -> Unit) {
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFF2A2F3E),
        ),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Color(0xFFFF6B35),
                strokeWidth = 2.dp,
            )

            Spacer(modifier = Modifier.width(12.dp))

            Text(
                text = stringResource(R.string.telescope_connecting),
                modifier = Modifier.weight(1f),
                color = Color.White,
                style = MaterialTheme.typography.bodyMedium,
            )

            TextButton(onClick = onCancel) {
                Text(text = "Cancel")
            }
        }
    }
}

/**
 * Shows a message and a Dismiss button; the caller passes the message already localized.
 */
@Composable
private fun ErrorCard(
    message: String,
    onDismiss: () -> Unit,
) {
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFF3A2020),
        ),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = message,
                color = Color(0xFFFF5252),
                style = MaterialTheme.typography.bodyMedium,
            )
            TextButton(onClick = onDismiss) {
                Text(text = "Dismiss")
            }
        }
    }
}

/**
 * Card with a DEBUG tag whose description is formatted with the protocol's display name. Tapping
 * anywhere on the row calls onConnect.
 */
@Composable
private fun MockTelescopeCard(
    protocol: TelescopeProtocol,
    onConnect: () -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFF2A2A1E),
        ),
    ) {
        // clickable comes before padding, so the whole padded area responds to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onConnect)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Filled.Bluetooth,
                contentDescription = null,
                tint = Color(0xFFFF9800),
            )

            Spacer(modifier = Modifier.width(12.dp))

            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.telescope_mock_title),
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyLarge,
                )
                Text(
                    text = stringResource(R.string.telescope_mock_description, protocol.displayName),
                    color = Color.White.copy(alpha = 0.5f),
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            Box(
                modifier = Modifier
                    .background(
                        color = Color(0xFFFF9800).copy(alpha = 0.2f),
                        shape = RoundedCornerShape(4.dp),
                    )
                    .padding(horizontal = 6.dp, vertical = 2.dp),
            ) {
                Text(
                    text = "DEBUG",
                    color = Color(0xFFFF9800),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

/**
 * Shows the current protocol and opens the selection sheet through onClick. The badge takes the
 * first character of displayName, so displayName must not be empty, because first() throws on an
 * empty string.
 */
@Composable
private fun ProtocolSelectorRow(
    protocol: TelescopeProtocol,
    onClick: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = stringResource(R.string.telescope_protocol),
            color = Color.White.copy(alpha = 0.7f),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall,
        )

        Surface(
            onClick = onClick,
            shape = RoundedCornerShape(12.dp),
            color = Color(0xFF2A2F3E),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ProtocolBadge(
                    displayName = protocol.displayName.first().toString(),
                    isSelected = true,
                )
                Spacer(modifier = Modifier.width(16.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = protocol.displayName,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    Text(
                        text = protocol.description,
                        color = Color.White.copy(alpha = 0.5f),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                    tint = Color.White.copy(alpha = 0.5f),
                )
            }
        }
    }
}

/**
 * Two chips, one per medium, each selected by equality with the current medium. Tapping the chip
 * that is already selected still calls onMediumChange with the same value.
 */
@Composable
private fun ConnectionMediumSelectorRow(
    medium: ConnectionMedium,
    onMediumChange: (ConnectionMedium) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = stringResource(R.string.telescope_connection_medium),
            color = Color.White.copy(alpha = 0.7f),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall,
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            MediumChip(
                label = stringResource(R.string.telescope_connection_medium_bluetooth),
                icon = Icons.Filled.Bluetooth,
                selected = medium == ConnectionMedium.BLUETOOTH,
                onClick = { onMediumChange(ConnectionMedium.BLUETOOTH) },
            )
            MediumChip(
                label = stringResource(R.string.telescope_connection_medium_wifi),
                icon = Icons.Filled.Wifi,
                selected = medium == ConnectionMedium.WIFI,
                onClick = { onMediumChange(ConnectionMedium.WIFI) },
            )
        }
    }
}

@Composable
private fun MediumChip(
    label: String,
    icon: ImageVector,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // When selected, the background, icon tint and text all switch to the accent colour.
    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(12.dp),
        color = if (selected) Color(0xFFFF6B35).copy(alpha = 0.2f) else Color(0xFF2A2F3E),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = if (selected) Color(0xFFFF6B35) else Color.White.copy(alpha = 0.7f),
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = label,
                color = if (selected) Color(0xFFFF6B35) else Color.White,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Exercises the unrecognized branch. The null name falls back to the unknown-device string, and
 * the card has no type label, no badge and the plain Bluetooth icon.
 */
@Preview(showBackground = true)
@Composable
private fun DeviceItemUnknownPreview() {
    MOTheme {
        DeviceItem(
            device = TelescopeDevice(
                name = null,
                address = "00:02",
                isPaired = false,
                isLastConnected = false,
                deviceType = DeviceType.UNKNOWN,
            ),
            onClick = {},
            enabled = true,
        )
    }
}

/**
 * Exercises the last-connected branch: connected icon because isPaired is true, orange styling,
 * the mount label, and the last-connected label without the recommended badge.
 */
@Preview(showBackground = true)
@Composable
private fun DeviceItemLastConnectedPreview() {
    MOTheme {
        DeviceItem(
            device = TelescopeDevice(
                name = "Device",
                address = "00:00",
                isPaired = true,
                isLastConnected = true,
                deviceType = DeviceType.TELESCOPE_MOUNT,
            ),
            onClick = {},
            enabled = true,
        )
    }
}

/**
 * Exercises a recognized device that was not last connected: green styling, the serial label and
 * the recommended badge. It has the plain icon because isPaired is false.
 */
@Preview(showBackground = true)
@Composable
private fun DeviceItemSerialAdapterPreview() {
    MOTheme {
        DeviceItem(
            device = TelescopeDevice(
                name = "Serial Adapter",
                address = "00:01",
                isPaired = false,
                isLastConnected = false,
                deviceType = DeviceType.SERIAL_ADAPTER,
            ),
            onClick = {},
            enabled = true,
        )
    }
}

/**
 * Shows the selector row with LX200 as the current protocol.
 */
@Preview(showBackground = true)
@Composable
private fun ProtocolSelectorRowPreview() {
    MOTheme {
        ProtocolSelectorRow(
            protocol = TelescopeProtocol.LX200,
            onClick = {},
        )
    }
}
