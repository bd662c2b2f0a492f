/*
 * Lets one Function2 type stand in for many composable content functions. Each instance stores a
 * case index. Invoke casts its two arguments to a Composer and an Integer changed value and
 * forwards them to the static function that index selects. The targets cover the 3D solar system
 * screen and its settings sheet and menu, the solar system database screen, the ephemeris cards, a
 * search row, a settings dialog, the splash screen and progress indicator, and the starmap card
 * and control buttons. Whatever the target returns is handed back unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ComposableSingletons$SolarSystemEphemerisCardKt;
import com.sollazo.designsystem.component.ComposableSingletons$SplashProgressIndicatorKt;
import com.sollazo.designsystem.component.ComposableSingletons$StarEphemerisCardKt;
import com.sollazo.feature.solarsystem3d.presentation.ComposableSingletons$SolarSystem3DScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ComposableSingletons$StarmapCardKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ComposableSingletons$StarmapControlButtonsKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.ComposableSingletons$SolarSystemRowKt;
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation.ComposableSingletons$SolarSystemDatabaseScreenKt;
import com.sollazo.mobileobservatorypro.feature.splash.presentation.ComposableSingletons$SplashScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$SolarSystemSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.ComposableSingletons$SolarSystem3DSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.ComposableSingletons$SolarSystem3DSettingsMenuKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonLambda implements Function2 {
    /**
     * Set once in the constructor; values 0 to 28 pick a specific target, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int caseIndex;

    public ComposableSingletonLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * The casts are unchecked, so a non-Composer first argument or a non-Integer second argument
     * throws ClassCastException before any target runs. The Integer is forwarded boxed, so a null
     * second argument reaches the target as null.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.caseIndex;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        // Cases are grouped by the class that holds the target: 0 to 4 are the 3D screen, 5 to 7
        // its settings bottom sheet, 8 to 10 its settings menu, and 11 and 12 the database screen.
        switch (index) {
            case 0:
                return ComposableSingletons$SolarSystem3DScreenKt.searchIcon(composer, num);
            case 1:
                return ComposableSingletons$SolarSystem3DScreenKt.menuIcon(composer, num);
            case 2:
                return ComposableSingletons$SolarSystem3DScreenKt.resetZoomIcon(composer, num);
            case 3:
                return ComposableSingletons$SolarSystem3DScreenKt.skyViewLabelsIcon(composer, num);
            case 4:
                return ComposableSingletons$SolarSystem3DScreenKt.previewScreen(composer, num);
            case 5:
                return ComposableSingletons$SolarSystem3DSettingsBottomSheetKt.emptyContent(composer, num);
            case 6:
                return ComposableSingletons$SolarSystem3DSettingsBottomSheetKt.celestialObjectsSheetContent(composer, num);
            case 7:
                return ComposableSingletons$SolarSystem3DSettingsBottomSheetKt.visualEffectsSheetContent(composer, num);
            case 8:
                return ComposableSingletons$SolarSystem3DSettingsMenuKt.centerSunLabelContent(composer, num);
            case 9:
                return ComposableSingletons$SolarSystem3DSettingsMenuKt.settingsTitleContent(composer, num);
            case 10:
                return ComposableSingletons$SolarSystem3DSettingsMenuKt.settingsMenuContent(composer, num);
            case 11:
                return ComposableSingletons$SolarSystemDatabaseScreenKt.invokeScreenContent(composer, num);
            case 12:
                return ComposableSingletons$SolarSystemDatabaseScreenKt.invokePreviewContent(composer, num);
            case 13:
                // Cases 13 to 15 are the solar system ephemeris card; cases 15 and 24 both call a
                // method named emptyCard, but on different classes.
                return ComposableSingletons$SolarSystemEphemerisCardKt.aquariusCard(composer, num);
            case 14:
                return ComposableSingletons$SolarSystemEphemerisCardKt.geminiCard(composer, num);
            case 15:
                return ComposableSingletons$SolarSystemEphemerisCardKt.emptyCard(composer, num);
            case 16:
                return ComposableSingletons$SolarSystemRowKt.solarSystemRowPreviewContent(composer, num);
            case 17:
                return ComposableSingletons$SolarSystemSettingsDialogKt.invokeSolarSystemSettingsEmpty(composer, num);
            case 18:
                // Cases 18 to 21 cover the splash progress indicator and the splash screen, with
                // two functions each.
                return ComposableSingletons$SplashProgressIndicatorKt.initializing(composer, num);
            case 19:
                return ComposableSingletons$SplashProgressIndicatorKt.loading(composer, num);
            case 20:
                return ComposableSingletons$SplashScreenKt.previewContent(composer, num);
            case 21:
                return ComposableSingletons$SplashScreenKt.indeterminatePreviewContent(composer, num);
            case 22:
                return ComposableSingletons$StarEphemerisCardKt.orionCard(composer, num);
            case 23:
                return ComposableSingletons$StarEphemerisCardKt.canisMajorCard(composer, num);
            case 24:
                return ComposableSingletons$StarEphemerisCardKt.emptyCard(composer, num);
            case 25:
                // Cases 25 to 28 all go to the starmap card class.
                return ComposableSingletons$StarmapCardKt.starmapCardLarge(composer, num);
            case 26:
                return ComposableSingletons$StarmapCardKt.starmapCardEmpty(composer, num);
            case 27:
                return ComposableSingletons$StarmapCardKt.starmapCard(composer, num);
            case 28:
                return ComposableSingletons$StarmapCardKt.starmapCardPreview(composer, num);
            // Reached by index 29 and by any index outside 0..28, so an unexpected index still
            // renders the starmap control buttons instead of throwing.
            default:
                return ComposableSingletons$StarmapControlButtonsKt.starmapControlButtonsPreview(composer, num);
        }
    }
}
