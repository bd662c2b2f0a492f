/*
 * Runs one of three header-area functions with a stored payload and colours. With caseIndex 0 or
 * 1, the payload is treated as a SatelliteDatabaseOverview for the header or the summary; with any
 * other value, it is treated as the String title of a section. The payload's type is checked only
 * by the cast at invoke time.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation;

import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.model.SatelliteDatabaseOverview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SatelliteOverviewCardLambda implements Function2 {
    public final int caseIndex;
    /**
     * Must match caseIndex: a String stored with 0 or 1, or an overview stored with any other
     * index, throws ClassCastException when invoked.
     */
    public final Object payload;
    public final SatelliteOverviewColors colors;
    public final int changed;

    public SatelliteOverviewCardLambda(Object payload, SatelliteOverviewColors colors, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int changed2;
        switch (this.caseIndex) {
            case 0:
                composer = (Composer) composer;
                changed2 = ((Integer) changed).intValue();
                SatelliteDatabaseOverviewScreenKt.overviewHeaderRestart((SatelliteDatabaseOverview) this.payload, this.colors, (Composer) composer, this.changed);
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) composer;
                changed2 = ((Integer) changed).intValue();
                SatelliteDatabaseOverviewScreenKt.overviewSummaryRestart((SatelliteDatabaseOverview) this.payload, this.colors, (Composer) composer, this.changed);
                return Unit.INSTANCE;
            default:
                composer = (Composer) composer;
                changed2 = ((Integer) changed).intValue();
                SatelliteDatabaseOverviewScreenKt.sectionTitleRestart((String) this.payload, this.colors, (Composer) composer, this.changed);
                return Unit.INSTANCE;
        }
    }
}
