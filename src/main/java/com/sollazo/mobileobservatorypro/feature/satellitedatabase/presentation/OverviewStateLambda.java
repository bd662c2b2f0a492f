/*
 * Forwards each invocation to overviewStateContent with the stored UI state, colors and change
 * callback, and returns that function's result rather than Unit.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OverviewStateLambda implements Function2 {
    public final SatelliteDatabaseOverviewUiState uiState;
    public final Function1 onChange;
    public final SatelliteOverviewColors colors;

    /**
     * Parameters arrive as uiState, onChange, colors but go to overviewStateContent as uiState,
     * colors, onChange.
     */
    public OverviewStateLambda(SatelliteDatabaseOverviewUiState uiState, Function1 onChange, SatelliteOverviewColors colors) {
        this.uiState = uiState;
        this.onChange = onChange;
        this.colors = colors;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing a null Integer throws NullPointerException here; the value is passed on as
        // given, with no bit set and no updateChangedFlags step.
        int intValue = (Integer) obj2;
        return SatelliteDatabaseOverviewScreenKt.overviewStateContent(this.uiState, this.colors, this.onChange, composer, intValue);
    }
}
