/*
 * Dispatches a two-argument call to one of many composable-singleton members, chosen by the index
 * fixed at construction. For most indices the two arguments are a Composer and an Integer. They
 * are cast and passed straight to a static member, and that member's result is returned as is.
 * Indices 5, 12, 13, 14 and 22, and any index below 0 or above 28, instead take typed values: a
 * display group and a Boolean, two Floats, two Integers, two TimeSteps, or two Strings. These
 * branches check or unbox the values and fall through to return Unit. The caller must match the
 * argument types to the index, or a ClassCastException follows.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ComposableSingletons$RiseSetCardKt;
import com.sollazo.designsystem.component.ComposableSingletons$SatelliteEarthMapCardKt;
import com.sollazo.domain.model.TimeStep;
import com.sollazo.feature.events.presentation.components.ComposableSingletons$SavePresetDialogKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ComposableSingletons$SatelliteDetailsCardKt;
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation.ComposableSingletons$SatelliteDatabaseOverviewScreenKt;
import com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.ComposableSingletons$SaturnMoonsScreenKt;
import com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.components.ComposableSingletons$SaturnMoonsSpiralControlBarKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.ComposableSingletons$SaveSceneDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.satellites.ComposableSingletons$SatelliteDisplayGroupControlsKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$SatelliteSettingsDialogKt;
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument lambdas of several composable singletons, distinguished by the index passed to the constructor.
 * Some indices render singleton content, the others are no-op callbacks that return Unit.
 */
public final class ComposableSingletonsLambda4 implements Function2 {
    /**
     * Final, so one instance always takes the same branch of invoke.
     */
    public final int index;

    public ComposableSingletonsLambda4(int index) {
        this.index = index;
    }

