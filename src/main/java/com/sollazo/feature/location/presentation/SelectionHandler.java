/*
 * Handles a value picked in the location UI, with meaning set by kind. Kind 0 treats the payload
 * as a MutableState and stores the chosen LocationMapStyle in it. Every other kind treats the
 * payload as a LocationViewModel. It unpacks a CoordinateEntryResult and checks its reference
 * fields for null. It then passes LocationViewModel$confirmCoordinateEntry$1 with those values to
 * BuildersKt.d in the view model's scope.
 */
package com.sollazo.feature.location.presentation;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import com.sollazo.core.domain.model.SkyQualitySelection;
import com.sollazo.designsystem.component.CoordinateEntryResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class SelectionHandler implements Function1 {
    public final int kind;
    public final Object payload;

    /**
     * The payload's type must match kind. A MutableState with kind 0, or a LocationViewModel
     * otherwise, avoids a ClassCastException in invoke.
     */
    public SelectionHandler(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Only the style is stored here. Nothing else reacts in this branch.
            case 0: {
                ((MutableState) payload).setValue((LocationMapStyle) obj);
                return Unit.INSTANCE;
            }

            default: {
                CoordinateEntryResult dialogSelection = (CoordinateEntryResult) obj;
                dialogSelection.getClass();
                LocationViewModel viewModel = (LocationViewModel) payload;

                // Fields are copied to locals before the checks. Latitude, longitude, elevation
                // and autoApply are primitives, so only label, timezone and the sky-quality
                // selection are checked.
                String label = dialogSelection.label;
                double lat = dialogSelection.latitude;
                double lon = dialogSelection.longitude;
                int elevation = dialogSelection.elevation;
                String tz = dialogSelection.timezone;
                boolean autoApply = dialogSelection.autoApply;
                SkyQualitySelection esriSelection = dialogSelection.skyQualitySelection;

                // A null view model or null reference field throws NullPointerException here, so
                // the coroutine block is never built from a partial result.
                viewModel.getClass();
                label.getClass();
                tz.getClass();
                esriSelection.getClass();

                // The block takes the sky-quality selection right after the view model, ahead of
                // the label and coordinates. This order differs from the order the fields are read
                // above.
                BuildersKt.d(
                        ViewModelKt.getViewModelScope(viewModel),
                        null,
                        null,
                        new LocationViewModel$confirmCoordinateEntry$1(
                                viewModel,
                                esriSelection,
                                label,
                                lat,
                                lon,
                                elevation,
                                tz,
                                autoApply,
                                null
                        ),
                        3
                );

                return Unit.INSTANCE;
            }
        }
    }
}
