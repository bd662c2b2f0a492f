/*
 * Renders the favorite lists screen as a Compose UI that collects state flows from
 * FavoriteListsViewModel and sends each user action back to it as a method call. The scaffold
 * holds an optional info banner, then a loading message, an empty prompt or a keyed LazyColumn of
 * cards, plus a floating create button and a time-control bottom bar. Edit mode swaps the plain
 * cards for drag-handle cards, and drag moves are written straight into the view model's state as
 * reorderedLists. Create/edit, delete-confirmation and migration-naming dialogs are drawn after
 * the scaffold whenever their flags in the UI state are set.
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Reorder
import androidx.compose.material.icons.rounded.DragHandle
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatorypro.feature.favoritelists.domain.model.FavoriteList
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.ObservingListPreviewIcon
import com.sollazo.mobileobservatorypro.presentation.util.currentPlatformLocale
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.flow.update

/**
 * Fixed colors for the screen fill and the cards; both card variants use cardBackground,
 * titleColor, descriptionColor, countColor and iconColor, so edit mode and normal mode look alike
 * apart from the drag handle and the dragging fill.
 */
private val screenBackground = Color(0xFF0A0E27)
private val cardBackground = Color(0xFF1E2A3A)
private val titleColor = Color(0xFFE6E6E6)
private val descriptionColor = Color(0xFF9AA4AF)
private val countColor = Color(0xFFCCCCCC)
private val iconColor = Color(0xFF888888)

/**
 * Navigation out of the screen goes to the caller through onBack and onItemClick, which receives
 * the tapped list's id and name; the other actions here become view model calls. The view model
 * defaults to the instance supplied by Hilt.
 */
