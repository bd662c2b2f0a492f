/*
 * Shows a modal bottom sheet that places one object into an existing observing list or into a new
 * list made for it. On first composition the sheet asks AddToListViewModel to load lists for the
 * object. It then shows a spinner, an empty message or the lists, and marks the lists that already
 * hold the object. A tap on a row either reports the list or adds the object to it, and the sheet
 * closes either way. The create entry opens a local dialog; confirming it calls createListAndAdd,
 * whose callback reports the new list's id and trimmed name.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.designsystem.component.MOAlertDialog
import com.sollazo.designsystem.component.MORedFilterWrapper
import com.sollazo.designsystem.component.MOTextField
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.CreateNewListItem
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList

/**
 * Bottom sheet to add a single object to one of the observing lists (the observing-list twin of
 * AddToFavoriteListBottomSheet). A list that already holds the object is only reported through
 * [onSelect]; any other list gets the object and is reported through [onAdded].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddToListBottomSheet(
    objectId: String,
    label: String?,
    onDismiss: () -> Unit,
    onSelect: ((String) -> Unit)? = null,
    onAdded: ((Long, String) -> Unit)? = null,
    model: AddToListViewModel = hiltViewModel(),
) {
    // Loading flag, lists and listsContainingObject all come from this single state snapshot.
    val state by model.uiState.collectAsState()
    // skipPartiallyExpanded makes the sheet open fully expanded, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Plain remember, so the dialog flag survives recomposition but is reset whenever the sheet
    // leaves composition.
    var showCreateDialog by remember { mutableStateOf(false) }

    // Loads the lists once per object during composition.
    remember(objectId, label) {
        // The remember keys include the label as well as the id, so a new label for the same
        // object also triggers a reload. The stored true is never read.
        model.loadForObject(objectId, label)
        true
    }

    // Dismissing by swipe or by a tap outside the sheet only calls onDismiss; nothing is added.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        containerColor = Color(0xFF1A1F2E),
        tonalElevation = 8.dp,
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        MORedFilterWrapper {
            // System-bar insets keep the content clear of the navigation bar, and 24dp extra sits
            // at the bottom.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .windowInsetsPadding(WindowInsets.systemBars)
                        .padding(start = 20.dp, end = 20.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    stringResource(R.string.observing_lists_add_to_list),
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                    color = Color.White,
                    modifier = Modifier.padding(bottom = 8.dp),
                )
                // The subtitle appears only when a label is given, clipped to one line with an
                // ellipsis.
                if (label != null) {
                    Text(
                        text = label,
                        style = MaterialTheme.typography.bodyMedium,
                        color = Color.White.copy(alpha = 0.7f),
                        modifier = Modifier.padding(bottom = 16.dp),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                // Opens the create dialog, which is composed outside the sheet below.
                CreateNewListItem(onClick = { showCreateDialog = true })
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = Color.White.copy(alpha = 0.1f),
                )
                // Order matters: loading is checked first, so no empty message flashes while lists
                // are still being fetched.
                when {
                    state.isLoading ->
                        Box(Modifier.fillMaxWidth().height(100.dp), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(Modifier.size(32.dp), color = Color(0xFF7986CB))
                        }

                    state.lists.isEmpty() ->
                        Box(Modifier.fillMaxWidth().padding(vertical = 24.dp), contentAlignment = Alignment.Center) {
                            Text(
                                stringResource(R.string.observing_lists_empty_message),
                                style = MaterialTheme.typography.bodyMedium,
                                color = Color.White.copy(alpha = 0.5f),
                            )
                        }

                    else ->
                        LazyColumn(
                            modifier = Modifier.weight(1f, fill = false),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            // The weight without fill lets the list grow to its content inside the
                            // sheet and scroll once it runs out of room.
                            items(state.lists) { list ->
                                val contains = state.listsContainingObject.contains(list.id)
                                // A list that already contains the object is drawn selected and is
                                // only reported on tap, never added a second time.
                                ObservingListRow(list = list, selected = contains) {
                                    if (contains) {
                                        onSelect?.invoke(list.name)
                                    } else {
                                        // onAdded fires right after addToList is called and does
                                        // not wait for any outcome from the model.
                                        model.addToList(list.id, label)
                                        onAdded?.invoke(list.id, list.name)
                                    }
                                    // Runs after both branches, so every row tap closes the sheet.
                                    onDismiss()
                                }
                            }
                        }
                }
            }
        }
    }

    // Cancelling resets the model's create-dialog state. Creating hides the dialog first, and the
    // callback then reports the name trimmed, e.g. "  Tonight " as "Tonight".
    if (showCreateDialog) {
        CreateObservingListDialog(
            onDismiss = {
                showCreateDialog = false
                model.resetCreateDialog()
            },
            onCreate = { name ->
                showCreateDialog = false
                model.createListAndAdd(name, label) { listId -> onAdded?.invoke(listId, name.trim()) }
            },
        )
    }
}

@Composable
private fun CreateObservingListDialog(
    onDismiss: () -> Unit,
    onCreate: (String) -> Unit,
) {
    // Starts empty each time the dialog opens, because the dialog leaves composition whenever it
    // is hidden.
    var name by remember { mutableStateOf("") }
    // Confirm stays disabled until the trimmed name is non-empty, so "   " cannot be submitted.
    // onCreate still receives the untrimmed text.
    MOAlertDialog(
        isVisible = true,
        onDismiss = onDismiss,
        title = stringResource(R.string.observing_lists_create_title),
        confirmText = stringResource(R.string.observing_lists_create_new),
        onConfirm = { onCreate(name) },
        dismissText = stringResource(android.R.string.cancel),
        isConfirmEnabled = name.trim().isNotEmpty(),
        content = {
            MOTextField(
                value = name,
                onValueChange = { name = it },
                label = stringResource(R.string.observing_lists_dialog_field_name),
                placeholder = stringResource(R.string.observing_list_dialog_field_name_hint),
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
        },
    )
}

@Composable
private fun ObservingListRow(
    list: ObservingList,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The same accent tints the icon and the name of lists that already contain the object.
    val accent = Color(0xFF9AE6B4)
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A check marks a list that holds the object, and the add icon marks one that does not.
        Icon(
            imageVector = if (selected) Icons.Filled.Check else Icons.AutoMirrored.Filled.PlaylistAdd,
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = if (selected) accent else Color.White.copy(alpha = 0.5f),
        )
        Spacer(Modifier.width(16.dp))
        Text(
            text = list.name,
            color = if (selected) accent else Color.White,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
