/*
 * Removes the objects of all selected items from the observing list when a batch remove is
 * confirmed. invoke collects the distinct objectIds of the selected items from uiStateFlow and
 * hands them, with their count, to the batchRemoveFromList block through BuildersKt.d on the view
 * model's scope. It then clears the selection, hides the dialog and starts the snackbar block on
 * the screen scope.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class BatchRemoveAction implements Function0 {
  public final ObservingListDetailViewModel viewModel;
  /**
   * Screen scope, used only for the snackbar; the removal goes through the view model's own scope.
   */
  public final CoroutineScope scope;
  public final MutableState<Boolean> dialogVisible;
  public final SnackbarHostState snackbarHostState;
  public final String message;

  public BatchRemoveAction(ObservingListDetailViewModel viewModel, CoroutineScope scope, MutableState<Boolean> dialogVisible, SnackbarHostState snackbarHostState, String message) {
    this.viewModel = viewModel;
    this.scope = scope;
    this.dialogVisible = dialogVisible;
    this.snackbarHostState = snackbarHostState;
    this.message = message;
  }

  @Override
  public final Object invoke() {
    ObservingListDetailViewModel viewModel = this.viewModel;
    MutableStateFlow uiStateFlow = viewModel.uiStateFlow;
    Set selectedIds = ((ObservingListDetailUiState) uiStateFlow.getValue()).selectedItemIds;
    Iterable items = ((ObservingListDetailUiState) uiStateFlow.getValue()).items;

    // Items whose key is in the current selection
    ArrayList<Object> selectedItems = new ArrayList<>();
    // Items stay in list order and are kept when their itemKey is in the selection; an empty
    // selection yields an empty id list, which is still passed on.
    for (Object item : items) {
      if (selectedIds.contains(ObservingListDetailViewModel.itemKey((ObservingListItem) item))) {
        selectedItems.add(item);
      }
    }

    // Capacity equals selectedItems.size.
    ArrayList<Object> objectIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
    int size = selectedItems.size();
    int index = 0;
    while (index < size) {
      Object item = selectedItems.get(index);
      index++;
      objectIds.add(((ObservingListItem) item).objectId);
    }
    // Duplicates are dropped and first occurrences kept: objectIds [M31, M31, M42] give [M31, M42]
    // and a count of 2.
    List distinctIds = CollectionsKt.distinct(objectIds);
    int count = distinctIds.size();
    BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new ObservingListDetailViewModel$batchRemoveFromList$1(viewModel, distinctIds, count, null), 3);
    viewModel.clearSelection();
    dialogVisible.setValue(Boolean.FALSE);
    BuildersKt.d(scope, null, null, new ObservingListDetailScreenKt$ObservingListDetailScreen$24$1$1(snackbarHostState, message, null), 3);
    return Unit.INSTANCE;
  }
}
