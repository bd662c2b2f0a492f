/*
 * Touches one of eight composable-singleton holder classes, picked by index, and returns Unit.
 * Each case only reads the holder's static singleton field into a local and discards it. Reading a
 * static field makes the JVM initialize that class first if it has not been initialized yet, so
 * after invoke the chosen holder is initialized. Nothing is stored on the object beyond the index,
 * and the result is the same for every index.
 */
package unnamed;

import com.sollazo.designsystem.component.ComposableSingletons$MOAlertDialogKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOBortleInfoDialogKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOBottomSheetKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOButtonKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOCardKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOCelestialCalendarCardKt;
import com.sollazo.feature.location.presentation.ComposableSingletons$LocationSettingsScreenKt;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components.ComposableSingletons$LocationSearchButtonsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposableSingletonsGetter implements Function0 {
    /**
     * Chooses the holder class: 0 to 28 are explicit cases, and any other value falls to the
     * default.
     */
    public final int index;

    public ComposableSingletonsGetter(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        // The same Unit instance is returned by every branch, so a caller cannot tell from the
        // result which holder was touched.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // Indices 0 to 2 all read the same lowercase instance field of the location search
            // buttons holder, so they behave identically.
            case 0: {
                ComposableSingletons$LocationSearchButtonsKt singleton = ComposableSingletons$LocationSearchButtonsKt.instance;
                return unit;
            }
            case 1: {
                ComposableSingletons$LocationSearchButtonsKt singleton = ComposableSingletons$LocationSearchButtonsKt.instance;
                return unit;
            }
            case 2: {
                ComposableSingletons$LocationSearchButtonsKt singleton = ComposableSingletons$LocationSearchButtonsKt.instance;
                return unit;
            }
            // Indices 3 to 5 read INSTANCE of the location settings screen holder.
            case 3: {
                ComposableSingletons$LocationSettingsScreenKt singleton = ComposableSingletons$LocationSettingsScreenKt.INSTANCE;
                return unit;
            }
            case 4: {
                ComposableSingletons$LocationSettingsScreenKt singleton = ComposableSingletons$LocationSettingsScreenKt.INSTANCE;
                return unit;
            }
            case 5: {
                ComposableSingletons$LocationSettingsScreenKt singleton = ComposableSingletons$LocationSettingsScreenKt.INSTANCE;
                return unit;
            }
            // The seven indices 6 to 12 share the alert dialog holder.
            case 6: {
                ComposableSingletons$MOAlertDialogKt singleton = ComposableSingletons$MOAlertDialogKt.INSTANCE;
                return unit;
            }
            case 7: {
                ComposableSingletons$MOAlertDialogKt singleton = ComposableSingletons$MOAlertDialogKt.INSTANCE;
                return unit;
            }
            case 8: {
                ComposableSingletons$MOAlertDialogKt singleton = ComposableSingletons$MOAlertDialogKt.INSTANCE;
                return unit;
            }
            case 9: {
                ComposableSingletons$MOAlertDialogKt singleton = ComposableSingletons$MOAlertDialogKt.INSTANCE;
                return unit;
            }
            case 10: {
                ComposableSingletons$MOAlertDialogKt singleton = ComposableSingletons$MOAlertDialogKt.INSTANCE;
                return unit;
            }
            case 11: {
                ComposableSingletons$MOAlertDialogKt singleton = ComposableSingletons$MOAlertDialogKt.INSTANCE;
                return unit;
            }
            case 12: {
                ComposableSingletons$MOAlertDialogKt singleton = ComposableSingletons$MOAlertDialogKt.INSTANCE;
                return unit;
            }
            // Index 13 alone maps to the Bortle info dialog holder.
            case 13: {
                ComposableSingletons$MOBortleInfoDialogKt singleton = ComposableSingletons$MOBortleInfoDialogKt.INSTANCE;
                return unit;
            }
            // Indices 14 to 16 read the bottom sheet holder's INSTANCE.
            case 14: {
                ComposableSingletons$MOBottomSheetKt singleton = ComposableSingletons$MOBottomSheetKt.INSTANCE;
                return unit;
            }
            case 15: {
                ComposableSingletons$MOBottomSheetKt singleton = ComposableSingletons$MOBottomSheetKt.INSTANCE;
                return unit;
            }
            case 16: {
                ComposableSingletons$MOBottomSheetKt singleton = ComposableSingletons$MOBottomSheetKt.INSTANCE;
                return unit;
            }
            // The eleven indices 17 to 27 all read the button holder's lowercase instance field;
            // the outcome is the same whichever of them is used.
            case 17: {
                ComposableSingletons$MOButtonKt singleton = ComposableSingletons$MOButtonKt.instance;
                return unit;
            }
            case 18: {
                ComposableSingletons$MOButtonKt singleton = ComposableSingletons$MOButtonKt.instance;
                return unit;
            }
            case 19: {
                ComposableSingletons$MOButtonKt singleton = ComposableSingletons$MOButtonKt.instance;
                return unit;
            }
            case 20: {
                ComposableSingletons$MOButtonKt singleton = ComposableSingletons$MOButtonKt.instance;
                return unit;
            }
            case 21: {
                ComposableSingletons$MOButtonKt singleton = ComposableSingletons$MOButtonKt.instance;
                return unit;
            }
            case 22: {
                ComposableSingletons$MOButtonKt singleton = ComposableSingletons$MOButtonKt.instance;
                return unit;
            }
            case 23: {
                ComposableSingletons$MOButtonKt singleton = ComposableSingletons$MOButtonKt.instance;
                return unit;
            }
            case 24: {
                ComposableSingletons$MOButtonKt singleton = ComposableSingletons$MOButtonKt.instance;
                return unit;
            }
            case 25: {
                ComposableSingletons$MOButtonKt singleton = ComposableSingletons$MOButtonKt.instance;
                return unit;
            }
            case 26: {
                ComposableSingletons$MOButtonKt singleton = ComposableSingletons$MOButtonKt.instance;
                return unit;
            }
            case 27: {
                ComposableSingletons$MOButtonKt singleton = ComposableSingletons$MOButtonKt.instance;
                return unit;
            }
            // Index 28 maps to the card holder.
            case 28: {
                ComposableSingletons$MOCardKt singleton = ComposableSingletons$MOCardKt.instance;
                return unit;
            }
            // Index 29 and every out-of-range value, negative included, initialize the celestial
            // calendar card holder, so a wrong index never throws here.
            default: {
                ComposableSingletons$MOCelestialCalendarCardKt singleton = ComposableSingletons$MOCelestialCalendarCardKt.INSTANCE;
                return unit;
            }
        }
    }
}
