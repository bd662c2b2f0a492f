/*
 * Shows the planisphere settings as a bottom sheet whose tab row picks one
 * PlanisphereSettingsCategory at a time, and the picked category decides what is composed below
 * the tabs. The display and reset pages are composed inline. Every other category composes its own
 * dialog only while dialogOpen is true. Tapping any tab sets both the selection and dialogOpen, so
 * tapping the current tab again reopens a dialog that its onDismiss closed. The selected tab
 * survives recreation, but dialogOpen starts again as true.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import androidx.compose.material3.Icon
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.sollazo.designsystem.component.MOBottomSheet
import com.sollazo.mobileobservatory.R

/**
 * The planisphere settings sheet: one tab per [PlanisphereSettingsCategory], opened on [category].
 * Display and reset show their controls in the sheet; the other categories open their settings
 * dialog over it (again on a second tap of the tab). [onNavigate] is called when a page leaves the
 * planisphere for another screen.
 */
@Composable
fun PlanisphereSettingsBottomSheet(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    category: PlanisphereSettingsCategory = PlanisphereSettingsCategory.DISPLAY_SETTINGS,
    onNavigate: () -> Unit = {},
) {
    // rememberSaveable keeps the selection through configuration changes and process recreation.
    // The category parameter only seeds it, so a later change to category does not move the
    // selection.
    var selected by rememberSaveable { mutableStateOf(category) }
    // Starts true so that a sheet opened on a dialog category shows that dialog at once. Because
    // this is plain remember, it comes back as true whenever this state is recreated.
    var dialogOpen by remember { mutableStateOf(true) }
    MOBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        title = stringResource(R.string.Settings),
        heightFraction = 0.6f,
    ) {
        // The enum ordinal works as the tab index because categories is entries in declaration
        // order.
        ScrollableTabRow(selectedTabIndex = selected.ordinal) {
            PlanisphereSettingsCategory.categories.forEach { entry ->
                Tab(
                    selected = entry == selected,
                    onClick = {
                        selected = entry
                        dialogOpen = true
                    },
                    text = { Text(stringResource(entry.titleResId)) },
                    icon = { Icon(painterResource(entry.iconResId), contentDescription = null) },
                )
            }
        }
        // All dialog pages share this onDismiss. It hides the dialog but keeps its tab selected,
        // so the sheet and its tab row stay visible.
        val closeDialog = { dialogOpen = false }
        // The when covers every enum entry, so a new category does not compile until it gets a
        // page here.
        when (selected) {
            PlanisphereSettingsCategory.DISPLAY_SETTINGS -> PlanisphereDisplaySettingsContent()
            PlanisphereSettingsCategory.DEEP_SKY ->
                if (dialogOpen) PlanisphereDeepSkySettingsDialog(onDismiss = closeDialog)
            PlanisphereSettingsCategory.CONSTELLATIONS ->
                if (dialogOpen) PlanisphereConstellationSettingsDialog(onDismiss = closeDialog)
            PlanisphereSettingsCategory.LABELS ->
                if (dialogOpen) PlanisphereLabelsSettingsDialog(onDismiss = closeDialog)
            PlanisphereSettingsCategory.SATELLITES ->
                if (dialogOpen) PlanisphereSatelliteSettingsDialog(onDismiss = closeDialog)
            PlanisphereSettingsCategory.ATMOSPHERE ->
                if (dialogOpen) PlanisphereAtmosphereSettingsDialog(onDismiss = closeDialog)
            PlanisphereSettingsCategory.MARKER_LINES ->
                if (dialogOpen) PlanisphereMarkerLinesSettingsDialog(onDismiss = closeDialog)
            PlanisphereSettingsCategory.MILKY_WAY ->
                if (dialogOpen) PlanisphereMilkyWaySettingsDialog(onDismiss = closeDialog)
            PlanisphereSettingsCategory.RESET_DEFAULTS -> PlanisphereResetDefaultsSettingsContent()
        }
    }
}
