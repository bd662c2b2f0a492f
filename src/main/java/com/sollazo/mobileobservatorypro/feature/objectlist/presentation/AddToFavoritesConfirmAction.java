/*
 * Confirms an add-to-favorites dialog. It checks its three string arguments, hides the dialog,
 * then adds the object according to the current list type. For general favorites it calls the view
 * model's toggleFavorite with the name, so what happens there depends on that method. For a
 * specific favorite list it launches a coroutine in the view-model scope that adds by list id,
 * name and cache id. Any other list type only closes the dialog.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListType;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.model.ObjectListUiState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.BuildersKt;

import unnamed.GeneralHelpers;

public final class AddToFavoritesConfirmAction implements Function3{
  public final ObjectListViewModel viewModel;
  public final MutableState dialogVisible;
  public final State uiState;
  public AddToFavoritesConfirmAction(ObjectListViewModel viewModel, MutableState dialogVisible,
      State uiState){
    this.viewModel = viewModel;
    this.dialogVisible = dialogVisible;
    this.uiState = uiState;
  }

  @Override
  public final Object invoke(final Object p0, final Object p1, final Object p2) {
    String name = (String) p0;
    String cacheId = (String) p1;
    String details = (String) p2;
    List observableTypes = ObjectListScreenKt.observableTypes;
    GeneralHelpers.requireAllNonNull(name, cacheId, details);
    MutableState dialogVisible0 = dialogVisible;
    // The dialog is hidden before the list type is checked, so it closes even when neither branch
    // matches.
    dialogVisible0.setValue(Boolean.FALSE);
    State uiState0 = uiState;
    // The list type is taken from the state at confirmation time rather than when the dialog
    // opened.
    ObjectListUiState uiState1 = (ObjectListUiState) uiState0.getValue();
    ObjectListType objectListType0 = uiState1.objectListType;
    ObjectListViewModel viewModel0 = viewModel;
    if(objectListType0 instanceof ObjectListType.Favorites) {
      viewModel0.toggleFavorite(name);
    }
    else if(objectListType0 instanceof ObjectListType.FavoriteList) {
      long listId = ((ObjectListType.FavoriteList)objectListType0).listId;
      // As in the direct add handler, the cache id is passed on here.
      BuildersKt.d(ViewModelKt.getViewModelScope(viewModel0), viewModel0.exceptionHandler, null, new ObjectListViewModel$addToFavoriteList$1(viewModel0, listId, name, cacheId, null), 2);
    }
    return Unit.INSTANCE;
  }
}
