/*
 * Lays out a SettingsCheckboxGroup and a SettingsSingleCheckbox in one column with 16 dp padding
 * and 12 dp between them, feeding both fixed values. Their change callbacks discard their
 * arguments, so nothing here changes the checked values passed in.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

public object ComposableSingletonsSettingsCheckboxGroupKt {
  @JvmField
  public val checkboxGroupContent: @Composable () -> Unit = {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement =
        Arrangement.spacedBy(12.dp)) {
      // Four items: the first two pass true and the last two pass false. The two-argument callback
      // ignores both values.
      SettingsCheckboxGroup(
        title = "Marker Lines", checkboxes = listOf(CheckboxItem("ecliptic"
          , "Show Ecliptic", true), CheckboxItem("horizon", "Show Horizon", true)
          , CheckboxItem("meridian", "Show Meridian", false), CheckboxItem(
          "equator", "Show Celestial Equator", false)), onCheckedChange =
          { _, _ -> }, )
      // This callback takes a single argument and also ignores it.
      SettingsSingleCheckbox(
        title = "Display Options", checkboxLabel = "Show Stars During Day",
          isChecked = true, onCheckedChange = { _ -> },
          )
    }
  }
}
