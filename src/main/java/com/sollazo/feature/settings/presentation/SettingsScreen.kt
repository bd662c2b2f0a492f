/*
 * Builds the settings screen for startup, display, location, privacy, backup and reset options,
 * together with every bottom sheet and dialog that these rows open. SettingsScreen reads
 * SettingsViewModel's uiState and the system file pickers, then passes plain values and callbacks
 * into SettingsScreenContent, which holds no settings of its own. A user action flows through a
 * callback to the ViewModel, the ViewModel updates uiState, and the next recomposition redraws
 * rows, sheets and dialogs from the new flags. Backup and restore pass through an Android document
 * picker first, and the picked Uri goes back to the ViewModel.
 */
package com.sollazo.feature.settings.presentation

import android.app.Activity
import android.content.ActivityNotFoundException
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Analytics
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Backup
import androidx.compose.material.icons.filled.Brightness7
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.GpsFixed
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Landscape
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.sollazo.backup.data.model.BackupManifest
import com.sollazo.backup.data.model.ConflictResolution
import com.sollazo.backup.domain.model.BackupProgress
import com.sollazo.backup.domain.model.RestoreProgress
import com.sollazo.core.domain.model.LocationPriority
import com.sollazo.designsystem.component.LocalMOAdaptiveInfo
import com.sollazo.designsystem.component.MOAdaptiveAlertDialog
import com.sollazo.designsystem.component.MOBottomSheet
import com.sollazo.designsystem.component.MOSettingsItemFlat
import com.sollazo.designsystem.component.MOTopAppBar
import com.sollazo.designsystem.component.MOWindowWidthClass
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.feature.settings.presentation.backup.BackupOptionsBottomSheet
import com.sollazo.feature.settings.presentation.backup.BackupProgressDialog
import com.sollazo.feature.settings.presentation.backup.RestorePreviewBottomSheet
import com.sollazo.feature.settings.presentation.backup.RestoreProgressDialog
import com.sollazo.mobileobservatory.R
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Maps a stored language tag to its localized display label. The tags checked here must match the
 * ones the language sheet passes to onSelectLanguage. Any tag not listed, including an empty
 * string, gets the same label as "default", so the subtitle never shows a raw tag.
 */
@Composable
private fun getLanguageDisplayName(tag: String): String {
    return when (tag) {
        "default" -> stringResource(R.string.settings_language_system_default)
        "en" -> stringResource(R.string.settings_language_english)
        "de" -> stringResource(R.string.settings_language_german)
        "es" -> stringResource(R.string.settings_language_spanish)
        "fr" -> stringResource(R.string.settings_language_french)
        "it" -> stringResource(R.string.settings_language_italian)
        else -> stringResource(R.string.settings_language_system_default)
    }
}

/**
 * Full-width white title that starts each section. The scroll-to-section logic targets the 24 dp
 * spacer placed above each header, not the header itself.
 */
@Composable
private fun SectionHeader(title: String) {
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = Color.White,
        style = MaterialTheme.typography.titleMedium
    )
}

/**
 * A single-line choice row. Tapping anywhere on the padded row calls onClick, and the selected row
 * is shown in bold with a check badge. Besides the start-screen sheet, the panorama cache sheet
 * also uses it as a plain labelled choice row.
 */
@Composable
private fun StartScreenOption(
    label: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 4.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the label take all the width left over, so the check badge sits at the
        // right edge and long labels wrap instead of pushing it out.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = Color.White,
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
        )

        if (selected) {
            // The background comes before the 6 dp padding in this chain, so the translucent
            // circle fills the whole 32 dp badge while the check glyph is drawn in the inner 32 −
            // 2·6 = 20 dp. The LocationPriorityOption and LanguageOption badges use the same
            // chain.
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = "Selected",
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(Color.White.copy(alpha = 0.2f))
                    .padding(6.dp),
                tint = Color.White
            )
        }
    }
}

/**
 * A two-line variant of StartScreenOption: a label plus a dimmed description underneath, with the
 * same bold-and-check marking for the current priority.
 */
@Composable
private fun LocationPriorityOption(
    label: String,
    description: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 4.dp, vertical = 12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = label,
                    color = Color.White,
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                )
                Text(
                    text = description,
                    modifier = Modifier.padding(top = 4.dp),
                    color = Color.White.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.bodySmall
                )
            }
            if (selected) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = "Selected",
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(Color.White.copy(alpha = 0.2f))
                        .padding(6.dp),
                    tint = Color.White
                )
            }
        }
    }
}

/**
 * A language row whose second, dimmed line appears only when secondary is given. The sheet below
 * passes it only for the system-default row.
 */
@Composable
private fun LanguageOption(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    secondary: String? = null
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 4.dp, vertical = 12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = label,
                    color = Color.White,
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                )
                // When secondary is null, neither the text nor its 4 dp top padding is added, so
                // the plain language rows are shorter than the default row.
                if (secondary != null) {
                    Text(
                        text = secondary,
                        modifier = Modifier.padding(top = 4.dp),
                        color = Color.White.copy(alpha = 0.7f),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            if (selected) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = "Selected",
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(Color.White.copy(alpha = 0.2f))
                        .padding(6.dp),
                    tint = Color.White
                )
            }
        }
    }
}