@Composable
fun FavoriteListsScreen(
    onBack: () -> Unit,
    onItemClick: (Long, String) -> Unit,
    onCreate: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: FavoriteListsViewModel = hiltViewModel()
) {
    // Each collectAsState subscription recomposes the screen when its flow emits; uiState drives
    // nearly every branch below, while ready and timeStep only feed the bottom bar.
    val uiState by viewModel.uiState.collectAsState()
    // Remembered so the same host survives recomposition; a new host on each pass would lose the
    // snackbar currently shown.
    val snackbarHostState = remember { SnackbarHostState() }
    val ready by viewModel.isReady.collectAsState()
    val timeStep by viewModel.timeStep.collectAsState()
    // Shared with the reorderable state below so drag indices refer to the same LazyColumn the
    // cards are drawn in.
    val listState = rememberLazyListState()

    // Keyed on the message, so the effect restarts whenever it changes. showSnackbar suspends
    // until the snackbar is dismissed or times out, and only then is the message cleared; clearing
    // sets the key back to null, so an identical message posted later still counts as a change and
    // is shown again. If a different message arrives first, the running effect is cancelled and
    // the new one takes over.
    LaunchedEffect(uiState.snackbarMessage) {
        uiState.snackbarMessage?.let { message ->
            snackbarHostState.showSnackbar(message)
            viewModel.clearMessage()
        }
    }

    // Enabled only in edit mode, so the first back press leaves edit mode and a later one falls
    // through to normal back navigation.
    BackHandler(enabled = uiState.isEditMode) {
        viewModel.toggleEditMode()
    }

    // Called by the reorder library while a card is dragged over another. from.index and to.index
    // are LazyColumn indices, which match positions in displayLists because the column holds
    // nothing but the cards. Example: with displayLists [A, B, C] and a move from 0 to 2, removeAt
    // gives [B, C] and add(2, A) gives [B, C, A], which is stored as reorderedLists.
    val reorderableState = rememberReorderableLazyListState(listState) { from, to ->
        if (from.index != to.index) {
            // update reruns the lambda if another write lands in between, so the move is applied
            // to the latest state rather than to a value captured at composition; equal indices
            // are skipped before this to avoid an emission that changes nothing.
            viewModel._uiState.update { currentState ->
                val currentDisplay = currentState.displayLists
                val mutableList = currentDisplay.toMutableList()
                val movedItem = mutableList.removeAt(from.index)
                mutableList.add(to.index, movedItem)
                currentState.copy(reorderedLists = mutableList)
            }
        }
    }

    // The navigation icon mirrors the BackHandler: in edit mode it leaves edit mode, otherwise it
    // calls onBack. In the bottom bar, isAtCurrentTime is fed from the isReady flow, and the
    // second argument of onTimeStepSelected is ignored.
    com.sollazo.designsystem.component.MOScaffold(
        title = stringResource(com.sollazo.mobileobservatory.R.string.favorite_lists_title),
        modifier = modifier,
        onNavigationClick = {
            if (uiState.isEditMode) {
                viewModel.toggleEditMode()
            } else {
                onBack()
            }
        },
        actions = {
            // Toggle edit mode button
            if (uiState.displayLists.size >= 2) {
                // Offered only when at least two lists exist, since fewer cannot be reordered; its
                // icon, label and tint flip between the reorder form and the done form with
                // isEditMode.
                IconButton(onClick = { viewModel.toggleEditMode() }) {
                    Icon(
                        if (uiState.isEditMode) Icons.Default.Check else Icons.Default.Reorder,
                        contentDescription = if (uiState.isEditMode)
                            stringResource(com.sollazo.mobileobservatory.R.string.Done)
                        else
                            stringResource(com.sollazo.mobileobservatory.R.string.favorite_lists_reorder),
                        tint = if (uiState.isEditMode)
                            Color(0xFF9AE6B4)
                        else
                            Color.White.copy(alpha = 0.8f)
                    )
                }
            }
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState, snackbar = { snackbarData -> Snackbar(snackbarData) })
        },
        bottomBar = {
            com.sollazo.designsystem.component.TimeControlButtons(
                isAtCurrentTime = ready,
                activeTimeStep = timeStep,
                onTimeAdjust = { adjustment -> viewModel.adjustTime(adjustment) },
                onTimeStepSelected = { step, _ -> viewModel.setTimeStep(step) },
                onNowClick = { viewModel.resetTime() }
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(screenBackground)
                .padding(paddingValues)
        ) {
            // Banner first, then exactly one of loading, empty or list content; loading is checked
            // first, so an empty list is not reported while data is still loading.
            Column(modifier = Modifier.fillMaxSize()) {
                // The banner is composed only while showInfoBanner is set, so its own visible flag
                // is passed as a constant true; closing it calls dismissInfoBanner.
                if (uiState.showInfoBanner) {
                    com.sollazo.designsystem.component.MOInfoBanner(
                        visible = true,
                        text = stringResource(com.sollazo.mobileobservatory.R.string.favorite_lists_info_banner),
                        onClose = { viewModel.dismissInfoBanner() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                    )
                }
                if (uiState.isLoading) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(com.sollazo.mobileobservatory.R.string.Loading),
                            color = Color(0xFFB0BEC5),
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                } else if (uiState.displayLists.isEmpty()) {
                    // The empty prompt opens the same create dialog as the floating button,
                    // through showEditDialog.
                    EmptyListsMessage(
                        onCreate = { viewModel.showEditDialog() },
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(32.dp)
                    )
                } else {
                    // Item keys are list ids, and the same id is passed to ReorderableItem; the
                    // library matches dragged items by key, and Compose requires keys within one
                    // LazyColumn to be unique.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(0.dp)
                    ) {
                        items(
                            items = uiState.displayLists,
                            key = { it.id }
                        ) { list ->
                            ReorderableItem(reorderableState, key = list.id) { isDragging ->
                                if (uiState.isEditMode) {
                                    // In edit mode the card takes the handle modifier from the
                                    // ReorderableItem scope, so a drag starts only from the
                                    // handle; a tap on the card body does nothing, while the edit
                                    // button still calls startEdit.
                                    ReorderableObservingListCard(
                                        list = list,
                                        isDragging = isDragging,
                                        dragHandleModifier = Modifier.draggableHandle(),
                                        onClick = {},
                                        onReorderClick = { viewModel.startEdit(list) }
                                    )
                                } else {
                                    // Outside edit mode a tap opens the list by id and name, the
                                    // edit button calls startEdit and delete calls requestDelete;
                                    // the confirmation dialog below appears once
                                    // showDeleteConfirmation and listToDelete are set.
                                    SwipeableObservingListCard(
                                        list = list,
                                        onClick = {
                                            onItemClick(
                                                list.id,
                                                list.name
                                            )
                                        },
                                        onReorderClick = { viewModel.startEdit(list) },
                                        onDeleteClick = { viewModel.requestDelete(list) }
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Placed in the outer Box after the Column so it draws over the list, pinned to the
            // bottom-end corner.
            com.sollazo.designsystem.component.MOFAB(
                onClick = { viewModel.showEditDialog() },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(16.dp),
                contentDescription = stringResource(com.sollazo.mobileobservatory.R.string.favorite_lists_create_new)
            )
        }
    }

    // Create/Edit dialog
    if (uiState.showCreateDialog) {
        // editingList picks the mode: null gives an empty form under the create title, a list
        // gives a form prefilled from it under the edit title. Dismissing calls clearSaveState.
        CreateEditListDialog(
            list = uiState.editingList,
            onDismiss = { viewModel.clearSaveState() },
            onSave = { name, desc -> viewModel.saveList(name, desc) }
        )
    }

    // Delete confirmation dialog
    if (uiState.showDeleteConfirmation && uiState.listToDelete != null) {
        // Shown only when the flag and the target list are both set, which is what lets
        // listToDelete be dereferenced with !! for the message text and the confirm action.
        com.sollazo.designsystem.component.MOAlertDialog(
            isVisible = true,
            onDismiss = { viewModel.dismissDeleteDialog() },
            title = stringResource(com.sollazo.mobileobservatory.R.string.favorite_lists_delete_title),
            subtitle = stringResource(
                com.sollazo.mobileobservatory.R.string.favorite_lists_delete_message,
                uiState.listToDelete!!.name
            ),
            confirmText = stringResource(com.sollazo.mobileobservatory.R.string.Delete),
            onConfirm = { viewModel.confirmDelete(uiState.listToDelete!!) },
            dismissText = stringResource(android.R.string.cancel)
        )
    }

    // Migration dialog
    if (uiState.showMigrationDialog) {
        // Asks for two names bound to migrationPrimaryName and migrationSeenName; each keystroke
        // goes through the view model, so the text lives in uiState rather than in local state.
        // Save stays disabled until both fields hold something other than whitespace: a seen name
        // of two spaces trims to empty and keeps it off. Dismissing calls completeMigrationDialog.
        com.sollazo.designsystem.component.MOAlertDialog(
            isVisible = true,
            onDismiss = { viewModel.completeMigrationDialog() },
            title = stringResource(com.sollazo.mobileobservatory.R.string.favorite_lists_migration_title),
            content = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Text(
                        text = stringResource(com.sollazo.mobileobservatory.R.string.favorite_lists_migration_message),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    OutlinedTextField(
                        value = uiState.migrationPrimaryName,
                        onValueChange = { viewModel.updateMigrationPrimaryName(it) },
                        label = {
                            Text(stringResource(com.sollazo.mobileobservatory.R.string.favorite_lists_migration_primary_label))
                        },
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true
                    )
                    OutlinedTextField(
                        value = uiState.migrationSeenName,
                        onValueChange = { viewModel.updateMigrationSeenName(it) },
                        label = {
                            Text(stringResource(com.sollazo.mobileobservatory.R.string.favorite_lists_migration_seen_label))
                        },
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true
                    )
                }
            },
            confirmText = stringResource(com.sollazo.mobileobservatory.R.string.ButtonSave),
            onConfirm = { viewModel.confirmMigrationNaming() },
            dismissText = stringResource(android.R.string.cancel),
            isConfirmEnabled = uiState.migrationPrimaryName.trim().isNotEmpty() &&
                    uiState.migrationSeenName.trim().isNotEmpty()
        )
    }
}

/**
 * Holds the form text in local state. remember is keyed on list, so opening the dialog for another
 * list, or switching between create and edit, resets both fields to that list's values or to empty
 * strings.
 */
@Composable
private fun CreateEditListDialog(
    list: FavoriteList?,
    onDismiss: () -> Unit,
    onSave: (String, String?) -> Unit
) {
    var name by remember(list) { mutableStateOf(list?.name ?: "") }
    var description by remember(list) { mutableStateOf(list?.description ?: "") }

    val title = if (list != null)
        stringResource(com.sollazo.mobileobservatory.R.string.favorite_lists_edit_title)
    else
        stringResource(com.sollazo.mobileobservatory.R.string.favorite_lists_create_title)

    // Save is enabled only when the trimmed name is non-empty, yet the name is passed as typed,
    // untrimmed, and the description is always passed as a String, empty when left blank rather
    // than null.
    com.sollazo.designsystem.component.MOAlertDialog(
        isVisible = true,
        onDismiss = onDismiss,
        title = title,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                OutlinedTextField(
                    value = name,
                    onValueChange = { name = it },
                    label = { Text(stringResource(com.sollazo.mobileobservatory.R.string.favorite_lists_name_label)) },
                    placeholder = { Text(stringResource(com.sollazo.mobileobservatory.R.string.favorite_lists_name_hint)) },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true
                )
                OutlinedTextField(
                    value = description,
                    onValueChange = { description = it },
                    label = {
                        Text(stringResource(com.sollazo.mobileobservatory.R.string.favorite_lists_description_label))
                    },
                    placeholder = {
                        Text(stringResource(com.sollazo.mobileobservatory.R.string.favorite_lists_description_hint))
                    },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = false,
                    maxLines = 4,
                    minLines = 2
                )
            }
        },
        confirmText = stringResource(com.sollazo.mobileobservatory.R.string.ButtonSave),
        onConfirm = { onSave(name, description) },
        dismissText = stringResource(android.R.string.cancel),
        isConfirmEnabled = name.trim().isNotEmpty()
    )
}

/**
 * Centered prompt with an icon, a title, a message and one text button that calls onCreate; its
 * size comes from the caller's modifier, which on this screen is full size with 32 dp padding.
 */
@Composable
private fun EmptyListsMessage(
    onCreate: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.PlaylistAdd,
            contentDescription = null,
            modifier = Modifier.size(80.dp),
            tint = Color(0xFF7986CB)
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(com.sollazo.mobileobservatory.R.string.favorite_lists_empty_title),
            style = MaterialTheme.typography.titleLarge,
            color = Color(0xFFE0E0E0),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(com.sollazo.mobileobservatory.R.string.favorite_lists_empty_message),
            style = MaterialTheme.typography.bodyLarge,
            color = Color(0xFFB0BEC5),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(24.dp))
        TextButton(
            onClick = onCreate,
            colors = ButtonDefaults.textButtonColors(
                contentColor = Color(0xFFFFD54F)
            )
        ) {
            Text(
                text = stringResource(com.sollazo.mobileobservatory.R.string.favorite_lists_create_first),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

// Regular card with edit and delete buttons
@Composable
private fun ObservingListCard(
    list: FavoriteList,
    onClick: () -> Unit,
    onReorderClick: () -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here: padding comes before clip, so the 4 dp vertical gap sits
    // outside the rounded card, and clip comes before background and clickable, so both the fill
    // and the touch ripple follow the 12 dp corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(cardBackground)
            .clickable(onClick = onClick)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Preview icon
            ObservingListPreviewIcon(
                list = list.previewIconResIds,
                size = 48.dp
            )
            Spacer(modifier = Modifier.width(12.dp))

            // Text content: name, description, count · relative time
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // The surrounding Column's weight(1f) takes the width left after the icon and
                // buttons, so a long name or description is cut to one line with an ellipsis
                // instead of pushing the buttons off the card.
                Text(
                    text = list.name,
                    color = titleColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // Only a null description is skipped; an empty string still composes an empty
                // Text.
                list.description?.let { desc ->
                    Text(
                        text = desc,
                        color = descriptionColor,
                        fontSize = 12.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                Spacer(modifier = Modifier.height(2.dp))
                // The count picks the quantity form of the plural resource and is also passed as
                // its format argument.
                val itemCountText = pluralStringResource(
                    com.sollazo.mobileobservatory.R.plurals.favorite_lists_item_count,
                    list.itemCount,
                    list.itemCount
                )
                // Computed from the current time whenever the card recomposes; nothing here
                // schedules a refresh, so the label changes only when something else triggers
                // recomposition.
                val relativeTime = formatRelativeTime(list.updatedAt)
                Text(
                    text = "$itemCountText · $relativeTime",
                    color = countColor,
                    fontSize = 14.sp,
                    lineHeight = 18.sp
                )
            }

            // Edit and delete buttons
            Row {
                // Wired to onReorderClick, which the screen maps to startEdit; neither icon button
                // has a content description.
                IconButton(
                    onClick = onReorderClick,
                    modifier = Modifier.size(36.dp)
                ) {
                    Icon(Icons.Default.Edit, contentDescription = null, tint = iconColor)
                }
                IconButton(
                    onClick = onDeleteClick,
                    modifier = Modifier.size(36.dp),

                    ) {
                    Icon(Icons.Default.Delete, contentDescription = null, tint = iconColor)
                }
            }
        }
    }
}

/**
 * Edit-mode card with the same layout as ObservingListCard plus a leading drag handle and a
 * different fill while isDragging, and without the delete button or the relative time. modifier
 * comes before the required dragHandleModifier, so callers pass the later parameters by name.
 */
@Composable
private fun ReorderableObservingListCard(
    list: FavoriteList,
    isDragging: Boolean,
    modifier: Modifier = Modifier,
    dragHandleModifier: Modifier,
    onClick: () -> Unit,
    onReorderClick: () -> Unit
) {
    // The fill switches on isDragging so the lifted card stands apart from the others while it
    // moves.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(
                if (isDragging) Color(0xFF2D3748) else cardBackground
            )
            .clickable(onClick = onClick)
    ) {
        // Only the handle icon carries dragHandleModifier, so touches elsewhere on the card do not
        // start a drag.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp, top = 10.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Drag handle for reordering
            Icon(
                imageVector = Icons.Rounded.DragHandle,
                contentDescription = stringResource(com.sollazo.mobileobservatory.R.string.favorite_lists_reorder),
                modifier = dragHandleModifier
                    .padding(end = 8.dp)
                    .size(24.dp),
                tint = Color(0xFF9E9E9E)
            )

            // Preview icon
            ObservingListPreviewIcon(
                list = list.previewIconResIds,
                size = 48.dp
            )
            Spacer(modifier = Modifier.width(12.dp))

            // Text content
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = list.name,
                    color = titleColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                list.description?.let { desc ->
                    Text(
                        text = desc,
                        color = descriptionColor,
                        fontSize = 12.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                Spacer(modifier = Modifier.height(2.dp))
                val itemCountText = pluralStringResource(
                    com.sollazo.mobileobservatory.R.plurals.favorite_lists_item_count,
                    list.itemCount,
                    list.itemCount
                )
                // Shows only the item count, without the relative update time used by the regular
                // card.
                Text(
                    text = itemCountText,
                    color = countColor,
                    fontSize = 14.sp,
                    lineHeight = 18.sp
                )
            }

            // Edit indicator
            IconButton(
                onClick = onReorderClick,
                modifier = Modifier.size(36.dp)
            ) {
                Icon(Icons.Default.Edit, contentDescription = null, tint = iconColor)
            }
        }
    }
}

/**
 * Forwards every parameter unchanged to ObservingListCard and adds no behavior of its own.
 */
@Composable
private fun SwipeableObservingListCard(
    list: FavoriteList,
    onClick: () -> Unit,
    onReorderClick: () -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ObservingListCard(
        list = list,
        onClick = onClick,
        onReorderClick = onReorderClick,
        onDeleteClick = onDeleteClick,
        modifier = modifier
    )
}

/**
 * Composable only because it reads string resources. The age is sorted by strict upper bounds:
 * under 60,000 ms gives just now, under an hour gives minutes, under a day hours, under a week
 * days, and anything older a month-and-day date with no year. A timestamp in the future gives a
 * negative difference and so lands in just now.
 */
@Composable
private fun formatRelativeTime(timestamp: Long): String {
    val now = System.currentTimeMillis()
    val diffMillis = now - timestamp
    // Integer division floors each unit: a difference of 5,400,000 ms (90 minutes) gives 90
    // minutes but only 1 hour, so the hours branch reports 1.
    val diffMinutes = diffMillis / (1000 * 60)
    val diffHours = diffMillis / (1000 * 60 * 60)
    val diffDays = diffMillis / (1000 * 60 * 60 * 24)

    return when {
        diffMillis < 1000 * 60 -> stringResource(
            com.sollazo.mobileobservatory.R.string.time_just_now
        )

        diffMillis < 1000 * 60 * 60 -> stringResource(
            com.sollazo.mobileobservatory.R.string.time_minutes_ago,
            diffMinutes.toInt()
        )

        diffMillis < 1000 * 60 * 60 * 24 -> {
            // Use pluralStringResource for hours
            val hours = diffHours.toInt()
            // hours is between 1 and 23 here, since the minutes branch took everything under an
            // hour and this branch stops below a day.
            pluralStringResource(
                com.sollazo.mobileobservatory.R.plurals.time_hours_ago,
                hours,
                hours
            )
        }

        // The bounds are Int products; the largest, a week at 604,800,000 ms, still fits in an Int
        // before it is compared with the Long difference.
        diffMillis < 1000 * 60 * 60 * 24 * 7 -> {
            // days is between 1 and 6 here.
            val days = diffDays.toInt()
            pluralStringResource(
                com.sollazo.mobileobservatory.R.plurals.time_days_ago,
                days,
                days
            )
        }

        else -> {
            // A new formatter is built on each call with the locale returned by
            // currentPlatformLocale, so month names are formatted for that locale.
            val dateFormat = SimpleDateFormat("MMM d", currentPlatformLocale())
            dateFormat.format(Date(timestamp))
        }
    }
}

// --- Previews ---

@Composable
private fun EmptyListsMessagePreview() {
    // Renders the empty prompt inside the dark theme with a create action that does nothing.
    MOTheme(darkTheme = true) {
        EmptyListsMessage(
            onCreate = {},
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * Sample card with both timestamps set to now, so formatRelativeTime falls into its just-now
 * branch; the empty icon list is passed on to ObservingListPreviewIcon as it is.
 */
@Composable
private fun ObservingListCardPreview() {
    MOTheme(darkTheme = true) {
        ObservingListCard(
            list = FavoriteList(
                id = 1L,
                name = "Sample list",
                description = "Sample description",
                itemCount = 5,
                createdAt = System.currentTimeMillis(),
                updatedAt = System.currentTimeMillis(),
                previewIconResIds = emptyList()
            ),
            onClick = {},
            onReorderClick = {},
            onDeleteClick = {}
        )
    }
}
