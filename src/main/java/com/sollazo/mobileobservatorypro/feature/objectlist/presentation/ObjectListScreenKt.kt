/*
 * Holds the six composable lambdas the object list screen uses: a dialog title, a snackbar
 * wrapper, three icons and an asterism thumbnail. Each lambda is a single @JvmField value on one
 * object, so every use shares the same instance. The lambdas that take parameters get all their
 * data from the caller, either the snackbar data or the list item and modifier. They hold no state
 * of their own beyond reading theme colours and string resources while composing.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.MOSnackbar
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.AsterismGeometry
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.MOAsterismCompactVisual
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem

// Composable lambdas shared by the object list screen.
object `ComposableSingletons$ObjectListScreenKt` {
    /**
     * The title text comes from the filter_settings string resource, so it is resolved against the
     * current configuration, such as the locale, at composition.
     */
    @JvmField
    val filterSettingsTitle: @Composable () -> Unit = {
        Text(text = stringResource(R.string.filter_settings))
    }

    /**
     * Passes each SnackbarData straight to the design-system MOSnackbar; nothing is read or
     * changed here.
     */
    @JvmField
    val snackbar: @Composable (SnackbarData) -> Unit = { data ->
        MOSnackbar(data)
    }

    /**
     * Tinted with the theme's onPrimary colour, which is the colour meant for content drawn on top
     * of the primary colour.
     */
    @JvmField
    val addIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = stringResource(R.string.AddTile),
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }

    /**
     * Sized to 16 dp and tinted through nightAwareNeutral, given black at 0.72 alpha and a true
     * flag.
     */
    @JvmField
    val clearSearchIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(R.string.equipment_clear_search),
            modifier = Modifier.size(16.dp),
            tint = nightAwareNeutral(Color.Black.copy(alpha = 0.72f), true)
        )
    }

    // Shows the asterism chart only for items that carry a geometry.
    @JvmField
    val asterismVisual: @Composable (ObjectListItem, Modifier) -> Unit = { item, modifier ->
        val definedGeometry: AsterismGeometry? = item.asterismGeometry
        if (definedGeometry != null) {
            // This call runs only when the geometry is non-null; reading it into a local first is
            // what allows the smart cast. When the geometry is null, nothing is emitted and the
            // passed modifier goes unused.
            MOAsterismCompactVisual(modifier, item.name, definedGeometry)
        }
    }

    /**
     * At 12 dp it is smaller than the 16 dp search-clear icon, and its onSurface tint is dimmed to
     * 0.6 alpha.
     */
    @JvmField
    val clearSortIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(R.string.ClearSort),
            modifier = Modifier.size(12.dp),
            tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
        )
    }
}
