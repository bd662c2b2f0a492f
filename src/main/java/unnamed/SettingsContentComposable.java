/*
 * Bundles one call to a settings composable, or to one of two other composables, as a two-argument
 * function that is invoked with a Composer. The kind field selects the branch in invoke. The
 * target field holds the single object that branch casts and passes on, and changedFlags and flags
 * become the call's two int arguments. Cases 0 to 12 and 14 to 22 set bit 0 of changedFlags and
 * pass it through updateChangedFlags, while case 13 and the default branch pass it unchanged in
 * their own argument order. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.core.domain.model.SkyQualitySurroundingsAnalysis;
import com.sollazo.designsystem.component.MOSkyQualityGuidanceCardKt;
import com.sollazo.feature.augmented.presentation.settings.AugmentedAtmosphereSettingsViewModel;
import com.sollazo.feature.augmented.presentation.settings.AugmentedConstellationSettingsViewModel;
import com.sollazo.feature.augmented.presentation.settings.AugmentedDeepSkySettingsViewModel;
import com.sollazo.feature.augmented.presentation.settings.AugmentedDisplaySettingsViewModel;
import com.sollazo.feature.augmented.presentation.settings.AugmentedLabelsSettingsViewModel;
import com.sollazo.feature.augmented.presentation.settings.AugmentedLandscapeSettingsViewModel;
import com.sollazo.feature.augmented.presentation.settings.AugmentedMarkerLinesSettingsViewModel;
import com.sollazo.feature.augmented.presentation.settings.AugmentedMilkyWaySettingsViewModel;
import com.sollazo.feature.augmented.presentation.settings.AugmentedOverlaySettingsViewModel;
import com.sollazo.feature.augmented.presentation.settings.AugmentedResetDefaultsViewModel;
import com.sollazo.feature.augmented.presentation.settings.AugmentedSatelliteSettingsViewModel;
import com.sollazo.feature.augmented.presentation.settings.AugmentedSettingsContentKt;
import com.sollazo.feature.augmented.presentation.settings.AugmentedStarsSettingsViewModel;
import com.sollazo.feature.augmented.presentation.settings.AugmentedTelradSettingsViewModel;
import com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereConstellationSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereDeepSkySettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereDisplaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereDisplaySettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereLabelsSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereMarkerLinesSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereMilkyWaySettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereResetDefaultsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereResetDefaultsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSatelliteSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.OverlaySettingsContentKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.OverlaySettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsContentComposable implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 22 each name one composable, and any other value,
     * including the 23 set by the Function0 constructor, reaches the confirm-bar call in the
     * default branch.
     */
    public final int kind;
    /**
     * The single argument for the chosen composable; its runtime type must match the cast in that
     * kind's branch, or invoke throws ClassCastException.
     */
    public final Object target;
    /**
     * Changed mask handed to the composable; most branches OR in bit 0 and run it through
     * updateChangedFlags, while case 13 and default use it as stored.
     */
    public final int changedFlags;
    /**
     * Passed unchanged as the last argument of every call in invoke.
     */
    public final int flags;

    /**
     * Only for the multi-select confirm bar: kind is fixed at 23, which no case matches, so invoke
     * always takes the default branch and casts target back to Function0.
     */
    public SettingsContentComposable(int changedFlags, Function0 target, int flags) {
        this.kind = 23;
        this.changedFlags = changedFlags;
        this.target = target;
        this.flags = flags;
    }

    /**
     * General form, where the caller picks kind and must supply a target of the type that kind's
     * branch casts to; the parameter order differs from the Function0 constructor.
     */
    public SettingsContentComposable(Object target, int changedFlags, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // The changed argument must be a non-null Integer, because each branch unboxes it; the
        // mask that reaches the composable is always the stored changedFlags.
        switch (kind) {
            case 0: {
                AugmentedTelradSettingsViewModel augmentedTelradSettingsViewModel = (AugmentedTelradSettingsViewModel) target;
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                // changedFlags | 1 sets bit 0, so a stored 6 becomes 7 and a stored 7 stays 7
                // before updateChangedFlags sees it.
                AugmentedSettingsContentKt.AugmentedTelradSettingsContent(augmentedTelradSettingsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), flags);
                return Unit.INSTANCE;
            }

            case 1: {
                // Target must be the augmented atmosphere view model; the call follows the same
                // mask handling as case 0.
                AugmentedAtmosphereSettingsViewModel augmentedAtmosphereSettingsViewModel = (AugmentedAtmosphereSettingsViewModel) target;
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                AugmentedSettingsContentKt.AugmentedAtmosphereSettingsContent(augmentedAtmosphereSettingsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), flags);
                return Unit.INSTANCE;
            }

            case 2: {
                // Marker-line settings for the augmented view; a target of any other type fails at
                // this cast before any composition work starts.
                AugmentedMarkerLinesSettingsViewModel augmentedMarkerLinesSettingsViewModel = (AugmentedMarkerLinesSettingsViewModel) target;
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                AugmentedSettingsContentKt.AugmentedMarkerLinesSettingsContent(augmentedMarkerLinesSettingsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), flags);
                return Unit.INSTANCE;
            }

            case 3: {
                // Landscape settings branch; as in case 0, a stored changedFlags of 0 reaches
                // updateChangedFlags as 1.
                AugmentedLandscapeSettingsViewModel augmentedLandscapeSettingsViewModel = (AugmentedLandscapeSettingsViewModel) target;
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                AugmentedSettingsContentKt.AugmentedLandscapeSettingsContent(augmentedLandscapeSettingsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), flags);
                return Unit.INSTANCE;
            }

            case 4: {
                // Deep-sky settings branch; the view model is the only value taken from target,
                // and flags goes through untouched.
                AugmentedDeepSkySettingsViewModel augmentedDeepSkySettingsViewModel = (AugmentedDeepSkySettingsViewModel) target;
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                AugmentedSettingsContentKt.AugmentedDeepSkySettingsContent(augmentedDeepSkySettingsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), flags);
                return Unit.INSTANCE;
            }

            case 5: {
                // Satellite settings branch, with the same cast, mask and flags handling as cases
                // 0 to 4.
                AugmentedSatelliteSettingsViewModel augmentedSatelliteSettingsViewModel = (AugmentedSatelliteSettingsViewModel) target;
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                AugmentedSettingsContentKt.AugmentedSatelliteSettingsContent(augmentedSatelliteSettingsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), flags);
                return Unit.INSTANCE;
            }

            case 6: {
                // Target here is the augmented overlay view model, which is a different type from
                // the OverlaySettingsViewModel used by case 14.
                AugmentedOverlaySettingsViewModel augmentedOverlaySettingsViewModel = (AugmentedOverlaySettingsViewModel) target;
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                AugmentedSettingsContentKt.AugmentedOverlaySettingsContent(augmentedOverlaySettingsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), flags);
                return Unit.INSTANCE;
            }

            case 7: {
                // Milky Way settings branch; the view model cast must match, or ClassCastException
                // is thrown here.
                AugmentedMilkyWaySettingsViewModel augmentedMilkyWaySettingsViewModel = (AugmentedMilkyWaySettingsViewModel) target;
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                AugmentedSettingsContentKt.AugmentedMilkyWaySettingsContent(augmentedMilkyWaySettingsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), flags);
                return Unit.INSTANCE;
            }

            case 8: {
                // Constellation settings branch for the augmented view, forwarding the ORed and
                // updated mask.
                AugmentedConstellationSettingsViewModel augmentedConstellationSettingsViewModel = (AugmentedConstellationSettingsViewModel) target;
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                AugmentedSettingsContentKt.AugmentedConstellationSettingsContent(augmentedConstellationSettingsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), flags);
                return Unit.INSTANCE;
            }

            case 9: {
                // Stars settings branch; the mask and flags are handled the same way as in case 0.
                AugmentedStarsSettingsViewModel augmentedStarsSettingsViewModel = (AugmentedStarsSettingsViewModel) target;
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                AugmentedSettingsContentKt.AugmentedStarsSettingsContent(augmentedStarsSettingsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), flags);
                return Unit.INSTANCE;
            }

            case 10: {
                // Display settings branch for the augmented view; this is the last of the
                // view-model settings with that naming before labels and reset.
                AugmentedDisplaySettingsViewModel augmentedDisplaySettingsViewModel = (AugmentedDisplaySettingsViewModel) target;
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                AugmentedSettingsContentKt.AugmentedDisplaySettingsContent(augmentedDisplaySettingsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), flags);
                return Unit.INSTANCE;
            }

            case 11: {
                // Labels settings branch, again with bit 0 forced on in the forwarded mask.
                AugmentedLabelsSettingsViewModel augmentedLabelsSettingsViewModel = (AugmentedLabelsSettingsViewModel) target;
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                AugmentedSettingsContentKt.AugmentedLabelsSettingsContent(augmentedLabelsSettingsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), flags);
                return Unit.INSTANCE;
            }

            case 12: {
                // Reset-defaults branch, calling AugmentedResetDefaultsSettingsContent with the
                // reset view model as its only object argument.
                AugmentedResetDefaultsViewModel augmentedResetDefaultsViewModel = (AugmentedResetDefaultsViewModel) target;
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                AugmentedSettingsContentKt.AugmentedResetDefaultsSettingsContent(augmentedResetDefaultsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), flags);
                return Unit.INSTANCE;
            }

            case 13: {
                // Unlike the view-model cases, target is a SkyQualitySurroundingsAnalysis value.
                SkyQualitySurroundingsAnalysis skyQualitySurroundingsAnalysis = (SkyQualitySurroundingsAnalysis) target;
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                // changedFlags goes in before the composer and is neither ORed with 1 nor passed
                // through updateChangedFlags.
                MOSkyQualityGuidanceCardKt.nearbyAdvice(skyQualitySurroundingsAnalysis, changedFlags, composer, flags);
                return Unit.INSTANCE;
            }

            case 14: {
                // Overlay settings from the sky-view package, handled with the ORed and updated
                // mask like the augmented cases.
                OverlaySettingsViewModel overlaySettingsViewModel = (OverlaySettingsViewModel) target;
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                OverlaySettingsContentKt.OverlaySettingsContent(overlaySettingsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), flags);
                return Unit.INSTANCE;
            }

            case 15: {
                // Cases 15 to 22 cover the planisphere screens; this one passes the display view
                // model to PlanisphereDisplaySettingsContent.
                PlanisphereDisplaySettingsViewModel planisphereDisplaySettingsViewModel = (PlanisphereDisplaySettingsViewModel) target;
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                PlanisphereDisplaySettingsDialogKt.PlanisphereDisplaySettingsContent(planisphereDisplaySettingsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), flags);
                return Unit.INSTANCE;
            }

            case 16: {
                // Planisphere reset-defaults branch, calling the content function defined
                // alongside its reset dialog.
                PlanisphereResetDefaultsViewModel planisphereResetDefaultsViewModel = (PlanisphereResetDefaultsViewModel) target;
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                PlanisphereResetDefaultsSettingsDialogKt.PlanisphereResetDefaultsSettingsContent(planisphereResetDefaultsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), flags);
                return Unit.INSTANCE;
            }

            case 17: {
                // Constellation settings for the planisphere, drawn from
                // PlanisphereSettingsBottomSheetKt like cases 18 to 22.
                PlanisphereConstellationSettingsViewModel planisphereConstellationSettingsViewModel = (PlanisphereConstellationSettingsViewModel) target;
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                PlanisphereSettingsBottomSheetKt.PlanisphereConstellationSettingsContent(planisphereConstellationSettingsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), flags);
                return Unit.INSTANCE;
            }

            case 18: {
                // Planisphere marker-line settings, with the same cast-then-call pattern.
                PlanisphereMarkerLinesSettingsViewModel planisphereMarkerLinesSettingsViewModel = (PlanisphereMarkerLinesSettingsViewModel) target;
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                PlanisphereSettingsBottomSheetKt.PlanisphereMarkerLinesSettingsContent(planisphereMarkerLinesSettingsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), flags);
                return Unit.INSTANCE;
            }

            case 19: {
                // Planisphere Milky Way settings; the view model type must match exactly.
                PlanisphereMilkyWaySettingsViewModel planisphereMilkyWaySettingsViewModel = (PlanisphereMilkyWaySettingsViewModel) target;
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                PlanisphereSettingsBottomSheetKt.PlanisphereMilkyWaySettingsContent(planisphereMilkyWaySettingsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), flags);
                return Unit.INSTANCE;
            }

            case 20: {
                // Planisphere satellite settings branch.
                PlanisphereSatelliteSettingsViewModel planisphereSatelliteSettingsViewModel = (PlanisphereSatelliteSettingsViewModel) target;
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                PlanisphereSettingsBottomSheetKt.PlanisphereSatelliteSettingsContent(planisphereSatelliteSettingsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), flags);
                return Unit.INSTANCE;
            }

            case 21: {
                // Planisphere labels settings branch.
                PlanisphereLabelsSettingsViewModel planisphereLabelsSettingsViewModel = (PlanisphereLabelsSettingsViewModel) target;
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                PlanisphereSettingsBottomSheetKt.PlanisphereLabelsSettingsContent(planisphereLabelsSettingsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), flags);
                return Unit.INSTANCE;
            }

            case 22: {
                // Planisphere deep-sky settings branch, the highest numbered case.
                PlanisphereDeepSkySettingsViewModel planisphereDeepSkySettingsViewModel = (PlanisphereDeepSkySettingsViewModel) target;
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                PlanisphereSettingsBottomSheetKt.PlanisphereDeepSkySettingsContent(planisphereDeepSkySettingsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), flags);
                return Unit.INSTANCE;
            }

            default: {
                // Reached for kind 23 from the Function0 constructor and for any other unmatched
                // kind; a non-Function0 target throws ClassCastException here.
                Function0 function0 = (Function0) target;
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                // As in case 13, changedFlags comes first and is passed exactly as stored,
                // followed by the function, the composer and flags.
                VisibleObjectsBottomSheetKt.multiSelectConfirmBar(changedFlags, function0, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