private val backupMimeTypes = arrayOf("application/zip", "application/octet-stream", "*/*")

/**
 * Stateless body of the screen. Every setting value and every sheet and dialog flag comes in as a
 * parameter, and every user action goes out through a callback. The only state it keeps is scroll
 * position and the scroll-to-section bookkeeping, which is why the preview can drive it with
 * constants and no-op lambdas.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
private fun SettingsScreenContent(
    analyticsEnabled: Boolean,
    use24HourFormat: Boolean,
    keepScreenOn: Boolean,
    defaultStartScreen: String,
    autoFetchLocationAtStartup: Boolean,
    autoDetermineSkyQualityForNewLocations: Boolean,
    locationPriority: LocationPriority,
    useLocalHorizonRiseSet: Boolean,
    isLocalHorizonEnabled: Boolean,
    selectedLanguage: String,
    panoramaCacheLimit: Int,
    showStartScreenBottomSheet: Boolean,
    showLocationPriorityBottomSheet: Boolean,
    showLanguageBottomSheet: Boolean,
    showPanoramaCacheLimitBottomSheet: Boolean,
    showBackupOptionsBottomSheet: Boolean,
    showBackupProgressDialog: Boolean,
    showRestorePreviewBottomSheet: Boolean,
    showRestoreProgressDialog: Boolean,
    backupProgress: BackupProgress,
    restoreProgress: RestoreProgress,
    estimatedBackupSize: Long,
    estimatedBackupSizeWithMedia: Long,
    selectedBackupManifest: BackupManifest?,
    backupValidationWarnings: List<String>,
    backupErrorMessage: String?,
    restoreErrorMessage: String?,
    showResetConfirmationDialog: Boolean,
    isResetting: Boolean,
    section: SettingsSection?,
    onAnalyticsToggleChanged: (Boolean) -> Unit,
    onTimeFormatToggleChanged: (Boolean) -> Unit,
    onKeepScreenOnToggleChanged: (Boolean) -> Unit,
    onAutoFetchLocationToggleChanged: (Boolean) -> Unit,
    onAutoDetermineSkyQualityChanged: (Boolean) -> Unit,
    onLocalHorizonRiseSetToggleChanged: (Boolean) -> Unit,
    onStartScreenClick: () -> Unit,
    onLocationPriorityClick: () -> Unit,
    onLanguageClick: () -> Unit,
    onSelectStartScreen: (String) -> Unit,
    onSelectLocationPriority: (LocationPriority) -> Unit,
    onSelectLanguage: (String) -> Unit,
    onDismissStartScreen: () -> Unit,
    onDismissLocationPriority: () -> Unit,
    onDismissLanguage: () -> Unit,
    onPanoramaCacheLimitClick: () -> Unit,
    onSelectPanoramaCacheLimit: (Int) -> Unit,
    onDismissPanoramaCacheLimit: () -> Unit,
    onBackupOptionsClick: () -> Unit,
    onRestoreClick: () -> Unit,
    onBackupOptionsDismiss: () -> Unit,
    onStartBackup: (Boolean) -> Unit,
    onCancelBackup: () -> Unit,
    onDismissBackupProgress: () -> Unit,
    onDismissBackupError: () -> Unit,
    onRestorePreviewDismiss: () -> Unit,
    onRestoreConfirm: (ConflictResolution, Boolean) -> Unit,
    onCancelRestore: () -> Unit,
    onDismissRestoreProgress: () -> Unit,
    onDismissRestoreError: () -> Unit,
    onResetClick: () -> Unit,
    onResetDismiss: () -> Unit,
    onResetConfirm: () -> Unit,
    onNavigateBack: () -> Unit
) {
    // One requester per section, each attached to that section's leading spacer, so a section can
    // be scrolled into view without knowing its pixel offset.
    val startupHeaderBringIntoView = remember { BringIntoViewRequester() }
    val displayHeaderBringIntoView = remember { BringIntoViewRequester() }
    val locationHeaderBringIntoView = remember { BringIntoViewRequester() }
    val privacyHeaderBringIntoView = remember { BringIntoViewRequester() }
    val backupHeaderBringIntoView = remember { BringIntoViewRequester() }
    // Shared by the vertical scroll below. bringIntoView on a requester scrolls this state.
    val scrollState = rememberScrollState()
    val adaptiveInfo = LocalMOAdaptiveInfo.current
    // Caps the content width on wider windows. Compact returns Dp.Unspecified, which the modifier
    // chain below reads as "no cap". For example, on an Expanded window the list is at most 1100
    // dp wide. Since this when has no else branch, each new window width class needs its own
    // branch here.
    val maxContentWidth = when (adaptiveInfo.windowWidthClass) {
        MOWindowWidthClass.Compact -> Dp.Unspecified
        MOWindowWidthClass.Medium -> 960.dp
        MOWindowWidthClass.Expanded -> 1100.dp
    }
    // Horizontal inset around the list: none on Compact, 8 dp on Medium, 20 dp on Expanded. It is
    // applied to the outer Box, outside the width cap.
    val contentPadding = when (adaptiveInfo.windowWidthClass) {
        MOWindowWidthClass.Compact -> 0.dp
        MOWindowWidthClass.Medium -> 8.dp
        MOWindowWidthClass.Expanded -> 20.dp
    }

    // Scroll to the requested section once per section
    val hasScrolledToSection = rememberSaveable(section) { mutableStateOf(false) }
    // Both the section and the flag are keys. After the flag is set to true, the effect restarts
    // once more, but the check below is false, so it does nothing. Because the flag is saved and
    // keyed by section, a configuration change does not scroll again, while opening with a
    // different section does.
    LaunchedEffect(section, hasScrolledToSection.value) {
        if (section != null && !hasScrolledToSection.value) {
            // The list is indexed by section.ordinal, so its order must match the declaration
            // order of SettingsSection's entries: 0 startup, 1 display, 2 location, 3 privacy, 4
            // backup. An ordinal of 5 or more gives null from getOrNull, and no scroll happens.
            listOf(
                startupHeaderBringIntoView,
                displayHeaderBringIntoView,
                locationHeaderBringIntoView,
                privacyHeaderBringIntoView,
                backupHeaderBringIntoView
            ).getOrNull(section.ordinal)?.bringIntoView()
            // The flag is set even when no requester matched, so an unmatched section is tried
            // only once.
            hasScrolledToSection.value = true
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF1A202C))
    ) {
        MOTopAppBar(
            title = stringResource(R.string.settings_title),
            onNavigationClick = onNavigateBack,
        )
        
        // The outer padding is applied first. The width cap applies only to the inner Column,
        // which sits at the top-start of the Box because no alignment is given.
        Box(modifier = Modifier.fillMaxSize().padding(horizontal = contentPadding)) {
            // Order matters in this chain. The width cap comes before navigationBarsPadding, and
            // the padding comes before verticalScroll, so the scrollable viewport itself ends
            // above the navigation bar and the last row is not hidden under it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .then(if (maxContentWidth != Dp.Unspecified) Modifier.widthIn(max = maxContentWidth) else Modifier)
                    .navigationBarsPadding()
                    .verticalScroll(scrollState)
            ) {
                // Startup Section
                Spacer(modifier = Modifier.height(24.dp).bringIntoViewRequester(startupHeaderBringIntoView))
                // The startup requester is on the spacer above, so bringing it into view shows the
                // 24 dp gap together with this header.
                SectionHeader(stringResource(R.string.settings_startup_section))
                // Only the exact value "sky_view" gives the sky-view label. "dashboard", and any
                // other or unexpected value, shows the dashboard label. The sheet below uses the
                // same two strings.
                MOSettingsItemFlat(
                    title = stringResource(R.string.settings_default_start_screen_title),
                    subtitle = if (defaultStartScreen == "sky_view") stringResource(R.string.start_screen_skyview) else stringResource(R.string.start_screen_dashboard),
                    icon = Icons.Filled.Home,
                    onClick = onStartScreenClick
                )
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = Color.White.copy(alpha = 0.2f))

                // Display Section
                Spacer(modifier = Modifier.height(24.dp).bringIntoViewRequester(displayHeaderBringIntoView))
                SectionHeader(stringResource(R.string.settings_display_section))

                // A switch row whose subtitle follows the switch: true shows the 24-hour
                // description, false the 12-hour one, so the text changes as soon as the ViewModel
                // reports the new value.
                MOSettingsItemFlat(
                    title = stringResource(R.string.settings_time_format_title),
                    subtitle = if (use24HourFormat) stringResource(R.string.settings_time_format_24h_description) else stringResource(R.string.settings_time_format_12h_description),
                    icon = Icons.Filled.Schedule,
                    checked = use24HourFormat,
                    onCheckedChange = onTimeFormatToggleChanged,
                    showSwitch = true
                )
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = Color.White.copy(alpha = 0.2f))

                // The switch shows keepScreenOn as passed in. This screen only reports the toggle
                // and does not itself hold the screen on.
                MOSettingsItemFlat(
                        title = stringResource(R.string.settings_keep_screen_on_title),
                        subtitle = stringResource(R.string.settings_keep_screen_on_description),
                        icon = Icons.Filled.Brightness7,
                        checked = keepScreenOn,
                        onCheckedChange = onKeepScreenOnToggleChanged,
                        showSwitch = true
                )
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = Color.White.copy(alpha = 0.2f))

                // The subtitle is the label for the stored tag, worked out on each recomposition
                // by getLanguageDisplayName.
                MOSettingsItemFlat(
                    title = stringResource(R.string.settings_language_title),
                    subtitle = getLanguageDisplayName(selectedLanguage),
                    icon = Icons.Filled.Language,
                    onClick = onLanguageClick
                )
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = Color.White.copy(alpha = 0.2f))

                // Location Section
                Spacer(modifier = Modifier.height(24.dp).bringIntoViewRequester(locationHeaderBringIntoView))
                SectionHeader(stringResource(R.string.settings_location_section))
                // Shows autoFetchLocationAtStartup and reports toggles. Nothing here fetches a
                // location.
                MOSettingsItemFlat(
                    title = stringResource(R.string.settings_auto_fetch_location_title),
                    subtitle = stringResource(R.string.settings_auto_fetch_location_description),
                    icon = Icons.Filled.LocationOn,
                    checked = autoFetchLocationAtStartup,
                    onCheckedChange = onAutoFetchLocationToggleChanged,
                    showSwitch = true
                )
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = Color.White.copy(alpha = 0.2f))

                MOSettingsItemFlat(
                    title = stringResource(R.string.settings_auto_sky_quality_new_locations_title),
                    subtitle = stringResource(R.string.settings_auto_sky_quality_new_locations_description),
                    icon = Icons.Filled.AutoAwesome,
                    checked = autoDetermineSkyQualityForNewLocations,
                    onCheckedChange = onAutoDetermineSkyQualityChanged,
                    showSwitch = true
                )
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = Color.White.copy(alpha = 0.2f))

                // This when has no else, so it must cover every LocationPriority entry. Adding a
                // priority needs a branch here and a row in the location sheet below.
                MOSettingsItemFlat(
                    title = stringResource(R.string.settings_location_priority_title),
                    subtitle = when (locationPriority) {
                        LocationPriority.WIFI_THEN_GPS -> stringResource(R.string.settings_location_priority_wifi_then_gps)
                        LocationPriority.WIFI_ONLY -> stringResource(R.string.settings_location_priority_wifi_only)
                        LocationPriority.GPS_ONLY -> stringResource(R.string.settings_location_priority_gps_only)
                    },
                    icon = Icons.Filled.GpsFixed,
                    onClick = onLocationPriorityClick
                )
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = Color.White.copy(alpha = 0.2f))

                // When isLocalHorizonEnabled is false, the row is passed enabled = false, while
                // its switch still shows the stored useLocalHorizonRiseSet value.
                MOSettingsItemFlat(
                    title = stringResource(R.string.settings_local_horizon_rise_set_title),
                    subtitle = stringResource(R.string.settings_local_horizon_rise_set_description),
                    icon = Icons.Filled.Landscape,
                    checked = useLocalHorizonRiseSet,
                    onCheckedChange = onLocalHorizonRiseSetToggleChanged,
                    showSwitch = true,
                    enabled = isLocalHorizonEnabled
                )
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = Color.White.copy(alpha = 0.2f))

                // The first panoramaCacheLimit picks the plural form. The next two are format
                // arguments: the limit and twice the limit. For example, a limit of 20 is
                // formatted with 20 and 40.
                MOSettingsItemFlat(
                    title = stringResource(R.string.settings_panorama_cache_title),
                    subtitle = pluralStringResource(R.plurals.settings_panorama_cache_description, panoramaCacheLimit, panoramaCacheLimit, panoramaCacheLimit * 2),
                    icon = Icons.Filled.Storage,
                    onClick = onPanoramaCacheLimitClick
                )
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = Color.White.copy(alpha = 0.2f))

                // Privacy Section
                Spacer(modifier = Modifier.height(24.dp).bringIntoViewRequester(privacyHeaderBringIntoView))
                SectionHeader(stringResource(R.string.settings_privacy_section))

                // Only shows analyticsEnabled and forwards toggles to onAnalyticsToggleChanged.
                MOSettingsItemFlat(
                    title = stringResource(R.string.settings_analytics_title),
                    subtitle = stringResource(R.string.settings_analytics_description),
                    icon = Icons.Filled.Analytics,
                    checked = analyticsEnabled,
                    onCheckedChange = onAnalyticsToggleChanged,
                    showSwitch = true
                )
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = Color.White.copy(alpha = 0.2f))

                // Backup Section
                Spacer(modifier = Modifier.height(24.dp).bringIntoViewRequester(backupHeaderBringIntoView))
                SectionHeader(stringResource(R.string.settings_backup_section))

                // Tapping only asks for the options sheet. The create-document picker opens later,
                // from onStartBackup, after the user picks whether to include media.
                MOSettingsItemFlat(
                    title = stringResource(R.string.settings_backup_create_title),
                    subtitle = stringResource(R.string.settings_backup_create_description),
                    icon = Icons.Filled.Backup,
                    onClick = onBackupOptionsClick
                )
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = Color.White.copy(alpha = 0.2f))

                // Calls onRestoreClick, which in SettingsScreen opens the document picker straight
                // away. The preview sheet appears only after a file has been picked and processed.
                MOSettingsItemFlat(
                    title = stringResource(R.string.settings_backup_restore_title),
                    subtitle = stringResource(R.string.settings_backup_restore_description),
                    icon = Icons.Filled.Restore,
                    onClick = onRestoreClick
                )
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = Color.White.copy(alpha = 0.2f))

                // Reset App
                MOSettingsItemFlat(
                    title = stringResource(R.string.settings_reset_app_title),
                    subtitle = stringResource(R.string.settings_reset_app_description),
                    icon = Icons.Filled.RestartAlt,
                    onClick = onResetClick
                )
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = Color.White.copy(alpha = 0.2f))

                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }

    // These dialogs are drawn after the scrolling Column at the top level of this composable, so
    // each one overlays the list whenever its flag or message is set. Several can be set at once,
    // because nothing here makes them exclusive.
    if (showResetConfirmationDialog) {
        MOAdaptiveAlertDialog(
            onDismissRequest = onResetDismiss,
            confirmButton = {
                TextButton(onClick = onResetConfirm) { Text(stringResource(R.string.settings_confirm)) }
            },
            dismissButton = {
                TextButton(onClick = onResetDismiss) { Text(stringResource(R.string.settings_dismiss)) }
            },
            title = { Text(stringResource(R.string.settings_reset_app_title)) },
            text = { Text(stringResource(R.string.settings_reset_confirm_message)) },
            containerColor = Color(0xFF2D3748)
        )
    }

    // Reset Progress Dialog
    if (isResetting) {
        // Both onDismissRequest and confirmButton are empty, so the user cannot close this dialog.
        // It stays until isResetting turns false.
        MOAdaptiveAlertDialog(
            onDismissRequest = {},
            confirmButton = {},
            title = { Text(stringResource(R.string.settings_reset_progress_title)) },
            text = { CircularProgressIndicator(color = Color.White) },
            containerColor = Color(0xFF2D3748)
        )
    }

    // Backup Error Dialog
    if (backupErrorMessage != null) {
        // Shown for as long as backupErrorMessage is non-null. The OK button and an outside
        // dismiss both call onDismissBackupError, so clearing the message is up to that callback.
        MOAdaptiveAlertDialog(
            onDismissRequest = onDismissBackupError,
            confirmButton = {
                TextButton(onClick = onDismissBackupError) { Text(stringResource(android.R.string.ok)) }
            },
            title = { Text(stringResource(R.string.settings_backup_error_title)) },
            text = { Text(text = backupErrorMessage, color = Color.White.copy(alpha = 0.8f)) },
            containerColor = Color(0xFF2D3748)
        )
    }

    // Restore Error Dialog
    if (restoreErrorMessage != null) {
        // Same pattern as the backup error dialog, driven by restoreErrorMessage and
        // onDismissRestoreError.
        MOAdaptiveAlertDialog(
            onDismissRequest = onDismissRestoreError,
            confirmButton = {
                TextButton(onClick = onDismissRestoreError) { Text(stringResource(android.R.string.ok)) }
            },
            title = { Text(stringResource(R.string.settings_restore_error_title)) },
            text = { Text(text = restoreErrorMessage, color = Color.White.copy(alpha = 0.8f)) },
            containerColor = Color(0xFF2D3748)
        )
    }

    // Bottom Sheets
    if (showStartScreenBottomSheet) {
        // heightFraction sets how much of the screen the sheet may take: 0.35 here for two short
        // rows, 0.45 for the three two-line priority rows and the four cache rows, and 0.55 for
        // the six language rows.
        MOBottomSheet(
            onDismissRequest = onDismissStartScreen,
            title = stringResource(R.string.settings_default_start_screen_title),
            heightFraction = 0.35f
        ) {
            // "dashboard" and "sky_view" are the stored values. They must match the comparison in
            // the start-screen row's subtitle. If the stored value is neither, no row is checked.
            StartScreenOption(
                label = stringResource(R.string.start_screen_dashboard),
                selected = defaultStartScreen == "dashboard",
                onClick = { onSelectStartScreen("dashboard") }
            )
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 8.dp),
                color = Color.White.copy(alpha = 0.1f)
            )
            StartScreenOption(
                label = stringResource(R.string.start_screen_skyview),
                selected = defaultStartScreen == "sky_view",
                onClick = { onSelectStartScreen("sky_view") }
            )
        }
    }

    if (showLocationPriorityBottomSheet) {
        // Each row passes its own LocationPriority to onSelectLocationPriority. The sheet does not
        // close itself; that depends on the ViewModel clearing showLocationPriorityBottomSheet.
        MOBottomSheet(
            onDismissRequest = onDismissLocationPriority,
            title = stringResource(R.string.settings_location_priority_title),
            heightFraction = 0.45f
        ) {
            LocationPriorityOption(
                label = stringResource(R.string.settings_location_priority_wifi_then_gps),
                description = stringResource(R.string.settings_location_priority_wifi_then_gps_description),
                selected = locationPriority == LocationPriority.WIFI_THEN_GPS,
                onClick = { onSelectLocationPriority(LocationPriority.WIFI_THEN_GPS) }
            )
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 8.dp),
                color = Color.White.copy(alpha = 0.1f)
            )
            LocationPriorityOption(
                label = stringResource(R.string.settings_location_priority_wifi_only),
                description = stringResource(R.string.settings_location_priority_wifi_only_description),
                selected = locationPriority == LocationPriority.WIFI_ONLY,
                onClick = { onSelectLocationPriority(LocationPriority.WIFI_ONLY) }
            )
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 8.dp),
                color = Color.White.copy(alpha = 0.1f)
            )
            LocationPriorityOption(
                label = stringResource(R.string.settings_location_priority_gps_only),
                description = stringResource(R.string.settings_location_priority_gps_only_description),
                selected = locationPriority == LocationPriority.GPS_ONLY,
                onClick = { onSelectLocationPriority(LocationPriority.GPS_ONLY) }
            )
        }
    }

    if (showLanguageBottomSheet) {
        // Each row sends its tag to onSelectLanguage and is checked when selectedLanguage equals
        // that tag. The tags here must stay in step with getLanguageDisplayName.
        MOBottomSheet(
            onDismissRequest = onDismissLanguage,
            title = stringResource(R.string.settings_language_title),
            heightFraction = 0.55f
        ) {
            // Only this row gets a secondary line. "default" is the tag that
            // getLanguageDisplayName maps to the system-default label.
            LanguageOption(
                label = stringResource(R.string.settings_language_system_default),
                selected = selectedLanguage == "default",
                onClick = { onSelectLanguage("default") },
                secondary = stringResource(R.string.settings_language_system_description)
            )
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 8.dp),
                color = Color.White.copy(alpha = 0.1f)
            )
            LanguageOption(
                label = stringResource(R.string.settings_language_english),
                selected = selectedLanguage == "en",
                onClick = { onSelectLanguage("en") }
            )
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 8.dp),
                color = Color.White.copy(alpha = 0.1f)
            )
            LanguageOption(
                label = stringResource(R.string.settings_language_german),
                selected = selectedLanguage == "de",
                onClick = { onSelectLanguage("de") }
            )
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 8.dp),
                color = Color.White.copy(alpha = 0.1f)
            )
            LanguageOption(
                label = stringResource(R.string.settings_language_spanish),
                selected = selectedLanguage == "es",
                onClick = { onSelectLanguage("es") }
            )
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 8.dp),
                color = Color.White.copy(alpha = 0.1f)
            )
            LanguageOption(
                label = stringResource(R.string.settings_language_french),
                selected = selectedLanguage == "fr",
                onClick = { onSelectLanguage("fr") }
            )
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 8.dp),
                color = Color.White.copy(alpha = 0.1f)
            )
            LanguageOption(
                label = stringResource(R.string.settings_language_italian),
                selected = selectedLanguage == "it",
                onClick = { onSelectLanguage("it") }
            )
        }
    }

    if (showPanoramaCacheLimitBottomSheet) {
        MOBottomSheet(
            onDismissRequest = onDismissPanoramaCacheLimit,
            title = stringResource(R.string.settings_panorama_cache_title),
            heightFraction = 0.45f
        ) {
            // Fixed choices of 5, 10, 20 and 50. A divider goes in only before the second and
            // later items, so dividers appear between rows and never above the first. If the
            // stored limit is not one of these, no row is checked.
            listOf(5, 10, 20, 50).forEachIndexed { index, count ->
                if (index > 0) {
                    HorizontalDivider(
                        modifier = Modifier.padding(vertical = 8.dp),
                        color = Color.White.copy(alpha = 0.1f)
                    )
                }
                // StartScreenOption serves here as a generic check row. Each label is the same
                // plural string as the row subtitle. For example, count 10 is formatted with 10
                // and 20.
                StartScreenOption(
                    label = pluralStringResource(R.plurals.settings_panorama_cache_description, count, count, count * 2),
                    selected = panoramaCacheLimit == count,
                    onClick = { onSelectPanoramaCacheLimit(count) }
                )
            }
        }
    }

    // Backup/Restore Bottom Sheets
    if (showBackupOptionsBottomSheet) {
        // The sheet gets both size estimates and hands its Boolean choice to onStartBackup, which
        // in SettingsScreen stores the media choice and then opens the create-document picker.
        BackupOptionsBottomSheet(
            estimatedSizeWithoutMedia = estimatedBackupSize,
            estimatedSizeWithMedia = estimatedBackupSizeWithMedia,
            onConfirm = onStartBackup,
            onDismiss = onBackupOptionsDismiss
        )
    }

    // Backup Progress Dialog
    if (showBackupProgressDialog) {
        // Draws whatever backupProgress holds. Cancel and dismiss go back through separate
        // callbacks, so the dialog's visibility is controlled only by showBackupProgressDialog.
        BackupProgressDialog(
            progress = backupProgress,
            onCancel = onCancelBackup,
            onDismiss = onDismissBackupProgress
        )
    }

    // Restore Preview Bottom Sheet
    if (showRestorePreviewBottomSheet && selectedBackupManifest != null) {
        // Requires a manifest as well as the flag, so the sheet never opens without backup data.
        // Because selectedBackupManifest is a parameter, the null check smart-casts it to non-null
        // here. The confirm callback gets the chosen ConflictResolution and a Boolean.
        RestorePreviewBottomSheet(
            manifest = selectedBackupManifest,
            validationWarnings = backupValidationWarnings,
            onConfirm = onRestoreConfirm,
            onDismiss = onRestorePreviewDismiss
        )
    }

    // Restore Progress Dialog
    if (showRestoreProgressDialog) {
        // Works the same way as the backup progress dialog, driven by restoreProgress and
        // showRestoreProgressDialog.
        RestoreProgressDialog(
            progress = restoreProgress,
            onCancel = onCancelRestore,
            onDismiss = onDismissRestoreProgress
        )
    }
}

@Suppress("LongMethod")
@Preview
@Composable
private fun SettingsScreenPreview() {
    // Every flag is false and the section is null, so the preview draws only the scrolling list
    // with no sheet, dialog or auto-scroll. The estimates are 0 and the progress values are Idle.
    MOTheme {
        SettingsScreenContent(
            analyticsEnabled = true,
            use24HourFormat = true,
            keepScreenOn = true,
            defaultStartScreen = "dashboard",
            autoFetchLocationAtStartup = true,
            autoDetermineSkyQualityForNewLocations = true,
            locationPriority = LocationPriority.WIFI_THEN_GPS,
            useLocalHorizonRiseSet = false,
            isLocalHorizonEnabled = true,
            selectedLanguage = "default",
            panoramaCacheLimit = 20,
            showStartScreenBottomSheet = false,
            showLocationPriorityBottomSheet = false,
            showLanguageBottomSheet = false,
            showPanoramaCacheLimitBottomSheet = false,
            showBackupOptionsBottomSheet = false,
            showBackupProgressDialog = false,
            showRestorePreviewBottomSheet = false,
            showRestoreProgressDialog = false,
            backupProgress = BackupProgress.Idle,
            restoreProgress = RestoreProgress.Idle,
            estimatedBackupSize = 0L,
            estimatedBackupSizeWithMedia = 0L,
            selectedBackupManifest = null,
            backupValidationWarnings = emptyList(),
            backupErrorMessage = null,
            restoreErrorMessage = null,
            showResetConfirmationDialog = false,
            isResetting = false,
            section = null,
            onAnalyticsToggleChanged = {},
            onTimeFormatToggleChanged = {},
            onKeepScreenOnToggleChanged = {},
            onAutoFetchLocationToggleChanged = {},
            onAutoDetermineSkyQualityChanged = {},
            onLocalHorizonRiseSetToggleChanged = {},
            onStartScreenClick = {},
            onLocationPriorityClick = {},
            onLanguageClick = {},
            onSelectStartScreen = {},
            onSelectLocationPriority = {},
            onSelectLanguage = {},
            onDismissStartScreen = {},
            onDismissLocationPriority = {},
            onDismissLanguage = {},
            onPanoramaCacheLimitClick = {},
            onSelectPanoramaCacheLimit = {},
            onDismissPanoramaCacheLimit = {},
            onBackupOptionsClick = {},
            onRestoreClick = {},
            onBackupOptionsDismiss = {},
            onStartBackup = {},
            onCancelBackup = {},
            onDismissBackupProgress = {},
            onDismissBackupError = {},
            onRestorePreviewDismiss = {},
            onRestoreConfirm = { _, _ -> },
            onCancelRestore = {},
            onDismissRestoreProgress = {},
            onDismissRestoreError = {},
            onResetClick = {},
            onResetDismiss = {},
            onResetConfirm = {},
            onNavigateBack = {}
        )
    }
}

/**
 * Connects SettingsViewModel and the system document pickers to SettingsScreenContent. section,
 * when given, scrolls to that section once. onComplete, when given, replaces the default back
 * navigation, which pops the NavController back stack.
 */
