/*
 * Compose bottom sheets that put either one object id or a batch of ids into a favorite list, or
 * create a new list and add to it. Each sheet first writes its input into the fields of
 * AddToFavoriteListViewModel inside a keyed remember block and starts a load. It then draws from
 * the model's uiState flow: a spinner, an empty message, or a scrolling column of ListItem rows.
 * Tapping a row calls the model and then the caller's callbacks before dismissing. The create-new
 * row only sets a flag in the model, and the sheet shows CreateListDialog while that flag is set.
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.Add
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
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.designsystem.component.MOAlertDialog
import com.sollazo.designsystem.component.MORedFilterWrapper
import com.sollazo.designsystem.component.MOTextField
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.favoritelists.domain.model.FavoriteList
import timber.log.Timber

/**
 * Bottom sheet to add a single object to one of the favorite lists.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddToFavoriteListBottomSheet(
    objectId: String,
    label: String?,
    onDismiss: () -> Unit,
    onSelect: ((String) -> Unit)? = null,
    onAdded: ((Long, String) -> Unit)? = null,
    model: AddToFavoriteListViewModel = hiltViewModel(),
) {
    // Collecting the flow recomposes the sheet on every emission, so the loading, lists,
    // membership and dialog flags below always come from the latest state.
    val state by model.uiState.collectAsState()
    // Skipping the partially expanded state makes the sheet open straight to full height rather
    // than stopping halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Loads the lists once per object during composition
    remember(objectId, label) {
        // The remember keys are objectId and label, so a change to either one reruns this block.
        // The fields are written before loadForObject so they are already set when loading starts.
        // The row click handler later reads searchQuery back instead of using the objectId
        // parameter.
        model.searchQuery = objectId
        // The label may be null. The model keeps it and passes it as the third argument of
        // addToList when a row is tapped.
        model.newListName = label
        model.loadForObject(objectId)
        true
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        containerColor = Color(0xFF1A1F2E),
        tonalElevation = 8.dp,
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        MORedFilterWrapper {
            // System bar insets are applied before the fixed padding, so the 24 dp bottom gap is
            // added on top of the navigation bar height.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .windowInsetsPadding(WindowInsets.systemBars)
                        .padding(start = 20.dp, end = 20.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    stringResource(R.string.favorite_lists_add_to_list),
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                    color = Color.White,
                    modifier = Modifier.padding(bottom = 8.dp),
                )

                // The subtitle is shown only for a non-null label and is cut to one ellipsized
                // line, so a long name cannot push the list down.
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

                // This only raises showCreateDialog in the model; the dialog itself is composed
                // after the sheet, further down.
                CreateNewListItem(
                    onClick = { model.showCreateDialog() },
                )

                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = Color.White.copy(alpha = 0.1f),
                )

                // The branch order matters: isLoading is checked first, so an empty list that is
                // still loading shows the spinner and not the no-lists message.
                when {
                    state.isLoading ->
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .height(100.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            CircularProgressIndicator(Modifier.size(32.dp), color = Color(0xFF7986CB))
                        }

                    state.lists.isEmpty() ->
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .padding(vertical = 24.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                stringResource(R.string.favorite_lists_no_lists_yet),
                                style = MaterialTheme.typography.bodyMedium,
                                color = Color.White.copy(alpha = 0.5f),
                            )
                        }

                    else ->
                        LazyColumn(
                            modifier = Modifier.weight(1f, fill = false),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            // The contains value comes from the state snapshot of this composition
                            // and only drives the row's look. The click handler reads
                            // model.uiState.value again, so a tap acts on the latest membership
                            // even if this row has not recomposed yet.
                            items(state.lists) { list ->
                                val contains = state.listsContainingObject.contains(list.id)
                                // Example: with listsContainingObject = {3}, the row for list 3
                                // shows a check mark and tapping it only reports the selection.
                                // The row for list 5 shows the add icon and tapping it calls
                                // addToList.
                                ListItem(
                                    list = list,
                                    selected = contains,
                                    onClick = {
                                        val currentObjectId = model.searchQuery
                                        if (currentObjectId != null &&
                                            model.uiState.value.listsContainingObject.contains(list.id)
                                        ) {
                                            // Already in the list: only select it
                                            Timber.tag("AddToListVM")
                                                .d("Object $currentObjectId already in list ${list.id}")
                                            // The onSelect callback is optional and receives only
                                            // the list name. The sheet is closed either way.
                                            onSelect?.invoke(list.name)
                                            onDismiss()
                                        } else {
                                            // When searchQuery is null, nothing is added, but
                                            // onAdded still fires and the sheet still closes.
                                            if (currentObjectId != null) {
                                                model.addToList(currentObjectId, list.id, model.newListName)
                                            }
                                            // This runs as soon as addToList returns, and no
                                            // result from that call is checked first.
                                            onAdded?.invoke(list.id, list.name)
                                            onDismiss()
                                        }
                                    },
                                )
                            }
                        }
                }
            }
        }
    }

    // The dialog sits outside ModalBottomSheet. Its create path uses the objectId and label
    // parameters directly, not the model fields. onAdded gets the trimmed name together with the
    // id that the model hands to the callback.
    if (state.showCreateDialog) {
        CreateListDialog(
            onDismiss = { model.dismissCreateDialog() },
            onCreate = { name -> model.createListAndAdd(name, objectId, label) { listId -> onAdded?.invoke(listId, name.trim()) } },
        )
    }
}

/**
 * Bottom sheet to add multiple objects to a list at once.
 *
 * @param items List of object IDs to add
 * @param labels Map of object IDs to their display labels
 * @param onDismiss Callback when sheet is dismissed
 * @param onComplete Callback with (listId, listName, count) once a list was chosen
 * @param model Hilt-injected ViewModel
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BatchAddToFavoriteListBottomSheet(
    items: List<String>,
    labels: Map<String, String>,
    onDismiss: () -> Unit,
    onComplete: (Long, String, Int) -> Unit,
    model: AddToFavoriteListViewModel = hiltViewModel(),
) {
    // Batch sheet state is read the same way as in the single-object sheet: every uiState emission
    // recomposes the content below.
    val state by model.uiState.collectAsState()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Loads the lists once per batch during composition
    remember(items) {
        // Only items is a remember key. A new labels map with the same ids does not rerun this
        // block, so selectedNames keeps the earlier map.
        model.selectedIds = items
        model.selectedNames = labels
        model.loadForBatch()
        true
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        containerColor = Color(0xFF1A1F2E),
        tonalElevation = 8.dp,
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        MORedFilterWrapper {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .windowInsetsPadding(WindowInsets.systemBars)
                        .padding(start = 20.dp, end = 20.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    stringResource(R.string.favorite_lists_add_to_list),
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                    color = Color.White,
                    modifier = Modifier.padding(bottom = 8.dp),
                )

                // The count comes from items.size. For example, three ids give 3 as the format
                // argument of the batch string.
                Text(
                    text = stringResource(R.string.batch_add_to_favorites, items.size),
                    style = MaterialTheme.typography.bodyMedium,
                    color = Color.White.copy(alpha = 0.7f),
                    modifier = Modifier.padding(bottom = 16.dp),
                )

                CreateNewListItem(
                    onClick = { model.showCreateDialog() },
                )

                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = Color.White.copy(alpha = 0.1f),
                )

                // As in the single sheet, loading wins over an empty list, so the empty message
                // appears only after loading ends.
                when {
                    state.isLoading ->
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .height(100.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            CircularProgressIndicator(Modifier.size(32.dp), color = Color(0xFF7986CB))
                        }

                    state.lists.isEmpty() ->
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .padding(vertical = 24.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                stringResource(R.string.favorite_lists_no_lists_yet),
                                style = MaterialTheme.typography.bodyMedium,
                                color = Color.White.copy(alpha = 0.5f),
                            )
                        }

                    else ->
                        LazyColumn(
                            modifier = Modifier.weight(1f, fill = false),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            // Batch rows never look selected because no membership check is made
                            // here. Example: four ids and a tap on list 7 named Galaxies call
                            // addBatchToList(7), then onComplete(7, "Galaxies", 4), then
                            // onDismiss.
                            items(state.lists) { list ->
                                ListItem(
                                    list = list,
                                    selected = false,
                                    onClick = {
                                        model.addBatchToList(list.id)
                                        onComplete(list.id, list.name, items.size)
                                        onDismiss()
                                    },
                                )
                            }
                        }
                }
            }
        }
    }

    // In the batch create path, onComplete and onDismiss run inside the callback of
    // createListAndAddBatch. They fire only when the model hands back the new list id, and the
    // sheet stays open until then.
    if (state.showCreateDialog) {
        CreateListDialog(
            onDismiss = { model.dismissCreateDialog() },
            onCreate = { name ->
                model.createListAndAddBatch(name) { listId ->
                    onComplete(listId, name.trim(), items.size)
                    onDismiss()
                }
            },
        )
    }
}

/**
 * A dialog that collects a new list name and passes the raw text to onCreate. Both callers trim it
 * before using it as a display name.
 */
