/*
 * Supplies a Function0 whose call touches one composable singleton from several feature screens,
 * picked by the index fixed at construction, and then returns Unit. Indices 0 to 19 all use the
 * legacy-style celestial object popup, 20 the selection popup and 21 the color picker dialog.
 * Indices 22 and 23 use the connection status badge, 24 the constellation settings dialog, and 25
 * and 26 the custom observation icon picker. Index 27 uses the dashboard hero card, and 28 plus
 * every other value the dashboard toolbar. Nothing is captured besides the index, so instances
 * with equal indices are interchangeable.
 */
package unnamed;

import com.sollazo.feature.menu.presentation.components.ComposableSingletons$DashboardHeroCardKt;
import com.sollazo.feature.menu.presentation.components.ComposableSingletons$DashboardToolbarKt;
import com.sollazo.feature.skyview.presentation.ComposableSingletons$CelestialObjectPopupLegacyStyleKt;
import com.sollazo.feature.telescope.presentation.control.components.ComposableSingletons$ConnectionStatusBadgeKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ComposableSingletons$CustomObservationIconPickerKt;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components.ComposableSingletons$ColorPickerDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$ConstellationSettingsDialogKt;
import com.sollazo.mobileobservatorypro.skyview.ComposableSingletons$CelestialObjectSelectionPopupKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-op callback tied to a composable singleton.
 * Each index only touches its singleton instance and returns the Unit value expected by a Function0.
 */
public final class SingletonUnitLambda implements Function0 {
    /**
     * Final and set once; for example, indices 0 and 19 behave identically because both reach the
     * same singleton.
     */
    public final int index;

    /**
     * No validation: any int is accepted, and unknown values are resolved by the default branch.
     */
    public SingletonUnitLambda(int index) {
        this.index = index;
    }

    /**
     * A repeated call with the same index changes nothing after the first, since a class's static
     * initialization runs at most once per class loader.
     */
    @Override
    public final Object invoke() {
        // Reading the singleton only forces its class to load; nothing else happens.
        switch (index) {
            // Braces give each case its own scope for the repeated local name singletons; without
            // them the duplicate declarations would not compile.
            case 0: {
                ComposableSingletons$CelestialObjectPopupLegacyStyleKt singletons = ComposableSingletons$CelestialObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            // Cases 0 through 19 are separate labels with identical bodies, so editing one leaves
            // the other nineteen unchanged.
            case 1: {
                ComposableSingletons$CelestialObjectPopupLegacyStyleKt singletons = ComposableSingletons$CelestialObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 2: {
                ComposableSingletons$CelestialObjectPopupLegacyStyleKt singletons = ComposableSingletons$CelestialObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 3: {
                ComposableSingletons$CelestialObjectPopupLegacyStyleKt singletons = ComposableSingletons$CelestialObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 4: {
                ComposableSingletons$CelestialObjectPopupLegacyStyleKt singletons = ComposableSingletons$CelestialObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 5: {
                ComposableSingletons$CelestialObjectPopupLegacyStyleKt singletons = ComposableSingletons$CelestialObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 6: {
                ComposableSingletons$CelestialObjectPopupLegacyStyleKt singletons = ComposableSingletons$CelestialObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 7: {
                ComposableSingletons$CelestialObjectPopupLegacyStyleKt singletons = ComposableSingletons$CelestialObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 8: {
                ComposableSingletons$CelestialObjectPopupLegacyStyleKt singletons = ComposableSingletons$CelestialObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 9: {
                ComposableSingletons$CelestialObjectPopupLegacyStyleKt singletons = ComposableSingletons$CelestialObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 10: {
                ComposableSingletons$CelestialObjectPopupLegacyStyleKt singletons = ComposableSingletons$CelestialObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 11: {
                ComposableSingletons$CelestialObjectPopupLegacyStyleKt singletons = ComposableSingletons$CelestialObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 12: {
                ComposableSingletons$CelestialObjectPopupLegacyStyleKt singletons = ComposableSingletons$CelestialObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 13: {
                ComposableSingletons$CelestialObjectPopupLegacyStyleKt singletons = ComposableSingletons$CelestialObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 14: {
                ComposableSingletons$CelestialObjectPopupLegacyStyleKt singletons = ComposableSingletons$CelestialObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 15: {
                ComposableSingletons$CelestialObjectPopupLegacyStyleKt singletons = ComposableSingletons$CelestialObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 16: {
                ComposableSingletons$CelestialObjectPopupLegacyStyleKt singletons = ComposableSingletons$CelestialObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 17: {
                ComposableSingletons$CelestialObjectPopupLegacyStyleKt singletons = ComposableSingletons$CelestialObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 18: {
                ComposableSingletons$CelestialObjectPopupLegacyStyleKt singletons = ComposableSingletons$CelestialObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 19: {
                ComposableSingletons$CelestialObjectPopupLegacyStyleKt singletons = ComposableSingletons$CelestialObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            // Index 20 is the only one mapped to the selection popup singleton.
            case 20: {
                ComposableSingletons$CelestialObjectSelectionPopupKt singletons = ComposableSingletons$CelestialObjectSelectionPopupKt.INSTANCE;
                break;
            }
            // Index 21 alone selects the color picker dialog singleton.
            case 21: {
                ComposableSingletons$ColorPickerDialogKt singletons = ComposableSingletons$ColorPickerDialogKt.INSTANCE;
                break;
            }
            // Indices 22 and 23 share the connection status badge singleton.
            case 22: {
                ComposableSingletons$ConnectionStatusBadgeKt singletons = ComposableSingletons$ConnectionStatusBadgeKt.INSTANCE;
                break;
            }
            case 23: {
                ComposableSingletons$ConnectionStatusBadgeKt singletons = ComposableSingletons$ConnectionStatusBadgeKt.INSTANCE;
                break;
            }
            // Index 24 selects the constellation settings dialog singleton, and 25 and 26 the
            // custom observation icon picker.
            case 24: {
                ComposableSingletons$ConstellationSettingsDialogKt singletons = ComposableSingletons$ConstellationSettingsDialogKt.INSTANCE;
                break;
            }
            case 25: {
                ComposableSingletons$CustomObservationIconPickerKt singletons = ComposableSingletons$CustomObservationIconPickerKt.INSTANCE;
                break;
            }
            case 26: {
                ComposableSingletons$CustomObservationIconPickerKt singletons = ComposableSingletons$CustomObservationIconPickerKt.INSTANCE;
                break;
            }
            // Index 27 selects the dashboard hero card singleton, and 28 selects the toolbar.
            case 27: {
                ComposableSingletons$DashboardHeroCardKt singletons = ComposableSingletons$DashboardHeroCardKt.INSTANCE;
                break;
            }
            case 28: {
                ComposableSingletons$DashboardToolbarKt singletons = ComposableSingletons$DashboardToolbarKt.INSTANCE;
                break;
            }
            // Negative indices and any index above 28, such as -5 or 40, fall here and touch the
            // toolbar singleton like index 28, so no index value throws.
            default: {
                ComposableSingletons$DashboardToolbarKt singletons = ComposableSingletons$DashboardToolbarKt.INSTANCE;
                break;
            }
        }
        // Every branch breaks rather than returns, so all thirty paths converge on this Unit
        // return.
        return Unit.INSTANCE;
    }
}
