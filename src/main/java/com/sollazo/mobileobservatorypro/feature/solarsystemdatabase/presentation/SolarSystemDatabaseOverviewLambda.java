/*
 * Stores the inputs of databaseOverviewSection, including a selection callback and a content slot,
 * and calls it again with whatever Composer it is invoked with. Both callables are passed through
 * without being invoked, so onSelect and content run only if databaseOverviewSection calls them.
 * SolarSystemUiStateLambda has the same shape but no content slot.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SolarSystemDatabaseOverviewLambda implements Function2 {
    public final SolarSystemDatabaseOverviewUiState uiState;
    public final SolarSystemOverviewColors colors;
    public final Function1 onSelect;
    /**
     * A Function2 slot handed on as is; its arguments and result are decided by
     * databaseOverviewSection.
     */
    public final Function2 content;
    public final JDPositionManager positionManager;
    public final Modifier modifier;
    public final int changed;
    public final int changedMask;

    public SolarSystemDatabaseOverviewLambda(
            SolarSystemDatabaseOverviewUiState uiState,
            SolarSystemOverviewColors colors,
            Function1 onSelect,
            Function2 content,
            JDPositionManager positionManager,
            Modifier modifier,
            int changed,
            int changedMask) {
        this.uiState = uiState;
        this.colors = colors;
        this.onSelect = onSelect;
        this.content = content;
        this.positionManager = positionManager;
        this.modifier = modifier;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    /**
     * The flags go out as captured, with no force bit. By contrast, SolarSystemUiStateLambda sends
     * changed | 1, so a captured 2 stays 2 here but becomes 3 there.
     */
    @Override
    public final Object invoke(Object composer, Object unchanged) {
        ((Number) unchanged).intValue();
        SolarSystemDatabaseScreenKt.databaseOverviewSection(
                uiState,
                colors,
                onSelect,
                content,
                positionManager,
                modifier,
                (Composer) composer,
                changed,
                changedMask);
        return Unit.INSTANCE;
    }
}