@Composable
private fun CreateListDialog(
    onDismiss: () -> Unit,
    onCreate: (String) -> Unit,
) {
    // The state is remembered without a key, so the typed text survives recomposition. It starts
    // again from empty each time the dialog leaves composition and returns.
    var name by remember { mutableStateOf("") }
    val dialogTitle = stringResource(R.string.favorite_lists_create_title)
    // The cancel label comes from the platform's android.R resources, not from the app's own
    // strings.
    val dismissText = stringResource(android.R.string.cancel)
    val confirmText = stringResource(R.string.favorite_lists_create_and_add)
    // Confirm is enabled only when the name holds a non-blank character. For example, three spaces
    // trim to empty and keep the button disabled, while " M31 " is accepted.
    val isEnabled = name.trim().isNotEmpty()

    // isVisible is fixed to true because the caller's if statement decides whether the dialog is
    // composed at all.
    MOAlertDialog(
        isVisible = true,
        onDismiss = onDismiss,
        title = dialogTitle,
        confirmText = confirmText,
        onConfirm = { onCreate(name) },
        dismissText = dismissText,
        isConfirmEnabled = isEnabled,
        content = {
            MOTextField(
                value = name,
                onValueChange = { name = it },
                label = stringResource(R.string.favorite_lists_name_label),
                placeholder = stringResource(R.string.favorite_lists_name_hint),
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
        },
    )
}

/**
 * A full-width tappable row with a plus icon and a label. Both sheets place it above the list to
 * open the create dialog.
 */
@Composable
internal fun CreateNewListItem(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The clip comes before clickable so the ripple stays inside the rounded corners. The padding
    // comes after it, so the padded area is also part of the tap target.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = Color.White.copy(alpha = 0.1f)),
                    onClick = onClick,
                )
                .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description because the text next to it already carries the
        // meaning.
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = Color(0xFF9AE6B4),
        )
        Spacer(Modifier.width(16.dp))
        Text(
            text = stringResource(R.string.favorite_lists_create_new_list),
            color = Color(0xFF9AE6B4),
            style = MaterialTheme.typography.bodyLarge,
            fontSize = 17.sp,
        )
    }
}

