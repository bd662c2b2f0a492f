/*
 * Reruns either the overview body or the search results list with stored content, colours and an
 * action callback. caseIndex 0 casts content to SatelliteDatabaseOverviewUiState, and any other
 * value casts it to List. Both targets receive the same Function1 for actions and the stored flag
 * int.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SatelliteOverviewContentLambda implements Function2 {
    public final int caseIndex;
    /**
     * Its runtime type must agree with caseIndex, or the cast in invoke throws ClassCastException.
     */
    public final Object content;
    public final SatelliteOverviewColors colors;
    public final Function1 onAction;
    public final int changed;

    public SatelliteOverviewContentLambda(Object content, SatelliteOverviewColors colors, Function1 onAction, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
        this.colors = colors;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int changed2;
        Object result;
        switch (this.caseIndex) {
            case 0:
                composer = (Composer) composer;
                changed2 = ((Integer) changed).intValue();
                SatelliteDatabaseOverviewScreenKt.overviewContentRestart((SatelliteDatabaseOverviewUiState) this.content, this.colors, this.onAction, (Composer) composer, this.changed);
                result = Unit.INSTANCE;
                return result;
            default:
                composer = (Composer) composer;
                changed2 = ((Integer) changed).intValue();
                SatelliteDatabaseOverviewScreenKt.searchResultsRestart((List) this.content, this.colors, this.onAction, (Composer) composer, this.changed);
                result = Unit.INSTANCE;
                return result;
        }
    }
}
