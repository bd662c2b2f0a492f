/*
 * Stacks two SettingsDownloadSection instances in one column with 16 dp padding and 16 dp gaps.
 * The two have identical text and differ only in isDownloading, so both states appear one above
 * the other. Download clicks go to empty lambdas.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

public object ComposableSingletonsSettingsDownloadSectionKt {
  @JvmField
  public val downloadSectionContent: @Composable () -> Unit = {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement =
        Arrangement.spacedBy(16.dp)) {
      // isDownloading = false gives the idle state.
      SettingsDownloadSection(
        title = "Additional Landscapes", description =
          "Download high-resolution landscape backgrounds for enhanced sky viewing experience."
          , buttonText = "Download Additional Landscapes", downloadingText
          = "Downloading", isDownloading = false, onDownloadClick =
          {}, )
      // Same arguments with isDownloading = true, so any difference from the section above comes
      // from that flag alone.
      SettingsDownloadSection(
        title = "Additional Landscapes", description =
          "Download high-resolution landscape backgrounds for enhanced sky viewing experience."
          , buttonText = "Download Additional Landscapes", downloadingText
          = "Downloading", isDownloading = true, onDownloadClick =
          {}, )
    }
  }
}