/**
 * Preview of the create row on the dark theme with an empty click handler.
 */
@Preview
@Composable
private fun CreateNewListItemPreview() {
    MOTheme(true) {
        CreateNewListItem(onClick = {}, modifier = Modifier)
    }
}

/**
 * One list row. The selected flag switches the icon between a check and an add-to-playlist symbol
 * and colors both icon and name green.
 */
@Composable
internal fun ListItem(
    list: FavoriteList,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val contentColor = Color.White
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = contentColor.copy(alpha = 0.1f)),
                    onClick = onClick,
                )
                .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An unselected row uses a half-transparent white tint, so the green check stands out only
        // on lists that already hold the object.
        Icon(
            imageVector = if (selected) Icons.Filled.Check else Icons.AutoMirrored.Filled.PlaylistAdd,
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = if (selected) Color(0xFF9AE6B4) else contentColor.copy(alpha = 0.5f),
        )
        Spacer(Modifier.width(16.dp))
        // Weight 1 gives the text column all the width left after the icon and spacer, so a long
        // name is ellipsized instead of overflowing the row.
        Column(Modifier.weight(1f)) {
            Text(
                text = list.name,
                color = if (selected) Color(0xFF9AE6B4) else contentColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyLarge,
                fontSize = 17.sp,
            )
            // The count line is left out for empty lists. With itemCount 12, the count both
            // chooses the plural form and fills the number into it.
            if (list.itemCount > 0) {
                Text(
                    pluralStringResource(R.plurals.favorite_lists_item_count, list.itemCount, list.itemCount),
                    color = contentColor.copy(alpha = 0.5f),
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

/**
 * Preview of an unselected row using a sample list with 12 items and zero timestamps.
 */
@Preview
@Composable
private fun ListItemPreview() {
    MOTheme(true) {
        ListItem(
            list = FavoriteList(id = 1L, name = "Messier Objects", itemCount = 12, createdAt = 0L, updatedAt = 0L),
            selected = false,
            onClick = {},
        )
    }
}

/**
 * The same sample list shown as selected, to check the green check mark and name color.
 */
@Preview
@Composable
private fun ListItemSelectedPreview() {
    MOTheme(true) {
        ListItem(
            list = FavoriteList(id = 1L, name = "Messier Objects", itemCount = 12, createdAt = 0L, updatedAt = 0L),
            selected = true,
            onClick = {},
        )
    }
}
