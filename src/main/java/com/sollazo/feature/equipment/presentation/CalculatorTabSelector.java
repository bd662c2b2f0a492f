/*
 * Zero-argument callback that reads the tab from tabData when it runs and passes it to
 * onTabSelected.
 */
package com.sollazo.feature.equipment.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CalculatorTabSelector implements Function0 {
    public final Function1 onTabSelected;
    public final CalculatorTabData tabData;

    public CalculatorTabSelector(final Function1 onTabSelected, final CalculatorTabData tabData) {
        this.onTabSelected = onTabSelected;
        this.tabData = tabData;
    }

    @Override
    public final Object invoke() {
        final AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
        // getTab() is called on every invoke rather than at construction, so the value passed
        // reflects tabData at call time.
        final CalculatorTab tab = this.tabData.getTab();
        this.onTabSelected.invoke(tab);
        return Unit.INSTANCE;
    }
}
