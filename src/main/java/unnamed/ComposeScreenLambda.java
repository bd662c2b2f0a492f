/*
 * Wraps one of many composable calls as a two-argument function that can be called with a
 * Composer. A constructor stores up to three arguments in primary, secondary and tertiary,
 * together with a changed mask, a defaults mask and a kind. invoke switches on kind, casts the
 * three slots to the types that composable takes, and calls it with the composer and the stored
 * masks, returning Unit. Which slot receives which argument depends on the constructor. A kind
 * therefore only works when it was built by a constructor whose slot order matches the casts in
 * its case.
 */
package unnamed;

import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import com.sollazo.core.telescope.model.TrackingMode;
import com.sollazo.feature.location.presentation.SkyQualityMapScreenKt;
import com.sollazo.feature.location.presentation.SkyQualityMapUiState;
import com.sollazo.feature.location.presentation.components.SkyQualitySummaryCardKt;
import com.sollazo.feature.solarsystem3d.presentation.SelectedSolarSystemObject;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DObjectPopupKt;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DSatelliteSettings;
import com.sollazo.feature.telescope.presentation.control.components.TrackingModeSelectorKt;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject;
import com.sollazo.mobileobservatorypro.feature.earthmap.presentation.EarthMapViewModel;
import com.sollazo.mobileobservatorypro.feature.objectdetail.domain.model.SatelliteDetailContent;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.SatelliteDetailsCardKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.SatelliteEarthMapCardKt;
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation.SatelliteDatabaseOverviewScreenKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SearchBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SolarSystemRowKt;
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation.SolarSystemDatabaseScreenKt;
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation.SolarSystemOrbitPreviewConfig;
import com.sollazo.mobileobservatorypro.feature.splash.presentation.SplashScreenKt;
import com.sollazo.mobileobservatorypro.feature.splash.presentation.SplashScreenViewModel;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightScreenKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightViewModel;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereLabelsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereLabelsSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereLandscapeSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereLandscapeSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereMarkerLinesSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereMarkerLinesSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSatelliteSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSatelliteSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereStarsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereStarsSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DisplaySettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SolarSystemSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.StarsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.StarsSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.TelradSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.TelradSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.VisualEffectsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.VisualEffectsSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestHeaderData;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreenKt;
import com.sollazo.mobileobservatorypro.skyviewopengl.CometBrightnessMode;
import com.sollazo.mobileobservatorypro.skyviewopengl.CometRenderMode;
import com.sollazo.mobileobservatorypro.solarsystem3d.SolarSystem3DSatelliteLegendOverlayKt;
import com.sollazo.preferences.MobileObservatoryPreferences;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeScreenLambda implements Function2 {
    /**
     * Changed mask for the composable. Depending on the kind, it is passed as stored or through
     * updateChangedFlags(changed | 1). Kind 10 instead passes it as the composable's first
     * ordinary argument.
     */
    public final int changed;
    /**
     * Holds the Modifier for every kind except four. Kinds 20 and 21 keep a view model here, kind
     * 27 a Function0, and kind 10 a Function1.
     */
    public final Object secondary;
    /**
     * First slot for most layouts. The constructor whose second parameter is a Function0 stores
     * that Function0 here instead of its first argument.
     */
    public final Object primary;
    /**
     * Third slot. The constructor whose second parameter is a Function0 puts its first argument
     * here.
     */
    public final Object tertiary;
    /**
     * Selects the composable in invoke. Values 1 to 27 have their own cases, 0 falls through to
     * the call after the switch, and any other value reaches the default branch.
     */
    public final int kind;
    /**
     * Defaults mask, passed unchanged as the last argument of every call in invoke.
     */
    public final int defaults;

    /**
     * Fixes kind to 10 and places the Function1 in secondary and the two Function0 values in
     * primary and tertiary, matching the casts in case 10.
     */
    public ComposeScreenLambda(int changed, Function1 function1, Function0 function0, Function0 function2, int defaults) {
        this.kind = 10;
        this.primary = function0;
        this.tertiary = function2;
        this.secondary = function1;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Java overload resolution picks this constructor over the next one whenever the second
     * argument is statically a Function0. It then stores the first argument in tertiary and the
     * Function0 in primary, the layout that kinds 5, 8, 14 and 17 read.
     */
    public ComposeScreenLambda(Object first, Function0 function0, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.tertiary = first;
        this.primary = function0;
        this.secondary = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Puts the first argument in primary, the second in tertiary and the Modifier in secondary.
     * Kinds such as 9, 13, 15, 16, 18, 19 and 26 cast from this order. A statically typed
     * Function0 second argument binds to the previous constructor instead.
     */
    public ComposeScreenLambda(Object first, Object second, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.primary = first;
        this.tertiary = second;
        this.secondary = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Stores the three objects in slot order. This suits kinds whose composable takes its
     * arguments as primary, secondary, tertiary, such as 6, 11, 20, 21 and 27. A Modifier third
     * argument binds to the previous constructor instead.
     */
    public ComposeScreenLambda(Object first, Object second, Object third, int changed, int defaults, int kind) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind to 1 and spreads the Modifier, view model and Function0 into secondary, tertiary
     * and primary. Case 1 reads them back in that call order.
     */
    public ComposeScreenLambda(Modifier modifier, PlanisphereLandscapeSettingsViewModel planisphereLandscapeSettingsViewModel, Function0 function0, int changed, int defaults) {
        this.kind = 1;
        this.secondary = modifier;
        this.tertiary = planisphereLandscapeSettingsViewModel;
        this.primary = function0;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The Composer arrives as the first argument. The second argument is never read, so the masks
     * handed on come only from changed and defaults. Every path returns Unit.INSTANCE after its
     * single composable call.
     */
    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        int kind = this.kind;
        int changed = this.changed;
        Unit unit = Unit.INSTANCE;
        Object tertiary = this.tertiary;
        Object primary = this.primary;
        Object secondary = this.secondary;
        // Most kinds pass updateChangedFlags(changed | 1), which sets the lowest bit of the mask
        // before the runtime adjusts it. Kinds 5, 9, 12, 13, 16, 17, 18, 19 and 25 pass changed as
        // stored, and kind 10 uses it as data.
        switch (kind) {
            // Reached by every kind outside 0 to 27, negatives included. It casts tertiary to a
            // VisualEffectsSettingsViewModel, primary to a Function0 and secondary to a Modifier.
            // A slot holding another non-null type fails with ClassCastException.
            default: {
                VisualEffectsSettingsViewModel visualEffectsSettingsViewModel = (VisualEffectsSettingsViewModel)tertiary;
                Function0 function0 = (Function0)primary;
                Modifier modifier = (Modifier)secondary;
                Composer composer = (Composer)composerObject;
                VisualEffectsSettingsDialogKt.VisualEffectsSettingsDialog(visualEffectsSettingsViewModel, function0, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            // Both callbacks come from primary and secondary and the view model from tertiary,
            // which matches the three-object constructor's order. The lowest flag bit is set.
            case 27: {
                Function0 function0 = (Function0)primary;
                Function0 function02 = (Function0)secondary;
                TwilightViewModel twilightViewModel = (TwilightViewModel)tertiary;
                Composer composer = (Composer)composerObject;
                TwilightScreenKt.TwilightScreen(function0, function02, twilightViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            // Selected mode comes from primary and its change callback from tertiary, the layout
            // of the constructor taking a Modifier third.
            case 26: {
                TrackingMode trackingMode = (TrackingMode)primary;
                Function1 function1 = (Function1)tertiary;
                Modifier modifier = (Modifier)secondary;
                Composer composer = (Composer)composerObject;
                TrackingModeSelectorKt.TrackingModeSelector(trackingMode, function1, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            // Header data, Modifier and String are read in slot order. changed is handed over as
            // stored rather than through updateChangedFlags.
            case 25: {
                TonightsBestHeaderData headerData = (TonightsBestHeaderData)primary;
                Modifier modifier = (Modifier)secondary;
                String text = (String)tertiary;
                Composer composer = (Composer)composerObject;
                TonightsBestScreenKt.TonightsBestHeader(headerData, modifier, text, composer, changed, this.defaults);
                return unit;
            }
            // Gives the Material 3 TimeInput its picker state, modifier and colors from the three
            // slots in order, with the lowest flag bit set.
            case 24: {
                TimePickerState timePickerState = (TimePickerState)primary;
                Modifier modifier = (Modifier)secondary;
                TimePickerColors timePickerColors = (TimePickerColors)tertiary;
                Composer composer = (Composer)composerObject;
                TimePickerKt.TimeInput(timePickerState, modifier, timePickerColors, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            // Callback, modifier and Telrad view model are read from primary, secondary and
            // tertiary, in that order.
            case 23: {
                Function0 function0 = (Function0)primary;
                Modifier modifier = (Modifier)secondary;
                TelradSettingsViewModel telradSettingsViewModel = (TelradSettingsViewModel)tertiary;
                Composer composer = (Composer)composerObject;
                TelradSettingsDialogKt.TelradSettingsDialog(function0, modifier, telradSettingsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            // Same slot layout as kind 23, but the tertiary slot must hold a
            // StarsSettingsViewModel.
            case 22: {
                Function0 function0 = (Function0)primary;
                Modifier modifier = (Modifier)secondary;
                StarsSettingsViewModel starsSettingsViewModel = (StarsSettingsViewModel)tertiary;
                Composer composer = (Composer)composerObject;
                StarsSettingsDialogKt.StarsSettingsDialog(function0, modifier, starsSettingsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            // Calls the stars settings content rather than the dialog, with two view models and a
            // boxed Integer. A null in the Integer slot passes the cast unchanged.
            case 21: {
                StarsSettingsViewModel starsSettingsViewModel = (StarsSettingsViewModel)primary;
                DisplaySettingsViewModel displaySettingsViewModel = (DisplaySettingsViewModel)secondary;
                Integer integer = (Integer)tertiary;
                Composer composer = (Composer)composerObject;
                StarsSettingsDialogKt.StarsSettingsContent(starsSettingsViewModel, displaySettingsViewModel, integer, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            // Navigation controller, splash view model and preferences are read in slot order.
            // This is one of the kinds with no Modifier slot.
            case 20: {
                NavController navController = (NavController)primary;
                SplashScreenViewModel splashScreenViewModel = (SplashScreenViewModel)secondary;
                MobileObservatoryPreferences preferences = (MobileObservatoryPreferences)tertiary;
                Composer composer = (Composer)composerObject;
                SplashScreenKt.SplashScreen(navController, splashScreenViewModel, preferences, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            // Brightness mode comes from primary, its Function1 from tertiary and the Modifier
            // from secondary, with changed passed as stored.
            case 19: {
                CometBrightnessMode cometBrightnessMode = (CometBrightnessMode)primary;
                Function1 function1 = (Function1)tertiary;
                Modifier modifier = (Modifier)secondary;
                Composer composer = (Composer)composerObject;
                SolarSystemSettingsDialogKt.CometBrightnessModeSelector(cometBrightnessMode, function1, modifier, composer, changed, this.defaults);
                return unit;
            }
            // Same slot layout and unmodified changed mask as kind 19, but for the comet render
            // mode selector.
            case 18: {
                CometRenderMode cometRenderMode = (CometRenderMode)primary;
                Function1 function1 = (Function1)tertiary;
                Modifier modifier = (Modifier)secondary;
                Composer composer = (Composer)composerObject;
                SolarSystemSettingsDialogKt.CometRenderModeSelector(cometRenderMode, function1, modifier, composer, changed, this.defaults);
                return unit;
            }
            // The object to show sits in tertiary and its click callback in primary, the order the
            // Function0-second constructor produces. changed is passed as stored.
            case 17: {
                SolarSystemObject solarSystemObject = (SolarSystemObject)tertiary;
                Function0 function0 = (Function0)primary;
                Modifier modifier = (Modifier)secondary;
                Composer composer = (Composer)composerObject;
                SolarSystemRowKt.SolarSystemObjectItemEntry(solarSystemObject, function0, modifier, composer, changed, this.defaults);
                return unit;
            }
            // Orbit preview built from a DatePosition in primary and its config in tertiary, with
            // changed passed as stored.
            case 16: {
                DatePosition datePosition = (DatePosition)primary;
                SolarSystemOrbitPreviewConfig previewConfig = (SolarSystemOrbitPreviewConfig)tertiary;
                Modifier modifier = (Modifier)secondary;
                Composer composer = (Composer)composerObject;
                SolarSystemDatabaseScreenKt.SolarSystemOrbitPreview(datePosition, previewConfig, modifier, composer, changed, this.defaults);
                return unit;
            }
            // Satellite settings come from primary and the Function1 from tertiary, with the
            // lowest flag bit set.
            case 15: {
                SolarSystem3DSatelliteSettings solarSystem3DSatelliteSettings = (SolarSystem3DSatelliteSettings)primary;
                Function1 function1 = (Function1)tertiary;
                Modifier modifier = (Modifier)secondary;
                Composer composer = (Composer)composerObject;
                SolarSystem3DSatelliteLegendOverlayKt.SolarSystem3DSatelliteLegendOverlay(solarSystem3DSatelliteSettings, function1, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            // The selected object is read from tertiary here, while kind 13 reads the same type
            // from primary. The two kinds therefore need constructors with different slot layouts.
            case 14: {
                SelectedSolarSystemObject selectedObject = (SelectedSolarSystemObject)tertiary;
                Function0 function0 = (Function0)primary;
                Modifier modifier = (Modifier)secondary;
                Composer composer = (Composer)composerObject;
                SolarSystem3DObjectPopupKt.SolarSystem3DObjectPopup(selectedObject, function0, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            // The Locale comes from tertiary and the selected object from primary, and changed is
            // passed as stored.
            case 13: {
                SelectedSolarSystemObject selectedObject = (SelectedSolarSystemObject)primary;
                Locale locale = (Locale)tertiary;
                Modifier modifier = (Modifier)secondary;
                Composer composer = (Composer)composerObject;
                SolarSystem3DObjectPopupKt.PublicObjectInfo(selectedObject, locale, modifier, composer, changed, this.defaults);
                return unit;
            }
            // Passes snackbar data, modifier and Function3 to SnackbarHostKt.a in slot order, with
            // the stored changed value.
            case 12: {
                SnackbarData snackbarData = (SnackbarData)primary;
                Modifier modifier = (Modifier)secondary;
                Function3 function3 = (Function3)tertiary;
                Composer composer = (Composer)composerObject;
                SnackbarHostKt.a(snackbarData, modifier, function3, composer, changed, this.defaults);
                return unit;
            }
            // Same slot layout as kind 12, but with a SnackbarHostState in primary and the lowest
            // flag bit set.
            case 11: {
                SnackbarHostState snackbarHostState = (SnackbarHostState)primary;
                Modifier modifier = (Modifier)secondary;
                Function3 function3 = (Function3)tertiary;
                Composer composer = (Composer)composerObject;
                SnackbarHostKt.SnackbarHost(snackbarHostState, modifier, function3, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            // Matches the constructor that fixes kind to 10. this.changed is the composable's
            // first argument here, and the callbacks come from secondary, primary and tertiary, in
            // that order.
            case 10: {
                Function1 function1 = (Function1)secondary;
                Function0 function0 = (Function0)primary;
                Function0 function02 = (Function0)tertiary;
                Composer composer = (Composer)composerObject;
                SkyQualitySummaryCardKt.SkyQualitySummaryCardContent(this.changed, function1, function0, function02, composer, this.defaults);
                return unit;
            }
            // UI state from primary and the Function2 from tertiary feed showSkyQualityMapContent,
            // with changed passed as stored.
            case 9: {
                SkyQualityMapUiState skyQualityMapUiState = (SkyQualityMapUiState)primary;
                Function2 function2 = (Function2)tertiary;
                Modifier modifier = (Modifier)secondary;
                Composer composer = (Composer)composerObject;
                SkyQualityMapScreenKt.showSkyQualityMapContent(skyQualityMapUiState, function2, modifier, composer, changed, this.defaults);
                return unit;
            }
            // Object in tertiary and callback in primary, as the Function0-second constructor
            // stores them. The lowest flag bit is set.
            case 8: {
                CelestialObject celestialObject = (CelestialObject)tertiary;
                Function0 function0 = (Function0)primary;
                Modifier modifier = (Modifier)secondary;
                Composer composer = (Composer)composerObject;
                SearchBottomSheetKt.RecentSearchItem(celestialObject, function0, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            // Satellite, modifier and Earth map view model are read in slot order, with the lowest
            // flag bit set.
            case 7: {
                ArtificialSatelliteObject satelliteObject = (ArtificialSatelliteObject)primary;
                Modifier modifier = (Modifier)secondary;
                EarthMapViewModel earthMapViewModel = (EarthMapViewModel)tertiary;
                Composer composer = (Composer)composerObject;
                SatelliteEarthMapCardKt.SatelliteEarthMapCard(satelliteObject, modifier, earthMapViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            // Detail content, modifier and Function3 are read in slot order, with the lowest flag
            // bit set.
            case 6: {
                SatelliteDetailContent satelliteDetailContent = (SatelliteDetailContent)primary;
                Modifier modifier = (Modifier)secondary;
                Function3 function3 = (Function3)tertiary;
                Composer composer = (Composer)composerObject;
                SatelliteDetailsCardKt.SatelliteDetailsCard(satelliteDetailContent, modifier, function3, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            // Position manager from tertiary and callback from primary. this.changed goes to the
            // composable as stored.
            case 5: {
                JDPositionManager jdPositionManager = (JDPositionManager)tertiary;
                Function0 function0 = (Function0)primary;
                Modifier modifier = (Modifier)secondary;
                Composer composer = (Composer)composerObject;
                SatelliteDatabaseOverviewScreenKt.SatelliteDatabaseOverviewContent(jdPositionManager, function0, modifier, composer, this.changed, this.defaults);
                return unit;
            }
            // Callback, modifier and view model are read in slot order. Kinds 0, 2 and 3 share
            // this layout with other view model types.
            case 4: {
                Function0 function0 = (Function0)primary;
                Modifier modifier = (Modifier)secondary;
                PlanisphereStarsSettingsViewModel starsSettingsViewModel = (PlanisphereStarsSettingsViewModel)tertiary;
                Composer composer = (Composer)composerObject;
                PlanisphereStarsSettingsDialogKt.PlanisphereStarsSettingsDialog(function0, modifier, starsSettingsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            // Same layout as kind 4, with a planisphere satellite settings view model in tertiary.
            case 3: {
                Function0 function0 = (Function0)primary;
                Modifier modifier = (Modifier)secondary;
                PlanisphereSatelliteSettingsViewModel planisphereSatelliteSettingsViewModel = (PlanisphereSatelliteSettingsViewModel)tertiary;
                Composer composer = (Composer)composerObject;
                PlanisphereSatelliteSettingsDialogKt.PlanisphereSatelliteSettingsDialog(function0, modifier, planisphereSatelliteSettingsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            // Same layout as kind 4, with a marker lines view model in tertiary.
            case 2: {
                Function0 function0 = (Function0)primary;
                Modifier modifier = (Modifier)secondary;
                PlanisphereMarkerLinesSettingsViewModel markerLinesSettingsViewModel = (PlanisphereMarkerLinesSettingsViewModel)tertiary;
                Composer composer = (Composer)composerObject;
                PlanisphereMarkerLinesSettingsDialogKt.PlanisphereMarkerLinesSettingsDialog(function0, modifier, markerLinesSettingsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            // This composable takes the Modifier first, so the kind 1 constructor fills secondary,
            // tertiary and primary from its parameters in that order.
            case 1: {
                Modifier modifier = (Modifier)secondary;
                PlanisphereLandscapeSettingsViewModel landscapeSettingsViewModel = (PlanisphereLandscapeSettingsViewModel)tertiary;
                Function0 function0 = (Function0)primary;
                Composer composer = (Composer)composerObject;
                PlanisphereLandscapeSettingsDialogKt.PlanisphereLandscapeSettingsDialog(modifier, landscapeSettingsViewModel, function0, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            }
            // Kind 0 has no body of its own and falls through to the planisphere labels dialog
            // call after the switch.
            case 0: 
        }
        // Every case above returns, so only kind 0 gets here. It reads the same callback, modifier
        // and view model slots as kinds 2 to 4.
        Function0 function0 = (Function0)primary;
        Modifier modifier = (Modifier)secondary;
        PlanisphereLabelsSettingsViewModel labelsSettingsViewModel = (PlanisphereLabelsSettingsViewModel)tertiary;
        Composer composer = (Composer)composerObject;
        PlanisphereLabelsSettingsDialogKt.PlanisphereLabelsSettingsDialog(function0, modifier, labelsSettingsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
        return unit;
    }
}
