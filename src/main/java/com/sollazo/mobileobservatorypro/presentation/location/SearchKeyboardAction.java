/*
 * Keyboard action for the location search field. It reads searchQuery from the view model's
 * current uiState. When the query has non-whitespace text, it hands a
 * LocationPickerViewModel$searchLocation$1 block carrying the context and query to BuildersKt.d in
 * the view model scope. It then clears focus in every case.
 */
package com.sollazo.mobileobservatorypro.presentation.location;

import android.content.Context;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.ui.focus.FocusManager;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

public final class SearchKeyboardAction implements Function1 {
    public final LocationPickerViewModel viewModel;
    public final Context context;
    public final FocusManager focusManager;

    public SearchKeyboardAction(LocationPickerViewModel locationPickerViewModel, Context context, FocusManager focusManager) {
        this.viewModel = locationPickerViewModel;
        this.context = context;
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyboardActionScope keyboardActionScope = (KeyboardActionScope) obj;
        // These getClass calls act as null checks on the scope, view model and context, throwing
        // before any work is done.
        keyboardActionScope.getClass();
        LocationPickerViewModel locationPickerViewModel = this.viewModel;
        locationPickerViewModel.getClass();
        Context context = this.context;
        context.getClass();
        String str = ((LocationPickerUiState) locationPickerViewModel.uiState.getValue()).searchQuery;
        // A blank query, such as spaces only, skips the search but still reaches clearFocus below.
        if (!StringsKt.isBlank(str)) {
            BuildersKt.d(ViewModelKt.getViewModelScope(locationPickerViewModel), null, null, new LocationPickerViewModel$searchLocation$1(locationPickerViewModel, context, str, null), 3);
        }
        // false is passed as clearFocus's force argument.
        this.focusManager.clearFocus(false);
        return Unit.INSTANCE;
    }
}
