/*
 * Implements two kinds of two-argument function in one class, choosing the kind and the target by
 * an index fixed at construction. Most indexes treat the arguments as a Composer and change flags,
 * forward them to a function on one of fourteen ComposableSingletons classes, and return its
 * result. Indexes 3, 4, 8, 11 and 12 instead treat the arguments as two TimeStep values, read a
 * holder's INSTANCE field and return Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ComposableSingletons$TimeControlBarKt;
import com.sollazo.designsystem.component.ComposableSingletons$TimeControlButtonsKt;
import com.sollazo.designsystem.component.ComposableSingletons$TimeControlTooltipDialogKt;
import com.sollazo.designsystem.component.ComposableSingletons$TimeSliderKt;
import com.sollazo.designsystem.component.ComposableSingletons$TimeSliderWithButtonsKt;
import com.sollazo.designsystem.component.ComposableSingletons$TopBarOverflowMenuKt;
import com.sollazo.designsystem.component.ComposableSingletons$TwilightEventsCardKt;
import com.sollazo.domain.model.TimeStep;
import com.sollazo.feature.telescope.presentation.control.components.ComposableSingletons$TelescopeStatusPanelKt;
import com.sollazo.feature.telescope.presentation.control.components.ComposableSingletons$TrackingModeSelectorKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.ComposableSingletons$TwilightScreenKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.components.ComposableSingletons$TwilightDiagramFullscreenDialogKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.components.ComposableSingletons$TwilightLegacyDiagramViewKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$TelradSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.ComposableSingletons$TonightsBestScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimeComposeFunction2Dispatcher implements Function2 {
	/**
	 * The caller must pair each index with matching argument types: an instance built with 3
	 * expects two TimeStep values, while one built with 5 expects a Composer and an Integer.
	 */
	public final int index;

	public TimeComposeFunction2Dispatcher(int i) {
		this.index = i;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		// No cast runs before the switch, so argument types are checked only inside the chosen
		// branch. A wrong pairing throws ClassCastException there, before any target is called,
		// while null passes every cast.
		switch (this.index) {
			case 0:
				return ComposableSingletons$TelescopeStatusPanelKt.statusPanelWithPosition((Composer) p0, (Integer) p1);
			case 1:
				return ComposableSingletons$TelescopeStatusPanelKt.previewStatusPanelEmpty((Composer) p0, (Integer) p1);
			case 2:
				return ComposableSingletons$TelradSettingsDialogKt.invokeEmptyLambda((Composer) p0, (Integer) p1);
			case 3:
				// Casting both arguments to TimeStep enforces this branch's expected types. The
				// holder read after it initializes the TimeControlBar class on first access, and
				// the branch yields Unit whatever steps are given.
				TimeStep timeStep = (TimeStep) p0;
				TimeStep otherTimeStep = (TimeStep) p1;
				ComposableSingletons$TimeControlBarKt instance = ComposableSingletons$TimeControlBarKt.INSTANCE;
				return Unit.INSTANCE;
			case 4:
				// Behaves like index 3 on the same holder, so the two indexes are interchangeable
				// for callers.
				TimeStep timeStep2 = (TimeStep) p0;
				TimeStep otherTimeStep2 = (TimeStep) p1;
				ComposableSingletons$TimeControlBarKt instance2 = ComposableSingletons$TimeControlBarKt.INSTANCE;
				return Unit.INSTANCE;
			case 5:
				// Back to the Composer shape: the casts happen while the arguments are evaluated,
				// so a wrong type throws before hoursBar runs.
				return ComposableSingletons$TimeControlBarKt.hoursBar((Composer) p0, (Integer) p1);
			case 6:
				return ComposableSingletons$TimeControlBarKt.daysBar((Composer) p0, (Integer) p1);
			case 7:
				return ComposableSingletons$TimeControlButtonsKt.hoursSelectedContent((Composer) p0, (Integer) p1);
			case 8:
				// Indexes 8, 11 and 12 all perform the TimeStep casts and then read the
				// TimeControlButtons holder, giving identical results.
				TimeStep timeStep3 = (TimeStep) p0;
				TimeStep otherTimeStep3 = (TimeStep) p1;
				ComposableSingletons$TimeControlButtonsKt instance3 = ComposableSingletons$TimeControlButtonsKt.INSTANCE;
				return Unit.INSTANCE;
			case 9:
				return ComposableSingletons$TimeControlButtonsKt.daysUnselectedContent((Composer) p0, (Integer) p1);
			case 10:
				return ComposableSingletons$TimeControlButtonsKt.hoursUnselectedContent((Composer) p0, (Integer) p1);
			case 11:
				TimeStep timeStep4 = (TimeStep) p0;
				TimeStep otherTimeStep4 = (TimeStep) p1;
				ComposableSingletons$TimeControlButtonsKt instance4 = ComposableSingletons$TimeControlButtonsKt.INSTANCE;
				return Unit.INSTANCE;
			case 12:
				TimeStep timeStep5 = (TimeStep) p0;
				TimeStep otherTimeStep5 = (TimeStep) p1;
				ComposableSingletons$TimeControlButtonsKt instance5 = ComposableSingletons$TimeControlButtonsKt.INSTANCE;
				return Unit.INSTANCE;
			case 13:
				return ComposableSingletons$TimeControlTooltipDialogKt.tooltipImageContent((Composer) p0, (Integer) p1);
			case 14:
				return ComposableSingletons$TimeControlTooltipDialogKt.tooltipDialogContent((Composer) p0, (Integer) p1);
			case 15:
				return ComposableSingletons$TimeSliderKt.sliderContent((Composer) p0, (Integer) p1);
			case 16:
				return ComposableSingletons$TimeSliderWithButtonsKt.hoursSliderWithButtonsContent((Composer) p0, (Integer) p1);
			case 17:
				return ComposableSingletons$TimeSliderWithButtonsKt.daysSliderWithButtonsContent((Composer) p0, (Integer) p1);
			case 18:
				// Indexes 18 to 22 each call a distinct function on the tonight's-best holder and
				// return its result unchanged.
				return ComposableSingletons$TonightsBestScreenKt.filterNowText((Composer) p0, (Integer) p1);
			case 19:
				return ComposableSingletons$TonightsBestScreenKt.retryText((Composer) p0, (Integer) p1);
			case 20:
				return ComposableSingletons$TonightsBestScreenKt.paddedContent((Composer) p0, (Integer) p1);
			case 21:
				return ComposableSingletons$TonightsBestScreenKt.visibilityHelpText((Composer) p0, (Integer) p1);
			case 22:
				return ComposableSingletons$TonightsBestScreenKt.scrollToTopIcon((Composer) p0, (Integer) p1);
			case 23:
				return ComposableSingletons$TopBarOverflowMenuKt.overflowMenuIconContent((Composer) p0, (Integer) p1);
			case 24:
				return ComposableSingletons$TrackingModeSelectorKt.previewSiderealMode((Composer) p0, (Integer) p1);
			case 25:
				return ComposableSingletons$TrackingModeSelectorKt.previewLunarMode((Composer) p0, (Integer) p1);
			case 26:
				return ComposableSingletons$TwilightDiagramFullscreenDialogKt.lambdaContent((Composer) p0, (Integer) p1);
			case 27:
				return ComposableSingletons$TwilightEventsCardKt.twilightEventsCardContent((Composer) p0, (Integer) p1);
			case 28:
				return ComposableSingletons$TwilightLegacyDiagramViewKt.lambdaContent((Composer) p0, (Integer) p1);
			// Any index other than 0 to 28, such as 29 or -1, takes the Composer shape and calls
			// goldenHourInfoIconContent. An unexpected index therefore does not throw, as long as
			// the arguments are a Composer and an Integer.
			default:
				return ComposableSingletons$TwilightScreenKt.goldenHourInfoIconContent((Composer) p0, (Integer) p1);
		}
	}
}
