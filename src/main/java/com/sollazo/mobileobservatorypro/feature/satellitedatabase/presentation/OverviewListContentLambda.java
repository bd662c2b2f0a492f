/*
 * Fills a lazy container with fourteen overview sections, choosing between two layouts by the kind
 * value given at construction. Kind 0 expects a LazyStaggeredGridScope and passes each section
 * with a string key. Any other kind expects a LazyListScope and passes null in that position. Both
 * branches build their sections from the same captured colors, position manager, action callbacks,
 * UI state, state-change callback and overview data, and wrap each section lambda in a
 * ComposableLambdaImpl before handing it over.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.model.SatelliteDatabaseOverview;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OverviewListContentLambda implements Function1 {
    /**
     * Selects the branch in invoke: 0 means staggered grid, every other value means list. The
     * caller must pair it with the matching scope type, because the cast in the wrong branch
     * throws ClassCastException.
     */
    public final int kind;
    public final SatelliteOverviewColors colors;
    public final JDPositionManager positionManager;
    public final Function0 onActionPrimary;
    public final Function0 onActionSecondary;
    public final SatelliteDatabaseOverviewUiState uiState;
    public final Function1 onStateChange;
    /**
     * Only the OverviewDataSectionLambda sections read this; the static, search, featured and
     * Earth satellite sections are built without it.
     */
    public final SatelliteDatabaseOverview overview;

    /**
     * The kind selector arrives last, as i, although it is stored first.
     */
    public OverviewListContentLambda(SatelliteOverviewColors colors, JDPositionManager positionManager, Function0 onActionPrimary, Function0 onActionSecondary, SatelliteDatabaseOverviewUiState uiState, Function1 onStateChange, SatelliteDatabaseOverview overview, int i) {
        this.kind = i;
        this.colors = colors;
        this.positionManager = positionManager;
        this.onActionPrimary = onActionPrimary;
        this.onActionSecondary = onActionSecondary;
        this.uiState = uiState;
        this.onStateChange = onStateChange;
        this.overview = overview;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // default is written before case 0 but still runs only when kind is not 0.
        switch (this.kind) {
            default:
                LazyListScope LazyColumn = (LazyListScope) obj;
                // getClass works here as a null check: a null receiver throws NullPointerException
                // before any section is handed over.
                LazyColumn.getClass();
                SatelliteOverviewColors satelliteOverviewColors = this.colors;
                // Each call passes a ComposableLambdaImpl built from a fixed integer key, true and
                // a section lambda. The trailing integer given to each section constructor differs
                // from the grid branch: StaticSectionLambda gets 18, 22, 0, 1, 19, 20 and 21 here
                // but 11 through 17 there, so each branch must be edited on its own.
                LazyListScope.j(LazyColumn, null, new ComposableLambdaImpl(656339003, true, new StaticSectionLambda(satelliteOverviewColors, 18)), 3);
                LazyListScope.j(LazyColumn, null, new ComposableLambdaImpl(-1650249948, true, new StaticSectionLambda(satelliteOverviewColors, 22)), 3);
                // EarthSatellitesSectionLambda gets 1 here and 0 in the grid branch;
                // SearchSectionLambda on the next line gets 0 here and 2 there.
                LazyListScope.j(LazyColumn, null, new ComposableLambdaImpl(-1864927741, true, new EarthSatellitesSectionLambda(satelliteOverviewColors, this.positionManager, this.onActionPrimary, this.onActionSecondary, 1)), 3);
                LazyListScope.j(LazyColumn, null, new ComposableLambdaImpl(-2079605534, true, new SearchSectionLambda(this.uiState, satelliteOverviewColors, this.onStateChange, 0)), 3);
                LazyListScope.j(LazyColumn, null, new ComposableLambdaImpl(2000683969, true, new StaticSectionLambda(satelliteOverviewColors, 0)), 3);
                LazyListScope.j(LazyColumn, null, new ComposableLambdaImpl(1786006176, true, new StaticSectionLambda(satelliteOverviewColors, 1)), 3);
                // The three featured sections use 0, 1 and 2 here, while the grid entries iss,
                // tiangong and hubble use 3, 4 and 5.
                LazyListScope.j(LazyColumn, null, new ComposableLambdaImpl(1571328383, true, new FeaturedSatelliteSectionLambda(satelliteOverviewColors, this.onStateChange, 0)), 3);
                LazyListScope.j(LazyColumn, null, new ComposableLambdaImpl(1356650590, true, new FeaturedSatelliteSectionLambda(satelliteOverviewColors, this.onStateChange, 1)), 3);
                LazyListScope.j(LazyColumn, null, new ComposableLambdaImpl(1141972797, true, new FeaturedSatelliteSectionLambda(satelliteOverviewColors, this.onStateChange, 2)), 3);
                // In both branches the overview data sections sit tenth and thirteenth, but here
                // they take 0 and 3, while the grid takes 2 and 1.
                LazyListScope.j(LazyColumn, null, new ComposableLambdaImpl(927295004, true, new OverviewDataSectionLambda(this.overview, satelliteOverviewColors, 0)), 3);
                LazyListScope.j(LazyColumn, null, new ComposableLambdaImpl(20094882, true, new StaticSectionLambda(satelliteOverviewColors, 19)), 3);
                LazyListScope.j(LazyColumn, null, new ComposableLambdaImpl(-194582911, true, new StaticSectionLambda(satelliteOverviewColors, 20)), 3);
                LazyListScope.j(LazyColumn, null, new ComposableLambdaImpl(-409260704, true, new OverviewDataSectionLambda(this.overview, satelliteOverviewColors, 3)), 3);
                LazyListScope.j(LazyColumn, null, new ComposableLambdaImpl(-623938497, true, new StaticSectionLambda(satelliteOverviewColors, 21)), 3);
                return Unit.INSTANCE;
            case 0:
                LazyStaggeredGridScope LazyVerticalStaggeredGrid = (LazyStaggeredGridScope) obj;
                // Same null check as the list branch, applied to the grid scope.
                LazyVerticalStaggeredGrid.getClass();
                SatelliteOverviewColors gridColors = this.colors;
                StaticSectionLambda heroSection = new StaticSectionLambda(gridColors, 11);
                // Unlike the list branch, each grid entry carries a string key, here hero. All
                // fourteen keys in this branch are distinct, so a renamed key must not match
                // another one.
                LazyStaggeredGridScope.a(LazyVerticalStaggeredGrid, "hero", null, new ComposableLambdaImpl(-1627469853, true, heroSection), 6);
                StaticSectionLambda summarySection = new StaticSectionLambda(gridColors, 15);
                LazyStaggeredGridScope.a(LazyVerticalStaggeredGrid, "summary", null, new ComposableLambdaImpl(1149914778, true, summarySection), 6);
                EarthSatellitesSectionLambda earthSatellitesSection = new EarthSatellitesSectionLambda(gridColors, this.positionManager, this.onActionPrimary, this.onActionSecondary, 0);
                LazyStaggeredGridScope.a(LazyVerticalStaggeredGrid, "earth_satellites_3d", null, new ComposableLambdaImpl(-554716069, true, earthSatellitesSection), 6);
                SearchSectionLambda searchSection = new SearchSectionLambda(this.uiState, gridColors, this.onStateChange, 2);
                LazyStaggeredGridScope.a(LazyVerticalStaggeredGrid, "search", null, new ComposableLambdaImpl(2035620380, true, searchSection), 6);
                StaticSectionLambda orbitFamiliesSection = new StaticSectionLambda(gridColors, 16);
                LazyStaggeredGridScope.a(LazyVerticalStaggeredGrid, "orbit_families", null, new ComposableLambdaImpl(330989533, true, orbitFamiliesSection), 6);
                StaticSectionLambda satelliteTypesSection = new StaticSectionLambda(gridColors, 17);
                LazyStaggeredGridScope.a(LazyVerticalStaggeredGrid, "satellite_types", null, new ComposableLambdaImpl(-1373641314, true, satelliteTypesSection), 6);
                FeaturedSatelliteSectionLambda issSection = new FeaturedSatelliteSectionLambda(gridColors, this.onStateChange, 3);
                LazyStaggeredGridScope.a(LazyVerticalStaggeredGrid, "iss", null, new ComposableLambdaImpl(1216695135, true, issSection), 6);
                FeaturedSatelliteSectionLambda tiangongSection = new FeaturedSatelliteSectionLambda(gridColors, this.onStateChange, 4);
                LazyStaggeredGridScope.a(LazyVerticalStaggeredGrid, "tiangong", null, new ComposableLambdaImpl(-487935712, true, tiangongSection), 6);
                FeaturedSatelliteSectionLambda hubbleSection = new FeaturedSatelliteSectionLambda(gridColors, this.onStateChange, 5);
                LazyStaggeredGridScope.a(LazyVerticalStaggeredGrid, "hubble", null, new ComposableLambdaImpl(2102400737, true, hubbleSection), 6);
                // starlink and coverage are the only grid entries that read the captured overview
                // data.
                OverviewDataSectionLambda starlinkSection = new OverviewDataSectionLambda(this.overview, gridColors, 2);
                LazyStaggeredGridScope.a(LazyVerticalStaggeredGrid, "starlink", null, new ComposableLambdaImpl(397769890, true, starlinkSection), 6);
                StaticSectionLambda geostationarySection = new StaticSectionLambda(gridColors, 12);
                LazyStaggeredGridScope.a(LazyVerticalStaggeredGrid, "geostationary", null, new ComposableLambdaImpl(730267478, true, geostationarySection), 6);
                StaticSectionLambda securitySection = new StaticSectionLambda(gridColors, 13);
                LazyStaggeredGridScope.a(LazyVerticalStaggeredGrid, "security", null, new ComposableLambdaImpl(-974363369, true, securitySection), 6);
                OverviewDataSectionLambda coverageSection = new OverviewDataSectionLambda(this.overview, gridColors, 1);
                LazyStaggeredGridScope.a(LazyVerticalStaggeredGrid, "coverage", null, new ComposableLambdaImpl(1615973080, true, coverageSection), 6);
                StaticSectionLambda dataMeaningSection = new StaticSectionLambda(gridColors, 14);
                LazyStaggeredGridScope.a(LazyVerticalStaggeredGrid, "data_meaning", null, new ComposableLambdaImpl(-88657767, true, dataMeaningSection), 6);
                return Unit.INSTANCE;
        }
    }
}
