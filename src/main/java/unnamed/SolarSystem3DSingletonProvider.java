/*
 * Maps a fixed integer index to one of five singleton holder classes. When invoked as a
 * no-argument function, it reads that holder's INSTANCE field and returns Unit. Reading the field
 * makes the JVM initialize the holder class on first use, and later calls find it ready, so the
 * only lasting effect of the first call per holder is that initialization. The index is set once
 * in the constructor, and many indices share a holder, so distinct objects can trigger the same
 * load.
 */
package unnamed;

import com.sollazo.feature.solarsystem3d.presentation.ComposableSingletons$SolarSystem3DObjectPopupKt;
import com.sollazo.feature.solarsystem3d.presentation.ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt;
import com.sollazo.feature.solarsystem3d.presentation.ComposableSingletons$SolarSystem3DScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.ComposableSingletons$SolarSystem3DSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.ComposableSingletons$SolarSystem3DSettingsMenuKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SolarSystem3DSingletonProvider implements Function0 {
    /**
     * Only 0 to 28 have dedicated cases. 29, any larger value and any negative value all take the
     * default branch.
     */
    public final int index;

    /**
     * Accepts any int without checking it, since every value has a branch to go to.
     */
    public SolarSystem3DSingletonProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // A static initializer that throws makes the first call fail with
        // ExceptionInInitializerError. Under JVM rules, later reads of that class then throw
        // NoClassDefFoundError instead of retrying.
        SolarSystem3DSingletonProvider.loadSingleton(this.index);
        // Unit carries no value, so the class load is the whole outcome of calling invoke.
        return Unit.INSTANCE;
    }

    // Only reads the singleton holder, which makes sure its class is initialized.
    private static void loadSingleton(int index) {
        // Worked mapping: index 0 or 1 loads the object popup holder, 12 loads the legacy-style
        // popup holder and 23 the screen holder. 40 falls through to the settings menu holder.
        switch (index) {
            case 0: {
                ComposableSingletons$SolarSystem3DObjectPopupKt instance = ComposableSingletons$SolarSystem3DObjectPopupKt.INSTANCE;
                break;
            }
            case 1: {
                // Index 1 repeats the holder of index 0, so once 0 has run this branch adds no new
                // class to load.
                ComposableSingletons$SolarSystem3DObjectPopupKt instance = ComposableSingletons$SolarSystem3DObjectPopupKt.INSTANCE;
                break;
            }
            case 2: {
                // Indices 2 through 22, twenty-one values, all load the legacy-style popup holder.
                // Only the first access to that class, from any source, runs its initializer.
                ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt instance = ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 3: {
                ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt instance = ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 4: {
                ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt instance = ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 5: {
                ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt instance = ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 6: {
                ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt instance = ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 7: {
                ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt instance = ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 8: {
                ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt instance = ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 9: {
                ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt instance = ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 10: {
                ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt instance = ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 11: {
                ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt instance = ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 12: {
                ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt instance = ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 13: {
                ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt instance = ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 14: {
                ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt instance = ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 15: {
                ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt instance = ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 16: {
                ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt instance = ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 17: {
                ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt instance = ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 18: {
                ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt instance = ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 19: {
                ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt instance = ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 20: {
                ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt instance = ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 21: {
                ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt instance = ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 22: {
                ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt instance = ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt.INSTANCE;
                break;
            }
            case 23: {
                // Index 23 is the only one for the screen holder.
                ComposableSingletons$SolarSystem3DScreenKt instance = ComposableSingletons$SolarSystem3DScreenKt.INSTANCE;
                break;
            }
            case 24: {
                // Indices 24 and 25 share the settings bottom sheet holder.
                ComposableSingletons$SolarSystem3DSettingsBottomSheetKt instance = ComposableSingletons$SolarSystem3DSettingsBottomSheetKt.INSTANCE;
                break;
            }
            case 25: {
                ComposableSingletons$SolarSystem3DSettingsBottomSheetKt instance = ComposableSingletons$SolarSystem3DSettingsBottomSheetKt.INSTANCE;
                break;
            }
            case 26: {
                // Indices 26 to 28 and the default share the settings menu holder, so it is
                // reached by any index from 26 upward and by every negative index.
                ComposableSingletons$SolarSystem3DSettingsMenuKt instance = ComposableSingletons$SolarSystem3DSettingsMenuKt.INSTANCE;
                break;
            }
            case 27: {
                ComposableSingletons$SolarSystem3DSettingsMenuKt instance = ComposableSingletons$SolarSystem3DSettingsMenuKt.INSTANCE;
                break;
            }
            case 28: {
                ComposableSingletons$SolarSystem3DSettingsMenuKt instance = ComposableSingletons$SolarSystem3DSettingsMenuKt.INSTANCE;
                break;
            }
            default: {
                // This return and the breaks above end loadSingleton the same way, since nothing
                // follows the switch.
                ComposableSingletons$SolarSystem3DSettingsMenuKt instance = ComposableSingletons$SolarSystem3DSettingsMenuKt.INSTANCE;
                return;
            }
        }
    }
}
