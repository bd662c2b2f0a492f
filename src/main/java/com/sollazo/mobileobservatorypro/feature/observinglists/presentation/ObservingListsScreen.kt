/*
 * Renders the observing-lists screen in Compose. ObservingListsScreen collects uiState, visible
 * and timeStep from ObservingListsViewModel, then shows a loading text, an empty-state message or
 * a LazyColumn of list cards. Outside edit mode each row is an ObservingListCard with an overflow
 * menu for edit, delete and send. In edit mode each row is a ReorderableObservingListCard with a
 * drag handle, and each drag move is written straight into the view model's mutableUiState as
 * reorderedLists. The create/edit and delete dialogs appear when flags in uiState are set and
 * report back through model calls. Every color goes through observingListsSurface or
 * observingListsTextColor, so when LocalRedFilterState is enabled the screen switches to the red
 * night palette.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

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
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Reorder
import androidx.compose.material.icons.rounded.DragHandle
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.designsystem.component.MOAlertDialog
import com.sollazo.designsystem.component.MOButton
import com.sollazo.designsystem.component.MOButtonVariant
import com.sollazo.designsystem.component.MODropdownMenu
import com.sollazo.designsystem.component.MODropdownMenuItem
import com.sollazo.designsystem.component.MOFAB
import com.sollazo.designsystem.component.MOInfoBanner
import com.sollazo.designsystem.component.MOScaffold
import com.sollazo.designsystem.component.TimeControlButtons
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.RedNightPalette
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.ObservingListPreviewIcon
import com.sollazo.mobileobservatorypro.presentation.util.currentPlatformLocale
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.flow.update
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * Normal-mode palette for this screen. The two surface colors are only used through
 * observingListsSurface and the four text colors only through observingListsTextColor, so the red
 * filter can replace each of them at render time.
 */
private val observingListsBackground = Color(0xFF0A0E27)
private val observingListsCardSurface = Color(0xFF1E2A3A)
private val observingListsTitleColor = Color(0xFFE6E6E6)
private val observingListsDescriptionColor = Color(0xFF9AA4AF)
private val observingListsMetaColor = Color(0xFFCCCCCC)
private val observingListsAccentColor = Color(0xFF9AE6B4)

@Composable
private fun CreateEditListDialog(
 list: ObservingList?,
 onDismiss: () -> Unit,
 onConfirm: (String, String) -> Unit
) {
 // The state is keyed on list, so opening the dialog for a different list, or switching between
 // create (null) and edit, resets both fields to that list's name and description. A null
 // description becomes an empty field.
 var name by remember(list) { mutableStateOf(list?.name ?: "") }
 var desc by remember(list) { mutableStateOf(list?.description ?: "") }
 // A null list means create mode. Any non-null list selects the edit title, even if its fields are
 // blank.
 val title = if (list == null) stringResource(id = R.string.observing_lists_create_title) else stringResource(id = R.string.observing_lists_edit_title)
 val cancelText = stringResource(id = android.R.string.cancel)
 val saveText = stringResource(id = R.string.ButtonSave)
 // Save is disabled while the name is empty or only whitespace. For example, "   " trims to "" and
 // keeps the button off. The check uses a trimmed copy, but onConfirm below receives the raw,
 // untrimmed text.
 val confirmEnabled = name.trim().isNotEmpty()

 // isVisible is always true, so the caller controls visibility by composing or not composing this
 // function.
 MOAlertDialog(
  isVisible = true,
  onDismiss = onDismiss,
  title = title,
  confirmText = saveText,
  onConfirm = { onConfirm(name, desc) },
  dismissText = cancelText,
  isConfirmEnabled = confirmEnabled,
  content = {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
     OutlinedTextField(
      value = name,
      onValueChange = { name = it },
      modifier = Modifier.fillMaxWidth(),
      colors = observingListDialogTextFieldColors(),
      label = { Text(stringResource(id = R.string.observing_lists_dialog_field_name)) },
      placeholder = { Text(stringResource(id = R.string.observing_list_dialog_field_name_hint)) },
      singleLine = true
     )
     // The description field always shows at least 4 lines and grows to at most 6 before it
     // scrolls.
     OutlinedTextField(
      value = desc,
      onValueChange = { desc = it },
      modifier = Modifier.fillMaxWidth(),
      textStyle = MaterialTheme.typography.bodyMedium.copy(fontSize = 14.sp),
      colors = observingListDialogTextFieldColors(),
      label = { Text(stringResource(id = R.string.observing_lists_dialog_field_description)) },
      placeholder = { Text(stringResource(id = R.string.observing_list_dialog_field_description_hint)) },
      maxLines = 6,
      minLines = 4
     )
    }
  }
 )
}

