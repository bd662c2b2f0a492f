/*
 * Shows the notification settings one tab at a time, built from NotificationsViewModel.uiState.
 * Every control calls a suspend setter through the local launch helper. When the permission dialog
 * flag changes, requestNotificationPermission runs, and the launcher's result is written straight
 * into the view model's state. The premium-locked dialog is drawn outside the sheet whenever the
 * state asks for it.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.designsystem.component.MOBottomSheet
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.notifications.data.IssNotificationPreferencesRepository
import com.sollazo.mobileobservatorypro.feature.notifications.data.XrayFlareNotificationPreferencesRepository
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/** The sheet's pages, in the order of the help centre's "notifications?tab=N" entries. */
enum class NotificationTab(@StringRes val titleRes: Int) {
    /**
     * Each entry's ordinal is its tab index: initialTab and selectedTab index entries. Reordering
     * these changes which page an index opens.
     */
    DAILY(R.string.daily_notifications),
    ISS(R.string.iss_notifications_title),
    AURORA(R.string.notification_tab_aurora),
    SOLAR_FLARE(R.string.notification_tab_solar_flare),
    LOCATION(R.string.notifications_home_location_title),
}

/**
 * Notification settings (the drawer's bell): daily events, ISS passes, aurora/Kp and X-ray flare alerts and the
 * home location they use. Every setter runs in the view model's scope; enabling one asks the premium gate first
 * (its locked dialog leads to [onUpgradeClick]) and then, on Android 13+, for the notification permission.
 */
