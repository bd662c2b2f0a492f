/*
 * Routes one callback taking a Composer and an Integer to one of thirty composable entry points,
 * chosen by the kind index fixed at construction. invoke null-checks the incoming Integer, passes
 * the Composer and the stored changedFlags on, and returns Unit from every branch. Kinds 0 to 28
 * each select one target, and every other value falls to the default restore-progress dialog. Most
 * targets are restart helpers that get the flags unchanged, while the preview and ReportDrawn
 * targets get flags with the lowest bit set and passed through updateChangedFlags.
 */
package unnamed;

import androidx.activity.compose.ReportDrawnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.PopupButtonsTooltipDialogKt;
import com.sollazo.designsystem.component.PositionCardKt;
import com.sollazo.feature.planisphere.presentation.PlanisphereObjectPopupKt;
import com.sollazo.feature.planisphere.presentation.PlanisphereScreenKt;
import com.sollazo.feature.premium.presentation.PremiumScreenKt;
import com.sollazo.feature.premium.presentation.components.PremiumFeatureCarouselKt;
import com.sollazo.feature.premium.presentation.components.PricingCardKt;
import com.sollazo.feature.settings.presentation.backup.RestorePreviewBottomSheetKt;
import com.sollazo.feature.settings.presentation.backup.RestoreProgressDialogKt;
import com.sollazo.feature.telescope.presentation.connection.ProtocolSelectionBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereLandscapeSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereMarkerLinesSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereMilkyWaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereResetDefaultsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSatelliteSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsMenuKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ResetDefaultsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.rating.RateAppBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Both fields are final, so an instance always calls the same target with the same flags however
 * often it is invoked.
 */
public final class ComposableDispatchLambda3 implements Function2 {
    /**
     * Values 0 to 28 match their own cases; 29, negatives and anything larger all reach the
     * default branch.
     */
    public final int kind;
    /**
     * Bitmask captured at creation; the restart helpers receive it as is, and the preview and
     * ReportDrawn targets receive it with bit 1 forced on.
     */
    public final int changedFlags;

    /**
     * Flags come first and kind second, the reverse of the field order; e.g. new
     * ComposableDispatchLambda3(0, 7) selects the planisphere screen preview with stored flags 0.
     */
    public ComposableDispatchLambda3(final int changedFlags, final int kind) {
        this.kind = kind;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final int kind = this.kind;
        final Unit ok = Unit.INSTANCE;
        final int changedFlags = this.changedFlags;
        final Composer composer = (Composer) obj;
        // Cast rather than unboxed here; the incoming value never feeds the result and is only
        // null-checked inside each case.
        final Integer changed = (Integer) obj2;

        switch (kind) {
            case 0:
                // getClass() acts only as a null check: a null Integer throws NullPointerException
                // before the target composable runs.
                changed.getClass();
                PlanisphereLandscapeSettingsDialogKt.restartLandscapeSettingsDialog(composer, changedFlags);
                return ok;
            case 1:
                changed.getClass();
                PlanisphereMarkerLinesSettingsDialogKt.restartMarkerLinesSettingsDialog(composer, changedFlags);
                return ok;
            case 2:
                changed.getClass();
                PlanisphereMilkyWaySettingsDialogKt.restartMilkyWaySettingsDialog(composer, changedFlags);
                return ok;
            case 3:
                changed.getClass();
                PlanisphereObjectPopupKt.restartObjectPopup(composer, changedFlags);
                return ok;
            case 4:
                changed.getClass();
                PlanisphereObjectPopupKt.restartObjectPopupContent(composer, changedFlags);
                return ok;
            case 5:
                changed.getClass();
                PlanisphereResetDefaultsSettingsDialogKt.restartResetDefaultsSettingsDialog(composer, changedFlags);
                return ok;
            case 6:
                changed.getClass();
                PlanisphereSatelliteSettingsDialogKt.restartSatelliteSettingsDialog(composer, changedFlags);
                return ok;
            case 7:
                // Unboxing with intValue() also fails on null, and its value is discarded in
                // favour of the stored flags.
                changed.intValue();
                // The stored flags are ORed with 1 before updateChangedFlags, e.g. stored 0
                // becomes 1 and stored 6 becomes 7, so this call always carries the lowest bit.
                PlanisphereScreenKt.PlanisphereScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return ok;
            case 8:
                changed.getClass();
                PlanisphereSettingsBottomSheetKt.restartSettingsBottomSheet(composer, changedFlags);
                return ok;
            case 9:
                changed.getClass();
                PlanisphereSettingsBottomSheetKt.restartSettingsBottomSheetContent(composer, changedFlags);
                return ok;
            case 10:
                changed.getClass();
                PlanisphereSettingsMenuKt.restartSettingsMenu(composer, changedFlags);
                return ok;
            case 11:
                changed.getClass();
                PopupButtonsTooltipDialogKt.restartTooltipDialog(composer, changedFlags);
                return ok;
            case 12:
                changed.getClass();
                PopupButtonsTooltipDialogKt.restartTooltipDialogButtons(composer, changedFlags);
                return ok;
            case 13:
                changed.getClass();
                PopupButtonsTooltipDialogKt.restartTooltipDialogContent(composer, changedFlags);
                return ok;
            case 14:
                changed.intValue();
                // Same flag handling as kind 7; kinds 14 to 17 each pick a different preview from
                // the same position card class.
                PositionCardKt.PositionCardSatellitePreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return ok;
            case 15:
                changed.intValue();
                PositionCardKt.PositionCardFullPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return ok;
            case 16:
                changed.intValue();
                PositionCardKt.PositionCardPlanetPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return ok;
            case 17:
                changed.intValue();
                PositionCardKt.PositionCardStarPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return ok;
            case 18:
                changed.getClass();
                PremiumFeatureCarouselKt.restartFeatureCarousel(composer, changedFlags);
                return ok;
            case 19:
                changed.getClass();
                PremiumScreenKt.restartPremiumScreen(composer, changedFlags);
                return ok;
            case 20:
                changed.getClass();
                PremiumScreenKt.restartPremiumScreenContent(composer, changedFlags);
                return ok;
            case 21:
                changed.getClass();
                PremiumScreenKt.restartPremiumHeader(composer, changedFlags);
                return ok;
            case 22:
                changed.getClass();
                PricingCardKt.restartPricingCard(composer, changedFlags);
                return ok;
            case 23:
                changed.getClass();
                PricingCardKt.restartPricingCardContent(composer, changedFlags);
                return ok;
            case 24:
                changed.getClass();
                ProtocolSelectionBottomSheetKt.restartProtocolSelectionBottomSheet(composer, changedFlags);
                return ok;
            case 25:
                changed.getClass();
                RateAppBottomSheetKt.restartRateAppBottomSheet(composer, changedFlags);
                return ok;
            case 26:
                changed.intValue();
                // ReportDrawn comes from the activity Compose library, not a screen of this app,
                // yet it gets the same flags with the lowest bit set.
                ReportDrawnKt.ReportDrawn(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return ok;
            case 27:
                changed.getClass();
                ResetDefaultsSettingsDialogKt.restartResetDefaultsSettingsDialog(composer, changedFlags);
                return ok;
            case 28:
                changed.getClass();
                RestorePreviewBottomSheetKt.restartRestorePreviewBottomSheet(composer, changedFlags);
                return ok;
            // Covers kind 29 and every out-of-range kind, so a wrong kind shows the
            // restore-progress dialog instead of failing.
            default:
                changed.getClass();
                RestoreProgressDialogKt.restartRestoreProgressDialog(composer, changedFlags);
                return ok;
        }
    }
}