@Composable
private fun EmptyListsMessage(onCreate: () -> Unit, modifier: Modifier = Modifier) {
 Column(
  modifier = modifier,
  verticalArrangement = Arrangement.Center,
  horizontalAlignment = Alignment.CenterHorizontally
 ) {
  // The icon is decorative (null contentDescription); the title and message below carry the
  // meaning for accessibility.
  Icon(
   imageVector = Icons.AutoMirrored.Filled.PlaylistAdd,
   contentDescription = null,
   modifier = Modifier.size(80.dp),
   tint = observingListsTextColor(Color(0xFF7986CB))
  )
  Spacer(modifier = Modifier.height(24.dp))
  Text(
   text = stringResource(id = R.string.observing_lists_empty_title),
   style = MaterialTheme.typography.titleLarge,
   fontWeight = FontWeight.Bold,
   textAlign = TextAlign.Center,
   color = observingListsTextColor(Color(0xFFE0E0E0))
  )
  Spacer(modifier = Modifier.height(12.dp))
  Text(
   text = stringResource(id = R.string.observing_lists_empty_message),
   style = MaterialTheme.typography.bodyLarge,
   textAlign = TextAlign.Center,
   color = observingListsTextColor(Color(0xFFB0BEC5))
  )
  Spacer(modifier = Modifier.height(24.dp))
  // The create button only forwards onCreate. The screen passes onRestore here, the same callback
  // the floating action button uses.
  TextButton(
    onClick = onCreate,
    colors = ButtonDefaults.textButtonColors(contentColor = observingListsTextColor(Color(0xFFFFD54F)))
  ) { Text(stringResource(id = R.string.observing_lists_create_new)) }
 }
}

@Preview(showBackground = true)
@Composable
private fun EmptyListsMessagePreview() {
 // The preview pins the dark theme so it matches the screen's dark backgrounds.
 MOTheme(darkTheme = true) {
  EmptyListsMessage(onCreate = {})
 }
}

