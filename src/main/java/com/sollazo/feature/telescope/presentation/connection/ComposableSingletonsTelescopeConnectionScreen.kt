/*
 * Holds fixed composable lambdas for the telescope connection screen and its previews. Each is
 * built once as an object field, so every caller gets the same instance. The RowScope lambdas are
 * button contents: a dismiss label, paired stop-scan and scan contents for Bluetooth and Wi-Fi, a
 * feedback-send label and a cancel label. The ColumnScope lambdas are card bodies for a
 * Bluetooth-off warning and a Wi-Fi beta notice. The plain lambdas hold the host and port labels,
 * a feedback icon and sample device and protocol rows. None of them holds mutable state, and all
 * text is read from string resources at composition time.
 */
package com.sollazo.feature.telescope.presentation.connection

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.BluetoothSearching
import androidx.compose.material.icons.filled.BluetoothDisabled
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material.icons.outlined.RateReview
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sollazo.core.telescope.model.TelescopeProtocol
import com.sollazo.feature.telescope.domain.model.DeviceType
import com.sollazo.feature.telescope.domain.model.TelescopeDevice
import com.sollazo.mobileobservatory.R

object ComposableSingletonsTelescopeConnectionScreenKt {
    public val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.dismiss), color = Color.White)
    }

    /**
     * This stop-scan label is the counterpart to the Bluetooth scan content in lambda-3, and it
     * has the same text and color value as lambda-4.
     */
    public val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.telescope_stop_scan), color = Color(0xFFFF6B35))
    }

    /**
     * The Bluetooth-search icon, a 4 dp gap and the scan label sit in one vertically centered row.
     * The 18 dp icon is tinted with the same color value as the text, so the two read as a single
     * button label.
     */
    public val `lambda-3`: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(imageVector = Icons.AutoMirrored.Filled.BluetoothSearching, contentDescription = null, modifier = Modifier.size(18.dp), tint = Color(0xFFFF6B35))
            Spacer(Modifier.width(4.dp))
            Text(text = stringResource(id = R.string.telescope_scan), color = Color(0xFFFF6B35))
        }
    }

    /**
     * This is the same stop-scan label as lambda-2, kept as a separate field to pair with the
     * Wi-Fi scan content in lambda-5.
     */
    public val `lambda-4`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.telescope_stop_scan), color = Color(0xFFFF6B35))
    }

    /**
     * This differs from lambda-3 only in its icon, which is a Wi-Fi glyph instead of Bluetooth
     * search.
     */
    public val `lambda-5`: @Composable RowScope.() -> Unit = {
        androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            Icon(imageVector = androidx.compose.material.icons.Icons.Default.Wifi, contentDescription = null, modifier = androidx.compose.ui.Modifier.size(18.dp), tint = Color(0xFFFF6B35))
            Spacer(Modifier.width(4.dp))
            Text(text = stringResource(id = R.string.telescope_scan), color = Color(0xFFFF6B35))
        }
    }

    /**
     * This card body warns that Bluetooth is disabled. The 16 dp padding frames the row, and a 12
     * dp gap separates the icon from the white body text.
     */
    public val `lambda-6`: @Composable ColumnScope.() -> Unit = {
        Row(modifier = androidx.compose.ui.Modifier.padding(16.dp), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            Icon(imageVector = androidx.compose.material.icons.Icons.Default.BluetoothDisabled, contentDescription = null, tint = Color(0xFFFF5252))
            Spacer(Modifier.width(12.dp))
            Text(text = stringResource(id = R.string.telescope_bluetooth_disabled), color = Color.White, style = MaterialTheme.typography.bodyMedium)
        }
    }

    /**
     * This uses the same layout as lambda-6, with a Wi-Fi icon in its own tint and the Wi-Fi beta
     * notice text.
     */
    public val `lambda-7`: @Composable ColumnScope.() -> Unit = {
        Row(modifier = androidx.compose.ui.Modifier.padding(16.dp), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            Icon(imageVector = androidx.compose.material.icons.Icons.Default.Wifi, contentDescription = null, tint = Color(0xFF6EC6FF))
            Spacer(Modifier.width(12.dp))
            Text(text = stringResource(id = R.string.telescope_wifi_beta_notice), color = Color.White, style = MaterialTheme.typography.bodyMedium)
        }
    }

    /**
     * These lambdas have no scope receiver, so they can go into any slot that takes a plain
     * composable. This one names the Wi-Fi host field, and lambda-9 names the port field.
     */
    public val `lambda-8`: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.telescope_wifi_host))
    }

    public val `lambda-9`: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.telescope_wifi_port))
    }

    public val `lambda-10`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.telescope_feedback_send), color = Color(0xFFFF6B35))
    }

    /**
     * This previews a paired device with no deviceType argument, so the row shows whatever default
     * TelescopeDevice gives.
     */
    public val `lambda-11`: @Composable () -> Unit = {
        val previewDevice: TelescopeDevice = TelescopeDevice(name = "Galaxy Buds Pro", address = "11:22:33:44:55:66", isPaired = true)
        showEnabledDeviceItem(device = previewDevice, onClick = {})
    }

    /**
     * This previews a paired mount with isLastConnected set, covering the last-connected mount
     * case of the row.
     */
    public val `lambda-12`: @Composable () -> Unit = {
        val previewDevice: TelescopeDevice = TelescopeDevice(name = "Meade LX200", address = "00:11:22:33:44:55", isPaired = true, isLastConnected = true, deviceType = DeviceType.TELESCOPE_MOUNT)
        showEnabledDeviceItem(device = previewDevice, onClick = {})
    }

    /**
     * This previews an unpaired serial adapter, covering the isPaired = false case.
     */
    public val `lambda-13`: @Composable () -> Unit = {
        val previewDevice: TelescopeDevice = TelescopeDevice(name = "Serial Adaptor", address = "AA:BB:CC:DD:EE:FF", isPaired = false, deviceType = DeviceType.SERIAL_ADAPTER)
        showEnabledDeviceItem(device = previewDevice, onClick = {})
    }

    /**
     * This previews the LX200 protocol selector row with a no-op click handler.
     */
    public val `lambda-14`: @Composable () -> Unit = {
        val previewProtocol: TelescopeProtocol = TelescopeProtocol.LX200
        showLx200ProtocolSelectorRow(onClick = {})
    }

    /**
     * The cancel label comes from the platform's own string resources. It is drawn in white at 0.7
     * alpha, so it looks weaker than the colored actions.
     */
    public val `lambda-15`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = android.R.string.cancel), color = Color.White.copy(alpha = 0.7f))
    }

    /**
     * The icon reuses the feedback-send string as its content description, so screen readers
     * announce the same text as the send label in lambda-10.
     */
    public val `lambda-16`: @Composable () -> Unit = {
        Icon(imageVector = Icons.Outlined.RateReview, contentDescription = stringResource(id = R.string.telescope_feedback_send), tint = Color(0xFFFF6B35))
    }
}
