/*
 * Holds the immutable state the Downloads screen renders. By default it is not loading, has no
 * items and no error, has Wi-Fi-only on and auto-update off, and hides the premium dialog.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

import com.sollazo.designsystem.component.DownloadItemData

/** UI state for the Downloads screen. */
data class DownloadsUiState(
  val isLoading: Boolean = false,
  val downloadItems: List<DownloadItemData> = emptyList(),
  val error: String? = null,
  val autoUpdateEnabled: Boolean = false,
  val wifiOnlyEnabled: Boolean = true,
  val showPremiumLockedDialog: Boolean = false,
  val blockedFeatureName: String = "",
  val blockedFeatureDescription: String = ""
) {
  companion object
}
