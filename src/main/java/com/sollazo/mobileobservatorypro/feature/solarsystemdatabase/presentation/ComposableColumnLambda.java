/*
 * Turns a three-argument Kotlin function call into one of two screen content functions in
 * SolarSystemDatabaseScreenKt, chosen by the variant fixed at construction. Variant 0 treats first
 * as a NumberFormat and second as a SolarSystemDatabaseContextSnapshot, and renders snapshot
 * column content. Every other variant treats first as a MutableState and second as a
 * SolarSystemDiskScaleMode, and renders disk scale box content. Both branches share colors.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.astronomy.SolarSystemDiskScaleMode;
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemDatabaseContextSnapshot;

import java.text.NumberFormat;

import kotlin.jvm.functions.Function3;

public final class ComposableColumnLambda implements Function3 {
    public final int variant;
    /**
     * Untyped because its meaning depends on variant. Objects that do not match the chosen branch
     * fail with ClassCastException when invoke runs, not at construction.
     */
    public final Object first;
    public final Object second;
    public final SolarSystemOverviewColors colors;

    public ComposableColumnLambda(Object first, Object second, SolarSystemOverviewColors colors, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object columnScope, Object composer, Object changed) {
        int currentVariant = this.variant;
        Object correctSecond = this.second;
        Object correctFirst = this.first;

        switch (currentVariant) {
            case 0: {
                NumberFormat numberFormat = (NumberFormat) correctFirst;
                SolarSystemDatabaseContextSnapshot contextSnapshot = (SolarSystemDatabaseContextSnapshot) correctSecond;
                ColumnScope columnScopeInner = (ColumnScope) columnScope;
                Composer composerInner = (Composer) composer;
                // Unboxing throws NullPointerException if changed is null and ClassCastException
                // if it is not an Integer.
                int intValueOfChanged = ((Integer) changed).intValue();
                return SolarSystemDatabaseScreenKt.contextSnapshotColumnContent(numberFormat, contextSnapshot, this.colors, columnScopeInner, composerInner, intValueOfChanged);
            }
            default: {
                MutableState outerSpaceSize = (MutableState) correctFirst;
                SolarSystemDiskScaleMode diskScaleMode = (SolarSystemDiskScaleMode) correctSecond;
                // The first invoke argument is named columnScope, but in this branch it must be a
                // BoxWithConstraintsScope.
                BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) columnScope;
                Composer composerInner = (Composer) composer;
                int intValueOfChanged = ((Integer) changed).intValue();
                return SolarSystemDatabaseScreenKt.diskScaleBoxContent(outerSpaceSize, diskScaleMode, this.colors, boxWithConstraintsScope, composerInner, intValueOfChanged);
            }
        }
    }
}
