/*
 * Draws one row of a lazy list of locations: an icon, the name, the formatted coordinates and an
 * optional trailing slot that receives the same location. Tapping anywhere on the row reports the
 * location through onSelect and then drops focus. The row is looked up by index in locations, but
 * the choice to draw a divider below it is made against allLocations, so the two lists decide
 * different things.
 */
package com.sollazo.feature.location.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.sollazo.feature.location.domain.model.UserLocation
import java.util.Locale

class LocationListItemContent(
    private val locations: List<UserLocation>,
    private val onSelect: (UserLocation) -> Unit,
    private val focusManager: FocusManager,
    private val allLocations: List<UserLocation>,
    private val trailing: @Composable (UserLocation) -> Unit = {}
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be inside locations, or the lookup throws before anything is drawn.
        val location = locations[index]
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    onSelect(location)
                    // Runs after onSelect on every tap, so the callback runs while focus is still
                    // held.
                    focusManager.clearFocus()
                }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Outlined.LocationOn,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(Modifier.width(12.dp))
            // Weighted children are measured last, so this column gets only the width left after
            // the icon, the spacer and the trailing content; long names are then shortened with an
            // ellipsis and do not push the trailing content out of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = location.name,
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // Locale.US keeps a dot as the decimal separator; for example, 31.23041 and
                // 121.4737 show as "31.2304°, 121.4737°", and negative values keep their minus
                // sign.
                Text(
                    text = "%.4f".format(
                        Locale.US,
                        location.latitude
                    ) + "°, " + "%.4f".format(Locale.US, location.longitude) + "°",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1
                )
            }
            // This slot defaults to an empty composable, so the row ends at the text column unless
            // a caller supplies content.
            trailing(location)
        }
        // Every location equal to allLocations.last() is drawn without a divider; if allLocations
        // is empty, last() throws NoSuchElementException.
        if (location != allLocations.last()) {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.3f)
            )
        }
    }
}
