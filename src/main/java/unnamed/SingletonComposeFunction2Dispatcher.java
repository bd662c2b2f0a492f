/*
 * Routes a two-argument Compose call to one of thirty functions on five ComposableSingletons
 * classes, choosing by an index fixed at construction. Each invoke hands the Composer and change
 * flags unchanged to the chosen function and returns whatever that function returns. This lets one
 * class stand in for many distinct two-argument composable functions.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ComposableSingletons$ObservationStatsCardKt;
import com.sollazo.feature.menu.presentation.ComposableSingletons$ObservatoryDashboardScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.ComposableSingletons$ObservationLogsScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ComposableSingletons$ObservationLogCardKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ComposableSingletons$ObservationLogDetailBottomSheetKt;

import kotlin.jvm.functions.Function2;

public final class SingletonComposeFunction2Dispatcher implements Function2 {
	/**
	 * Picks the target in invoke and never changes, since the field is final. Values 0 to 28 map
	 * to their own cases; anything else, such as 29 or -5, lands in default.
	 */
	public final int index;

	public SingletonComposeFunction2Dispatcher(int i) {
		this.index = i;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		// The cast is checked at run time, so a non-Composer first argument throws
		// ClassCastException before any target runs. A null passes this cast unchanged.
		Composer composer = (Composer) p0;
		// Kept boxed rather than unboxed, so this line does not throw on a null change-flags
		// value; a non-Integer still throws ClassCastException.
		Integer changed = (Integer) p1;
		// Cases are grouped by source class: 0 to 2 the log card and detail sheet, 3 and 4 the
		// logs screen, 5 to 7 the stats card, and 8 onward the dashboard. Renumbering a case
		// changes which function every existing instance with that index calls.
		switch (this.index) {
			case 0:
				return ComposableSingletons$ObservationLogCardKt.nebulaCardPreview(composer, changed);
			case 1:
				return ComposableSingletons$ObservationLogCardKt.jupiterCardPreview(composer, changed);
			case 2:
				return ComposableSingletons$ObservationLogDetailBottomSheetKt.detailSheetPreview(composer, changed);
			case 3:
				return ComposableSingletons$ObservationLogsScreenKt.filterSortContent(composer, changed);
			case 4:
				return ComposableSingletons$ObservationLogsScreenKt.emptyContent(composer, changed);
			case 5:
				return ComposableSingletons$ObservationStatsCardKt.dedicatedObserverContent(composer, changed);
			case 6:
				return ComposableSingletons$ObservationStatsCardKt.masterAstronomerContent(composer, changed);
			case 7:
				return ComposableSingletons$ObservationStatsCardKt.enthusiastCardContent(composer, changed);
			case 8:
				return ComposableSingletons$ObservatoryDashboardScreenKt.moreOptionsIconContent(composer, changed);
			case 9:
				return ComposableSingletons$ObservatoryDashboardScreenKt.skyViewItemContent(composer, changed);
			case 10:
				return ComposableSingletons$ObservatoryDashboardScreenKt.addTileTextContent(composer, changed);
			case 11:
				return ComposableSingletons$ObservatoryDashboardScreenKt.menuItemListContent(composer, changed);
			case 12:
				return ComposableSingletons$ObservatoryDashboardScreenKt.dashboardScreenPreviewContent(composer, changed);
			case 13:
				return ComposableSingletons$ObservatoryDashboardScreenKt.addIconContent(composer, changed);
			case 14:
				return ComposableSingletons$ObservatoryDashboardScreenKt.restoreDefaultsTextContent(composer, changed);
			case 15:
				return ComposableSingletons$ObservatoryDashboardScreenKt.restartIconContent(composer, changed);
			case 16:
				return ComposableSingletons$ObservatoryDashboardScreenKt.checkIconContent(composer, changed);
			case 17:
				return ComposableSingletons$ObservatoryDashboardScreenKt.featuredObjectsToggleTextContent(composer, changed);
			case 18:
				return ComposableSingletons$ObservatoryDashboardScreenKt.starIconContent(composer, changed);
			case 19:
				return ComposableSingletons$ObservatoryDashboardScreenKt.skyViewTextContent(composer, changed);
			case 20:
				return ComposableSingletons$ObservatoryDashboardScreenKt.emptyLambdaContent(composer, changed);
			case 21:
				return ComposableSingletons$ObservatoryDashboardScreenKt.skyViewIconContent(composer, changed);
			case 22:
				return ComposableSingletons$ObservatoryDashboardScreenKt.eventsIconContent(composer, changed);
			case 23:
				return ComposableSingletons$ObservatoryDashboardScreenKt.eventsTextContent(composer, changed);
			case 24:
				return ComposableSingletons$ObservatoryDashboardScreenKt.favoritesIconContent(composer, changed);
			case 25:
				return ComposableSingletons$ObservatoryDashboardScreenKt.favoritesTextContent(composer, changed);
			case 26:
				return ComposableSingletons$ObservatoryDashboardScreenKt.searchIconContent(composer, changed);
			case 27:
				return ComposableSingletons$ObservatoryDashboardScreenKt.searchTextContent(composer, changed);
			case 28:
				return ComposableSingletons$ObservatoryDashboardScreenKt.settingsIconContent(composer, changed);
			// Default catches every index outside 0 to 28, so an out-of-range index calls
			// settingsTextContent instead of throwing.
			default:
				return ComposableSingletons$ObservatoryDashboardScreenKt.settingsTextContent(composer, changed);
		}
	}
}
