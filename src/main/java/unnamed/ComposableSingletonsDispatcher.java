/*
 * Routes a composable call to one of 30 precompiled composable lambdas, picked by the index fixed
 * at construction. invoke casts its two arguments to Composer and Integer and hands them unchanged
 * to the selected static method. It returns that method's result as is. Apart from the index,
 * nothing is kept between calls.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ComposableSingletons$CameraPermissionDialogKt;
import com.sollazo.designsystem.component.ComposableSingletons$CelestialObjectInfoPopupKt;
import com.sollazo.feature.augmented.presentation.ComposableSingletons$AugmentedSkyViewScreenKt;
import com.sollazo.feature.location.presentation.components.ComposableSingletons$BortleLightPollutionMapPreviewKt;
import com.sollazo.feature.settings.presentation.backup.ComposableSingletons$BackupOptionsBottomSheetKt;
import com.sollazo.feature.settings.presentation.backup.ComposableSingletons$BackupProgressDialogKt;
import com.sollazo.feature.skyview.presentation.ComposableSingletons$CelestialObjectPopupComposeKt;
import com.sollazo.feature.telescope.presentation.control.ComposableSingletons$BetaFeedbackBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ComposableSingletons$BortleScalePickerKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.ComposableSingletons$AuroraCardKt;
import com.sollazo.mobileobservatorypro.presentation.compose.components.ComposableSingletons$BortleScaleSelectorKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsDispatcher implements Function2 {
    /**
     * Selects the target: values 0 to 28 map to explicit cases, and every other value, negative
     * ones included, lands on the default.
     */
    public final int index;

    public ComposableSingletonsDispatcher(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The changed mask arrives boxed. A non-Integer argument throws ClassCastException here,
        // while a null stays null and reaches the target.
        Integer num     = (Integer) changedArg;
        int i           = this.index;
        switch (i) {
            // Indices 0 to 2 go to the augmented sky view screen singletons.
            case 0:
                return ComposableSingletons$AugmentedSkyViewScreenKt.searchIcon(composer, num);
            case 1:
                return ComposableSingletons$AugmentedSkyViewScreenKt.menuIcon(composer, num);
            case 2:
                return ComposableSingletons$AugmentedSkyViewScreenKt.menuIconDefault(composer, num);
            // Indices 3 to 5 go to the aurora card lambdas.
            case 3:
                return ComposableSingletons$AuroraCardKt.auroraInfoIconContent(composer, num);
            case 4:
                return ComposableSingletons$AuroraCardKt.auroraLoadedContent(composer, num);
            case 5:
                return ComposableSingletons$AuroraCardKt.auroraErrorContent(composer, num);
            // Index 6 goes to the backup options sheet, and 7 to 9 go to the three backup progress
            // dialog stages.
            case 6:
                return ComposableSingletons$BackupOptionsBottomSheetKt.bottomSheet(composer, num);
            case 7:
                return ComposableSingletons$BackupProgressDialogKt.preparingDialog(composer, num);
            case 8:
                return ComposableSingletons$BackupProgressDialogKt.exportingDialog(composer, num);
            case 9:
                return ComposableSingletons$BackupProgressDialogKt.copyingMediaDialog(composer, num);
            // Indices 10 to 15 all resolve to lambdas of the beta feedback bottom sheet.
            case 10:
                return ComposableSingletons$BetaFeedbackBottomSheetKt.telescopeModelLabel(composer, num);
            case 11:
                return ComposableSingletons$BetaFeedbackBottomSheetKt.writtenLabel(composer, num);
            case 12:
                return ComposableSingletons$BetaFeedbackBottomSheetKt.checkIconLabel(composer, num);
            case 13:
                return ComposableSingletons$BetaFeedbackBottomSheetKt.checkIconSecondLabel(composer, num);
            case 14:
                return ComposableSingletons$BetaFeedbackBottomSheetKt.checkIconThirdLabel(composer, num);
            case 15:
                return ComposableSingletons$BetaFeedbackBottomSheetKt.bottomSheetLabel(composer, num);
            // Indices 16 to 20 cover the Bortle map preview, picker and selector lambdas.
            case 16:
                return ComposableSingletons$BortleLightPollutionMapPreviewKt.bortleMapPreviewContent(composer, num);
            case 17:
                return ComposableSingletons$BortleScalePickerKt.lambda1Content(composer, num);
            case 18:
                return ComposableSingletons$BortleScalePickerKt.lambda2Content(composer, num);
            case 19:
                return ComposableSingletons$BortleScaleSelectorKt.invokeSkyQualityManualLambda(composer, num);
            case 20:
                return ComposableSingletons$BortleScaleSelectorKt.invokeBortleScaleSelectorLambda(composer, num);
            // Index 21 is the camera permission dialog; 22 to 28 are seven variants from the
            // celestial object info popup.
            case 21:
                return ComposableSingletons$CameraPermissionDialogKt.invoke(composer, num);
            case 22:
                return ComposableSingletons$CelestialObjectInfoPopupKt.renderPopupVisible(composer, num);
            case 23:
                return ComposableSingletons$CelestialObjectInfoPopupKt.renderPopupDefault(composer, num);
            case 24:
                return ComposableSingletons$CelestialObjectInfoPopupKt.renderPopupVisibleAlt(composer, num);
            case 25:
                return ComposableSingletons$CelestialObjectInfoPopupKt.renderPopupDefaultAlt(composer, num);
            case 26:
                return ComposableSingletons$CelestialObjectInfoPopupKt.renderPopupHidden(composer, num);
            case 27:
                return ComposableSingletons$CelestialObjectInfoPopupKt.renderPopupSecondary(composer, num);
            case 28:
                return ComposableSingletons$CelestialObjectInfoPopupKt.renderPopupHighlight(composer, num);
            // Index 29 and any out-of-range value end here, so a bad index renders the close icon
            // content instead of failing.
            default:
                return ComposableSingletons$CelestialObjectPopupComposeKt.closeIconContent(composer, num);
        }
    }
}
