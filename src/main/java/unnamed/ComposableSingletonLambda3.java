/*
 * Builds a two-argument callback whose integer, fixed at construction, selects one of thirty
 * branches. Most branches treat the first argument as a Compose Composer and the second as a boxed
 * Integer, and pass both to a static method on a ComposableSingletons holder, returning that
 * method's result unchanged. Variants 5 to 11 instead require two Double arguments. They unbox
 * both, read the GotoPanelKt holder's INSTANCE and return Unit. Any value outside 0 to 28 runs the
 * default branch, which delegates to LocationListItemKt.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ComposableSingletons$GuidedTourOverlayKt;
import com.sollazo.designsystem.component.ComposableSingletons$HorizonComputeProgressBarKt;
import com.sollazo.designsystem.component.ComposableSingletons$LocationFetchFailedDialogKt;
import com.sollazo.feature.location.presentation.components.ComposableSingletons$LocationListItemKt;
import com.sollazo.feature.telescope.presentation.control.components.ComposableSingletons$GotoPanelKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.ComposableSingletons$IssNotificationsSectionKt;
import com.sollazo.mobileobservatorypro.presentation.compose.ComposableSingletons$LandscapeSettingsComposeKt;
import com.sollazo.mobileobservatorypro.presentation.compose.ComposableSingletons$LandscapeSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$ImportSceneBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$LabelsSettingsDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements the raw Function2 type, so both arguments arrive as Object and a wrong argument type
 * shows up only at run time, as a ClassCastException inside invoke.
 */
public final class ComposableSingletonLambda3 implements Function2 {
    /**
     * Selects the branch and is fixed for the object's life. It is not validated, so any unlisted
     * int ends in the default branch.
     */
    public final int variant;

