/*
 * Maps an integer variant onto one of thirty composable singleton lambdas, so that one class can
 * serve as the Function2 of Composer and changed flags for each of them. The variant is fixed at
 * construction and is the only state, so two instances with the same variant behave identically.
 * invoke casts both arguments and forwards them to the static method for that index, returning
 * that method's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ComposableSingletons$PhysicalEphemerisCardKt;
import com.sollazo.designsystem.component.ComposableSingletons$PopupButtonsTooltipDialogKt;
import com.sollazo.designsystem.component.ComposableSingletons$PositionCardKt;
import com.sollazo.feature.planisphere.presentation.ComposableSingletons$PlanisphereObjectPopupKt;
import com.sollazo.feature.planisphere.presentation.ComposableSingletons$PlanisphereScreenKt;
import com.sollazo.feature.planisphere.presentation.components.ComposableSingletons$PlanisphereInformationOverlayKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.ComposableSingletons$PlanisphereAtmosphereSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.ComposableSingletons$PlanisphereConstellationSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.ComposableSingletons$PlanisphereDeepSkySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.ComposableSingletons$PlanisphereDisplaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.ComposableSingletons$PlanisphereLabelsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.ComposableSingletons$PlanisphereLandscapeSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.ComposableSingletons$PlanisphereMarkerLinesSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.ComposableSingletons$PlanisphereMilkyWaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.ComposableSingletons$PlanisphereResetDefaultsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.ComposableSingletons$PlanisphereSatelliteSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.ComposableSingletons$PlanisphereSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.ComposableSingletons$PlanisphereSettingsMenuKt;

import kotlin.jvm.functions.Function2;

public final class PlanisphereSingletonFunction implements Function2 {
    // Selects which composable singleton lambda this instance forwards to.
    public final int variant;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        // changedArg is cast to Integer but never unboxed. Unlike the dispatchers that unbox it, a
        // null flag value reaches the callee instead of failing here.
        switch (this.variant) {
            case 0:
                // Variants 0 to 2 go to the physical ephemeris card singletons. Indexes are
                // positional, so adding or removing a case shifts the meaning of every later index
                // that callers pass.
                return ComposableSingletons$PhysicalEphemerisCardKt.constellationEphemerisContent(composer, num);
            case 1:
                return ComposableSingletons$PhysicalEphemerisCardKt.solarActivityEphemerisContent(composer, num);
            case 2:
                return ComposableSingletons$PhysicalEphemerisCardKt.emptyEphemerisContent(composer, num);
            case 3:
                // Variants 3 to 6, and later 9 to 12, each call a method named placeholder on a
                // different singleton class, so the index, not the method name, decides which one
                // runs.
                return ComposableSingletons$PlanisphereAtmosphereSettingsDialogKt.placeholder(composer, num);
            case 4:
                return ComposableSingletons$PlanisphereConstellationSettingsDialogKt.placeholder(composer, num);
            case 5:
                return ComposableSingletons$PlanisphereDeepSkySettingsDialogKt.placeholder(composer, num);
            case 6:
                return ComposableSingletons$PlanisphereDisplaySettingsDialogKt.placeholder(composer, num);
            case 7:
                // Variants 7 and 8 both target the information overlay singleton class.
                return ComposableSingletons$PlanisphereInformationOverlayKt.previewContent(composer, num);
            case 8:
                return ComposableSingletons$PlanisphereInformationOverlayKt.noSunPreviewContent(composer, num);
            case 9:
                return ComposableSingletons$PlanisphereLabelsSettingsDialogKt.placeholder(composer, num);
            case 10:
                return ComposableSingletons$PlanisphereLandscapeSettingsDialogKt.placeholder(composer, num);
            case 11:
                return ComposableSingletons$PlanisphereMarkerLinesSettingsDialogKt.placeholder(composer, num);
            case 12:
                return ComposableSingletons$PlanisphereMilkyWaySettingsDialogKt.placeholder(composer, num);
            case 13:
                // Variants 13 and 14 both target the object popup singleton class.
                return ComposableSingletons$PlanisphereObjectPopupKt.jupiterPopup(composer, num);
            case 14:
                return ComposableSingletons$PlanisphereObjectPopupKt.emptyPopup(composer, num);
            case 15:
                // Variants 15 and 16 are single entries for the reset-defaults and satellite
                // dialog classes, and 17 is the only entry on the screen class.
                return ComposableSingletons$PlanisphereResetDefaultsSettingsDialogKt.resetDefaultsContent(composer, num);
            case 16:
                return ComposableSingletons$PlanisphereSatelliteSettingsDialogKt.satelliteSettingsDialog(composer, num);
            case 17:
                return ComposableSingletons$PlanisphereScreenKt.planisphereScreen(composer, num);
            case 18:
                // Variants 18 to 20 share the bottom-sheet class, and 19 is that class's
                // placeholder.
                return ComposableSingletons$PlanisphereSettingsBottomSheetKt.displaySettingsSheet(composer, num);
            case 19:
                return ComposableSingletons$PlanisphereSettingsBottomSheetKt.placeholder(composer, num);
            case 20:
                return ComposableSingletons$PlanisphereSettingsBottomSheetKt.atmosphereSettingsSheet(composer, num);
            case 21:
                // Variants 21 and 22 share the settings menu class, and 23 to 25 share the tooltip
                // dialog class.
                return ComposableSingletons$PlanisphereSettingsMenuKt.settingsTitle(composer, num);
            case 22:
                return ComposableSingletons$PlanisphereSettingsMenuKt.settingsMenu(composer, num);
            case 23:
                return ComposableSingletons$PopupButtonsTooltipDialogKt.lockPopupContent(composer, num);
            case 24:
                return ComposableSingletons$PopupButtonsTooltipDialogKt.centerPopupContent(composer, num);
            case 25:
                return ComposableSingletons$PopupButtonsTooltipDialogKt.pathPopupContent(composer, num);
            case 26:
                // Variants 26 to 28 and the default share the position card class. The default
                // handles 29 and also any out-of-range variant, negatives included, so a wrong
                // index renders aquariusCard instead of throwing.
                return ComposableSingletons$PositionCardKt.virgoCard(composer, num);
            case 27:
                return ComposableSingletons$PositionCardKt.orionCard(composer, num);
            case 28:
                return ComposableSingletons$PositionCardKt.ophiuchusCard(composer, num);
            default:
                return ComposableSingletons$PositionCardKt.aquariusCard(composer, num);
        }
    }

    /**
     * There is no range check: any int is accepted, and values outside 0 to 28 end in the default
     * branch.
     */
    public PlanisphereSingletonFunction(int variant) {
        this.variant = variant;
    }
}
