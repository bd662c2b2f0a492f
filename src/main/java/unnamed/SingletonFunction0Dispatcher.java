/*
 * Provides a zero-argument function that reads the INSTANCE field of one of six
 * ComposableSingletons classes, chosen by an index fixed at construction, and returns Unit.
 * Reading that static field makes the JVM load and initialize the class the first time any code
 * touches it. After that, a call does nothing beyond the switch. The result is Unit.INSTANCE in
 * every branch, so callers cannot tell the indexes apart by return value.
 */
package unnamed;

import com.sollazo.designsystem.component.ComposableSingletons$GenericDialogKt;
import com.sollazo.designsystem.component.ComposableSingletons$GuidedTourOverlayKt;
import com.sollazo.feature.premium.presentation.components.ComposableSingletons$GlowingButtonKt;
import com.sollazo.feature.telescope.presentation.control.components.ComposableSingletons$GotoPanelKt;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.ComposableSingletons$GalileanSatellitesScreenKt;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.components.ComposableSingletons$GalileanSatellitesSpiralControlBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SingletonFunction0Dispatcher implements Function0 {
	/**
	 * Selects the branch. Indexes 0 to 9 read the satellites screen holder, 10 to 12 the spiral
	 * control bar, 13 to 16 the generic dialog, 17 and 18 the glowing button, 19 to 26 the goto
	 * panel, and 27 onward the guided tour overlay.
	 */
	public final int index;

	public SingletonFunction0Dispatcher(int i) {
		this.index = i;
	}

	@Override
	public final Object invoke() {
		int i = this.index;
		// Unit.INSTANCE is a single shared object, so returning it allocates nothing and every
		// branch yields the identical result.
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		switch (i) {
			case 0:
				// Accessing the static field runs this holder class's static initializer the first
				// time it is touched. Later calls find the class initialized and return at once.
				ComposableSingletons$GalileanSatellitesScreenKt instance = ComposableSingletons$GalileanSatellitesScreenKt.INSTANCE;
				return unit;
			case 1:
				ComposableSingletons$GalileanSatellitesScreenKt instance2 = ComposableSingletons$GalileanSatellitesScreenKt.INSTANCE;
				return unit;
			case 2:
				ComposableSingletons$GalileanSatellitesScreenKt instance3 = ComposableSingletons$GalileanSatellitesScreenKt.INSTANCE;
				return unit;
			case 3:
				ComposableSingletons$GalileanSatellitesScreenKt instance4 = ComposableSingletons$GalileanSatellitesScreenKt.INSTANCE;
				return unit;
			case 4:
				ComposableSingletons$GalileanSatellitesScreenKt instance5 = ComposableSingletons$GalileanSatellitesScreenKt.INSTANCE;
				return unit;
			case 5:
				ComposableSingletons$GalileanSatellitesScreenKt instance6 = ComposableSingletons$GalileanSatellitesScreenKt.INSTANCE;
				return unit;
			case 6:
				ComposableSingletons$GalileanSatellitesScreenKt instance7 = ComposableSingletons$GalileanSatellitesScreenKt.INSTANCE;
				return unit;
			case 7:
				ComposableSingletons$GalileanSatellitesScreenKt instance8 = ComposableSingletons$GalileanSatellitesScreenKt.INSTANCE;
				return unit;
			case 8:
				ComposableSingletons$GalileanSatellitesScreenKt instance9 = ComposableSingletons$GalileanSatellitesScreenKt.INSTANCE;
				return unit;
			case 9:
				ComposableSingletons$GalileanSatellitesScreenKt instance10 = ComposableSingletons$GalileanSatellitesScreenKt.INSTANCE;
				return unit;
			case 10:
				// Indexes 10 to 12 all read the same holder, so calling any of them gives the same
				// outcome.
				ComposableSingletons$GalileanSatellitesSpiralControlBarKt instance11 = ComposableSingletons$GalileanSatellitesSpiralControlBarKt.INSTANCE;
				return unit;
			case 11:
				ComposableSingletons$GalileanSatellitesSpiralControlBarKt instance12 = ComposableSingletons$GalileanSatellitesSpiralControlBarKt.INSTANCE;
				return unit;
			case 12:
				ComposableSingletons$GalileanSatellitesSpiralControlBarKt instance13 = ComposableSingletons$GalileanSatellitesSpiralControlBarKt.INSTANCE;
				return unit;
			case 13:
				// Indexes 13 to 16 all read the generic dialog holder; whichever runs first
				// triggers its initialization.
				ComposableSingletons$GenericDialogKt instance14 = ComposableSingletons$GenericDialogKt.INSTANCE;
				return unit;
			case 14:
				ComposableSingletons$GenericDialogKt instance15 = ComposableSingletons$GenericDialogKt.INSTANCE;
				return unit;
			case 15:
				ComposableSingletons$GenericDialogKt instance16 = ComposableSingletons$GenericDialogKt.INSTANCE;
				return unit;
			case 16:
				ComposableSingletons$GenericDialogKt instance17 = ComposableSingletons$GenericDialogKt.INSTANCE;
				return unit;
			case 17:
				// Indexes 17 and 18 both read the glowing button holder.
				ComposableSingletons$GlowingButtonKt instance18 = ComposableSingletons$GlowingButtonKt.INSTANCE;
				return unit;
			case 18:
				ComposableSingletons$GlowingButtonKt instance19 = ComposableSingletons$GlowingButtonKt.INSTANCE;
				return unit;
			case 19:
				// Indexes 19 to 26 share the goto panel holder: eight indexes with one effect.
				ComposableSingletons$GotoPanelKt instance20 = ComposableSingletons$GotoPanelKt.INSTANCE;
				return unit;
			case 20:
				ComposableSingletons$GotoPanelKt instance21 = ComposableSingletons$GotoPanelKt.INSTANCE;
				return unit;
			case 21:
				ComposableSingletons$GotoPanelKt instance22 = ComposableSingletons$GotoPanelKt.INSTANCE;
				return unit;
			case 22:
				ComposableSingletons$GotoPanelKt instance23 = ComposableSingletons$GotoPanelKt.INSTANCE;
				return unit;
			case 23:
				ComposableSingletons$GotoPanelKt instance24 = ComposableSingletons$GotoPanelKt.INSTANCE;
				return unit;
			case 24:
				ComposableSingletons$GotoPanelKt instance25 = ComposableSingletons$GotoPanelKt.INSTANCE;
				return unit;
			case 25:
				ComposableSingletons$GotoPanelKt instance26 = ComposableSingletons$GotoPanelKt.INSTANCE;
				return unit;
			case 26:
				ComposableSingletons$GotoPanelKt instance27 = ComposableSingletons$GotoPanelKt.INSTANCE;
				return unit;
			case 27:
				// Indexes 27 and 28 read the guided tour overlay holder, the same one the default
				// branch uses.
				ComposableSingletons$GuidedTourOverlayKt instance28 = ComposableSingletons$GuidedTourOverlayKt.INSTANCE;
				return unit;
			case 28:
				ComposableSingletons$GuidedTourOverlayKt instance29 = ComposableSingletons$GuidedTourOverlayKt.INSTANCE;
				return unit;
			// Every index not matched above, such as 29, 100 or -1, ends here and reads the guided
			// tour overlay holder, so an out-of-range index does not throw.
			default:
				ComposableSingletons$GuidedTourOverlayKt instance30 = ComposableSingletons$GuidedTourOverlayKt.INSTANCE;
				return unit;
		}
	}
}
