/*
 * Carries out a confirmed batch removal from favorites. It gathers every item on the screen from
 * the primary, secondary and additional lists and keeps the first item for each id. It then picks
 * the items whose id is selected and collects their distinct cache ids. A view-model coroutine is
 * launched with those cache ids and the selected id set. Selection mode is then left, the dialog
 * closed, and a snackbar coroutine with the given message is launched in the screen's scope. The
 * removal is launched and not awaited, so the snackbar can appear before it finishes.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.model.ObjectListUiState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class BatchRemoveFavoritesAction implements Function0{
  public final ObjectListViewModel viewModel;
  public final CoroutineScope scope;
  public final MutableState dialogOpen;
  public final SnackbarHostState snackbarState;
  public final String message;
  public BatchRemoveFavoritesAction(ObjectListViewModel viewModel, CoroutineScope scope,
      MutableState dialogOpen, SnackbarHostState snackbarState, String message){
    this.viewModel = viewModel;
    this.scope = scope;
    this.dialogOpen = dialogOpen;
    this.snackbarState = snackbarState;
    this.message = message;
  }

  @Override
  public final Object invoke() {
    List observableTypes = ObjectListScreenKt.observableTypes;
    ObjectListViewModel viewModel0 = viewModel;
    MutableStateFlow uiStateFlow = viewModel0.mutableUiState;
    Set selectedIds = ((ObjectListUiState)uiStateFlow.getValue()).selectedObjectIds;
    ObjectListUiState uiState = (ObjectListUiState) uiStateFlow.getValue();
    // All items of the screen, in order, with duplicates by id removed
    List listBuilder = CollectionsKt.createListBuilder();
    listBuilder.addAll(uiState.items);
    List secondaryItems = uiState.secondaryItems;
    // A null secondary list counts as empty, so a screen without secondary items still merges the
    // other two lists.
    listBuilder.addAll(secondaryItems == null ? CollectionsKt.emptyList() : secondaryItems);
    listBuilder.addAll(uiState.additionalItems);
    Iterable allItems = CollectionsKt.build(listBuilder);
    HashSet seenIds = new HashSet();
    ArrayList uniqueItems = new ArrayList();
    for(Object item : allItems) {
      // HashSet.add returns false for an id it has already seen. For example, an item with id 7 in
      // both the primary and additional lists is kept once, at its primary position.
      if(seenIds.add(((ObjectListItem)item).id)) {
        uniqueItems.add(item);
      }
    }
    // Items are taken in the order of the merged list, not of the selection set, so the cache ids
    // follow screen order.
    ArrayList selectedItems = new ArrayList();
    int uniqueCount = uniqueItems.size();
    for(int index = 0; index < uniqueCount; index++) {
      Object item = uniqueItems.get(index);
      if(selectedIds.contains(((ObjectListItem)item).id)) {
        selectedItems.add(item);
      }
    }
    // The list is sized to the number of selected items, since the source is a collection.
    Collection cacheIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
    Iterator iterator0 = selectedItems.iterator();
    while(iterator0.hasNext()) {
      cacheIds.add(((ObjectListItem)iterator0.next()).cacheId);
    }
    // Two selected items that share a cache id give one entry. With nothing selected the list is
    // empty and is still passed on.
    List list = CollectionsKt.distinct(cacheIds);
    list.size();
    // The selected set is read before exitSelectionMode is called, so the coroutine receives the
    // selection as it stood at confirmation.
    Set selectedIds2 = ((ObjectListUiState)uiStateFlow.getValue()).selectedObjectIds;
    BuildersKt.d(ViewModelKt.getViewModelScope(viewModel0), viewModel0.exceptionHandler, null, new ObjectListViewModel$batchRemoveFromFavorites$1(viewModel0, list, selectedIds2, null), 2);
    viewModel0.exitSelectionMode();
    dialogOpen.setValue(Boolean.FALSE);
    // This coroutine runs in the scope passed in from the screen, not the view-model scope, and is
    // given no exception handler.
    BuildersKt.d(scope, null, null, new ObjectListScreenKt$ObjectListScreen$33$1$1(snackbarState, message, null), 3);
    return Unit.INSTANCE;
  }
}