@Composable
fun SettingsScreen(
    controller: NavController,
    section: SettingsSection? = null,
    onComplete: (() -> Unit)? = null,
    model: SettingsViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects uiState only while the lifecycle is at least started,
    // so updates that arrive in the background appear on the next resume.
    val state = model.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Holds the media choice between launching the create-document picker and the picker's result
    // callback, which reads it when calling createBackup. It starts as false.
    var includeMedia by remember { mutableStateOf(false) }
    // recreate only runs when the composition's context is an Activity. For any other context the
    // callback does nothing. It is handed to resetApp, so the restart happens whenever the
    // ViewModel chooses to invoke it.
    val restartApp: () -> Unit = { (context as? Activity)?.recreate() }

    // Resolved during composition because stringResource cannot be called from the click lambdas
    // that report a missing picker.
    val fileUnavailableMessage = stringResource(R.string.file_picker_unavailable)
    // The suggested file name carries the time the backup is started.
    val backupDefaultFileName = { timestamp: String -> context.getString(R.string.backup_default_filename, timestamp) }
    val createDocumentLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.CreateDocument("*/*")
    ) { uri ->
        if (uri != null) {
            // createBackup is called only for a real Uri. A cancelled picker does nothing, so no
            // backup starts and no error is shown.
            model.createBackup(uri, includeMedia)
        }
    }
    // The restore picker opens existing documents, filtered by backupMimeTypes, and returns the
    // picked Uri or null.
    val restoreLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument()
    ) { uri ->
        if (uri != null) {
            // Only hands over the Uri. Reading the file and showing the preview are left to
            // selectBackupFile and the uiState it produces.
            model.selectBackupFile(uri)
        }
    }

    // Reading state.value here subscribes this composable, so each new uiState recomposes the
    // whole content with fresh values.
    val uiState = state.value

    // The values are copied field by field from uiState, and most callbacks are method references
    // on the ViewModel. Back navigation uses onComplete when given; otherwise it pops the
    // NavController back stack, and the trailing Unit gives that fallback lambda a Unit result
    // instead of popBackStack's Boolean.
    SettingsScreenContent(
        analyticsEnabled = uiState.analyticsEnabled,
        use24HourFormat = uiState.use24HourFormat,
        keepScreenOn = uiState.keepScreenOn,
        defaultStartScreen = uiState.defaultStartScreen,
        autoFetchLocationAtStartup = uiState.autoFetchLocationAtStartup,
        autoDetermineSkyQualityForNewLocations = uiState.autoDetermineSkyQualityForNewLocations,
        locationPriority = uiState.locationPriority,
        useLocalHorizonRiseSet = uiState.useLocalHorizonRiseSet,
        isLocalHorizonEnabled = uiState.isLocalHorizonEnabled,
        selectedLanguage = uiState.selectedLanguage,
        panoramaCacheLimit = uiState.panoramaCacheLimit,
        showStartScreenBottomSheet = uiState.showStartScreenBottomSheet,
        showLocationPriorityBottomSheet = uiState.showLocationPriorityBottomSheet,
        showLanguageBottomSheet = uiState.showLanguageBottomSheet,
        showPanoramaCacheLimitBottomSheet = uiState.showPanoramaCacheLimitBottomSheet,
        showBackupOptionsBottomSheet = uiState.showBackupOptionsBottomSheet,
        showBackupProgressDialog = uiState.showBackupProgressDialog,
        showRestorePreviewBottomSheet = uiState.showRestorePreviewBottomSheet,
        showRestoreProgressDialog = uiState.showRestoreProgressDialog,
        backupProgress = uiState.backupProgress,
        restoreProgress = uiState.restoreProgress,
        estimatedBackupSize = uiState.estimatedBackupSize,
        estimatedBackupSizeWithMedia = uiState.estimatedBackupSizeWithMedia,
        selectedBackupManifest = uiState.selectedBackupManifest,
        backupValidationWarnings = uiState.backupValidationWarnings,
        backupErrorMessage = uiState.backupErrorMessage,
        restoreErrorMessage = uiState.restoreErrorMessage,
        showResetConfirmationDialog = uiState.showResetConfirmationDialog,
        isResetting = uiState.isResetting,
        section = section,
        onAnalyticsToggleChanged = model::onAnalyticsToggleChanged,
        onTimeFormatToggleChanged = model::onTimeFormatToggleChanged,
        onKeepScreenOnToggleChanged = model::onKeepScreenOnToggleChanged,
        onAutoFetchLocationToggleChanged = model::onAutoFetchLocationToggleChanged,
        onAutoDetermineSkyQualityChanged = model::onAutoDetermineSkyQualityForNewLocationsChanged,
        onLocalHorizonRiseSetToggleChanged = model::onLocalHorizonRiseSetToggleChanged,
        onStartScreenClick = model::showStartScreenSelector,
        onLocationPriorityClick = model::showLocationPrioritySelector,
        onLanguageClick = model::showLanguageSelector,
        onSelectStartScreen = model::selectStartScreen,
        onSelectLocationPriority = model::selectLocationPriority,
        onSelectLanguage = model::selectLanguage,
        onDismissStartScreen = model::hideStartScreenSelector,
        onDismissLocationPriority = model::hideLocationPrioritySelector,
        onDismissLanguage = model::hideLanguageSelector,
        onPanoramaCacheLimitClick = model::showPanoramaCacheLimitSelector,
        onSelectPanoramaCacheLimit = model::selectPanoramaCacheLimit,
        onDismissPanoramaCacheLimit = model::hidePanoramaCacheLimitSelector,
        onBackupOptionsClick = model::showBackupOptions,
        onRestoreClick = {
            try {
                // launch throws ActivityNotFoundException when no app on the device can handle the
                // open-document request.
                restoreLauncher.launch(backupMimeTypes)
            } catch (e: ActivityNotFoundException) {
                // The missing picker is shown as a restore error, through the same dialog that
                // restoreErrorMessage drives.
                model.showRestoreError(fileUnavailableMessage)
            }
        },
        onBackupOptionsDismiss = model::hideBackupOptions,
        onStartBackup = { withMedia ->
            includeMedia = withMedia
            val defaultFileName = backupDefaultFileName(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss")))
            try {
                // includeMedia must already be set at this point, because the result callback
                // reads it after the picker returns. The suggested name comes from
                // backup_default_filename with the local start time formatted as
                // yyyy-MM-dd_HH-mm-ss.
                createDocumentLauncher.launch(defaultFileName)
            } catch (e: ActivityNotFoundException) {
                // If no app can create the document, the message goes to the backup error dialog
                // instead, and no backup starts.
                model.showBackupError(fileUnavailableMessage)
            }
        },
        onCancelBackup = model::cancelBackup,
        onDismissBackupProgress = model::dismissBackupProgress,
        onDismissBackupError = model::dismissBackupError,
        onRestorePreviewDismiss = model::hideRestorePreview,
        onRestoreConfirm = { resolution, skipConfirmation ->
            model.startRestore(resolution, skipConfirmation)
        },
        onCancelRestore = model::cancelRestore,
        onDismissRestoreProgress = model::dismissRestoreProgress,
        onDismissRestoreError = model::dismissRestoreError,
        onResetClick = model::showResetConfirmation,
        onResetDismiss = model::hideResetConfirmation,
        onResetConfirm = { model.resetApp(restartApp) },
        onNavigateBack = onComplete ?: { controller.popBackStack(); Unit }
    )
}