@Composable
private fun ObservingListCard(
	list: ObservingList,
	onClick: () -> Unit,
	onEdit: () -> Unit,
	onDelete: () -> Unit,
	onShare: () -> Unit,
	modifier: Modifier = Modifier
) {
 // The menu state is keyed on list.id, so a card that now shows a different list starts with its
 // menu closed.
 var menuExpanded by remember(list.id) { mutableStateOf(false) }

 // The whole rounded card is one click target that calls onClick. The overflow IconButton inside
 // handles its own clicks, so opening the menu does not also open the list.
 Box(modifier = modifier.fillMaxWidth().padding(vertical = 4.dp).clip(RoundedCornerShape(12.dp)).background(observingListsSurface(observingListsCardSurface, RedNightPalette.paletteColor03)).clickable(onClick = onClick)) {
  Row(
   modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
   verticalAlignment = Alignment.CenterVertically
  ) {
   ObservingListPreviewIcon(
  list = list.previewIconResIds,
  size = 48.dp
  )

  Spacer(Modifier.width(12.dp))

 // Text column
  Column(modifier = Modifier.weight(1f)) {
   Text(
    text = list.name,
    fontSize = 16.sp,
    fontWeight = FontWeight.SemiBold,
    color = observingListsTextColor(observingListsTitleColor),
   )
   // A null description shows no line at all. An empty string still adds an empty Text.
   list.description?.let {
    Text(
     text = it,
     fontSize = 12.sp,
     color = observingListsTextColor(observingListsDescriptionColor),
     maxLines = 2,
     overflow = TextOverflow.Ellipsis,
    )
   }

   Spacer(Modifier.height(2.dp))

   // itemCount is both the plural selector and the format argument. For example, 1 selects the
   // "one" form and 12 the "other" form with 12 inserted.
   val countText = pluralStringResource(
    id = R.plurals.observing_lists_item_count,
    count = list.itemCount,
    list.itemCount,
   )
   // The relative time is computed while composing, so the text only refreshes when the card
   // recomposes, not as the clock moves.
   val timeText = formatRelativeTime(list.updatedAt)
   // Joins the count and the age with a middle dot, for example "12 objects · 3 hours ago", with
   // the wording taken from the resources.
   Text(
    text = "$countText \u00b7 $timeText",
    fontSize = 14.sp,
    color = observingListsTextColor(observingListsMetaColor),
    lineHeight = 18.sp,
   )
  }

  // Overflow menu
  Box {
   IconButton(onClick = {menuExpanded = true}, modifier = Modifier.size(36.dp)) {
    Icon(Icons.Default.MoreVert, contentDescription = null)
   }
   MODropdownMenu(
    expanded = menuExpanded,
    onDismissRequest = {menuExpanded = false}
   ) {
    // Each menu item first closes the menu and then runs its callback, so the menu is already
    // dismissed if the callback opens a dialog or navigates away.
    MODropdownMenuItem(
     text = {Text(stringResource(id = R.string.observing_lists_item_edit))},
     onClick = { menuExpanded = false; onEdit() },
     leadingIcon = { Icon(Icons.Default.Edit, contentDescription = null) }
    )
    MODropdownMenuItem(
     text = {Text(stringResource(id = R.string.observing_lists_item_delete))},
     onClick = { menuExpanded = false; onDelete() },
     leadingIcon = { Icon(Icons.Default.Delete, contentDescription = null) }
    )
    MODropdownMenuItem(
     text = {Text(stringResource(id = R.string.observing_list_item_send))},
     onClick = { menuExpanded = false; onShare() },
     leadingIcon = { Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null) }
    )
   }
  }
  } // Close Row
 } // Close Box
}

@Preview(showBackground = true)
@Composable
private fun ObservingListCardPreview() {
 MOTheme(darkTheme = true) {
  ObservingListCard(
   list = previewObservingList(),
   onClick = {},
   onEdit = {},
   onDelete = {},
   onShare = {}
  )
 }
}

/**
 * Both timestamps are 0, so in the card preview formatRelativeTime always falls through to the
 * "MMM d" date branch.
 */
private fun previewObservingList(): ObservingList =
    ObservingList(
        id = 1L,
        name = "Messier marathon",
        description = "Spring evening targets",
        itemCount = 12,
        createdAt = 0L,
        updatedAt = 0L,
    )

/**
 * Main screen showing the list of all observing lists.
 * Supports drag-and-drop reordering and CRUD operations.
 */

