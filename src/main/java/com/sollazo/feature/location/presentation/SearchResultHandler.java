/*
 * Turns a chosen UserLocation into a view-model action. Both kinds run the same code. Each checks
 * the location, the view model and the callback for null, then passes
 * LocationViewModel$selectLocationFromSearch$2 with all three to BuildersKt.d in the view model's
 * scope. kind only picks which of the two identical branches runs.
 */
package com.sollazo.feature.location.presentation;

import androidx.lifecycle.ViewModelKt;

import com.sollazo.feature.location.domain.model.UserLocation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class SearchResultHandler implements Function1 {
    public final int kind;
    public final LocationViewModel viewModel;
    public final Function1 onSelected;

    /**
     * Any kind value works, because 0 and every other value lead to the same behaviour.
     */
    public SearchResultHandler(LocationViewModel viewModel, Function1 onSelected, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                UserLocation result = (UserLocation) obj;
                // Each getClass call throws NullPointerException on null, so a null location, view
                // model or callback fails here before anything is passed to BuildersKt.d.
                result.getClass();
                viewModel.getClass();
                onSelected.getClass();
                // The returned value is discarded, so nothing here refers to earlier selections.
                BuildersKt.d(
                        ViewModelKt.getViewModelScope(viewModel),
                        null,
                        null,
                        new LocationViewModel$selectLocationFromSearch$2(
                                viewModel,
                                result,
                                onSelected,
                                null
                        ),
                        3
                );
                // The callback is not called directly. It is handed on inside the coroutine block.
                return Unit.INSTANCE;
            }
            default: {
                UserLocation result = (UserLocation) obj;
                result.getClass();
                viewModel.getClass();
                onSelected.getClass();
                BuildersKt.d(
                        ViewModelKt.getViewModelScope(viewModel),
                        null,
                        null,
                        new LocationViewModel$selectLocationFromSearch$2(
                                viewModel,
                                result,
                                onSelected,
                                null
                        ),
                        3
                );
                return Unit.INSTANCE;
            }
        }
    }
}
