/*
 * Turns an int chosen at construction into a zero-argument Kotlin function, with thirty branches
 * spread over eight singleton classes. Invoking it reads the INSTANCE field of the class its kind
 * selects and hands back Unit.INSTANCE, taking no input. Reading a static field makes the JVM
 * initialize that class on first access, so the first invoke for a given class may run its static
 * initializer, and later ones do not. The object keeps only its kind, so repeated invokes behave
 * identically.
 */
package unnamed;

import com.sollazo.feature.premium.presentation.ComposableSingletons$SupporterScreenKt;
import com.sollazo.feature.premium.presentation.components.ComposableSingletons$SupporterTierCardKt;
import com.sollazo.feature.telescope.presentation.connection.ComposableSingletons$TelescopeConnectionScreenKt;
import com.sollazo.feature.telescope.presentation.control.ComposableSingletons$TelescopeControlMiniSheetKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ComposableSingletons$StarmapCardKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ComposableSingletons$StarmapControlButtonsKt;
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation.ComposableSingletons$SolarSystemDatabaseScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.ComposableSingletons$SolarSystem3DSettingsMenuKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-op callbacks of the composable singletons; each case only touches its singleton and returns Unit.
 */
public final class ComposableSingletonUnitProvider implements Function0<Object> {
    /**
     * Chooses the branch in invoke and never changes after construction; 0 to 28 hit explicit
     * cases and every other int, including negatives, reaches the default.
     */
    public final int kind;

