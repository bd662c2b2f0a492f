/*
 * Renders a full-width, tappable card that summarises a telescope link: a status icon area, a
 * title with an optional hint, the protocol's display name and a tap prompt. Everything is derived
 * from the parameters on each recomposition, and the composable keeps no state of its own. The
 * caller passes a single onClick for both connect and disconnect, so it must pick the action from
 * the state it supplied; only the prompt wording changes. Two previews render the connected and
 * disconnected cases using the first protocol entry.
 */
package com.sollazo.feature.telescope.presentation.control.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material.icons.filled.BluetoothConnected
import androidx.compose.material.icons.filled.BluetoothDisabled
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material.icons.filled.WifiOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.core.telescope.model.TelescopeConnectionState
import com.sollazo.core.telescope.model.TelescopeProtocol
import com.sollazo.designsystem.theme.MOColors
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.feature.telescope.domain.model.ConnectionMedium
import com.sollazo.mobileobservatory.R

/**
 * A badge displaying the current connection state. Tapping the badge triggers the callback.
 */
@Composable
fun ConnectionStatusBadge(
        state: TelescopeConnectionState,
        label: String?,
        medium: ConnectionMedium,
        protocol: TelescopeProtocol,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
) {
    // Only the surface colour reads this flag, while the branches below compare state directly, so
    // changing what counts as connected means updating all of them.
    val isConnected = state == TelescopeConnectionState.CONNECTED

    // The icon is chosen by medium first and then by state: for example, WIFI with CONNECTED gives
    // Icons.Filled.Wifi, and BLUETOOTH with ERROR gives BluetoothDisabled. This when has no else
    // branch, so it must cover every ConnectionMedium entry, and adding a new medium will not
    // compile until a branch is added here.
    val icon =
            when (medium) {
                ConnectionMedium.BLUETOOTH ->
                        when (state) {
                            TelescopeConnectionState.CONNECTED -> Icons.Filled.BluetoothConnected
                            // DISCONNECTED and ERROR share the crossed-out icon, and every other
                            // state falls through to the plain Bluetooth icon.
                            TelescopeConnectionState.DISCONNECTED,
                            TelescopeConnectionState.ERROR -> Icons.Filled.BluetoothDisabled
                            else -> Icons.Filled.Bluetooth
                        }
                ConnectionMedium.WIFI ->
                        when (state) {
                            TelescopeConnectionState.CONNECTED -> Icons.Filled.Wifi
                            // Unlike the Bluetooth case, connected and intermediate states both
                            // map to Icons.Filled.Wifi, so only DISCONNECTED and ERROR differ
                            // visually.
                            TelescopeConnectionState.DISCONNECTED,
                            TelescopeConnectionState.ERROR -> Icons.Filled.WifiOff
                            else -> Icons.Filled.Wifi
                        }
            }

    // clickable is chained after the caller's modifier, so the whole card is the tap target rather
    // than just the prompt text.
    Surface(
            modifier =
                    modifier
                            .fillMaxWidth()
                            .clickable(onClick = onClick),
            shape = RoundedCornerShape(12.dp),
            color =
                    if (isConnected) MOColors.statusSuccessBackground
                    else MOColors.surfaceVariant,
    ) {
        Row(
                modifier = Modifier.padding(12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
        ) {

            // Icon: both available media while disconnected, the active medium once connected
            if (state != TelescopeConnectionState.CONNECTED) {
                // This branch ignores both medium and the icon chosen above, so an ERROR on Wi-Fi
                // looks the same here as DISCONNECTED on Bluetooth.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                            imageVector = Icons.Filled.Bluetooth,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = MOColors.textSecondary,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Icon(
                            imageVector = Icons.Filled.Wifi,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = MOColors.textSecondary,
                    )
                }
            } else {
                // It is tinted with the success colour to match the success background chosen for
                // the surface.
                Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = MOColors.statusSuccess,
                )
            }

            // Text content
            Spacer(modifier = Modifier.width(8.dp))
            // A weight with fill takes all the remaining width, which pushes the protocol name and
            // tap prompt to the right edge, and a long title wraps inside this column.
            Column(modifier = Modifier.weight(1f, fill = true)) {
                Text(
                        text =
                                if (state == TelescopeConnectionState.CONNECTED) {
                                    // A null label falls back to the generic connected string, and
                                    // the label is never shown while the state is anything other
                                    // than CONNECTED.
                                    label ?: stringResource(R.string.telescope_connected)
                                } else {
                                    stringResource(R.string.telescope_disconnected)
                                },
                        color = MOColors.textPrimary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                )
                // The hint under the title appears for every non-connected state, including
                // intermediate and error states.
                if (state != TelescopeConnectionState.CONNECTED) {
                    Text(
                            text = stringResource(R.string.telescope_connection_available_media),
                            color = MOColors.textSecondary,
                            style = MaterialTheme.typography.bodySmall,
                    )
                }
            }

            // Protocol label
            Text(
                    text = protocol.displayName,
                    color = MOColors.textSecondary,
                    style = MaterialTheme.typography.bodySmall,
            )

            Spacer(modifier = Modifier.width(8.dp))
            // Tap instruction
            Text(
                    text =
                            if (state == TelescopeConnectionState.CONNECTED) {
                                stringResource(R.string.telescope_tap_disconnect)
                            } else {
                                stringResource(R.string.telescope_tap_connect)
                            },
                    color = Color(0xFFFF6B35),
                    style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * This preview relies on TelescopeProtocol having at least one entry, because first() throws on an
 * empty list.
 */
@Preview
@Composable
private fun ConnectionStatusBadgeConnectedPreview() {
    MOTheme {
        ConnectionStatusBadge(
                state = TelescopeConnectionState.CONNECTED,
                label = null,
                medium = ConnectionMedium.BLUETOOTH,
                protocol = TelescopeProtocol.entries.first(),
                onClick = {},
        )
    }
}

/**
 * The inputs match the connected preview except for the state, so the two previews differ only in
 * state-driven parts.
 */
@Preview
@Composable
private fun ConnectionStatusBadgeDisconnectedPreview() {
    MOTheme {
        ConnectionStatusBadge(
                state = TelescopeConnectionState.DISCONNECTED,
                label = null,
                medium = ConnectionMedium.BLUETOOTH,
                protocol = TelescopeProtocol.entries.first(),
                onClick = {},
        )
    }
}
