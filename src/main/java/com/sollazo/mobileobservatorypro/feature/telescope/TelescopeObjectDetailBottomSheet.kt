/*
 * Shows everything known about one goto target. Coordinates and altitude come from the target, and
 * the details come from the caller and may be null. The sheet also has its own view model load a
 * description, a sky map and fun facts, keyed by the object's id. When the caller passes a list
 * position, a row of previous and next buttons lets it move to neighbouring targets. The caller
 * then supplies a new target, which starts a new load.
 */
package com.sollazo.mobileobservatorypro.feature.telescope

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.asImageBitmap
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.sollazo.core.telescope.model.GotoTarget
import com.sollazo.designsystem.component.MOBottomSheet
import com.sollazo.feature.telescope.presentation.control.ListNavigation
import com.sollazo.feature.telescope.presentation.control.model.GotoTargetDetails
import com.sollazo.mobileobservatory.R
import java.util.Locale

/**
 * Sheet with what is known of the telescope's target: coordinates, altitude and the [details]
 * (type, magnitude, rise/transit/set, visibility). When the target is one of a list
 * ([listNavigationState]), previous/next buttons name the neighbours and call back.
 */
@Composable
fun TelescopeObjectDetailBottomSheet(
    target: GotoTarget,
    details: GotoTargetDetails?,
    listNavigationState: ListNavigation?,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onDismiss: () -> Unit,
    viewModel: TelescopeObjectDetailViewModel = hiltViewModel(),
) {
    // Falls back to the name when the target has no objectId. This single key drives both the load
    // and the LaunchedEffect below.
    val objectId = target.objectId ?: target.name
    // The effect runs again only when objectId changes, and a new run cancels the old one.
    // Recomposition alone never reloads, but moving to the previous or next target does.
    LaunchedEffect(objectId) { viewModel.loadObject(objectId) }
    val sheet by viewModel.uiState.collectAsState()
    MOBottomSheet(
        onDismissRequest = onDismiss,
        title = target.name,
        trailingContent = { IconButton(onClick = onDismiss) { closeDetailIcon() } },
    ) {
        details?.objectTypeLabel?.let { Text(it, style = MaterialTheme.typography.titleSmall) }
        // Locale.US keeps '.' as the decimal separator on every device. For example, RA 5.58811 h,
        // Dec 22.01453° and Alt 23.46° print as "RA 5.5881 h   Dec 22.0145°   Alt 23.5°".
        Text(
            String.format(
                Locale.US,
                "RA %.4f h   Dec %.4f°   Alt %.1f°",
                target.raHours,
                target.decDegrees,
                target.altDegrees,
            )
        )
        // Each detail line appears only when its field is non-null. When details is null, none of
        // these lines appear.
        details?.magnitude?.let {
            Text(stringResource(R.string.Magnitude) + String.format(Locale.US, ": %.1f", it))
        }
        details?.riseTime?.let { Text(stringResource(R.string.Rise) + ": " + it) }
        details?.transitTime?.let { Text(stringResource(R.string.Transit) + ": " + it) }
        details?.setTime?.let { Text(stringResource(R.string.Set) + ": " + it) }
        details?.visibilityReport?.let { Text(it) }
        // One progress bar covers both the description load and the sky-map rendering.
        if (sheet.isLoadingDescription || sheet.isRenderingSkyMap) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        // The sky map is drawn square across the full width, and only once a bitmap exists.
        sheet.skyMapBitmap?.let {
            Image(it.asImageBitmap(), contentDescription = target.name, modifier = Modifier.fillMaxWidth().aspectRatio(1f))
        }
        // Blank text is skipped rather than drawn as an empty line.
        if (sheet.description.isNotBlank()) Text(sheet.description, style = MaterialTheme.typography.bodyMedium)
        if (sheet.observingNotes.isNotBlank()) Text(sheet.observingNotes, style = MaterialTheme.typography.bodySmall)
        sheet.funFacts.forEach { Text("• $it", style = MaterialTheme.typography.bodySmall) }
        // The list name and navigation row appear only when the target belongs to a list.
        listNavigationState?.let { nav ->
            Text(nav.name, style = MaterialTheme.typography.labelMedium)
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // A missing neighbour disables the button. Its label then falls back to the
                // generic "previous" or "next" text.
                TextButton(onClick = onPrevious, enabled = nav.previousName != null) {
                    Text(nav.previousName ?: stringResource(R.string.telescope_previous))
                }
                TextButton(onClick = onNext, enabled = nav.nextName != null) {
                    Text(nav.nextName ?: stringResource(R.string.telescope_next))
                }
            }
        }
    }
}
