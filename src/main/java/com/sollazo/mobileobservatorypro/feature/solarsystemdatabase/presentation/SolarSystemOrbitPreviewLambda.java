/*
 * Captures the mode, label, value, fraction, colours and three callbacks for orbitPreviewSection,
 * and calls it again each time it is invoked with a Composer. The callbacks are passed through
 * untouched, so onSelect, onChange and onDismiss run only when orbitPreviewSection invokes them.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SolarSystemOrbitPreviewLambda implements Function2 {
    public final String label;
    public final Function1 onSelect;
    public final SolarSystemOrbitPreviewMode mode;
    public final int value;
    public final float fraction;
    public final SolarSystemOverviewColors colors;
    public final Function1 onChange;
    public final Function0 onDismiss;
    /**
     * The only flag word here; it is forwarded unchanged, with no bit ORed in.
     */
    public final int changed;

    /**
     * The parameter order differs from the field order. Callers must follow this list: mode,
     * label, value, fraction, colours, onSelect, onChange, onDismiss, changed.
     */
    public SolarSystemOrbitPreviewLambda(
            SolarSystemOrbitPreviewMode mode,
            String label,
            int value,
            float fraction,
            SolarSystemOverviewColors colors,
            Function1 onSelect,
            Function1 onChange,
            Function0 onDismiss,
            int changed) {
        this.mode = mode;
        this.label = label;
        this.value = value;
        this.fraction = fraction;
        this.colors = colors;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object unchanged) {
        ((Number) unchanged).intValue();
        SolarSystemDatabaseScreenKt.orbitPreviewSection(
                mode,
                label,
                value,
                fraction,
                colors,
                onSelect,
                onChange,
                onDismiss,
                (Composer) composer,
                changed);
        return Unit.INSTANCE;
    }
}
