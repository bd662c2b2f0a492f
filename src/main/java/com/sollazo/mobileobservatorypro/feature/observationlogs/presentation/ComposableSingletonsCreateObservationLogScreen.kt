/*
 * Holds reusable composable lambdas for the create-observation-log screen. They are stored as
 * properties of an object, so the same lambda instances are passed wherever they are used. Each
 * equipment row emits two Text lines: a title made from the optional brand and the name, then the
 * item's specsSummary() at 70% alpha. Every colour passes through nightAwareNeutral with true as
 * its second argument.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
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
import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.mobileobservatory.R

object ComposableSingletonsCreateObservationLogScreenKt {

    /**
     * Check icon whose content description is the ButtonSave string, which accessibility services
     * read out. It is tinted white through nightAwareNeutral.
     */
    val saveIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Check,
            stringResource(R.string.ButtonSave),
            tint = nightAwareNeutral(Color.White, true)
        )
    }

    val snackbar: @Composable (SnackbarData) -> Unit = { data ->
        MOSnackbar(data)
    }

    /**
     * Brand B and name N give the title "B N". A null brand leaves just N. The Texts have no
     * layout of their own, so the caller's enclosing layout decides how they stack.
     */
    val telescopeItem: @Composable (Equipment.Telescope) -> Unit = { telescope ->
        val brand = telescope.brand
        val name = telescope.name
        // Brand is prefixed to the name when present
        val title = if (brand != null) "$brand $name" else name
        val color = Color.White
        Text(
            title,
            color = nightAwareNeutral(color, true),
            style = MaterialTheme.typography.bodyLarge
        )
        Text(
            telescope.specsSummary(),
            color = nightAwareNeutral(color.copy(alpha = 0.7f), true),
            style = MaterialTheme.typography.bodySmall
        )
    }

    /**
     * Same title rule and two-line layout as the telescope row, with the eyepiece's own
     * specsSummary() as the second line.
     */
    val eyepieceItem: @Composable (Equipment.Eyepiece) -> Unit = { eyepiece ->
        val brand = eyepiece.brand
        val name = eyepiece.name
        val title = if (brand != null) "$brand $name" else name
        val color = Color.White
        Text(
            title,
            color = nightAwareNeutral(color, true),
            style = MaterialTheme.typography.bodyLarge
        )
        Text(
            eyepiece.specsSummary(),
            color = nightAwareNeutral(color.copy(alpha = 0.7f), true),
            style = MaterialTheme.typography.bodySmall
        )
    }

    /**
     * Same title rule and two-line layout as the telescope row, with the binoculars'
     * specsSummary() as the second line.
     */
    val binocularsItem: @Composable (Equipment.Binoculars) -> Unit = { binoculars ->
        val brand = binoculars.brand
        val name = binoculars.name
        val title = if (brand != null) "$brand $name" else name
        val color = Color.White
        Text(
            title,
            color = nightAwareNeutral(color, true),
            style = MaterialTheme.typography.bodyLarge
        )
        Text(
            binoculars.specsSummary(),
            color = nightAwareNeutral(color.copy(alpha = 0.7f), true),
            style = MaterialTheme.typography.bodySmall
        )
    }

    /**
     * Close icon fixed at 20 dp and dimmed to 0.7 alpha. It is described by the
     * clear-related-object string.
     */
    val clearRelatedObjectIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Close,
            stringResource(R.string.observation_log_clear_related_object),
            Modifier.size(20.dp),
            tint = nightAwareNeutral(Color.White.copy(alpha = 0.7f), true)
        )
    }

    /**
     * Emits nothing, for a composable slot that must be filled but should show no content.
     */
    val emptyContent: @Composable () -> Unit = {
    }
}
