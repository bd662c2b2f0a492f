/*
 * Registers the astro calculators layout's items when invoked with an AstroCalculatorLayoutScope.
 * First comes an "equipment" item built from the UI state and the expanded-state holder, which is
 * skipped on the STACKING tab. Then comes one calculator item keyed by the current tab. Every
 * value the items need is captured once at construction and passed through unchanged. The
 * tab-change and click callbacks and the nine BringIntoViewRequesters go only to
 * AstroCalculatorsTabsLambda.
 */
package com.sollazo.feature.equipment.presentation;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.AstroCalculatorsTabsLambda;
import unnamed.ComposeLambdaDispatcher;
import unnamed.MiscUtils;

/**
 * Each instance is a snapshot: all references are final, so a new tab or UI state means building a
 * new instance rather than changing this one.
 */
public final class AstroCalculatorsLayoutLambda implements Function1 {
    public final CalculatorTab tab;
    public final AstroCalculatorsUiState uiState;
    public final MutableState expandedState;
    public final Function1 onTabChange;
    public final BringIntoViewRequester overviewRequester;
    public final BringIntoViewRequester detailsRequester;
    public final BringIntoViewRequester chartRequester;
    public final Function1 onOverviewClick;
    public final Function1 onDetailsClick;
    public final Function1 onChartClick;
    public final BringIntoViewRequester summaryRequester;
    public final BringIntoViewRequester listRequester;
    public final BringIntoViewRequester gridRequester;
    public final BringIntoViewRequester stackingRequester;
    public final BringIntoViewRequester stackingDetailsRequester;
    public final BringIntoViewRequester stackingChartRequester;

    public AstroCalculatorsLayoutLambda(CalculatorTab tab, AstroCalculatorsUiState uiState, MutableState expandedState, Function1 onTabChange, BringIntoViewRequester overviewRequester, BringIntoViewRequester detailsRequester, BringIntoViewRequester chartRequester, Function1 onOverviewClick, Function1 onDetailsClick, Function1 onChartClick, BringIntoViewRequester summaryRequester, BringIntoViewRequester listRequester, BringIntoViewRequester gridRequester, BringIntoViewRequester stackingRequester, BringIntoViewRequester stackingDetailsRequester, BringIntoViewRequester stackingChartRequester) {
        this.tab = tab;
        this.uiState = uiState;
        this.expandedState = expandedState;
        this.onTabChange = onTabChange;
        this.overviewRequester = overviewRequester;
        this.detailsRequester = detailsRequester;
        this.chartRequester = chartRequester;
        this.onOverviewClick = onOverviewClick;
        this.onDetailsClick = onDetailsClick;
        this.onChartClick = onChartClick;
        this.summaryRequester = summaryRequester;
        this.listRequester = listRequester;
        this.gridRequester = gridRequester;
        this.stackingRequester = stackingRequester;
        this.stackingDetailsRequester = stackingDetailsRequester;
        this.stackingChartRequester = stackingChartRequester;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not an AstroCalculatorLayoutScope fails this cast with
        // ClassCastException before any item is added.
        AstroCalculatorLayoutScope astroCalculatorLayoutScope = (AstroCalculatorLayoutScope) obj;

        AstroCalculatorColorPalette colorPalette = AstroCalculatorsScreenKt.colorPalette;
        CalculatorTab calculatorTab = CalculatorTab.STACKING;
        CalculatorTab calculatorTab2 = this.tab;
        AstroCalculatorsUiState astroCalculatorsUiState = this.uiState;

        // On the STACKING tab the calculator item is the only one registered; every other tab gets
        // the equipment item first, ahead of the calculator item.
        if (calculatorTab2 != calculatorTab) {
            // The equipment item receives only the UI state and expandedState, none of the tab
            // callbacks or requesters.
            ComposeLambdaDispatcher composeLambdaDispatcher = new ComposeLambdaDispatcher(4, astroCalculatorsUiState, this.expandedState);
            ComposableLambdaImpl composableLambdaImpl = new ComposableLambdaImpl(-663730674, true, composeLambdaDispatcher);
            AstroCalculatorLayoutScope.addItem(astroCalculatorLayoutScope, "equipment", composableLambdaImpl);
        }

        // The key carries the tab's enum name, so each tab registers its calculator item under a
        // different key and switching tabs changes it.
        String key = MiscUtils.concat("calculator-", calculatorTab2.name());

        // Arguments are forwarded in constructor order with the tab first; a reordered list would
        // still compile but silently swap same-typed requesters or callbacks.
        AstroCalculatorsTabsLambda astroCalculatorsTabsLambda = new AstroCalculatorsTabsLambda(
                calculatorTab2,
                astroCalculatorsUiState,
                this.onTabChange,
                this.overviewRequester,
                this.detailsRequester,
                this.chartRequester,
                this.onOverviewClick,
                this.onDetailsClick,
                this.onChartClick,
                this.summaryRequester,
                this.listRequester,
                this.gridRequester,
                this.stackingRequester,
                this.stackingDetailsRequester,
                this.stackingChartRequester
        );

        ComposableLambdaImpl composableLambdaImpl2 = new ComposableLambdaImpl(-1782638711, true, astroCalculatorsTabsLambda);
        AstroCalculatorLayoutScope.addItem(astroCalculatorLayoutScope, key, composableLambdaImpl2);

        return Unit.INSTANCE;
    }
}