    public ComposableSingletonLambda3(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only variants 5 to 11 return this value; every other branch returns whatever its
        // delegate method returns.
        Unit unit = Unit.INSTANCE;
        // Each branch checks argument types by casting, so a callback built for one variant must
        // only be invoked with the argument types that branch expects.
        switch (this.variant) {
            case 0:
                // The casts run before the delegate is called, so a first argument that is not a
                // Composer throws ClassCastException and the delegate never runs.
                return ComposableSingletons$GotoPanelKt.previewClearTargetIcon((Composer) obj, (Integer) obj2);
            case 1:
                return ComposableSingletons$GotoPanelKt.previewRaInput((Composer) obj, (Integer) obj2);
            case 2:
                return ComposableSingletons$GotoPanelKt.previewRaRange((Composer) obj, (Integer) obj2);
            case 3:
                return ComposableSingletons$GotoPanelKt.previewDecInput((Composer) obj, (Integer) obj2);
            case 4:
                return ComposableSingletons$GotoPanelKt.previewDecRange((Composer) obj, (Integer) obj2);
            // Both arguments must be non-null Doubles: a null fails during unboxing with
            // NullPointerException, and an Integer fails the cast. For example, (1.5, 2.0) returns
            // Unit, while (1, 2.0) throws at the first cast. The numbers themselves never change
            // the result.
            case 5: {
                ((Double) obj).doubleValue();
                ((Double) obj2).doubleValue();
                // The first read of this static field can trigger static initialisation of
                // GotoPanelKt; later reads just return it.
                ComposableSingletons$GotoPanelKt singletons = ComposableSingletons$GotoPanelKt.INSTANCE;
                return unit;
            }
            case 6: {
                ((Double) obj).doubleValue();
                ((Double) obj2).doubleValue();
                // Variants 6 to 11 repeat variant 5 step for step, so any value from 5 to 11 gives
                // the same checks and the same Unit result.
                ComposableSingletons$GotoPanelKt singletons = ComposableSingletons$GotoPanelKt.INSTANCE;
                return unit;
            }
            case 7: {
                ((Double) obj).doubleValue();
                ((Double) obj2).doubleValue();
                ComposableSingletons$GotoPanelKt singletons = ComposableSingletons$GotoPanelKt.INSTANCE;
                return unit;
            }
            case 8: {
                ((Double) obj).doubleValue();
                ((Double) obj2).doubleValue();
                ComposableSingletons$GotoPanelKt singletons = ComposableSingletons$GotoPanelKt.INSTANCE;
                return unit;
            }
            case 9: {
                ((Double) obj).doubleValue();
                ((Double) obj2).doubleValue();
                ComposableSingletons$GotoPanelKt singletons = ComposableSingletons$GotoPanelKt.INSTANCE;
                return unit;
            }
            case 10: {
                ((Double) obj).doubleValue();
                ((Double) obj2).doubleValue();
                ComposableSingletons$GotoPanelKt singletons = ComposableSingletons$GotoPanelKt.INSTANCE;
                return unit;
            }
            case 11: {
                ((Double) obj).doubleValue();
                ((Double) obj2).doubleValue();
                ComposableSingletons$GotoPanelKt singletons = ComposableSingletons$GotoPanelKt.INSTANCE;
                return unit;
            }
            case 12:
                // Variants 12 and 13 go back to the Composer and Integer form and again target
                // GotoPanelKt, like 0 to 4.
                return ComposableSingletons$GotoPanelKt.previewHmsLabel((Composer) obj, (Integer) obj2);
            case 13:
                return ComposableSingletons$GotoPanelKt.previewSaturnPanel((Composer) obj, (Integer) obj2);
            case 14:
                // From 14 onward, each holder class gets one or two consecutive variants, in the
                // order the cases are listed.
                return ComposableSingletons$GuidedTourOverlayKt.guidedTourOverlay((Composer) obj, (Integer) obj2);
            case 15:
                return ComposableSingletons$HorizonComputeProgressBarKt.horizonProgressBar((Composer) obj, (Integer) obj2);
            case 16:
                return ComposableSingletons$HorizonComputeProgressBarKt.horizonProgressBarDefault((Composer) obj, (Integer) obj2);
            case 17:
                return ComposableSingletons$ImportSceneBottomSheetKt.importSceneBottomSheet((Composer) obj, (Integer) obj2);
            case 18:
                return ComposableSingletons$ImportSceneBottomSheetKt.importSceneBottomSheetAlt((Composer) obj, (Integer) obj2);
            case 19:
                return ComposableSingletons$IssNotificationsSectionKt.issNotificationsSection((Composer) obj, (Integer) obj2);
            case 20:
                return ComposableSingletons$IssNotificationsSectionKt.issNotificationsSectionAlt((Composer) obj, (Integer) obj2);
            case 21:
                return ComposableSingletons$LabelsSettingsDialogKt.labelsSettingsDialog((Composer) obj, (Integer) obj2);
            case 22:
                return ComposableSingletons$LandscapeSettingsComposeKt.landscapeSettingsScreenContent((Composer) obj, (Integer) obj2);
            case 23:
                return ComposableSingletons$LandscapeSettingsComposeKt.landscapeSettingsPreviewContent((Composer) obj, (Integer) obj2);
            case 24:
                return ComposableSingletons$LandscapeSettingsDialogKt.landscapeSettingsDialogContent((Composer) obj, (Integer) obj2);
            case 25:
                return ComposableSingletons$LocationFetchFailedDialogKt.locationFetchFailedDialog((Composer) obj, (Integer) obj2);
            case 26:
                // Variants 26, 27, 28 and the default all delegate to LocationListItemKt, each
                // through a different method.
                return ComposableSingletons$LocationListItemKt.optionsIcon((Composer) obj, (Integer) obj2);
            case 27:
                return ComposableSingletons$LocationListItemKt.editText((Composer) obj, (Integer) obj2);
            case 28:
                return ComposableSingletons$LocationListItemKt.editIcon((Composer) obj, (Integer) obj2);
            default:
                // Reached by 29 and by every other unlisted int, including negatives. For example,
                // -1 forwards its arguments to setAsHomeText.
                return ComposableSingletons$LocationListItemKt.setAsHomeText((Composer) obj, (Integer) obj2);
        }
    }
}
