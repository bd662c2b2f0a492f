/*
 * Writes one fixed SolarMetric into a shared MutableState for each variant: 0 gives
 * SUNSPOT_NUMBER, 1 gives VISIBLE_SUNSPOTS and 2 gives RADIO_FLUX. Any other value, negatives
 * included, falls through to XRAY_FLUX.
 */
package com.sollazo.designsystem.component;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SolarMetricSelector implements Function0 {
    public final MutableState $selectedMetric$delegate;
    /**
     * Fixed at construction, so an instance always writes the same metric. When several instances
     * share one MutableState, the one invoked last decides the stored value.
     */
    public final int $variant;

    public SolarMetricSelector(final MutableState $selectedMetric$delegate, final int $variant) {
        this.$variant = $variant;
        this.$selectedMetric$delegate = $selectedMetric$delegate;
    }

    @Override
    public final Object invoke() {
       switch (this.$variant) { case 0:
       final MutableState $selectedMetric$delegate2 = this.$selectedMetric$delegate;
        $selectedMetric$delegate2.setValue(SolarMetric.SUNSPOT_NUMBER);
        return Unit.a; case 1:
       final MutableState $selectedMetric$delegate3 = this.$selectedMetric$delegate;
        $selectedMetric$delegate3.setValue(SolarMetric.VISIBLE_SUNSPOTS);
        return Unit.a; case 2:
       final MutableState $selectedMetric$delegate4 = this.$selectedMetric$delegate;
        $selectedMetric$delegate4.setValue(SolarMetric.RADIO_FLUX);
        return Unit.a;
             default: break; }
        final MutableState $selectedMetric$delegate = this.$selectedMetric$delegate;
        $selectedMetric$delegate.setValue(SolarMetric.XRAY_FLUX);
        return Unit.a;
    }
}
