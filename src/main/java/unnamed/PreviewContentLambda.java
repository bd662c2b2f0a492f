/*
 * Restart lambda for thirty argument-free composables, most of them previews, selected by an int
 * variant. It carries only the variant and a changed mask, so every target takes just a Composer
 * and an int. On each call it casts the first argument to Composer, unboxes and ignores the
 * Integer, and re-invokes the composable the variant chooses. Variants 0 to 28 map one to one onto
 * cases, and any other value, including negative ones, renders the empty Kp index chart preview.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.FullscreenBackgroundKt;
import com.sollazo.designsystem.component.FunFactsCardKt;
import com.sollazo.designsystem.component.GeneralDataCardKt;
import com.sollazo.designsystem.component.GenericDialogKt;
import com.sollazo.designsystem.component.GlobalDateTimePickerHostKt;
import com.sollazo.designsystem.component.GuidedTourOverlayKt;
import com.sollazo.designsystem.component.HorizonComputeProgressBarKt;
import com.sollazo.feature.equipment.presentation.components.FovPreviewKt;
import com.sollazo.feature.location.presentation.HorizonEditorDialogKt;
import com.sollazo.feature.premium.presentation.components.GlowingButtonKt;
import com.sollazo.feature.telescope.presentation.control.components.GotoPanelKt;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.GalileanSatellitesScreenKt;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.components.GalileanSatellitesControlBarKt;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.components.GalileanSatellitesSpiralControlBarKt;
import com.sollazo.mobileobservatorypro.feature.glossary.presentation.GlossaryScreenKt;
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterScreenKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.IssNotificationsSectionKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.KpIndexChartKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsContentKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ImportSceneBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewContentLambda implements Function2 {
    /**
     * Chooses which composable is restarted. It is fixed at construction and read on every call.
     */
    public final int variant;
    /**
     * Captured changed mask of the composable being restarted. Each call refreshes this value
     * rather than using the Integer passed to `invoke`.
     */
    public final int changed;

    /**
     * The mask comes first and the variant second. For example, new PreviewContentLambda(0, 13)
     * restarts the glossary screen preview, but swapping the two arguments would select variant 0,
     * FovFrameSettingsContentKt.rebuildPreview, with a mask of 13.
     */
    public PreviewContentLambda(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every variant sets the forced bit on changed and passes it through
        // updateChangedFlags.
        switch (this.variant) {
            // Variants 0 and 1 restart FovFrameSettingsContentKt.rebuildPreview and
            // FovPreviewKt.previewFovPreview. Like every case, they return Unit.INSTANCE to the
            // recomposer.
            case 0:
                ((Integer) obj2).intValue();
                FovFrameSettingsContentKt.rebuildPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                FovPreviewKt.previewFovPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variant 2 restarts the fullscreen background preview from the design-system
            // component package.
            case 2:
                ((Integer) obj2).intValue();
                FullscreenBackgroundKt.renderFullscreenBackgroundPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variants 3 to 5 all come from FunFactsCardKt: the card preview, the skeleton and the
            // loading preview. Each card state has its own variant number, so adding a state means
            // adding a case and a number here.
            case 3:
                ((Integer) obj2).intValue();
                FunFactsCardKt.renderFunFactsCardPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).intValue();
                FunFactsCardKt.renderFunFactsCardSkeleton((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                ((Integer) obj2).intValue();
                FunFactsCardKt.renderFunFactsCardLoadingPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                ((Integer) obj2).intValue();
                GalileanSatellitesControlBarKt.GalileanSatellitesControlBarPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variants 6 to 8 restart the Galilean satellites control bar, the full screen and the
            // spiral control bar previews, in that order.
            case 7:
                ((Integer) obj2).intValue();
                GalileanSatellitesScreenKt.GalileanSatellitesScreenPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                ((Integer) obj2).intValue();
                GalileanSatellitesSpiralControlBarKt.GalileanSatellitesSpiralControlBarPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variant 9 restarts the general data card preview. Variants 10 and 11 restart the
            // GenericDialogKt previews with actions and without them.
            case 9:
                ((Integer) obj2).intValue();
                GeneralDataCardKt.previewGeneralDataCard((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                ((Integer) obj2).intValue();
                GenericDialogKt.previewGenericDialogWithActions((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                ((Integer) obj2).intValue();
                GenericDialogKt.previewGenericDialog((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variant 12 restarts GlobalDateTimePickerHost. Like every target here, it takes only
            // the Composer and the refreshed mask.
            case 12:
                ((Integer) obj2).intValue();
                GlobalDateTimePickerHostKt.GlobalDateTimePickerHost((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variant 13 restarts the glossary screen preview. Variants 14 and 15 restart the
            // secondary button and glowing button previews from the premium components package.
            case 13:
                ((Integer) obj2).intValue();
                GlossaryScreenKt.recomposeGlossaryScreenPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                ((Integer) obj2).intValue();
                GlowingButtonKt.showSecondaryButtonPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                ((Integer) obj2).intValue();
                GlowingButtonKt.showGlowingButtonPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variants 16 to 19 restart the four GotoPanelKt previews: with a target, with a list,
            // below the horizon and empty.
            case 16:
                ((Integer) obj2).intValue();
                GotoPanelKt.withTargetPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                ((Integer) obj2).intValue();
                GotoPanelKt.withListPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 18:
                ((Integer) obj2).intValue();
                GotoPanelKt.belowHorizonPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 19:
                ((Integer) obj2).intValue();
                GotoPanelKt.emptyPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variants 20 and 21 restart the guided tour overlay preview and the help center
            // screen preview.
            case 20:
                ((Integer) obj2).intValue();
                GuidedTourOverlayKt.previewGuidedTourOverlay((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 21:
                ((Integer) obj2).intValue();
                HelpCenterScreenKt.previewHelpCenterScreen((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variants 22 and 23 restart the indeterminate and determinate previews from
            // HorizonComputeProgressBarKt. Variant 24 restarts the preview in
            // HorizonEditorDialogKt.
            case 22:
                ((Integer) obj2).intValue();
                HorizonComputeProgressBarKt.horizonComputeProgressBarIndeterminatePreviewEntry((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 23:
                ((Integer) obj2).intValue();
                HorizonComputeProgressBarKt.horizonComputeProgressBarDeterminatePreviewEntry((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 24:
                ((Integer) obj2).intValue();
                HorizonEditorDialogKt.preview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variants 25 and 26 restart the import scene bottom sheet preview without and with a
            // warning.
            case 25:
                ((Integer) obj2).intValue();
                ImportSceneBottomSheetKt.previewImportSceneBottomSheet((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 26:
                ((Integer) obj2).intValue();
                ImportSceneBottomSheetKt.previewImportSceneBottomSheetWithWarning((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variants 27 and 28 restart the IssNotificationsSectionKt enabled and disabled
            // previews.
            case 27:
                ((Integer) obj2).intValue();
                IssNotificationsSectionKt.showEnabledPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 28:
                ((Integer) obj2).intValue();
                IssNotificationsSectionKt.showDisabledPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Catch-all branch: any variant outside 0 to 28 lands here. An out-of-range number
            // renders KpIndexChartKt's empty preview instead of throwing.
            default:
                ((Integer) obj2).intValue();
                KpIndexChartKt.invokeKpIndexChartEmptyPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
