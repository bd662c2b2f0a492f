/*
 * Maps an ExposureChartPoint to one of its numeric fields, chosen once by valueKind, so a single
 * class can serve several chart series.
 */
package com.sollazo.feature.equipment.presentation;

import kotlin.jvm.functions.Function1;

public final class ExposureChartValueSelector implements Function1 {
    public final int valueKind;

    public ExposureChartValueSelector(final int valueKind) {
        this.valueKind = valueKind;
    }

    @Override
    public final Object invoke(final Object o) {
        final int valueKind = this.valueKind;
        final ExposureChartPoint exposureChartPoint = (ExposureChartPoint)o;
        double doubleValue = 0.0;
        // 0 selects rule500 and 1 selects rule300. Any other value, negatives included, falls
        // through to npf, so valueKind 7 returns npf.
        switch (valueKind) {
            case 0: {
                final AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                doubleValue = exposureChartPoint.rule500;
                break;
            }
            case 1: {
                final AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                doubleValue = exposureChartPoint.rule300;
                break;
            }
            default: {
                final AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                doubleValue = exposureChartPoint.npf;
                break;
            }
        }
        // The double is auto-boxed to Double for the Object return. An argument that is not an
        // ExposureChartPoint fails earlier, at the cast.
        return doubleValue;
    }
}