    /**
     * The casts are checked only at run time: with index 0, passing a String as the first argument
     * throws ClassCastException before any composable code runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (index) {
            case 0:
                // The Composer and the Integer are forwarded unchanged, and the callee's return
                // value becomes this method's result, so no Unit is added on this path.
                return ComposableSingletons$RiseSetCardKt.neverRisesCard((Composer) obj, (Integer) obj2);
            case 1:
                return ComposableSingletons$RiseSetCardKt.blankRiseSetCard((Composer) obj, (Integer) obj2);
            case 2:
                return ComposableSingletons$SatelliteDatabaseOverviewScreenKt.overviewContent((Composer) obj, (Integer) obj2);
            case 3:
                return ComposableSingletons$SatelliteDetailsCardKt.detailsContent((Composer) obj, (Integer) obj2);
            case 4:
                return ComposableSingletons$SatelliteDisplayGroupControlsKt.groupControlsContent((Composer) obj, (Integer) obj2);
            // Takes a SatelliteDisplayGroup and a Boolean rather than a Composer; the Boolean is
            // only unboxed, so a null flag throws NullPointerException and a non-Boolean throws
            // ClassCastException.
            case 5: {
                SatelliteDisplayGroup group = (SatelliteDisplayGroup) obj;
                ((Boolean) obj2).booleanValue();
                // The singleton is read into an unused local, and the branch then breaks to the
                // shared Unit return.
                ComposableSingletons$SatelliteDisplayGroupControlsKt singletons = ComposableSingletons$SatelliteDisplayGroupControlsKt.INSTANCE;
                // getClass() acts as a null check here: a null group throws NullPointerException.
                group.getClass();
                break;
            }
            case 6:
                return ComposableSingletons$SatelliteEarthMapCardKt.earthMapBox((Composer) obj, (Integer) obj2);
            case 7:
                return ComposableSingletons$SatelliteEarthMapCardKt.satelliteEarthMapCard((Composer) obj, (Integer) obj2);
            case 8:
                return ComposableSingletons$SatelliteSettingsDialogKt.settingsContent((Composer) obj, (Integer) obj2);
            case 9:
                return ComposableSingletons$SaturnMoonsScreenKt.titleContent((Composer) obj, (Integer) obj2);
            case 10:
                return ComposableSingletons$SaturnMoonsScreenKt.navigationIconContent((Composer) obj, (Integer) obj2);
            case 11:
                return ComposableSingletons$SaturnMoonsScreenKt.actionsContent((Composer) obj, (Integer) obj2);
            // Both Floats are cast and null-checked, their values are not otherwise read, and the
            // branch ends at the shared Unit return.
            case 12: {
                ((Float) obj).getClass();
                ((Float) obj2).getClass();
                ComposableSingletons$SaturnMoonsScreenKt singletons = ComposableSingletons$SaturnMoonsScreenKt.INSTANCE;
                break;
            }
            // Same shape as index 12 but for two Integers; for example, invoke(3, 4) on index 13
            // returns Unit after the checks, while invoke(3f, 4f) throws ClassCastException.
            case 13: {
                ((Integer) obj).getClass();
                ((Integer) obj2).getClass();
                ComposableSingletons$SaturnMoonsScreenKt singletons = ComposableSingletons$SaturnMoonsScreenKt.INSTANCE;
                break;
            }
            // Both arguments are cast to TimeStep, but only the first is null-checked, so a null
            // second step passes without error.
            case 14: {
                TimeStep step = (TimeStep) obj;
                TimeStep otherStep = (TimeStep) obj2;
                ComposableSingletons$SaturnMoonsScreenKt singletons = ComposableSingletons$SaturnMoonsScreenKt.INSTANCE;
                step.getClass();
                break;
            }
            case 15:
                return ComposableSingletons$SaturnMoonsSpiralControlBarKt.controlBarContent((Composer) obj, (Integer) obj2);
            case 16:
                return ComposableSingletons$SavePresetDialogKt.titleContent((Composer) obj, (Integer) obj2);
            case 17:
                return ComposableSingletons$SavePresetDialogKt.textContent((Composer) obj, (Integer) obj2);
            case 18:
                return ComposableSingletons$SavePresetDialogKt.confirmButtonContent((Composer) obj, (Integer) obj2);
            case 19:
                return ComposableSingletons$SavePresetDialogKt.dismissButtonContent((Composer) obj, (Integer) obj2);
            case 20:
                return ComposableSingletons$SavePresetDialogKt.labelContent((Composer) obj, (Integer) obj2);
            case 21:
                return ComposableSingletons$SaveSceneDialogKt.titleContent((Composer) obj, (Integer) obj2);
            // Takes two Strings, casts both and null-checks both, then returns Unit; the default
            // branch repeats this exact check.
            case 22: {
                String firstText = (String) obj;
                String secondText = (String) obj2;
                ComposableSingletons$SaveSceneDialogKt singletons = ComposableSingletons$SaveSceneDialogKt.INSTANCE;
                firstText.getClass();
                secondText.getClass();
                break;
            }
            case 23:
                return ComposableSingletons$SaveSceneDialogKt.nameLabelContent((Composer) obj, (Integer) obj2);
            case 24:
                return ComposableSingletons$SaveSceneDialogKt.descriptionLabelContent((Composer) obj, (Integer) obj2);
            case 25:
                return ComposableSingletons$SaveSceneDialogKt.confirmButtonContent((Composer) obj, (Integer) obj2);
            case 26:
                return ComposableSingletons$SaveSceneDialogKt.dismissButtonContent((Composer) obj, (Integer) obj2);
            case 27:
                return ComposableSingletons$SaveSceneDialogKt.namePlaceholderContent((Composer) obj, (Integer) obj2);
            case 28:
                return ComposableSingletons$SaveSceneDialogKt.descriptionPlaceholderContent((Composer) obj, (Integer) obj2);
            // Reached for any index outside 0 to 28, including negatives; for example, index 29
            // with two Strings returns Unit, while a null first String throws
            // NullPointerException.
            default: {
                String firstText = (String) obj;
                String secondText = (String) obj2;
                ComposableSingletons$SaveSceneDialogKt singletons = ComposableSingletons$SaveSceneDialogKt.INSTANCE;
                firstText.getClass();
                secondText.getClass();
                break;
            }
        }
        // Only the branches that break reach this line; the delegating branches return before it.
        return Unit.INSTANCE;
    }
}