@Composable
fun ObservingListsScreen(
    onBack: () -> Unit,
    onAction: (listId: Long, listName: String) -> Unit,
    onSettings: () -> Unit,
    onRestore: () -> Unit,
    onCancel: () -> Unit,
    isPremium: Boolean,
    onTabChanged: () -> Unit,
    modifier: Modifier = Modifier,
    model: ObservingListsViewModel = hiltViewModel()
) {
    val uiState by model.uiState.collectAsState()
    // The snackbar host state is remembered for the life of the screen and is shared by the
    // message effect below and the send-result handler.
    val snackbarHostState = remember { SnackbarHostState() }
    // visible is read as isLoading and passed to TimeControlButtons as isAtCurrentTime. The
    // loading text further down uses uiState.isLoading instead.
    val isLoading by model.visible.collectAsState()
    val timeStep by model.timeStep.collectAsState()
    // This state is shared by the LazyColumn and the reorderable state, so drag positions map onto
    // the rows actually laid out.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // This flag is for the top-bar menu only. Each card keeps its own menu flag.
    var menuExpanded by remember { mutableStateOf(false) }

    // The effect restarts only when the message value changes, so the same text set twice in a row
    // is not shown again. A new message cancels the coroutine that was still waiting in
    // showSnackbar.
    LaunchedEffect(uiState.snackbarMessage) {
        uiState.snackbarMessage?.let { message ->
            snackbarHostState.showSnackbar(message)
        }
    }

    // The handler is active only in edit mode, where back calls saveListOrder instead of leaving.
    // Outside edit mode the system back behaviour applies.
    BackHandler(enabled = uiState.isEditMode) {
        model.saveListOrder()
    }

    // The library calls this on each drag step with the item's old and new positions. Moves with
    // an unchanged index are ignored.
    val reorderableState = rememberReorderableLazyListState(listState) { from, to ->
        if (from.index != to.index) {
            // The UI updates the view model's mutable state directly. It starts from the currently
            // displayed order and stores the result in reorderedLists.
            model.mutableUiState.update { current ->
                val newList = current.displayLists.toMutableList().apply {
                    // Removes the moved item and reinserts it at the target index. For example,
                    // [A, B, C, D] moving from 0 to 2 gives removeAt(0) = A, leaving [B, C, D],
                    // then add(2, A) gives [B, C, A, D].
                    add(to.index, removeAt(from.index))
                }
                current.copy(reorderedLists = newList)
            }
        }
    }

                // The navigation icon uses the same rule as the BackHandler: in edit mode it calls
                // saveListOrder, otherwise it calls onBack.
                MOScaffold(
                    title = stringResource(id = R.string.observing_lists_title),
                    modifier = modifier,
                    onNavigationClick = {
                        if (uiState.isEditMode) model.saveListOrder() else onBack()
                    },
                    actions = {
                        // The reorder menu only makes sense with at least two lists
                        if (uiState.displayLists.size >= 2) {
                            Box {
                                IconButton(onClick = { menuExpanded = true }) {
                                    Icon(Icons.Default.MoreVert, contentDescription = null)
                                }
                                MODropdownMenu(
                                    expanded = menuExpanded,
                                    onDismissRequest = { menuExpanded = false }
                                ) {
                                    // One menu item toggles edit mode. When editing, it shows Done
                                    // with a check icon and saves the order. Otherwise it shows
                                    // Reorder and calls enterEditMode.
                                    MODropdownMenuItem(
                                        text = {
                                            Text(
                                                stringResource(
                                                    id = if (uiState.isEditMode) R.string.Done else R.string.observing_lists_reorder
                                                )
                                            )
                                        },
                                        onClick = {
                                            menuExpanded = false
                                            if (uiState.isEditMode) model.saveListOrder() else model.enterEditMode()
                                        },
                                        leadingIcon = {
                                            Icon(
                                                imageVector = if (uiState.isEditMode) Icons.Default.Check else Icons.Default.Reorder,
                                                contentDescription = null,
                                                tint = if (uiState.isEditMode) {
                                                    observingListsTextColor(observingListsAccentColor)
                                                } else {
                                                    observingListsTextColor(Color.White.copy(alpha = 0.8f))
                                                }
                                            )
                                        }
                                    )
                                }
                            }
                        }
                    },
                    bottomBar = {
                        TimeControlButtons(
                            isAtCurrentTime = isLoading,
                            activeTimeStep = timeStep,
                            onTimeAdjust = { adjustment -> model.adjustTime(adjustment) },
                            onTimeStepSelected = { step, _ -> model.setTimeStep(step) },
                            onNowClick = { model.resetTime() }
                        )
                    },
                    snackbarHost = { SnackbarHost(snackbarHostState) { data -> Snackbar(data) } }
                ) { padding ->
                    Box(modifier = Modifier.fillMaxSize().background(observingListsSurface(observingListsBackground, RedNightPalette.paletteColor01)).padding(padding)) {
                        // The column holds the banners and the content. The FAB is drawn after it
                        // in the same Box, so it floats above the list.
                        Column(
                            modifier = Modifier.fillMaxSize()
                        ) {
                            // Info banner
                            if (uiState.showInfoBanner) {
                                // The banner is only composed while showInfoBanner is true.
                                // Closing it calls dismissInfoBanner.
                                MOInfoBanner(
                                    visible = true,
                                    text = stringResource(id = R.string.observing_lists_info_banner),
                                    onClose = { model.dismissInfoBanner() },
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
                                )
                            }

                            // Smart plan generator banner
                            SmartPlanGeneratorHero(
                                onClick = onSettings,
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
                            )

                            // Branch order matters. Loading is checked first, so the empty-state
                            // message never shows while lists are still loading, even if
                            // displayLists is empty.
                            when {
                                uiState.isLoading -> {
                                    Box(
                                        modifier = Modifier.fillMaxSize(),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(
                                            text = stringResource(id = R.string.Loading),
                                            color = observingListsTextColor(Color(0xFFB0BEC5)),
                                            style = MaterialTheme.typography.bodyLarge
                                        )
                                    }
                                }
                                uiState.displayLists.isEmpty() -> {
                                    EmptyListsMessage(
                                        onCreate = onRestore,
                                        modifier = Modifier.fillMaxSize().padding(32.dp)
                                    )
                                }
                                else -> {
                                    // The zero spacing is deliberate. The vertical gap between
                                    // cards comes from each card's own 4dp padding.
                                    LazyColumn(
                                        state = listState,
                                        modifier = Modifier.fillMaxSize(),
                                        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp),
                                        verticalArrangement = Arrangement.spacedBy(0.dp)
                                    ) {
                                        // Rows are keyed by list id, and ReorderableItem uses the
                                        // same key so the drag state follows each list as it
                                        // moves. Duplicate ids would break Compose's keyed lazy
                                        // list.
                                        items(
                                            items = uiState.displayLists,
                                            key = { it.id }
                                        ) { list ->
                                            ReorderableItem(reorderableState, key = list.id) { isDragging ->
                                                if (uiState.isEditMode) {
                                                    // In edit mode only the handle starts a drag,
                                                    // through draggableHandle. This card has no edit or
                                                    // share actions, only open and delete.
                                                    ReorderableObservingListCard(
                                                        list = list,
                                                        isDragging = isDragging,
                                                        dragHandleModifier = Modifier.draggableHandle(),
                                                        onClick = { onAction(list.id, list.name) },
                                                        onDelete = { model.requestDelete(list) }
                                                    )
                                                } else {
                                                    // Outside edit mode no drag handle is attached, so
                                                    // the ReorderableItem wrapper has no way to start a
                                                    // drag.
                                                    SwipeableObservingListCard(
                                                        list = list,
                                                        onClick = { onAction(list.id, list.name) },
                                                        onEdit = { model.startEdit(list) },
                                                        onDelete = { model.requestDelete(list) },
                                                        onShare = {
                                                            if (isPremium) {
                                                                // Premium users send the list through
                                                                // sendListToTelescope. The handler gets the context,
                                                                // coroutine scope and snackbar host so results can
                                                                // be reported on this screen.
                                                                model.sendListToTelescope(list.id, TelescopeSendResultHandler(context, false, scope, snackbarHostState) {})
                                                            } else {
                                                                // Non-premium users get no send; the share action
                                                                // calls onCancel instead.
                                                                onCancel()
                                                            }
                                                        }
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // The FAB calls onRestore, the same callback as the empty-state create
                        // button.
                        MOFAB(
                            onClick = onRestore,
                            modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
                            contentDescription = stringResource(id = R.string.observing_lists_create_new)
                        )
                    }
                }

                // Create/edit list dialog
                if (uiState.showCreateDialog) {
                    // A null editingList puts the dialog in create mode. Dismissing calls
                    // clearSaveState; confirming passes the raw name and description to saveList.
                    CreateEditListDialog(
                        list = uiState.editingList,
                        onDismiss = { model.clearSaveState() },
                        onConfirm = { name, description ->
                            model.saveList(name, description)
                        }
                    )
                }

                // Delete confirmation dialog
                if (uiState.showDeleteConfirmation && uiState.listToDelete != null) {
                    // The dialog needs both the flag and a non-null listToDelete. The subtitle
                    // fills the message with the list's name.
                    MOAlertDialog(
                        isVisible = true,
                        onDismiss = { model.clearDeleteState() },
                        title = stringResource(id = R.string.observing_lists_delete_title),
                        subtitle = stringResource(id = R.string.observing_lists_delete_message, uiState.listToDelete!!.name),
                        confirmText = stringResource(id = R.string.Delete),
                        onConfirm = { model.confirmDelete(uiState.listToDelete!!) },
                        dismissText = stringResource(id = android.R.string.cancel)
                    )
                }

}

@Composable
private fun ReorderableObservingListCard(
    list: ObservingList,
    isDragging: Boolean,
    modifier: Modifier = Modifier,
    dragHandleModifier: Modifier,
    onClick: () -> Unit,
    onDelete: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(
                if (isDragging) {
                    // While a row is being dragged it uses a separate surface color, and in night
                    // mode the palette's draggingSurface, so it stands out from the rows it
                    // passes.
                    observingListsSurface(Color(0xFF2D3748), RedNightPalette.draggingSurface)
                } else {
                    observingListsSurface(observingListsCardSurface, RedNightPalette.paletteColor03)
                }
            )
            .clickable(onClick = onClick)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The handle carries the only content description in this card, so accessibility
            // services can name the drag target.
            Icon(
                imageVector = Icons.Rounded.DragHandle,
                contentDescription = stringResource(id = R.string.observing_lists_reorder),
                modifier = dragHandleModifier.padding(end = 8.dp).size(24.dp),
                tint = observingListsTextColor(Color(0xFF9E9E9E))
            )
            ObservingListPreviewIcon(
                list = list.previewIconResIds,
                size = 48.dp
            )

            Spacer(Modifier.width(12.dp))

            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = list.name,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = observingListsTextColor(observingListsTitleColor),
                )
                list.description?.let {
                    Text(
                        text = it,
                        fontSize = 12.sp,
                        color = observingListsTextColor(observingListsDescriptionColor),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                }

                Spacer(Modifier.height(2.dp))

                // Unlike ObservingListCard, this card shows the item count without the relative
                // update time.
                Text(
                    text = pluralStringResource(
                        id = R.plurals.observing_lists_item_count,
                        count = list.itemCount,
                        list.itemCount,
                    ),
                    fontSize = 14.sp,
                    color = observingListsTextColor(observingListsMetaColor),
                    lineHeight = 18.sp,
                )
            }

            // Delete is a direct button here, not a menu item. It calls onDelete, which the screen
            // wires to requestDelete, the same path the overflow menu uses.
            IconButton(onClick = onDelete, modifier = Modifier.size(36.dp)) {
                Icon(Icons.Default.Delete, contentDescription = null)
            }
        }
    }
}

@Composable
private fun observingListsSurface(normalColor: Color, nightColor: Color): Color =
    if (LocalRedFilterState.current.enabled) nightColor else normalColor

@Composable
private fun observingListsTextColor(color: Color): Color =
    if (LocalRedFilterState.current.enabled) color.nightAwareNeutral(true) else color

@Composable
private fun SmartPlanGeneratorHero(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The hero box itself is not clickable; only the MOButton inside calls onClick, which the
    // screen wires to onSettings.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(observingListsSurface(Color(0xFF132339), RedNightPalette.paletteColor02))
            .padding(14.dp)
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                text = stringResource(id = R.string.observing_plan_generator_cta_title),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                color = observingListsTextColor(Color.White)
            )
            Text(
                text = stringResource(id = R.string.observing_plan_generator_cta_body),
                style = MaterialTheme.typography.bodyMedium,
                color = observingListsTextColor(Color.White.copy(alpha = 0.78f))
            )
            MOButton(
                onClick = onClick,
                text = stringResource(id = R.string.observing_plan_generator_cta_button),
                variant = MOButtonVariant.Primary,
                icon = Icons.Default.AutoAwesome,
                fullWidth = true
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun SmartPlanGeneratorHeroPreview() {
    MOTheme(darkTheme = true) {
        SmartPlanGeneratorHero(onClick = {})
    }
}

@Composable
private fun SwipeableObservingListCard(
 list: ObservingList,
 onClick: () -> Unit,
 onEdit: () -> Unit,
 onDelete: () -> Unit,
 onShare: () -> Unit,
 modifier: Modifier = Modifier
) {
 // Forwards every argument unchanged to ObservingListCard, so its appearance and menu behaviour
 // are exactly those of that card.
 ObservingListCard(
  list = list,
  onClick = onClick,
  onEdit = onEdit,
  onDelete = onDelete,
  onShare = onShare,
  modifier = modifier
 )
}

@Composable
private fun formatRelativeTime(timestamp: Long): String {
 // The age is measured against the device clock at composition time. A timestamp in the future
 // gives a negative diffMs, which is below 60,000 and so shows "just now".
 val now = System.currentTimeMillis()
 val diffMs = now - timestamp

 return when {
  diffMs < 60_000L                                 -> stringResource(id = R.string.time_just_now)
  // Minutes use integer division and a plain string, not a plural. For example, diffMs = 150,000
  // gives 2.
  diffMs < 60L * 60_000L                           -> stringResource(id = R.string.time_minutes_ago, (diffMs / 60_000L).toInt())
  // The bounds are 3,600,000 ms for an hour, 86,400,000 for a day and 604,800,000 for a week, so
  // each branch covers the range from the previous bound up to its own.
  diffMs < 60L * 60_000L * 24L                     -> {
   // Integer division rounds down. For example, 5,400,000 ms (90 minutes) gives 1 hour.
   val hours = (diffMs / (60L * 60_000L)).toInt()
   pluralStringResource(id = R.plurals.time_hours_ago, count = hours, hours)
  }
  diffMs < 60L * 60_000L * 24L * 7L                -> {
   val days = (diffMs / (60L * 60_000L * 24L)).toInt()
   pluralStringResource(id = R.plurals.time_days_ago, count = days, days)
  }
  else                                             -> {
   // At seven days or more the function stops counting and shows a short month-and-day date,
   // formatted with the locale from currentPlatformLocale. A new formatter is created on each
   // call.
   SimpleDateFormat("MMM d", currentPlatformLocale()).format(Date(timestamp))
  }
 }
}

@Composable
private fun observingListDialogTextFieldColors(): TextFieldColors =
    OutlinedTextFieldDefaults.colors(
        focusedTextColor = observingListsTextColor(Color.White),
        unfocusedTextColor = observingListsTextColor(Color.White),
        disabledTextColor = observingListsTextColor(Color.White.copy(alpha = 0.55f)),
        focusedContainerColor = observingListsSurface(Color(0xFF192130), RedNightPalette.paletteColor02),
        unfocusedContainerColor = observingListsSurface(Color(0xFF192130), RedNightPalette.paletteColor02),
        disabledContainerColor = observingListsSurface(Color(0xFF192130), RedNightPalette.paletteColor02),
        focusedLabelColor = observingListsTextColor(Color.White),
        unfocusedLabelColor = observingListsTextColor(Color.White.copy(alpha = 0.78f)),
        disabledLabelColor = observingListsTextColor(Color.White.copy(alpha = 0.45f)),
        focusedBorderColor = observingListsTextColor(Color.White),
        unfocusedBorderColor = observingListsTextColor(Color.White.copy(alpha = 0.32f)),
        disabledBorderColor = observingListsTextColor(Color.White.copy(alpha = 0.2f)),
        focusedPlaceholderColor = observingListsTextColor(Color.White.copy(alpha = 0.58f)),
        unfocusedPlaceholderColor = observingListsTextColor(Color.White.copy(alpha = 0.5f)),
        disabledPlaceholderColor = observingListsTextColor(Color.White.copy(alpha = 0.35f)),
        cursorColor = observingListsTextColor(Color.White)
    )
