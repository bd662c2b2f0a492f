/*
 * Restart lambda that replays one of thirty preview or skeleton composables, chosen by kind, each
 * taking only the Composer and the stored changed value. Kinds 0 to 28 each name one target, and
 * every other kind falls to the starmap skeleton. Kind 12 alone sets bit 0 of changed and passes
 * it through updateChangedFlags; all other kinds forward changed as stored. The Integer argument
 * from the Composer serves only as a null check.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.SolarSystem3DObjectInfoPopupKt;
import com.sollazo.designsystem.component.SolarSystemEphemerisCardKt;
import com.sollazo.designsystem.component.SplashProgressIndicatorKt;
import com.sollazo.designsystem.component.StarEphemerisCardKt;
import com.sollazo.feature.events.presentation.components.SolarEclipseGlobeKt;
import com.sollazo.feature.events.presentation.components.SolarEclipsePathMapKt;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DObjectPopupKt;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DObjectPopupLegacyStyleKt;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.StarmapCardKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SolarSystemRowKt;
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation.SolarSystemDatabaseScreenKt;
import com.sollazo.mobileobservatorypro.feature.splash.presentation.SplashScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SkyViewSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SkyViewSettingsMenuKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SolarSystemSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsMenuKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SolarSystemComposableDispatcher implements Function2 {
    public final int kind;
    /**
     * changed is the only captured state besides kind, because every target takes nothing but the
     * Composer and this int.
     */
    public final int changed;

    public SolarSystemComposableDispatcher(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        Composer composer = (Composer) obj;
        // Casting obj2 to Integer throws for a non-Integer value, and the getClass or intValue
        // call in each case then throws on null.
        Integer num = (Integer) obj2;
        switch (this.kind) {
            case 0:
                num.getClass();
                // Kinds 0 to 2 replay sky view settings previews: the bottom sheet, its atmosphere
                // variant and the menu.
                SkyViewSettingsBottomSheetKt.preview(composer, changed);
                return unit;
            case 1:
                num.getClass();
                SkyViewSettingsBottomSheetKt.atmospherePreview(composer, changed);
                return unit;
            case 2:
                num.getClass();
                SkyViewSettingsMenuKt.showSkyViewSettingsMenuPreview(composer, changed);
                return unit;
            case 3:
                num.getClass();
                // Kinds 3 and 4 cover the solar eclipse globe and path map previews.
                SolarEclipseGlobeKt.PreviewSolarEclipseGlobe(composer, changed);
                return unit;
            case 4:
                num.getClass();
                SolarEclipsePathMapKt.previewSolarEclipsePathMap(composer, changed);
                return unit;
            case 5:
                num.getClass();
                // Kinds 5 and 6 render the same info popup in portrait and in landscape.
                SolarSystem3DObjectInfoPopupKt.composePortraitPreview(composer, changed);
                return unit;
            case 6:
                num.getClass();
                SolarSystem3DObjectInfoPopupKt.composeLandscapePreview(composer, changed);
                return unit;
            case 7:
                num.getClass();
                // Kinds 7 and 8 preview the 3D object popup, the second without times; kinds 9 to
                // 11 preview its legacy style in locked, collapsed and default states.
                SolarSystem3DObjectPopupKt.Preview(composer, changed);
                return unit;
            case 8:
                num.getClass();
                SolarSystem3DObjectPopupKt.NoTimesPreview(composer, changed);
                return unit;
            case 9:
                num.getClass();
                SolarSystem3DObjectPopupLegacyStyleKt.lockedPreview(composer, changed);
                return unit;
            case 10:
                num.getClass();
                SolarSystem3DObjectPopupLegacyStyleKt.collapsedPreview(composer, changed);
                return unit;
            case 11:
                num.getClass();
                SolarSystem3DObjectPopupLegacyStyleKt.preview(composer, changed);
                return unit;
            case 12:
                num.intValue();
                // Unlike its neighbours, this call receives changed | 1 normalised by
                // updateChangedFlags, so a stored changed of 0 becomes 1 before normalisation;
                // intValue here does the same null check that getClass does elsewhere.
                SolarSystem3DScreenKt.SolarSystem3DScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 13:
                num.getClass();
                // Kinds 13 to 15 preview the 3D settings bottom sheet, its content alone and the
                // 3D settings menu.
                SolarSystem3DSettingsBottomSheetKt.bottomSheetPreview(composer, changed);
                return unit;
            case 14:
                num.getClass();
                SolarSystem3DSettingsBottomSheetKt.bottomSheetContentPreview(composer, changed);
                return unit;
            case 15:
                num.getClass();
                SolarSystem3DSettingsMenuKt.settingsMenuPreview(composer, changed);
                return unit;
            case 16:
                num.getClass();
                // Kind 16 previews the solar system database screen, and kinds 20 and 21 preview
                // the search row and the settings dialog.
                SolarSystemDatabaseScreenKt.solarSystemDatabaseScreenPreview(composer, changed);
                return unit;
            case 17:
                num.getClass();
                // Kinds 17 to 19 show the ephemeris card empty, partial and full; kinds 26 to 28
                // do the same for the star card, in full, partial and empty order.
                SolarSystemEphemerisCardKt.showEmptyPreview(composer, changed);
                return unit;
            case 18:
                num.getClass();
                SolarSystemEphemerisCardKt.showPartialPreview(composer, changed);
                return unit;
            case 19:
                num.getClass();
                SolarSystemEphemerisCardKt.showPreview(composer, changed);
                return unit;
            case 20:
                num.getClass();
                SolarSystemRowKt.SolarSystemRowPreviewEntry(composer, changed);
                return unit;
            case 21:
                num.getClass();
                SolarSystemSettingsDialogKt.solarSystemSettingsDialogPreview(composer, changed);
                return unit;
            case 22:
                num.getClass();
                // Kinds 22 to 25 pair a determinate and an indeterminate variant, first for the
                // progress indicator and then for the splash screen.
                SplashProgressIndicatorKt.invokeSplashProgressIndicatorPreview(composer, changed);
                return unit;
            case 23:
                num.getClass();
                SplashProgressIndicatorKt.invokeSplashProgressIndicatorIndeterminatePreview(composer, changed);
                return unit;
            case 24:
                num.getClass();
                SplashScreenKt.showPreview(composer, changed);
                return unit;
            case 25:
                num.getClass();
                SplashScreenKt.showIndeterminatePreview(composer, changed);
                return unit;
            case 26:
                num.getClass();
                StarEphemerisCardKt.invokeStarEphemerisCardPreview(composer, changed);
                return unit;
            case 27:
                num.getClass();
                StarEphemerisCardKt.invokeStarEphemerisCardPartialPreview(composer, changed);
                return unit;
            case 28:
                num.getClass();
                StarEphemerisCardKt.invokeStarEphemerisCardEmptyPreview(composer, changed);
                return unit;
            default:
                num.getClass();
                // The default branch catches kind 29 and any other value, including negative
                // kinds, so an out-of-range kind shows the starmap skeleton instead of failing.
                StarmapCardKt.ShowSkeleton(composer, changed);
                return unit;
        }
    }
}
