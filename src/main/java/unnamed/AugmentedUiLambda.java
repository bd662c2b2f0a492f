/*
 * Puts thirty composable entry points behind one Function2 class. Each entry point takes only a
 * Composer and a flag word. The variant field chooses which one invoke calls, and the changed
 * field supplies the flag word. Every branch follows the same steps: cast the Composer, unbox and
 * drop the Integer, set bit 0 on the stored flags, run them through updateChangedFlags and call
 * the selected function. Variants 0 to 28 have explicit cases, and every other value, including
 * negative ones, reaches the default branch. Instances hold no other state, and neither field is
 * reassigned.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.CameraPermissionDialogKt;
import com.sollazo.designsystem.component.CelestialObjectInfoPopupKt;
import com.sollazo.feature.augmented.presentation.components.AugmentedSkyViewInformationOverlayKt;
import com.sollazo.feature.augmented.presentation.settings.AugmentedSettingsContentKt;
import com.sollazo.feature.augmented.presentation.settings.AugmentedSettingsMenuKt;
import com.sollazo.feature.location.presentation.components.BortleLightPollutionMapPreviewKt;
import com.sollazo.feature.settings.presentation.backup.BackupOptionsBottomSheetKt;
import com.sollazo.feature.settings.presentation.backup.BackupProgressDialogKt;
import com.sollazo.feature.skyview.presentation.CelestialObjectPopupComposeKt;
import com.sollazo.feature.skyview.presentation.CelestialObjectPopupLegacyStyleKt;
import com.sollazo.feature.telescope.presentation.control.BetaFeedbackBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.BortleScalePickerKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.AuroraCardKt;
import com.sollazo.mobileobservatorypro.presentation.compose.components.BortleScaleSelectorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AugmentedUiLambda implements Function2 {
    /**
     * variant selects the branch in invoke. changed is the flag word every branch passes on after
     * setting bit 0.
     */
    public final int variant;
    public final int changed;

    /**
     * The constructor takes its parameters in the opposite order to the field list: the first int
     * is the changed flags and the second is the variant. So new AugmentedUiLambda(0, 5) selects
     * renderAuroraCardWithDataPreview with a changed value of 0.
     */
    public AugmentedUiLambda(int i, int i2) {
        this.variant = i2;
        this.changed = i;
    }

    /**
     * Every branch returns Unit.INSTANCE, and none of them uses any per-variant data. To add an
     * entry point, add a case with an unused number above the default, because the default catches
     * every unmatched number.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A variant outside 0 to 28 does not fail. It falls to the default branch and renders
        // PreviewLegacyStyle.
        switch (this.variant) {
            case 0:
                // In every case the incoming Integer is unboxed and discarded. The stored changed
                // value gets bit 0 set and goes through updateChangedFlags.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AugmentedSettingsContentKt.starsSettingsPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AugmentedSettingsContentKt.displaySettingsPreview(composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Worked example of the flag step: a stored changed of 4 gives 4 | 1 = 5, and 5 is
            // what updateChangedFlags receives. A stored 5 already has bit 0 set, so it stays 5.
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                AugmentedSettingsMenuKt.PreviewAugmentedSettingsMenu(composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                AugmentedSkyViewInformationOverlayKt.NoTwilightPreview(composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variants 3 and 4 both call into AugmentedSkyViewInformationOverlayKt and differ only
            // in which function they call.
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                AugmentedSkyViewInformationOverlayKt.Preview(composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variants 5 to 7 all target AuroraCardKt. Callers choose among them by number, so
            // renumbering these cases changes what existing instances draw.
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                AuroraCardKt.renderAuroraCardWithDataPreview(composer6, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                AuroraCardKt.renderAuroraCardLoadingPreview(composer7, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                AuroraCardKt.renderAuroraCardErrorPreview(composer8, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variants 8 to 11 go to the backup classes: one BackupOptionsBottomSheetKt function
            // and three BackupProgressDialogKt functions.
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                BackupOptionsBottomSheetKt.backupOptionsPreview(composer9, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                BackupProgressDialogKt.CopyingMediaPreview(composer10, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                BackupProgressDialogKt.PreparingPreview(composer11, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                BackupProgressDialogKt.ExportingPreview(composer12, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variant 12 is the only branch that reaches BetaFeedbackBottomSheetKt.
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                BetaFeedbackBottomSheetKt.showBetaFeedbackPreview(composer13, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variants 13 to 16 reach three different classes. Variants 14 and 15 both use
            // BortleScalePickerKt.
            case 13:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                BortleLightPollutionMapPreviewKt.BortleLightPollutionMapPreviewPreviewWithFlags(composer14, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                BortleScalePickerKt.preview(composer15, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                BortleScalePickerKt.noneSelectedPreview(composer16, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                BortleScaleSelectorKt.PreviewBortleScaleSelector(composer17, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variant 17 is the only branch that uses CameraPermissionDialogKt.
            case 17:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                CameraPermissionDialogKt.CameraPermissionDialogPreviewEntry(composer18, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variants 18 to 25 are eight consecutive cases that all call
            // CelestialObjectInfoPopupKt. Variant 18's function is the only one in that group
            // whose name has no Preview in it.
            case 18:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).intValue();
                CelestialObjectInfoPopupKt.showHudDivider(composer19, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).intValue();
                CelestialObjectInfoPopupKt.phonePortraitCollapsedPreview(composer20, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).intValue();
                CelestialObjectInfoPopupKt.landscapeExpandedPreview(composer21, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).intValue();
                CelestialObjectInfoPopupKt.landscapeCollapsedPreview(composer22, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).intValue();
                CelestialObjectInfoPopupKt.tabletLandscapeTopStripPreview(composer23, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                ((Integer) obj2).intValue();
                CelestialObjectInfoPopupKt.tabletPortraitTopStripPreview(composer24, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj;
                ((Integer) obj2).intValue();
                CelestialObjectInfoPopupKt.phonePortraitExpandedPreview(composer25, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj;
                ((Integer) obj2).intValue();
                CelestialObjectInfoPopupKt.redFilterPreview(composer26, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variants 26 and 27 use CelestialObjectPopupComposeKt. Variant 28 and the default
            // branch both use CelestialObjectPopupLegacyStyleKt.
            case 26:
                Composer composer27 = (Composer) obj;
                ((Integer) obj2).intValue();
                CelestialObjectPopupComposeKt.preview(composer27, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) obj;
                ((Integer) obj2).intValue();
                CelestialObjectPopupComposeKt.collapsedPreview(composer28, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 28:
                Composer composer29 = (Composer) obj;
                ((Integer) obj2).intValue();
                CelestialObjectPopupLegacyStyleKt.PreviewLiveMode(composer29, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // The default branch has no number of its own. It is reached for 29 and for any other
            // unlisted value, such as -1 or 100.
            default:
                Composer composer30 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Like every other branch, this one passes only the Composer and the updated
                // flags.
                CelestialObjectPopupLegacyStyleKt.PreviewLegacyStyle(composer30, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