    /**
     * No range check is made here, so an out-of-range kind is accepted and only shows up as the
     * default behaviour when invoke runs.
     */
    public ComposableSingletonUnitProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Fetched once before the switch so every branch returns the same Unit.INSTANCE object.
        Unit unit = Unit.INSTANCE;
        // Kinds map to classes in contiguous runs: 0–1 SolarSystem3DSettingsMenuKt, 2
        // SolarSystemDatabaseScreenKt, 3–10 StarmapCardKt, 11–16 StarmapControlButtonsKt, 17–20
        // SupporterScreenKt, 21–22 SupporterTierCardKt, 23–26 TelescopeConnectionScreenKt, and 27,
        // 28 and default TelescopeControlMiniSheetKt.
        switch (i) {
            case 0: {
                ComposableSingletons$SolarSystem3DSettingsMenuKt instance = ComposableSingletons$SolarSystem3DSettingsMenuKt.INSTANCE;
                return unit;
            }
            case 1: {
                ComposableSingletons$SolarSystem3DSettingsMenuKt instance = ComposableSingletons$SolarSystem3DSettingsMenuKt.INSTANCE;
                return unit;
            }
            case 2: {
                // Kind 2 is the single entry that touches SolarSystemDatabaseScreenKt.
                ComposableSingletons$SolarSystemDatabaseScreenKt instance = ComposableSingletons$SolarSystemDatabaseScreenKt.INSTANCE;
                return unit;
            }
            case 3: {
                // Kinds 3 through 10 have identical bodies, so, for example, kind 4 and kind 9
                // behave the same at runtime even though callers pass different numbers.
                ComposableSingletons$StarmapCardKt instance = ComposableSingletons$StarmapCardKt.INSTANCE;
                return unit;
            }
            case 4: {
                ComposableSingletons$StarmapCardKt instance = ComposableSingletons$StarmapCardKt.INSTANCE;
                return unit;
            }
            case 5: {
                ComposableSingletons$StarmapCardKt instance = ComposableSingletons$StarmapCardKt.INSTANCE;
                return unit;
            }
            case 6: {
                ComposableSingletons$StarmapCardKt instance = ComposableSingletons$StarmapCardKt.INSTANCE;
                return unit;
            }
            case 7: {
                ComposableSingletons$StarmapCardKt instance = ComposableSingletons$StarmapCardKt.INSTANCE;
                return unit;
            }
            case 8: {
                ComposableSingletons$StarmapCardKt instance = ComposableSingletons$StarmapCardKt.INSTANCE;
                return unit;
            }
            case 9: {
                ComposableSingletons$StarmapCardKt instance = ComposableSingletons$StarmapCardKt.INSTANCE;
                return unit;
            }
            case 10: {
                ComposableSingletons$StarmapCardKt instance = ComposableSingletons$StarmapCardKt.INSTANCE;
                return unit;
            }
            case 11: {
                // Six kinds, 11 to 16, share StarmapControlButtonsKt; moving one to another class
                // changes only which class gets initialized, since the return is Unit either way.
                ComposableSingletons$StarmapControlButtonsKt instance = ComposableSingletons$StarmapControlButtonsKt.INSTANCE;
                return unit;
            }
            case 12: {
                ComposableSingletons$StarmapControlButtonsKt instance = ComposableSingletons$StarmapControlButtonsKt.INSTANCE;
                return unit;
            }
            case 13: {
                ComposableSingletons$StarmapControlButtonsKt instance = ComposableSingletons$StarmapControlButtonsKt.INSTANCE;
                return unit;
            }
            case 14: {
                ComposableSingletons$StarmapControlButtonsKt instance = ComposableSingletons$StarmapControlButtonsKt.INSTANCE;
                return unit;
            }
            case 15: {
                ComposableSingletons$StarmapControlButtonsKt instance = ComposableSingletons$StarmapControlButtonsKt.INSTANCE;
                return unit;
            }
            case 16: {
                ComposableSingletons$StarmapControlButtonsKt instance = ComposableSingletons$StarmapControlButtonsKt.INSTANCE;
                return unit;
            }
            case 17: {
                ComposableSingletons$SupporterScreenKt instance = ComposableSingletons$SupporterScreenKt.INSTANCE;
                return unit;
            }
            case 18: {
                ComposableSingletons$SupporterScreenKt instance = ComposableSingletons$SupporterScreenKt.INSTANCE;
                return unit;
            }
            case 19: {
                ComposableSingletons$SupporterScreenKt instance = ComposableSingletons$SupporterScreenKt.INSTANCE;
                return unit;
            }
            case 20: {
                ComposableSingletons$SupporterScreenKt instance = ComposableSingletons$SupporterScreenKt.INSTANCE;
                return unit;
            }
            case 21: {
                // Kinds 21 and 22 are the only ones reaching SupporterTierCardKt.
                ComposableSingletons$SupporterTierCardKt instance = ComposableSingletons$SupporterTierCardKt.INSTANCE;
                return unit;
            }
            case 22: {
                ComposableSingletons$SupporterTierCardKt instance = ComposableSingletons$SupporterTierCardKt.INSTANCE;
                return unit;
            }
            case 23: {
                ComposableSingletons$TelescopeConnectionScreenKt instance = ComposableSingletons$TelescopeConnectionScreenKt.INSTANCE;
                return unit;
            }
            case 24: {
                ComposableSingletons$TelescopeConnectionScreenKt instance = ComposableSingletons$TelescopeConnectionScreenKt.INSTANCE;
                return unit;
            }
            case 25: {
                ComposableSingletons$TelescopeConnectionScreenKt instance = ComposableSingletons$TelescopeConnectionScreenKt.INSTANCE;
                return unit;
            }
            case 26: {
                ComposableSingletons$TelescopeConnectionScreenKt instance = ComposableSingletons$TelescopeConnectionScreenKt.INSTANCE;
                return unit;
            }
            case 27: {
                ComposableSingletons$TelescopeControlMiniSheetKt instance = ComposableSingletons$TelescopeControlMiniSheetKt.INSTANCE;
                return unit;
            }
            case 28: {
                ComposableSingletons$TelescopeControlMiniSheetKt instance = ComposableSingletons$TelescopeControlMiniSheetKt.INSTANCE;
                return unit;
            }
            default: {
                // Worked example: kind 28 and kind 40 both end up reading
                // TelescopeControlMiniSheetKt.INSTANCE, the first through its own case and the
                // second by landing here, so both return Unit with the same side effect.
                ComposableSingletons$TelescopeControlMiniSheetKt instance = ComposableSingletons$TelescopeControlMiniSheetKt.INSTANCE;
                return unit;
            }
        }
    }
}
