/*
 * Defers a compact solar path summary tile so that a composer can re-run it with the captured
 * summary, modifier, expanded flag and change masks. The Integer passed to invoke is only
 * null-checked, and the stored masks are forwarded instead.
 */
package com.sollazo.feature.events.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PathSummaryComposable implements Function2 {
    public final SolarEclipsePathSummaryEntry summary;

    public final Modifier modifier;

    public final boolean expanded;

    public final int changed;

    public final int changedDefault;

    public PathSummaryComposable(SolarEclipsePathSummaryEntry summary, Modifier modifier, boolean expanded, int changed, int changedDefault) {
        this.summary = summary;
        this.modifier = modifier;
        this.expanded = expanded;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is ORed into changed (6 becomes 7, 7 stays 7), while changedDefault is
        // passed unchanged.
        EventDetailScreenKt.showSolarEclipsePathCompactSummaryTile(this.summary, this.modifier, this.expanded, composer, this.changed | 1, this.changedDefault);
        return Unit.INSTANCE;
    }
}
