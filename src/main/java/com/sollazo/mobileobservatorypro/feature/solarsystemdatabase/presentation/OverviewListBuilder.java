/*
 * Fills a lazy layout with the overview's sections in a fixed order: hero, an optional date-driven
 * overview, optional physical properties, what you are looking at, current picture, how to
 * observe, and data notes. Variant 0 treats the builder as a LazyStaggeredGridScope and passes
 * each section to LazyStaggeredGridScope.a with a section name string. Any other variant treats it
 * as a LazyListScope and passes each section to LazyListScope.j with no string. Each section's
 * content is a ComposableLambdaImpl wrapping an item lambda that carries the shared colors and,
 * where needed, the overview or position manager.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemDatabaseOverview;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OverviewListBuilder implements Function1 {
    public final int variant;
    /**
     * May be null; both branches then leave out the date-driven section.
     */
    public final JDPositionManager positionManager;
    public final SolarSystemDatabaseOverview overview;
    public final SolarSystemOverviewColors colors;

    public OverviewListBuilder(int variant, SolarSystemDatabaseOverview overview, SolarSystemOverviewColors colors, JDPositionManager positionManager) {
        this.variant = variant;
        this.positionManager = positionManager;
        this.overview = overview;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object builder) {
        String str;

        int currentVariant = this.variant;
        Unit unit = Unit.INSTANCE;
        SolarSystemOverviewColors colorsInner = this.colors;
        SolarSystemDatabaseOverview overviewInner = this.overview;
        JDPositionManager positionManagerInner = this.positionManager;

        // Only 0 selects the grid; every other value, not just 1, builds the list. The builder
        // must match the variant, otherwise the cast throws ClassCastException.
        switch (currentVariant) {
            case 0:
                LazyStaggeredGridScope gridScope = (LazyStaggeredGridScope) builder;
                // Dereferences the scope, so a null builder throws NullPointerException before any
                // section is added.
                gridScope.getClass();

                // Grid sections use ComposableItemLambda variants 3 to 6 and
                // OverviewDetailItemLambda variants 0 and 1. The list branch uses 7 to 10 and 2
                // and 3, so the two numberings must stay in step when a section changes.
                ComposableItemLambda item = new ComposableItemLambda(colorsInner, 3);

                str = "hero";
                // str is reassigned before each call and only carries the current section's name.
                // The numeric argument of each ComposableLambdaImpl differs from section to
                // section.
                LazyStaggeredGridScope.a(gridScope, str, null,
                        new ComposableLambdaImpl(1767451152, true, item), 6);

                // The date-driven section needs a position manager.
                if (positionManagerInner != null) {
                    // PositionOverviewItemLambda variant 1 is the grid form; the list branch
                    // builds the same section with variant 2.
                    PositionOverviewItemLambda positionOverviewItemLambda = new PositionOverviewItemLambda(1, overviewInner, colorsInner, positionManagerInner);

                    str = "date_driven_overview";
                    LazyStaggeredGridScope.a(gridScope, str, null,
                            new ComposableLambdaImpl(769761963, true, positionOverviewItemLambda), 6);
                }

                // An empty physicalProperties list skips this section, so the next entry after the
                // hero or date-driven section is what_you_are_looking_at.
                if (!overviewInner.physicalProperties.isEmpty()) {
                    OverviewDetailItemLambda overviewDetailItemLambda = new OverviewDetailItemLambda(overviewInner, colorsInner, 0);

                    str = "physical_properties";
                    LazyStaggeredGridScope.a(gridScope, str, null,
                            new ComposableLambdaImpl(-1770723998, true, overviewDetailItemLambda), 6);
                }

                ComposableItemLambda composableItemLambda3 = new ComposableItemLambda(colorsInner, 4);

                str = "what_you_are_looking_at";
                LazyStaggeredGridScope.a(gridScope, str, null,
                        new ComposableLambdaImpl(-769120377, true, composableItemLambda3), 6);

                // Added unconditionally, even when physicalProperties is empty.
                OverviewDetailItemLambda overviewDetailItemLambda2 = new OverviewDetailItemLambda(overviewInner, colorsInner, 1);

                str = "current_picture";
                LazyStaggeredGridScope.a(gridScope, str, null,
                        new ComposableLambdaImpl(1165802632, true, overviewDetailItemLambda2), 6);

                ComposableItemLambda composableItemLambda2 = new ComposableItemLambda(colorsInner, 5);

                str = "how_to_observe";
                LazyStaggeredGridScope.a(gridScope, str, null,
                        new ComposableLambdaImpl(-1194241655, true, composableItemLambda2), 6);

                ComposableItemLambda composableItemLambda = new ComposableItemLambda(colorsInner, 6);

                str = "data_notes";
                LazyStaggeredGridScope.a(gridScope, str, null,
                        new ComposableLambdaImpl(740681354, true, composableItemLambda), 6);

                break;
            default:
                LazyListScope listScope = (LazyListScope) builder;
                listScope.getClass();

                ComposableItemLambda item2 = new ComposableItemLambda(colorsInner, 7);

                // List items pass null where the grid passes a section string, and use 3 instead
                // of 6 as the trailing argument.
                LazyListScope.j(listScope, null, new ComposableLambdaImpl(-2133913496, true, item2), 3);

                if (positionManagerInner != null) {
                    PositionOverviewItemLambda positionOverviewItemLambda2 = new PositionOverviewItemLambda(2, overviewInner, colorsInner, positionManagerInner);

                    LazyListScope.j(listScope, null, new ComposableLambdaImpl(1304766701, true, positionOverviewItemLambda2), 3);
                }

                // Same condition as in the grid branch, so both layouts show or hide physical
                // properties together for a given overview.
                if (!overviewInner.physicalProperties.isEmpty()) {
                    OverviewDetailItemLambda overviewDetailItemLambda3 = new OverviewDetailItemLambda(overviewInner, colorsInner, 2);

                    LazyListScope.j(listScope, null, new ComposableLambdaImpl(1119726550, true, overviewDetailItemLambda3), 3);
                }

                ComposableItemLambda composableItemLambda6 = new ComposableItemLambda(colorsInner, 8);

                LazyListScope.j(listScope, null, new ComposableLambdaImpl(-622092143, true, composableItemLambda6), 3);

                OverviewDetailItemLambda overviewDetailItemLambda4 = new OverviewDetailItemLambda(overviewInner, colorsInner, 3);

                LazyListScope.j(listScope, null, new ComposableLambdaImpl(85934128, true, overviewDetailItemLambda4), 3);

                ComposableItemLambda composableItemLambda5 = new ComposableItemLambda(colorsInner, 9);

                LazyListScope.j(listScope, null, new ComposableLambdaImpl(793960399, true, composableItemLambda5), 3);

                ComposableItemLambda composableItemLambda4 = new ComposableItemLambda(colorsInner, 10);

                LazyListScope.j(listScope, null, new ComposableLambdaImpl(1501986670, true, composableItemLambda4), 3);

                break;
        }

        return unit;
    }
}
