/*
 * Routes one Compose content callback to one of thirty stored composable bodies, chosen by an
 * index fixed at construction. The bodies cover the sky view, its scenes, settings sheets and
 * menu, solar eclipse maps, and solar-system 3D popups. Each invoke casts its two arguments to
 * Composer and Integer once, then switches on the index. It forwards both, unchanged, to a static
 * method on the matching ComposableSingletons holder and returns that method's result. The index
 * is the only state kept.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ComposableSingletons$SolarSystem3DObjectInfoPopupKt;
import com.sollazo.feature.events.presentation.components.ComposableSingletons$SolarEclipseGlobeKt;
import com.sollazo.feature.events.presentation.components.ComposableSingletons$SolarEclipsePathMapKt;
import com.sollazo.feature.skyview.presentation.ComposableSingletons$SkyViewScreenKt;
import com.sollazo.feature.solarsystem3d.presentation.ComposableSingletons$SolarSystem3DObjectPopupKt;
import com.sollazo.feature.solarsystem3d.presentation.ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.ComposableSingletons$SkyViewScenesScreenKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.ComposableSingletons$SkyViewSceneCardKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$SkyViewSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$SkyViewSettingsMenuKt;

import kotlin.jvm.functions.Function2;

/**
 * Implements Function2 so an instance fits where a two-argument (Composer, Integer) lambda is
 * expected.
 */
public final class SkyViewComposableDispatcher implements Function2 {
    /**
     * Explicit indices run 0 to 28; any other value is not rejected and reaches the default
     * branch.
     */
    public final int caseIndex;

    public SkyViewComposableDispatcher(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        // Unlike DesignComposableDispatcher, the casts happen before the switch, so a wrong
        // argument type throws ClassCastException even for the default branch; null passes the
        // cast and is forwarded as is.
        Composer composer = (Composer) obj;
        Integer intValue = (Integer) obj2;
        switch (i) {
            case 0:
                return ComposableSingletons$SkyViewSceneCardKt.summerMilkyWayCardPreview(composer, intValue);
            case 1:
                // Cases 1 to 3 call three distinct methods on the scenes-screen holder whose names
                // differ only by number, so each index must stay paired with its own method.
                return ComposableSingletons$SkyViewScenesScreenKt.lambda1844052854Content(composer, intValue);
            case 2:
                return ComposableSingletons$SkyViewScenesScreenKt.lambda1853200296Content(composer, intValue);
            case 3:
                return ComposableSingletons$SkyViewScenesScreenKt.lambda1073596152Content(composer, intValue);
            case 4:
                // Cases 4 to 8 use the sky view screen holder, 9 to 11 the settings bottom sheet,
                // and 12 to 17 the settings menu.
                return ComposableSingletons$SkyViewScreenKt.menuIconContent(composer, intValue);
            case 5:
                return ComposableSingletons$SkyViewScreenKt.telescopeIconContent(composer, intValue);
            case 6:
                return ComposableSingletons$SkyViewScreenKt.resetZoomIconSmallContent(composer, intValue);
            case 7:
                return ComposableSingletons$SkyViewScreenKt.telescopeControlIconContent(composer, intValue);
            case 8:
                return ComposableSingletons$SkyViewScreenKt.resetZoomIconContent(composer, intValue);
            case 9:
                return ComposableSingletons$SkyViewSettingsBottomSheetKt.invokeSkyViewEmptySheet(composer, intValue);
            case 10:
                return ComposableSingletons$SkyViewSettingsBottomSheetKt.invokeSkyViewDisplaySheet(composer, intValue);
            case 11:
                return ComposableSingletons$SkyViewSettingsBottomSheetKt.invokeSkyViewAtmosphereSheet(composer, intValue);
            case 12:
                return ComposableSingletons$SkyViewSettingsMenuKt.invokeNavigateLabel(composer, intValue);
            case 13:
                return ComposableSingletons$SkyViewSettingsMenuKt.invokeSettingsLabel(composer, intValue);
            case 14:
                return ComposableSingletons$SkyViewSettingsMenuKt.invokeDeepSkyPlacementLabel(composer, intValue);
            case 15:
                return ComposableSingletons$SkyViewSettingsMenuKt.invokeSettingsMenu(composer, intValue);
            case 16:
                return ComposableSingletons$SkyViewSettingsMenuKt.invokeAutoMarkLabel(composer, intValue);
            case 17:
                return ComposableSingletons$SkyViewSettingsMenuKt.invokeSaveSceneLabel(composer, intValue);
            case 18:
                // Cases 18 to 20 use the solar eclipse globe and path-map holders.
                return ComposableSingletons$SolarEclipseGlobeKt.renderClearSelectedPointIcon(composer, intValue);
            case 19:
                return ComposableSingletons$SolarEclipseGlobeKt.renderSolarEclipseGlobePreview(composer, intValue);
            case 20:
                return ComposableSingletons$SolarEclipsePathMapKt.renderSolarEclipsePathMapPreview(composer, intValue);
            case 21:
                // Cases 21 to 23 and 24 to 26 call identically named closeIcon and jupiterPopup on
                // two different holder classes, so the class, not the method name, decides which
                // body runs.
                return ComposableSingletons$SolarSystem3DObjectInfoPopupKt.closeIcon(composer, intValue);
            case 22:
                return ComposableSingletons$SolarSystem3DObjectInfoPopupKt.jupiterPopup(composer, intValue);
            case 23:
                return ComposableSingletons$SolarSystem3DObjectInfoPopupKt.moonPopup(composer, intValue);
            case 24:
                return ComposableSingletons$SolarSystem3DObjectPopupKt.closeIcon(composer, intValue);
            case 25:
                return ComposableSingletons$SolarSystem3DObjectPopupKt.jupiterPopup(composer, intValue);
            case 26:
                return ComposableSingletons$SolarSystem3DObjectPopupKt.sunPopup(composer, intValue);
            case 27:
                // Cases 27, 28 and the default branch use the legacy-style popup holder.
                return ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt.jupiterDescribedPopup(composer, intValue);
            case 28:
                return ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt.jupiterLegacyPopup(composer, intValue);
            // Index 29 and every unlisted value, negatives included, end here; new
            // SkyViewComposableDispatcher(-1), for instance, returns the marsLegacyPopup content.
            default:
                return ComposableSingletons$SolarSystem3DObjectPopupLegacyStyleKt.marsLegacyPopup(composer, intValue);
        }
    }
}
