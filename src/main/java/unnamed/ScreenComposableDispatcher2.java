/*
 * Adapts thirty composable lambda bodies from the settings, backup restore, sky view, telescope
 * and supporter screens to Function3, with the int selector fixed at construction choosing the
 * body. invoke casts p0 to the receiver the chosen body expects, p1 to Composer and p2 to Integer,
 * and returns the body's result. Selector 3 is the one exception: it only reads a singleton
 * instance and returns Unit without touching its arguments.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ComposableSingletons$SkeletonLoaderKt;
import com.sollazo.feature.location.presentation.ComposableSingletons$SkyQualityMapScreenKt;
import com.sollazo.feature.location.presentation.components.ComposableSingletons$SkyQualitySummaryCardKt;
import com.sollazo.feature.premium.presentation.ComposableSingletons$SupporterScreenKt;
import com.sollazo.feature.settings.presentation.ComposableSingletons$SettingsScreenKt;
import com.sollazo.feature.settings.presentation.backup.ComposableSingletons$RestorePreviewBottomSheetKt;
import com.sollazo.feature.settings.presentation.backup.ComposableSingletons$RestoreProgressDialogKt;
import com.sollazo.feature.skyview.presentation.ComposableSingletons$SkyViewScreenKt;
import com.sollazo.feature.solarsystem3d.presentation.ComposableSingletons$SolarSystem3DScreenKt;
import com.sollazo.feature.telescope.presentation.connection.ComposableSingletons$TelescopeConnectionScreenKt;
import com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.ComposableSingletons$SaturnMoonsScreenKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.ComposableSingletons$SkyViewScenesScreenKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.ComposableSingletons$SaveSceneDialogKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.ComposableSingletons$SceneDetailsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.ComposableSingletons$SunScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$StarsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.ComposableSingletons$SolarSystem3DSettingsBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// Dispatches to one of several composable lambda bodies, chosen by selector.
public final class ScreenComposableDispatcher2 implements Function3 {
    /**
     * Values 0 to 28 have their own case; anything else, negative or too large, runs the default
     * telescope body.
     */
    public final int selector;
    public ScreenComposableDispatcher2(int selector) { this.selector = selector; }
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Receivers vary by case: RowScope, ColumnScope, AnimatedVisibilityScope, SnackbarData,
        // BoxWithConstraintsScope, BoxScope or LazyItemScope. A caller that passes another type
        // for its selector gets a ClassCastException.
        switch (selector) {
            // Cases 0 to 2 come from the backup restore sheet and dialog, and all take a RowScope.
            case 0: return ComposableSingletons$RestorePreviewBottomSheetKt.lambda$1089071015$lambda$4((RowScope) p0, (Composer) p1, (Integer) p2);
            case 1: return ComposableSingletons$RestoreProgressDialogKt.lambda$1635453958$lambda$1((RowScope) p0, (Composer) p1, (Integer) p2);
            case 2: return ComposableSingletons$RestoreProgressDialogKt.lambda$2078687617$lambda$3((RowScope) p0, (Composer) p1, (Integer) p2);
            // p0, p1 and p2 are never cast here, so this case accepts any arguments, including
            // nulls, and always yields Unit.INSTANCE. Reading INSTANCE still forces the singleton
            // class to be initialized.
            case 3: { ComposableSingletons$SaturnMoonsScreenKt saturnMoons = ComposableSingletons$SaturnMoonsScreenKt.INSTANCE; return Unit.INSTANCE; }
            // Cases 4 to 7 are scene dialog and scene details sheet bodies, each on a RowScope.
            case 4: return ComposableSingletons$SaveSceneDialogKt.lambda$1681962092$lambda$5((RowScope) p0, (Composer) p1, (Integer) p2);
            case 5: return ComposableSingletons$SaveSceneDialogKt.lambda$2107261481$lambda$4((RowScope) p0, (Composer) p1, (Integer) p2);
            case 6: return ComposableSingletons$SceneDetailsBottomSheetKt.lambda$1652399223$lambda$5((RowScope) p0, (Composer) p1, (Integer) p2);
            case 7: return ComposableSingletons$SceneDetailsBottomSheetKt.lambda$895541428$lambda$4((RowScope) p0, (Composer) p1, (Integer) p2);
            // Cases 8 to 11 are four settings screen bodies, all on a RowScope.
            case 8: return ComposableSingletons$SettingsScreenKt.lambda$1724226591$lambda$3((RowScope) p0, (Composer) p1, (Integer) p2);
            case 9: return ComposableSingletons$SettingsScreenKt.lambda$278947028$lambda$17((RowScope) p0, (Composer) p1, (Integer) p2);
            case 10: return ComposableSingletons$SettingsScreenKt.lambda$295287941$lambda$15((RowScope) p0, (Composer) p1, (Integer) p2);
            case 11: return ComposableSingletons$SettingsScreenKt.lambda$865490116$lambda$9((RowScope) p0, (Composer) p1, (Integer) p2);
            // Case 12 is the skeleton loader body and takes a ColumnScope.
            case 12: return ComposableSingletons$SkeletonLoaderKt.lambda$0$lambda$0((ColumnScope) p0, (Composer) p1, (Integer) p2);
            // Cases 13 and 17 both require an AnimatedVisibilityScope as their receiver.
            case 13: return ComposableSingletons$SkyQualityMapScreenKt.lambda$1211554271$lambda$2$lambda$1((AnimatedVisibilityScope) p0, (Composer) p1, (Integer) p2);
            case 14: return ComposableSingletons$SkyQualitySummaryCardKt.lambda$800756765$lambda$3((ColumnScope) p0, (Composer) p1, (Integer) p2);
            // Cases 15, 16, 18 and 22 take SnackbarData rather than a layout scope.
            case 15: return ComposableSingletons$SkyViewScenesScreenKt.lambda$1263454273$lambda$1((SnackbarData) p0, (Composer) p1, (Integer) p2);
            case 16: return ComposableSingletons$SkyViewScreenKt.lambda$1013929299$lambda$6((SnackbarData) p0, (Composer) p1, (Integer) p2);
            case 17: return ComposableSingletons$SkyViewScreenKt.lambda$1703290400$lambda$17((AnimatedVisibilityScope) p0, (Composer) p1, (Integer) p2);
            case 18: return ComposableSingletons$SolarSystem3DScreenKt.lambda$1009677982$lambda$0((SnackbarData) p0, (Composer) p1, (Integer) p2);
            case 19: return ComposableSingletons$SolarSystem3DSettingsBottomSheetKt.lambda$1588414131$lambda$7$lambda$6((RowScope) p0, (Composer) p1, (Integer) p2);
            // Case 20 is the only body on a BoxWithConstraintsScope, and case 21 is the only one
            // on a BoxScope.
            case 20: return ComposableSingletons$StarsSettingsDialogKt.lambda$2004827653$lambda$0((BoxWithConstraintsScope) p0, (Composer) p1, (Integer) p2);
            case 21: return ComposableSingletons$SunScreenKt.lambda$1941364128$lambda$0((BoxScope) p0, (Composer) p1, (Integer) p2);
            case 22: return ComposableSingletons$SupporterScreenKt.lambda$287573048$lambda$3((SnackbarData) p0, (Composer) p1, (Integer) p2);
            // Cases 23 to 27 are supporter screen bodies on a LazyItemScope, so each must be
            // invoked with a lazy list item scope.
            case 23: return ComposableSingletons$SupporterScreenKt.lambda$476034965$lambda$4((LazyItemScope) p0, (Composer) p1, (Integer) p2);
            case 24: return ComposableSingletons$SupporterScreenKt.lambda$646937189$lambda$9((LazyItemScope) p0, (Composer) p1, (Integer) p2);
            case 25: return ComposableSingletons$SupporterScreenKt.lambda$667408848$lambda$11((LazyItemScope) p0, (Composer) p1, (Integer) p2);
            case 26: return ComposableSingletons$SupporterScreenKt.lambda$688626339$lambda$8((LazyItemScope) p0, (Composer) p1, (Integer) p2);
            case 27: return ComposableSingletons$SupporterScreenKt.lambda$724211816$lambda$13((LazyItemScope) p0, (Composer) p1, (Integer) p2);
            // Case 28 and the default body both come from the telescope connection screen and take
            // a RowScope.
            case 28: return ComposableSingletons$TelescopeConnectionScreenKt.lambda$1817523995$lambda$8((RowScope) p0, (Composer) p1, (Integer) p2);
            // Selector 29 lands here, and so does any unmatched value; for example, selector 40
            // renders this body instead of failing.
            default: return ComposableSingletons$TelescopeConnectionScreenKt.lambda$1918998163$lambda$9((RowScope) p0, (Composer) p1, (Integer) p2);
        }
    }
}
