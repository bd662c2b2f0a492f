/*
 * Captures the arguments of ObservationLogsScreenKt.emptyState (the visibility flag, dismiss
 * callback, colors, modifier and two change masks) so that call can be replayed as a (Composer,
 * Integer) function.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ObservationLogsBarContent implements Function2 {
    public final ObservationLogsColors $colors;
    public final Function0<Unit> $onDismiss;
    public final boolean $visible;
    public final int $$changed;
    public final int $$changed1;
    public final Modifier $modifier;

    public ObservationLogsBarContent(boolean z, Function0<Unit> function0, ObservationLogsColors observationLogsColors, Modifier modifier, int i, int i2) {
        $visible = z;
        $onDismiss = function0;
        $colors = observationLogsColors;
        $modifier = modifier;
        $$changed = i;
        $$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Passes $$changed with its lowest bit set and $$changed1 as captured; a captured 0
        // reaches emptyState as 1. The incoming integer is unboxed and otherwise ignored.
        ObservationLogsScreenKt.emptyState($visible, $onDismiss, $colors, $modifier, composer, $$changed | 1, $$changed1);
        return Unit.INSTANCE;
    }
}
