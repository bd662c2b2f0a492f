/*
 * Handles a callback with three strings (object name, cache id, details) from the object list
 * screen by adding the object to favorites. The target depends on the list type in the current UI
 * state. For general favorites it launches a view-model coroutine that adds by name. For a
 * specific favorite list it launches one that adds to that list's id with the name and cache id.
 * Any other list type does nothing. Both coroutines run in the view model's scope with its
 * exception handler.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation;

import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListType;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.model.ObjectListUiState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.BuildersKt;

public final class AddToFavoritesAction implements Function3{
  public final ObjectListViewModel viewModel;
  public final State uiState;
  public AddToFavoritesAction(ObjectListViewModel viewModel, State uiState){
    this.viewModel = viewModel;
    this.uiState = uiState;
  }

  @Override
  public final Object invoke(final Object p0, final Object p1, final Object p2) {
    ObjectListViewModel viewModel0 = viewModel;
    ObjectListViewModel$special$$inlined$CoroutineExceptionHandler$1 exceptionHandler = viewModel0.exceptionHandler;
    String objectName = (String) p0;
    String cacheId = (String) p1;
    String details = (String) p2;
    List observableTypes = ObjectListScreenKt.observableTypes;
    // These getClass calls throw NullPointerException on a null argument, so a null name, cache id
    // or details fails before anything is read or launched.
    objectName.getClass();
    cacheId.getClass();
    details.getClass();
    State uiState0 = uiState;
    // The list type is read from the state when the callback runs, not at construction, so the
    // action follows whichever list the screen shows at that moment.
    ObjectListUiState uiState1 = (ObjectListUiState) uiState0.getValue();
    ObjectListType objectListType0 = uiState1.objectListType;
    if(objectListType0 instanceof ObjectListType.Favorites) {
      BuildersKt.d(ViewModelKt.getViewModelScope(viewModel0), exceptionHandler, null, new ObjectListViewModel$addToFavorites$1(viewModel0, objectName, null), 2);
    }
    else if(objectListType0 instanceof ObjectListType.FavoriteList) {
      // Only the favorite-list branch needs the list id and the cache id; the general favorites
      // branch passes the name alone.
      long listId = ((ObjectListType.FavoriteList)objectListType0).listId;
      BuildersKt.d(ViewModelKt.getViewModelScope(viewModel0), exceptionHandler, null, new ObjectListViewModel$addToFavoriteList$1(viewModel0, listId, objectName, cacheId, null), 2);
    }
    return Unit.INSTANCE;
  }
}
