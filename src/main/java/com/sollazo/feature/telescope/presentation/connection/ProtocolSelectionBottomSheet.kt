/*
 * Lets the user pick the telescope protocol. The sheet lists every TelescopeProtocol entry in
 * declaration order. Each row shows a round badge with the first letter of the protocol's name,
 * filled when that protocol is the current selection, followed by the name and a one-line
 * description of the mounts using it. Tapping a row reports the choice and then closes the sheet;
 * the caller keeps the selection and passes it back as selectedProtocol.
 */
package com.sollazo.feature.telescope.presentation.connection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sollazo.core.telescope.model.TelescopeProtocol
import com.sollazo.designsystem.component.MOBottomSheet
import com.sollazo.mobileobservatory.R

/** One line naming the mounts that speak the protocol. */
internal val TelescopeProtocol.description: String
    /**
     * The getter is composable because stringResource reads resources from the composition; the
     * when covers each protocol, so a new enum entry fails to compile until it gets a description
     * here.
     */
    @Composable get() = stringResource(
        when (this) {
            TelescopeProtocol.LX200 -> R.string.telescope_protocol_lx200_description
            TelescopeProtocol.NEXSTAR -> R.string.telescope_protocol_nexstar_description
            TelescopeProtocol.SYNSCAN -> R.string.telescope_protocol_synscan_description
        }
    )

/** Round badge with a protocol's short name; the selected one is filled with the accent colour. */
@Composable
fun ProtocolBadge(displayName: String, isSelected: Boolean, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(40.dp)
            .background(if (isSelected) Color(0xFFFF6B35) else Color(0xFF3A3F4E), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(displayName, color = Color.White, fontWeight = FontWeight.Bold)
    }
}

/** Sheet listing the protocols; choosing one reports it and closes the sheet. */
@Composable
fun ProtocolSelectionBottomSheet(
    selectedProtocol: TelescopeProtocol,
    onProtocolSelected: (TelescopeProtocol) -> Unit,
    onDismiss: () -> Unit,
) {
    MOBottomSheet(onDismissRequest = onDismiss, title = stringResource(R.string.telescope_protocol)) {
        // One row per protocol, in declaration order.
        TelescopeProtocol.entries.forEach { protocol ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The choice is reported before onDismiss, so the caller already has it
                        // when the sheet closes.
                        onProtocolSelected(protocol)
                        onDismiss()
                    }
                    .padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Uses the first character of displayName, so every protocol needs a non-empty
                // display name; the badge is filled only for the protocol equal to
                // selectedProtocol.
                ProtocolBadge(protocol.displayName.first().toString(), protocol == selectedProtocol)
                Spacer(Modifier.width(16.dp))
                Column {
                    Text(protocol.displayName, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyLarge)
                    Text(protocol.description, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
