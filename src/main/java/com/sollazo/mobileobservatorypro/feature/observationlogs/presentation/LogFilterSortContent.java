/*
 * Captures every argument of ObservationLogsScreenKt.filterSortControls so the call can be
 * replayed later as a (Composer, Integer) function. invoke casts the first argument to Composer,
 * then calls filterSortControls with the captured filter, sort, colors, both callbacks and the
 * modifier.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LogFilterSortContent implements Function2 {
    public final ObservationLogsColors $colors;
    public final LogFilter $filter;
    public final Function1<? super LogFilter, Unit> $onFilterChange;
    public final Function1<? super LogSort, Unit> $onSortChange;
    public final LogSort $sort;
    public final int $$changed;
    public final int $$changed1;
    public final Modifier $modifier;

    public LogFilterSortContent(LogFilter logFilter, LogSort logSort, ObservationLogsColors observationLogsColors, Function1<? super LogFilter, Unit> function1, Function1<? super LogSort, Unit> function12, Modifier modifier, int i, int i2) {
        $filter = logFilter;
        $sort = logSort;
        $colors = observationLogsColors;
        $onFilterChange = function1;
        $onSortChange = function12;
        $modifier = modifier;
        $$changed = i;
        $$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORs 1 into the captured $$changed, so a captured 6 becomes 7 and a 7 stays 7; $$changed1
        // passes through untouched.
        ObservationLogsScreenKt.filterSortControls($filter, $sort, $colors, $onFilterChange, $onSortChange, $modifier, composer, $$changed | 1, $$changed1);
        return Unit.INSTANCE;
    }
}
