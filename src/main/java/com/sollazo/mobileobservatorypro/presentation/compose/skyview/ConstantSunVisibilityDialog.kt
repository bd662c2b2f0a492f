/*
 * Shows a bottom sheet listing constant-sun time options and reports the tapped option's id
 * through onSelect, while closing the sheet goes to onDismiss. Options are bucketed by their
 * group, and each bucket is drawn as an optional header, its rows with dividers between them, and
 * trailing space. SectionHeader and TimeOptionItem draw the header text and the clickable row
 * text, each passing a translucent white through nightAwareNeutral. The dialog keeps no state of
 * its own, so the caller decides whether a selection also closes it.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollazo.designsystem.component.MOBottomSheet
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.feature.skyview.presentation.ConstantSunDialogState
import com.sollazo.feature.skyview.presentation.ConstantSunOptionGroup
import com.sollazo.feature.skyview.presentation.ConstantSunSelectionId
import com.sollazo.mobileobservatory.R

@Composable
internal fun ConstantSunVisibilityDialog(
    state: ConstantSunDialogState,
    onSelect: (ConstantSunSelectionId) -> Unit,
    onDismiss: () -> Unit
) {
    // The close button is hidden, so dismissal depends on the sheet's own dismiss request, which
    // is forwarded unchanged to onDismiss.
    MOBottomSheet(
        onDismissRequest = onDismiss,
        title = state.title,
        heightFraction = 0.6f,
        showCloseButton = false,
        showHandle = true,
        isDismissible = true
    ) {
        // Zero spacing means every gap comes from the explicit Spacers and dividers below.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            // groupBy keeps groups in order of first appearance and rows in their original order,
            // so options [CURRENT, AFTER_SUNSET, CURRENT] give CURRENT with two rows first, then
            // AFTER_SUNSET.
            val grouped = state.options.groupBy { it.group }

            grouped.forEach { (group, items) ->
                if (items.isEmpty()) return@forEach

                // The when covers every ConstantSunOptionGroup constant, so a new constant needs
                // its own branch here.
                when (group) {
                    // CURRENT rows get no header, so when they come first they sit directly under
                    // the sheet title.
                    ConstantSunOptionGroup.CURRENT -> {
                        // No header for this group
                    }

                    ConstantSunOptionGroup.AFTER_SUNSET -> {
                        SectionHeader(stringResource(R.string.AfterSunset))
                        Spacer(modifier = Modifier.height(8.dp))
                    }

                    ConstantSunOptionGroup.BEFORE_SUNRISE -> {
                        SectionHeader(stringResource(R.string.BeforeSunrise))
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }

                // Each click passes only the option's id back, and the sheet stays open unless the
                // caller dismisses it.
                items.forEachIndexed { index, option ->
                    TimeOptionItem(
                        label = option.label,
                        onClick = { onSelect(option.id) }
                    )
                    // Dividers go only between rows, so three rows get dividers after index 0 and
                    // 1 but none after 2.
                    if (index < items.size - 1) {
                        HorizontalDivider(
                            modifier = Modifier.padding(horizontal = 20.dp),
                            thickness = 1.dp,
                            color = Color.White.copy(alpha = 0.1f).nightAwareNeutral(true)
                        )
                    }
                }
                // This space follows every group, the last one included.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

@Composable
private fun SectionHeader(text: String) {
    // Text is white at 0.6 alpha, dimmer than the rows, with labelLarge overridden to 14sp medium
    // weight.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 4.dp),
        color = Color.White.copy(alpha = 0.6f).nightAwareNeutral(true),
        style = MaterialTheme.typography.labelLarge.copy(
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    )
}

@Composable
private fun TimeOptionItem(
    label: String,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the whole padded area, including the 16dp above and below
    // the label, is the touch target.
    Text(
        text = label,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        color = Color.White.nightAwareNeutral(true),
        style = MaterialTheme.typography.bodyLarge.copy(
            fontSize = 16.sp
        )
    )
}
