/*
 * Zero-argument action that, by kind, reads the INSTANCE field of one composable singleton holder
 * and returns Unit. Kinds 0 to 28 each name a fixed holder. Any other value, including a negative
 * one, takes the default branch, which reads the settings screen holder just as kinds 20 to 28 do.
 */
package unnamed;

import com.sollazo.designsystem.component.ComposableSingletons$SettingsDialogKt;
import com.sollazo.designsystem.component.ComposableSingletons$SettingsDownloadSectionKt;
import com.sollazo.designsystem.component.ComposableSingletons$SettingsHeaderKt;
import com.sollazo.feature.events.presentation.components.ComposableSingletons$SavePresetDialogKt;
import com.sollazo.feature.settings.presentation.ComposableSingletons$SettingsScreenKt;
import com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.ComposableSingletons$SaturnMoonsScreenKt;
import com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.components.ComposableSingletons$SaturnMoonsSpiralControlBarKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.ComposableSingletons$SaveSceneDialogKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.ComposableSingletons$SceneDetailsBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSingletonProvider implements Function0 {
    public final int kind;

    public UnitSingletonProvider(int i) {
        this.kind = i;
    }

    // Every action is a no-op that only touches its singleton holder.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Unit.INSTANCE is fetched once and returned from every branch, so a caller that expects a
        // Kotlin () -> Unit gets the standard Unit value.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Kinds 0, 1 and 2 all read the Saturn moons screen holder and behave identically.
            case 0: {
                // Under Java rules, reading a static field initializes its class on first access,
                // so the first call for a holder may run its static initializer; later calls only
                // read the field.
                ComposableSingletons$SaturnMoonsScreenKt singletons = ComposableSingletons$SaturnMoonsScreenKt.INSTANCE;
                return unit;
            }
            case 1: {
                ComposableSingletons$SaturnMoonsScreenKt singletons = ComposableSingletons$SaturnMoonsScreenKt.INSTANCE;
                return unit;
            }
            case 2: {
                ComposableSingletons$SaturnMoonsScreenKt singletons = ComposableSingletons$SaturnMoonsScreenKt.INSTANCE;
                return unit;
            }
            // Kinds 3 to 5 read the Saturn moons spiral control bar holder.
            case 3: {
                ComposableSingletons$SaturnMoonsSpiralControlBarKt singletons = ComposableSingletons$SaturnMoonsSpiralControlBarKt.INSTANCE;
                return unit;
            }
            case 4: {
                ComposableSingletons$SaturnMoonsSpiralControlBarKt singletons = ComposableSingletons$SaturnMoonsSpiralControlBarKt.INSTANCE;
                return unit;
            }
            case 5: {
                ComposableSingletons$SaturnMoonsSpiralControlBarKt singletons = ComposableSingletons$SaturnMoonsSpiralControlBarKt.INSTANCE;
                return unit;
            }
            // Kinds 6 to 9 share the save preset dialog holder, the largest group apart from the
            // settings screen.
            case 6: {
                ComposableSingletons$SavePresetDialogKt singletons = ComposableSingletons$SavePresetDialogKt.INSTANCE;
                return unit;
            }
            case 7: {
                ComposableSingletons$SavePresetDialogKt singletons = ComposableSingletons$SavePresetDialogKt.INSTANCE;
                return unit;
            }
            case 8: {
                ComposableSingletons$SavePresetDialogKt singletons = ComposableSingletons$SavePresetDialogKt.INSTANCE;
                return unit;
            }
            case 9: {
                ComposableSingletons$SavePresetDialogKt singletons = ComposableSingletons$SavePresetDialogKt.INSTANCE;
                return unit;
            }
            // Kinds 10 and 11 read the save scene dialog holder, and kinds 12 to 14 read the scene
            // details bottom sheet holder.
            case 10: {
                ComposableSingletons$SaveSceneDialogKt singletons = ComposableSingletons$SaveSceneDialogKt.INSTANCE;
                return unit;
            }
            case 11: {
                ComposableSingletons$SaveSceneDialogKt singletons = ComposableSingletons$SaveSceneDialogKt.INSTANCE;
                return unit;
            }
            case 12: {
                ComposableSingletons$SceneDetailsBottomSheetKt singletons = ComposableSingletons$SceneDetailsBottomSheetKt.INSTANCE;
                return unit;
            }
            case 13: {
                ComposableSingletons$SceneDetailsBottomSheetKt singletons = ComposableSingletons$SceneDetailsBottomSheetKt.INSTANCE;
                return unit;
            }
            case 14: {
                ComposableSingletons$SceneDetailsBottomSheetKt singletons = ComposableSingletons$SceneDetailsBottomSheetKt.INSTANCE;
                return unit;
            }
            // Kind 15 alone reads the settings dialog holder; kinds 16 and 17 use the download
            // section holder, and kinds 18 and 19 use the settings header holder.
            case 15: {
                // Each holder is a distinct class, so the first kind used from each group starts a
                // separate initialization, and the other kinds in that group find it already done.
                ComposableSingletons$SettingsDialogKt singletons = ComposableSingletons$SettingsDialogKt.INSTANCE;
                return unit;
            }
            case 16: {
                ComposableSingletons$SettingsDownloadSectionKt singletons = ComposableSingletons$SettingsDownloadSectionKt.INSTANCE;
                return unit;
            }
            case 17: {
                ComposableSingletons$SettingsDownloadSectionKt singletons = ComposableSingletons$SettingsDownloadSectionKt.INSTANCE;
                return unit;
            }
            case 18: {
                ComposableSingletons$SettingsHeaderKt singletons = ComposableSingletons$SettingsHeaderKt.INSTANCE;
                return unit;
            }
            case 19: {
                ComposableSingletons$SettingsHeaderKt singletons = ComposableSingletons$SettingsHeaderKt.INSTANCE;
                return unit;
            }
            // Kinds 20 through 28 and the default all read the settings screen holder, so kind 25,
            // kind 40 and kind -3 give the same result.
            case 20: {
                ComposableSingletons$SettingsScreenKt singletons = ComposableSingletons$SettingsScreenKt.INSTANCE;
                return unit;
            }
            case 21: {
                ComposableSingletons$SettingsScreenKt singletons = ComposableSingletons$SettingsScreenKt.INSTANCE;
                return unit;
            }
            case 22: {
                ComposableSingletons$SettingsScreenKt singletons = ComposableSingletons$SettingsScreenKt.INSTANCE;
                return unit;
            }
            case 23: {
                ComposableSingletons$SettingsScreenKt singletons = ComposableSingletons$SettingsScreenKt.INSTANCE;
                return unit;
            }
            case 24: {
                ComposableSingletons$SettingsScreenKt singletons = ComposableSingletons$SettingsScreenKt.INSTANCE;
                return unit;
            }
            case 25: {
                ComposableSingletons$SettingsScreenKt singletons = ComposableSingletons$SettingsScreenKt.INSTANCE;
                return unit;
            }
            case 26: {
                ComposableSingletons$SettingsScreenKt singletons = ComposableSingletons$SettingsScreenKt.INSTANCE;
                return unit;
            }
            case 27: {
                ComposableSingletons$SettingsScreenKt singletons = ComposableSingletons$SettingsScreenKt.INSTANCE;
                return unit;
            }
            case 28: {
                ComposableSingletons$SettingsScreenKt singletons = ComposableSingletons$SettingsScreenKt.INSTANCE;
                return unit;
            }
            // Because the default matches the settings screen cases, a new kind that is not given
            // its own case behaves like kinds 20 to 28.
            default: {
                ComposableSingletons$SettingsScreenKt singletons = ComposableSingletons$SettingsScreenKt.INSTANCE;
                return unit;
            }
        }
    }
}
