/*
 * Defers the tapped-visibility overlay so that a composer can re-run it with the captured info,
 * modifier and change masks. The Integer argument is only null-checked and is not forwarded.
 */
package com.sollazo.feature.events.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VisibilityMapContent implements Function2 {
    public final TappedVisibilityInfo info;

    public final Modifier modifier;

    public final int changed;

    public final int changedDefault;

    public VisibilityMapContent(TappedVisibilityInfo info, Modifier modifier, int changed, int changedDefault) {
        this.info = info;
        this.modifier = modifier;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is set on changed (for example 4 becomes 5), while changedDefault is
        // forwarded unchanged.
        LunarEclipseVisibilityMapKt.updateTappedVisibilityInfoOverlay(this.info, this.modifier, composer, this.changed | 1, this.changedDefault);
        return Unit.INSTANCE;
    }
}
