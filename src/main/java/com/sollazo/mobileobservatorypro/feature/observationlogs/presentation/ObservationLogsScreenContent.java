package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The filter and sort pills take identical arguments, so one class holds them and composableId
 * picks which one to call. $$changed is passed with the force bit set, $$changed1 unchanged.
 */
public final class ObservationLogsScreenContent implements Function2 {
    // 0 recomposes the filter pill; any other value recomposes the sort pill
    public final int composableId;
    public final int $$changed;
    public final int $$changed1;
    public final ObservationLogsColors colors;
    public final boolean expanded;
    public final String label;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * The id comes last (i3), after the two $$changed values, unlike the field order.
     */
    public ObservationLogsScreenContent(String str, boolean z, ObservationLogsColors observationLogsColors, Function0 function0, Modifier modifier, int i, int i2, int i3) {
        this.composableId = i3;
        this.label = str;
        this.expanded = z;
        this.colors = observationLogsColors;
        this.onClick = function0;
        this.modifier = modifier;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.composableId;
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                ObservationLogsScreenKt.filterPill(this.label, this.expanded, this.colors, this.onClick, this.modifier, composer, this.$$changed | 1, this.$$changed1);
                return unit;
            default:
                ObservationLogsScreenKt.sortPill(this.label, this.expanded, this.colors, this.onClick, this.modifier, composer, this.$$changed | 1, this.$$changed1);
                return unit;
        }
    }
}
