/*
 * Calls one of thirty no-argument composables, chosen by kind, with the Composer passed as the
 * first argument. Each case takes the captured changed word, sets bit 0, runs it through
 * updateChangedFlags, passes it on and then returns Unit. The one exception is kind 21, which
 * forwards the raw word, the Composer and the Integer to
 * SavePresetDialogKt.restartSavePresetDialogPreview and returns whatever that call returns. The
 * instance holds only kind and the changed word, so nothing varies between invocations except the
 * Composer it receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.RiseSetCardKt;
import com.sollazo.designsystem.component.SatelliteEarthMapCardKt;
import com.sollazo.feature.events.presentation.components.SavePresetDialogKt;
import com.sollazo.feature.settings.presentation.backup.RestoreProgressDialogKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.SatelliteDetailsCardKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.SatelliteGoogleMapCardKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.SeeingTransparencyPickerKt;
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation.SatelliteDatabaseOverviewScreenKt;
import com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.SaturnMoonsScreenKt;
import com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.components.SaturnMoonsSpiralControlBarKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.SearchScreenKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SearchBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SearchResultsListKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.SaveSceneDialogKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.SceneDetailsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.satellites.SatelliteDisplayGroupControlsKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SatelliteSettingsDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * All targets share this class and differ only in the kind number given to the constructor; kinds
 * outside 0 to 28 all reach SeeingTransparencyPickerPreview.
 */
public final class ScreenComposableInvoker implements Function2 {
    /**
     * Selects the target; values 0 to 28 map one to one onto the explicit cases below.
     */
    public final int kind;

    /**
     * The changed word captured when this lambda was created; it is never modified, and bit 0 is
     * added only to the value passed on, not to this field.
     */
    public final int changedFlags;

    /**
     * The parameters come as changedFlags first and kind second, the reverse of the field order,
     * so swapping the arguments selects a different composable without any error.
     */
    public ScreenComposableInvoker(int changedFlags, int kind) {
        this.kind = kind;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The branch depends on kind alone; the Integer argument never affects which composable is
        // called.
        switch (this.kind) {
            case 0: {
                // Casting the second argument to Integer and calling getClass throws for null or a
                // wrong type; the number itself is discarded because each target gets the captured
                // changed word instead.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // For a captured word of 4 the callee receives updateChangedFlags(5); every case
                // except 21 applies the same transformation.
                RestoreProgressDialogKt.RestoreProgressDialogPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                RestoreProgressDialogKt.RestoreProgressDialogAlternatePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Kinds 2 to 7 all target RiseSetCardKt and differ only in which of its six functions
            // they call.
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                RiseSetCardKt.RiseSetCardPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                RiseSetCardKt.RiseSetCardAlternatePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                RiseSetCardKt.RiseSetCardCompactPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                RiseSetCardKt.RiseSetCardSecondaryPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                RiseSetCardKt.RiseSetCardExtendedPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                RiseSetCardKt.RiseSetCardMinimalPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SatelliteDatabaseOverviewScreenKt.SatelliteDatabaseOverviewScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SatelliteDetailsCardKt.SatelliteDetailsCardPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SatelliteDisplayGroupControlsKt.SatelliteDisplayGroupControlsPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SatelliteEarthMapCardKt.SatelliteEarthMapCardPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Two classes are named SatelliteEarthMapCardKt: the imported one serves kind 11,
                // while kind 12 uses the full objectdetail package name to reach
                // ShowSatelliteMapSkeleton.
                com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.SatelliteEarthMapCardKt.ShowSatelliteMapSkeleton(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SatelliteGoogleMapCardKt.SatelliteGoogleMapCardPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SatelliteGoogleMapCardKt.SatelliteGoogleMapCardAlternatePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SatelliteSettingsDialogKt.SatelliteSettingsDialogPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Kinds 16 and 17 unbox with intValue instead of calling getClass; the effect is the
            // same, NullPointerException for null and ClassCastException for other types, and the
            // value is still unused.
            case 16: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SaturnMoonsScreenKt.SaturnMoonsScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SaturnMoonsSpiralControlBarKt.SaturnMoonsSpiralControlBarPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SavePresetDialogKt.SavePresetDialogPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SavePresetDialogKt.SavePresetDialogAlternatePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SavePresetDialogKt.SavePresetDialogCompactPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Kind 21 does no cast and no OR here: the raw changed word, the Composer and the
            // Integer go straight to restartSavePresetDialogPreview, and its return value, not
            // Unit, is returned.
            case 21:
                return SavePresetDialogKt.restartSavePresetDialogPreview(this.changedFlags, (Composer) obj, (Integer) obj2);
            // Kinds 18 to 22 all target SavePresetDialogKt, and only 21 goes through the separate
            // restart function.
            case 22: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SavePresetDialogKt.SavePresetDialogSecondaryPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SaveSceneDialogKt.SaveSceneDialogPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SaveSceneDialogKt.SaveSceneDialogAlternatePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Kinds 23 to 28 each call a different function from the scene and search components,
            // one function per kind.
            case 25: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SceneDetailsBottomSheetKt.SceneDetailsBottomSheetPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SearchBottomSheetKt.SearchBottomSheetPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SearchResultsListKt.SearchResultsListPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SearchScreenKt.SearchScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Kind 29 and every other unmatched value, negatives included, call
            // SeeingTransparencyPickerPreview, so an out-of-range kind does not fail but runs this
            // composable.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SeeingTransparencyPickerKt.SeeingTransparencyPickerPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
