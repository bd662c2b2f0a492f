/*
 * Selects one of thirty composables that take no arguments of their own and calls it with the
 * Composer given to invoke and the changed mask captured at construction. Kinds 0 to 28 each map
 * to one named function. Every other value, including 29 and negatives, reaches
 * planisphereLabelsSettingsDialogPreview. Every branch returns Unit, and the changedFlags argument
 * passed to invoke is never read.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.OrbitalDataCardKt;
import com.sollazo.designsystem.component.PhysicalDataCardKt;
import com.sollazo.designsystem.component.PhysicalEphemerisCardKt;
import com.sollazo.feature.planisphere.presentation.components.PlanisphereInformationOverlayKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.PhotosSectionKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.ObservingListPreviewIconKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereAtmosphereSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereConstellationSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereDeepSkySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereDisplaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereLabelsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.OverlaySettingsContentKt;
import com.sollazo.mobileobservatorypro.presentation.offscreentest.OffscreenRenderTestScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PanelContentDispatcher implements Function2 {
    // Selects which composable this lambda renders
    public final int kind;
    /**
     * Passed unchanged as the second argument to whichever composable kind selects; invoke does
     * not merge it with changedFlags.
     */
    public final int changed;

    /**
     * Takes changed first and kind second, the reverse of the field order, so swapped arguments
     * would silently pick a different composable.
     */
    public PanelContentDispatcher(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    /**
     * The instance is immutable, so repeated invocations always target the same composable.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedFlags) {
        Unit unit = Unit.INSTANCE;
        int selectedKind = this.kind;
        int storedChanged = this.changed;
        // The cast throws ClassCastException if invoke gets anything other than a Composer, before
        // any composable is selected.
        Composer composer = (Composer) composerArg;
        switch (selectedKind) {
            case 0:
                // Kinds 0 to 3 cover the four ObservingListPreviewIconKt functions in order, first
                // to fourth.
                ObservingListPreviewIconKt.firstIconPreview(composer, storedChanged);
                return unit;
            case 1:
                ObservingListPreviewIconKt.secondIconPreview(composer, storedChanged);
                return unit;
            case 2:
                ObservingListPreviewIconKt.thirdIconPreview(composer, storedChanged);
                return unit;
            case 3:
                ObservingListPreviewIconKt.fourthIconPreview(composer, storedChanged);
                return unit;
            case 4:
                // Kinds 4 to 6 select the three ObservingListsScreenKt functions, and 7 and 8
                // select the two ObservingPlanGeneratorScreenKt ones.
                ObservingListsScreenKt.firstListsScreenPreview(composer, storedChanged);
                return unit;
            case 5:
                ObservingListsScreenKt.secondListsScreenPreview(composer, storedChanged);
                return unit;
            case 6:
                ObservingListsScreenKt.thirdListsScreenPreview(composer, storedChanged);
                return unit;
            case 7:
                ObservingPlanGeneratorScreenKt.firstPlanGeneratorPreview(composer, storedChanged);
                return unit;
            case 8:
                ObservingPlanGeneratorScreenKt.secondPlanGeneratorPreview(composer, storedChanged);
                return unit;
            case 9:
                // Kind 9 is the single OffscreenRenderTestScreenKt entry; kinds 10 to 12 then
                // cover the three OrbitalDataCardKt functions.
                OffscreenRenderTestScreenKt.offscreenRenderTestPreview(composer, storedChanged);
                return unit;
            case 10:
                OrbitalDataCardKt.firstOrbitalDataCardPreview(composer, storedChanged);
                return unit;
            case 11:
                OrbitalDataCardKt.secondOrbitalDataCardPreview(composer, storedChanged);
                return unit;
            case 12:
                OrbitalDataCardKt.thirdOrbitalDataCardPreview(composer, storedChanged);
                return unit;
            case 13:
                // Kind 13 stands alone; 14 and 15 cover PhotosSectionKt, and 16 to 19 cover the
                // four PhysicalDataCardKt functions.
                OverlaySettingsContentKt.overlaySettingsContentPreview(composer, storedChanged);
                return unit;
            case 14:
                PhotosSectionKt.firstPhotosSectionPreview(composer, storedChanged);
                return unit;
            case 15:
                PhotosSectionKt.secondPhotosSectionPreview(composer, storedChanged);
                return unit;
            case 16:
                PhysicalDataCardKt.firstPhysicalDataCardPreview(composer, storedChanged);
                return unit;
            case 17:
                PhysicalDataCardKt.secondPhysicalDataCardPreview(composer, storedChanged);
                return unit;
            case 18:
                PhysicalDataCardKt.thirdPhysicalDataCardPreview(composer, storedChanged);
                return unit;
            case 19:
                PhysicalDataCardKt.fourthPhysicalDataCardPreview(composer, storedChanged);
                return unit;
            case 20:
                // Kinds 20 to 22 cover the three PhysicalEphemerisCardKt functions, first to
                // third.
                PhysicalEphemerisCardKt.firstPhysicalEphemerisCardPreview(composer, storedChanged);
                return unit;
            case 21:
                PhysicalEphemerisCardKt.secondPhysicalEphemerisCardPreview(composer, storedChanged);
                return unit;
            case 22:
                PhysicalEphemerisCardKt.thirdPhysicalEphemerisCardPreview(composer, storedChanged);
                return unit;
            case 23:
                // Kinds 23 to 26 each call one planisphere settings dialog function, one per file,
                // in alphabetical order of the file names.
                PlanisphereAtmosphereSettingsDialogKt.planisphereAtmosphereSettingsDialogPreview(composer, storedChanged);
                return unit;
            case 24:
                PlanisphereConstellationSettingsDialogKt.planisphereConstellationSettingsDialogPreview(composer, storedChanged);
                return unit;
            case 25:
                PlanisphereDeepSkySettingsDialogKt.planisphereDeepSkySettingsDialogPreview(composer, storedChanged);
                return unit;
            case 26:
                PlanisphereDisplaySettingsDialogKt.planisphereDisplaySettingsDialogPreview(composer, storedChanged);
                return unit;
            case 27:
                // Kinds 27 and 28 cover the two PlanisphereInformationOverlayKt functions.
                PlanisphereInformationOverlayKt.firstInformationOverlayPreview(composer, storedChanged);
                return unit;
            case 28:
                PlanisphereInformationOverlayKt.secondInformationOverlayPreview(composer, storedChanged);
                return unit;
            default:
                // Reached for kind 29 and also for any out-of-range kind, so an invalid kind
                // renders this function instead of failing.
                PlanisphereLabelsSettingsDialogKt.planisphereLabelsSettingsDialogPreview(composer, storedChanged);
                return unit;
        }
    }
}
