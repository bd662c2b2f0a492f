/*
 * Calls one of thirty composable functions selected by kind (cases 0 to 28 plus a default),
 * passing the Composer given to invoke and a flags value derived from the constructor. There are
 * two calling styles. Most cases null-check the invoke-time Integer with getClass and forward
 * changedFlags unchanged. Cases 5, 21, 22, 26, 27, 28 and the default unbox it with intValue and
 * forward RecomposeScopeImplKt.a(changedFlags | 1). In both styles the Integer itself is never
 * forwarded, so the flags a function receives are fixed when the launcher is built.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.DoubleStarCardKt;
import com.sollazo.designsystem.component.DownloadItemKt;
import com.sollazo.feature.equipment.presentation.EquipmentListScreenKt;
import com.sollazo.feature.equipment.presentation.components.EquipmentDetailsBottomSheetKt;
import com.sollazo.feature.equipment.presentation.components.EquipmentListItemKt;
import com.sollazo.feature.events.presentation.components.EventCalculationTopProgressKt;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.events.presentation.components.EventListItemKt;
import com.sollazo.mobileobservatorypro.draw.DownloadsDialogKt;
import com.sollazo.mobileobservatorypro.feature.earthmap.presentation.EarthMapScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.EquipmentSelectionCardKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.EquationOfTimeCardKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.EquationOfTimeChartKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewComposableLauncher implements Function2 {
	public final int kind;
	public final int changedFlags;

	/**
	 * Arguments arrive as (changedFlags, kind), the reverse of the field order, so swapping them
	 * at a call site silently picks a different function.
	 */
	public PreviewComposableLauncher(int changedFlags, int kind) {
		this.kind = kind;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		int kind = this.kind;
		Unit unit;
		int flags = changedFlags;
		Composer composer = (Composer) p0;
		// A null second argument throws NullPointerException in every case, through getClass or
		// through unboxing, before any function runs.
		Integer changed = (Integer) p1;
		switch (kind) {
			case 0: {
				// First style: flags reach DoubleStarCardKt unchanged, so flags 6 arrive as 6.
				changed.getClass();
				DoubleStarCardKt.showDoubleStarCardMultiplePreview(composer, flags);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 1: {
				changed.getClass();
				DownloadItemKt.previewDownloadItem(composer, flags);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 2: {
				changed.getClass();
				DownloadsDialogKt.showDownloadsBottomSheetPreview(composer, flags);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 3: {
				changed.getClass();
				DownloadsDialogKt.showCosmicLoadingState(composer, flags);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 4: {
				changed.getClass();
				DownloadsDialogKt.showCosmicEmptyState(composer, flags);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 5: {
				changed.intValue();
				// Second style: the lowest bit is forced on before RecomposeScopeImplKt.a, so
				// flags 0 become a(1) and flags 6 become a(7); flags 7 also give a(7).
				EarthMapScreenKt.EarthMapScreenPreview(composer, RecomposeScopeImplKt.a(flags | 1));
				unit = Unit.INSTANCE;
				return unit;
			}
			case 6: {
				changed.getClass();
				// Cases 6 to 9 all call EquationOfTimeCardKt functions, and 10 and 11 call
				// EquationOfTimeChartKt, all in the first style.
				EquationOfTimeCardKt.showLoadingPreview(composer, flags);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 7: {
				changed.getClass();
				EquationOfTimeCardKt.showEmptyPreview(composer, flags);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 8: {
				changed.getClass();
				EquationOfTimeCardKt.showWithDataPreview(composer, flags);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 9: {
				changed.getClass();
				EquationOfTimeCardKt.showPositiveValuePreview(composer, flags);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 10: {
				changed.getClass();
				EquationOfTimeChartKt.invokeEquationOfTimeChartEmptyPreview(composer, flags);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 11: {
				changed.getClass();
				EquationOfTimeChartKt.invokeEquationOfTimeChartPreview(composer, flags);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 12: {
				changed.getClass();
				// Case 12 calls EquipmentDetailsBottomSheetKt with changedFlags as stored, like
				// its neighbours.
				EquipmentDetailsBottomSheetKt.ShowTelescopeDetailsPreview(composer, flags);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 13: {
				changed.getClass();
				// Cases 13 to 16 cover the four EquipmentListItemKt functions with identical
				// first-style calls.
				EquipmentListItemKt.TelescopeListItemPreview(composer, flags);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 14: {
				changed.getClass();
				EquipmentListItemKt.EyepieceListItemPreview(composer, flags);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 15: {
				changed.getClass();
				EquipmentListItemKt.CameraListItemPreview(composer, flags);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 16: {
				changed.getClass();
				EquipmentListItemKt.FilterListItemPreview(composer, flags);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 17: {
				changed.getClass();
				EquipmentListScreenKt.showEquipmentListPreview(composer, flags);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 18: {
				changed.getClass();
				// Cases 18 to 20 route to the three EquipmentSelectionCardKt functions in the
				// first style.
				EquipmentSelectionCardKt.EquipmentSelectionCardPreview(composer, flags);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 19: {
				changed.getClass();
				EquipmentSelectionCardKt.EquipmentSelectionCardEmptyPreview(composer, flags);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 20: {
				changed.getClass();
				EquipmentSelectionCardKt.EquipmentSelectionCardSelectedPreview(composer, flags);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 21: {
				changed.intValue();
				// Cases 21 and 22 use the second style, so both EventCalculationTopProgress
				// functions receive RecomposeScopeImplKt.a(changedFlags | 1).
				EventCalculationTopProgressKt.EventCalculationTopProgressPreview(composer, RecomposeScopeImplKt.a(flags | 1));
				unit = Unit.INSTANCE;
				return unit;
			}
			case 22: {
				changed.intValue();
				EventCalculationTopProgressKt.EventCalculationTopProgressHiddenPreview(composer, RecomposeScopeImplKt.a(flags | 1));
				unit = Unit.INSTANCE;
				return unit;
			}
			case 23: {
				changed.getClass();
				// HideStatusBarForFullscreen is reached through the same first-style path as the
				// functions around it.
				EventDetailScreenKt.HideStatusBarForFullscreen(composer, flags);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 24: {
				changed.getClass();
				EventDetailScreenKt.ConjunctionPreview(composer, flags);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 25: {
				changed.getClass();
				EventDetailScreenKt.LunarEclipsePreview(composer, flags);
				unit = Unit.INSTANCE;
				return unit;
			}
			case 26: {
				changed.intValue();
				// Cases 26 to 28 and the default all use the second style for the EventListItemKt
				// functions.
				EventListItemKt.EventListItemWithIconsPreview(composer, RecomposeScopeImplKt.a(flags | 1));
				unit = Unit.INSTANCE;
				return unit;
			}
			case 27: {
				changed.intValue();
				EventListItemKt.EventListItemConjunctionPreview(composer, RecomposeScopeImplKt.a(flags | 1));
				unit = Unit.INSTANCE;
				return unit;
			}
			case 28: {
				changed.intValue();
				EventListItemKt.EventListItemNotVisiblePreview(composer, RecomposeScopeImplKt.a(flags | 1));
				unit = Unit.INSTANCE;
				return unit;
			}
			default: {
				// Any kind above 28 or below 0 lands here, so an out-of-range kind still calls
				// EventListItemFavoriteNotificationPreview and does not fail.
				changed.intValue();
				EventListItemKt.EventListItemFavoriteNotificationPreview(composer, RecomposeScopeImplKt.a(flags | 1));
				unit = Unit.INSTANCE;
				return unit;
			}
		}
	}
}
