/*
 * Holds everything the settings screen state carries, including preferences, sheet and dialog
 * flags, and backup, restore and reset details, as one immutable value with a default for every
 * property.
 */
package com.sollazo.feature.settings.presentation.model

import com.sollazo.backup.data.model.BackupManifest
import com.sollazo.backup.domain.model.BackupProgress
import com.sollazo.backup.domain.model.RestoreProgress
import com.sollazo.core.domain.model.LocationPriority

/**
 * All properties are val, so changing a value means building a new instance, such as one from the
 * generated copy(). The generated equals compares every field, so two states differ when any one
 * flag or message differs. Built with no arguments, it has isLoading true, all nine show flags and
 * isResetting false, both progress values Idle, both size estimates 0, no warnings, and the
 * manifest and all four message fields null.
 */
data class SettingsUiState(
    val analyticsEnabled: Boolean = false,
    val use24HourFormat: Boolean = true,
    val keepScreenOn: Boolean = true,
    val defaultStartScreen: String = "dashboard",
    val autoFetchLocationAtStartup: Boolean = true,
    val autoDetermineSkyQualityForNewLocations: Boolean = true,
    val locationPriority: LocationPriority = LocationPriority.WIFI_THEN_GPS,
    val useLocalHorizonRiseSet: Boolean = false,
    val isLocalHorizonEnabled: Boolean = true,
    val selectedLanguage: String = "default",
    val panoramaCacheLimit: Int = 20,
    val isLoading: Boolean = true,
    val isPremium: Boolean = false,
    val statusMessage: String? = null,
    val detailMessage: String? = null,
    
    // Visibility flags for bottom sheets and dialogs
    val showStartScreenBottomSheet: Boolean = false,
    val showLocationPriorityBottomSheet: Boolean = false,
    val showLanguageBottomSheet: Boolean = false,
    val showPanoramaCacheLimitBottomSheet: Boolean = false,
    val showBackupOptionsBottomSheet: Boolean = false,
    val showBackupProgressDialog: Boolean = false,
    val showRestorePreviewBottomSheet: Boolean = false,
    val showRestoreProgressDialog: Boolean = false,
    val backupProgress: BackupProgress = BackupProgress.Idle,
    val restoreProgress: RestoreProgress = RestoreProgress.Idle,
    val estimatedBackupSize: Long = 0L,
    val estimatedBackupSizeWithMedia: Long = 0L,
    val selectedBackupManifest: BackupManifest? = null, // Preview data
    val backupValidationWarnings: List<String> = emptyList(),
    val backupErrorMessage: String? = null,
    val restoreErrorMessage: String? = null,
    
    // Reset
    val showResetConfirmationDialog: Boolean = false,
    val isResetting: Boolean = false
)