@Composable
fun NotificationsBottomSheet(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onUpgradeClick: () -> Unit = {},
    onLocationSettingsClick: () -> Unit = {},
    initialTab: Int = 0,
    viewModel: NotificationsViewModel = hiltViewModel(),
) {
    // The State object itself is kept so that requestNotificationPermission can read later values,
    // not just the snapshot in ui.
    val state = viewModel.uiState.collectAsState()
    val ui = state.value
    // Out-of-range tabs are clamped, so 7 opens LOCATION (4) and -1 opens DAILY (0).
    // rememberSaveable keeps the chosen tab across recreation, and initialTab is used only the
    // first time.
    var selectedTab by rememberSaveable { mutableIntStateOf(initialTab.coerceIn(0, NotificationTab.entries.size - 1)) }
    // The receiver lambda lets call sites name setters directly. Running them in viewModelScope
    // lets a setting finish even if the sheet closes.
    val launch: (suspend NotificationsViewModel.() -> Unit) -> Unit = { action ->
        viewModel.viewModelScope.launch { viewModel.action() }
    }
    // The result replaces only hasNotificationPermission in a copy of the current state.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        viewModel._uiState.value = viewModel._uiState.value.copy(hasNotificationPermission = granted)
    }
    // The effect restarts on every change of showPermissionDialog, including when it turns false.
    LaunchedEffect(ui.showPermissionDialog) { requestNotificationPermission(permissionLauncher, viewModel, state) }

    MOBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        title = stringResource(R.string.notifications_title),
        heightFraction = 0.7f,
    ) {
        ScrollableTabRow(selectedTabIndex = selectedTab, edgePadding = 0.dp) {
            NotificationTab.entries.forEachIndexed { index, tab ->
                Tab(selected = index == selectedTab, onClick = { selectedTab = index }, text = { Text(stringResource(tab.titleRes)) })
            }
        }
        when (NotificationTab.entries[selectedTab]) {
            NotificationTab.DAILY -> {
                SwitchRow(stringResource(R.string.daily_notifications), ui.isNotificationsEnabled) { launch { setNotificationsEnabled(it) } }
                // The reminder hour, 9:00 to 21:00 by the hour.
                Text(ui.formattedSelectedHour, style = MaterialTheme.typography.titleMedium)
                // The range 9 to 21 with 11 steps gives 13 stops, one per whole hour. Drag values
                // are rounded and a setter is launched only when the rounded hour differs from the
                // stored one. For example, 9.4 with hour 9 stored launches nothing, and 9.6
                // launches setNotificationHour(10).
                Slider(
                    value = ui.selectedHour.toFloat(),
                    onValueChange = { hour -> if (hour.roundToInt() != ui.selectedHour) launch { setNotificationHour(hour.roundToInt()) } },
                    valueRange = 9f..21f,
                    steps = 11,
                )
                // The three hour labels are spread across the slider's width.
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    listOf(ui.formattedMinHour, ui.formattedMidHour, ui.formattedMaxHour).forEach { Text(it, style = MaterialTheme.typography.bodySmall) }
                }
                ui.nextNotificationTime?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
            }
            NotificationTab.ISS -> {
                SwitchRow(stringResource(R.string.iss_notifications_title), ui.isIssNotificationsEnabled) { launch { setIssNotificationsEnabled(it) } }
                // A chip is highlighted when its minutes equal ui.issLeadTimeMinutes.
                OptionChips(IssNotificationPreferencesRepository.shortLeadTimesMinutes.map { it to stringResource(R.string.notifications_iss_lead_time, it) }, ui.issLeadTimeMinutes) {
                    launch { setIssLeadTimeMinutes(it) }
                }
                OptionChips(IssNotificationPreferencesRepository.longLeadTimesMinutes.map { it to stringResource(R.string.notifications_iss_min_elevation, it) }, ui.issMinElevation) {
                    launch { setIssMinElevation(it) }
                }
                // On maps to NEXT_PASS_ONLY and off maps to CONTINUOUS.
                SwitchRow(stringResource(R.string.notifications_iss_next_pass_only), ui.issNotificationMode == IssNotificationMode.NEXT_PASS_ONLY) { only ->
                    launch { setIssNotificationMode(if (only) IssNotificationMode.NEXT_PASS_ONLY else IssNotificationMode.CONTINUOUS) }
                }
                ui.nextIssPassInfo?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
            }
            NotificationTab.AURORA -> {
                SwitchRow(stringResource(R.string.kp_alert_notification_title), ui.isKpNotificationsEnabled) { launch { setKpNotificationsEnabled(it) } }
                // Six chips, Kp 4 through 9; the integer itself is stored.
                OptionChips((4..9).map { it to "Kp $it" }, ui.kpMinThreshold) { launch { setKpMinThreshold(it) } }
                SwitchRow(stringResource(R.string.aurora_notification_title), ui.isAuroraVisibilityEnabled) { launch { setAuroraVisibilityEnabled(it) } }
                ui.geomagneticLatitudeBand?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                if (ui.isLocationTooFarFromPole) {
                    Text(stringResource(R.string.notifications_aurora_too_far), style = MaterialTheme.typography.bodyMedium)
                }
                TextButton(onClick = { launch { refreshAuroraLocation() } }) { Text(stringResource(R.string.notifications_aurora_refresh_location)) }
            }
            NotificationTab.SOLAR_FLARE -> {
                SwitchRow(stringResource(R.string.xray_flare_notification_title), ui.isXrayFlareNotificationsEnabled) {
                    launch { toggleXrayFlareNotifications(it) }
                }
                // Each flare class string is both the stored value and the label.
                OptionChips(XrayFlareNotificationPreferencesRepository.flareClasses.map { it to it }, ui.xrayFlareMinClass) {
                    launch { updateXrayFlareMinClass(it) }
                }
            }
            NotificationTab.LOCATION -> {
                SwitchRow(stringResource(R.string.settings_auto_fetch_location_title), ui.isAutoFetchLocationEnabled) { launch { setAutoFetchLocation(it) } }
                ui.currentLocationName?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                // With no favourites, the tab offers the location settings link instead of a
                // picker.
                if (ui.favoriteLocations.isEmpty()) {
                    Text(stringResource(R.string.notifications_home_location_no_favorites), style = MaterialTheme.typography.bodyLarge)
                    TextButton(onClick = onLocationSettingsClick) { Text(stringResource(R.string.location_settings_section)) }
                } else {
                    // The highlighted chip is found by name. If two favourites share a name, the
                    // first is chosen; if none matches, no chip is highlighted.
                    OptionChips(ui.favoriteLocations.map { it.id to it.name }, ui.favoriteLocations.firstOrNull { it.name == ui.homeLocationName }?.id) {
                        launch { setHomeLocation(it) }
                    }
                    // Passing null clears the home location.
                    TextButton(onClick = { launch { setHomeLocation(null) } }) { Text(stringResource(R.string.notifications_home_location_clear)) }
                }
            }
        }
        // Shown only while the state reports battery optimisation; the button re-reads that state
        // through the view model.
        if (ui.isBatteryOptimized) {
            TextButton(onClick = { viewModel.refreshBatteryOptimizationState() }) { Text(stringResource(R.string.battery_optimization_fix_button)) }
        }
    }

    // The dismiss button, the cancel button and a tap outside all clear the flag. Only the confirm
    // button then calls onUpgradeClick, after dismissing.
    if (ui.showPremiumLockedDialog) {
        AlertDialog(
            onDismissRequest = { viewModel.dismissPremiumDialog() },
            title = { Text(stringResource(R.string.premium_required)) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.dismissPremiumDialog()
                    onUpgradeClick()
                }) { Text(stringResource(R.string.upgrade_to_premium)) }
            },
            dismissButton = { TextButton(onClick = { viewModel.dismissPremiumDialog() }) { Text(stringResource(android.R.string.cancel)) } },
        )
    }
}

/**
 * The label takes the width the switch leaves over.
 */
@Composable
private fun SwitchRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        Switch(checked = checked, onCheckedChange = onChange)
    }
}

/**
 * A chip is selected by equality with selected, so a null selected highlights nothing; a tap
 * reports that chip's value.
 */
@Composable
private fun <T> OptionChips(options: List<Pair<T, String>>, selected: T?, onSelect: (T) -> Unit) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        options.forEach { (value, label) ->
            FilterChip(selected = value == selected, onClick = { onSelect(value) }, label = { Text(label) })
        }
    }
}
