/*
 * Shows the telescope's working list and offers two ways to extend or keep it. Each target is a
 * clickable row, and the current index is drawn in bold. A tap hands that target to onLoadAsPlan.
 * One button delegates adding objects to the caller. The other opens a local dialog where the user
 * names the list and saves its targets through WorkingListViewModel.
 */
package com.sollazo.mobileobservatorypro.feature.telescope

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.core.telescope.model.GotoTarget
import com.sollazo.designsystem.component.MOBottomSheet
import com.sollazo.designsystem.component.MOButton
import com.sollazo.designsystem.component.MOButtonVariant
import com.sollazo.feature.telescope.domain.session.WorkingList
import com.sollazo.mobileobservatory.R

/**
 * The telescope's working list: tapping a target makes it the current one ([onLoadAsPlan]),
 * [onAddObjects] opens the object-list menu, and "save as plan" stores the targets as a new
 * observing list under the name typed in its dialog.
 */
@Composable
fun WorkingListBottomSheet(
    workingList: WorkingList,
    onLoadAsPlan: (GotoTarget) -> Unit,
    onAddObjects: () -> Unit,
    onDismiss: () -> Unit,
    viewModel: WorkingListViewModel = hiltViewModel(),
) {
    // Dialog visibility is local state, set by the save button and cleared by every dialog exit.
    var saveDialogVisible by remember { mutableStateOf(false) }
    MOBottomSheet(
        onDismissRequest = onDismiss,
        title = workingList.name,
        heightFraction = 0.6f,
    ) {
        // Marks the row whose index equals currentIndex. If currentIndex matches no row, every row
        // stays normal weight.
        workingList.targets.forEachIndexed { index, target ->
            Text(
                text = target.name,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = if (index == workingList.currentIndex) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier.fillMaxWidth().clickable { onLoadAsPlan(target) }.padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
        // Only calls back; the caller decides what adding objects means.
        MOButton(
            onClick = onAddObjects,
            text = stringResource(R.string.telescope_append_to_list),
            variant = MOButtonVariant.Secondary,
            fullWidth = true,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        )
        // Shows the save dialog instead of saving directly, so a name can be chosen first.
        MOButton(
            onClick = { saveDialogVisible = true },
            text = stringResource(R.string.telescope_save_as_plan),
            variant = MOButtonVariant.Outlined,
            fullWidth = true,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        )
    }
    // The dialog is composed after the sheet, and only while the flag is true.
    if (saveDialogVisible) {
        // Because this state is remembered inside the if, it is discarded when the dialog closes.
        // Each opening therefore starts again from the list's name, or from empty text when the
        // name is null.
        var planName by remember { mutableStateOf(workingList.name.orEmpty()) }
        // Confirm stays disabled for blank input, and the trimmed name is saved, so "  M31 tour "
        // becomes "M31 tour". The dialog closes right after calling the view model, without
        // waiting for the save to finish.
        AlertDialog(
            onDismissRequest = { saveDialogVisible = false },
            title = saveAsPlanTitle,
            text = {
                OutlinedTextField(value = planName, onValueChange = { planName = it }, placeholder = planNameHint, singleLine = true)
            },
            confirmButton = {
                TextButton(
                    enabled = planName.isNotBlank(),
                    onClick = {
                        viewModel.saveWorkingListAsPlan(planName.trim(), workingList.targets)
                        saveDialogVisible = false
                    },
                ) { Text(stringResource(R.string.ButtonSave)) }
            },
            dismissButton = { TextButton(onClick = { saveDialogVisible = false }, content = cancelButtonContent) },
        )
    }
}
