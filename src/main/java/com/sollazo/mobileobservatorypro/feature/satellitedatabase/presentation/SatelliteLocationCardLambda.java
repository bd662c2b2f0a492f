/*
 * Holds everything the location card needs, including the JDPositionManager, the click callback
 * and the enabled flag. Each time it is invoked with a Composer, it hands these unchanged to
 * locationCardRestart. The second invoke argument must be an Integer but does not reach the call;
 * the stored flag pair does.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SatelliteLocationCardLambda implements Function2 {
    public final SatelliteOverviewColors colors;
    public final JDPositionManager positionManager;
    public final Function0 onClick;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changed;
    public final int changedOther;

    public SatelliteLocationCardLambda(SatelliteOverviewColors colors, JDPositionManager positionManager, Function0 onClick, boolean enabled, Modifier modifier, int changed, int changedOther) {
        this.colors = colors;
        this.positionManager = positionManager;
        this.onClick = onClick;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
        this.changedOther = changedOther;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int changed2;
        Object result;
        composer = (Composer) composer;
        changed2 = ((Integer) changed).intValue();
        // The argument order follows the field order, with the Composer placed before the two
        // stored ints.
        SatelliteDatabaseOverviewScreenKt.locationCardRestart(this.colors, this.positionManager, this.onClick, this.enabled, this.modifier, (Composer) composer, this.changed, this.changedOther);
        result = Unit.INSTANCE;
        return result;
    }
}
