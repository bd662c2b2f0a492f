/*
 * Packages a deferred call to one of many composables, or to a pager item provider, as a
 * two-argument function that a composer invokes with a Composer and a boxed changed value. A
 * constructor captures two object arguments, two int masks or parameters, and a case number; the
 * pager constructor fixes that case at 27. When invoke runs, it reads the five final fields, casts
 * the objects to the types the chosen branch expects, and forwards them with the Composer. Most
 * branches return Unit, but branch 18 returns whatever its callee returns.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import com.sollazo.core.domain.model.SkyQualitySurroundingsAnalysis;
import com.sollazo.designsystem.component.AltitudeAzimuthCardKt;
import com.sollazo.designsystem.component.AltitudeAzimuthData;
import com.sollazo.designsystem.component.MORedFilterSettingsKt;
import com.sollazo.designsystem.component.MOSkyQualityGuidanceCardKt;
import com.sollazo.designsystem.component.MOSnackbarKt;
import com.sollazo.designsystem.component.MOSpaceWeatherAlertsCardKt;
import com.sollazo.designsystem.component.SkyQualityObservingGuidanceResources;
import com.sollazo.designsystem.component.SpaceWeatherAlertUi;
import com.sollazo.designsystem.theme.RedFilterState;
import com.sollazo.feature.equipment.domain.model.CameraLensFovCalculation;
import com.sollazo.feature.equipment.domain.model.FovCalculation;
import com.sollazo.feature.equipment.presentation.components.FovPreviewKt;
import com.sollazo.feature.events.presentation.EventCloseEncounterBadge;
import com.sollazo.feature.events.presentation.LunarEclipseDiagramData;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.events.presentation.components.LunarEclipseShadowDiagramKt;
import com.sollazo.feature.location.presentation.LocationSettingsScreenKt;
import com.sollazo.feature.location.presentation.LocationViewModel;
import com.sollazo.feature.menu.domain.model.MenuItem;
import com.sollazo.feature.menu.presentation.ObservatoryDashboardScreenKt;
import com.sollazo.feature.menu.presentation.components.MenuTileKt;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.components.FavoriteEventListItemKt;
import com.sollazo.mobileobservatorypro.feature.help.model.HelpDirectActionType;
import com.sollazo.mobileobservatorypro.feature.help.model.HelpEntryKind;
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterScreenKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.ObjectActionBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.settings.about.AboutScreenKt;
import com.sollazo.mobileobservatorypro.feature.settings.about.AboutViewModel;
import com.sollazo.mobileobservatorypro.feature.sun.data.AuroraUiState;
import com.sollazo.mobileobservatorypro.feature.sun.data.EquationOfTimeChartData;
import com.sollazo.mobileobservatorypro.feature.sun.data.KpIndexChartData;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.AuroraCardKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.EquationOfTimeChartKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.KpIndexChartKt;
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsComposeKt;
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsComposeKt;
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereAtmosphereSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereStarsSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ConstellationSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ConstellationSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.LabelsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.LabelsSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.MarkerLinesSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.MarkerLinesSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.offscreentest.OffscreenRenderTestScreenKt;
import com.sollazo.mobileobservatorypro.presentation.offscreentest.OffscreenRenderTestViewModel;
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectSelectionOption;
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectSelectionPopupKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Composable lambda that calls one of several composables, chosen by caseId, with the captured arguments. */
public final class ComposeSlotLambda3 implements Function2 {
    /**
     * Selects the branch in invoke. Each value from 0 to 28 has its own case, and every other
     * value, negatives included, falls to the default branch.
     */
    public final int caseId;
    /**
     * In most branches this is the callee's changed-flags argument. In branch 3 it is the callee's
     * first parameter, in branch 18 its first parameter as well, and in branch 27 the pager item
     * index.
     */
    public final int firstInt;
    /**
     * Usually the Modifier. In the settings branches (4, 13, 14, 21, 23, 28 and default) it holds
     * the view model, in 15 a Function0, in 3 a selection option, in 18 a guidance resources
     * object and in 27 the pager item provider.
     */
    public final Object firstArg;
    /**
     * Usually the value the callee renders, such as a chart data object or a view model. In the
     * settings branches it is a callback, an Integer or a second view model.
     */
    public final Object secondArg;
    /**
     * Passed as the last int argument of most callees. In branch 3 it is the callee's changed
     * argument, in 18 its fourth parameter, and in 27 the changed mask that receives the low bit.
     */
    public final int secondInt;

    /**
     * Stores the same five fields as the constructor taking objects first; only the parameter
     * order differs, so a call site can supply the int before the objects.
     */
    public ComposeSlotLambda3(int firstInt, Object firstArg, Object secondArg, int secondInt, int caseId) {
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Fixes caseId at 27, so invoke calls the provider's Item with this index, key and changed
     * mask.
     */
    public ComposeSlotLambda3(PagerLazyLayoutItemProvider provider, int index, Object key, int changed) {
        this.caseId = 27;
        this.firstArg = provider;
        this.firstInt = index;
        this.secondArg = key;
        this.secondInt = changed;
    }

    /**
     * General form: the objects come first, then the two ints, then the case number, each stored
     * under the field of the same name.
     */
    public ComposeSlotLambda3(Object firstArg, Object secondArg, int firstInt, int secondInt, int caseId) {
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * The first argument is cast to Composer before the switch, so a non-Composer argument throws
     * ClassCastException whatever caseId is. The fields are then copied to locals once and the
     * switch forwards them to the callee.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int firstInt = this.firstInt;
        int secondInt = this.secondInt;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        int caseId = this.caseId;
        Composer composer = (Composer) composerArg;
        switch (caseId) {
            case 0:
                ((Integer) changedArg).intValue();
                // Sets the lowest bit of the captured mask before updateChangedFlags. For example,
                // firstInt 6 becomes 7, while an odd mask such as 7 passes unchanged.
                AboutScreenKt.AboutScreen((Modifier) firstArg, (AboutViewModel) secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return unit;
            case 1:
                ((Integer) changedArg).intValue();
                // Unlike branch 0, this branch passes firstInt as is, without setting the low bit
                // or calling updateChangedFlags. Branches 2, 6, 7, 10, 11, 17, 20, 22, 24 and 25
                // do the same.
                AltitudeAzimuthCardKt.diagramWithModifier((AltitudeAzimuthData) secondArg, (Modifier) firstArg, composer, firstInt, secondInt);
                return unit;
            case 2:
                ((Integer) changedArg).intValue();
                AuroraCardKt.renderKpIndexSection((AuroraUiState) secondArg, (Modifier) firstArg, composer, firstInt, secondInt);
                return unit;
            case 3:
                ((Integer) changedArg).intValue();
                // Here firstInt is the callee's first parameter and secondInt its changed
                // argument, passed without updateChangedFlags. firstArg is the option to show and
                // secondArg a one-argument callback.
                CelestialObjectSelectionPopupKt.showSelectionRow(firstInt, (CelestialObjectSelectionOption) firstArg, (Function1) secondArg, composer, secondInt);
                return unit;
            case 4:
                ((Integer) changedArg).intValue();
                // secondArg is cast to the boxed Integer, so null passes through as null, while
                // any other type throws ClassCastException.
                ConstellationSettingsDialogKt.ConstellationSettingsContent((ConstellationSettingsViewModel) firstArg, (Integer) secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return unit;
            case 5:
                ((Integer) changedArg).intValue();
                EquationOfTimeChartKt.EquationOfTimeChart((EquationOfTimeChartData) secondArg, (Modifier) firstArg, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return unit;
            case 6:
                ((Integer) changedArg).intValue();
                EventDetailScreenKt.showEventCloseEncounterBadge((EventCloseEncounterBadge) secondArg, (Modifier) firstArg, composer, firstInt, secondInt);
                return unit;
            case 7:
                FavoriteEventEntity favoriteEventEntity = (FavoriteEventEntity) secondArg;
                Modifier modifier = (Modifier) firstArg;
                ((Integer) changedArg).intValue();
                // The two casts above run before the changed argument is unboxed, so a wrong field
                // type throws first. The order of arguments matches the other data-plus-Modifier
                // branches.
                FavoriteEventListItemKt.eventIconsBox(favoriteEventEntity, modifier, composer, firstInt, secondInt);
                return unit;
            case 8:
                ((Integer) changedArg).intValue();
                FovPreviewKt.CameraLensFovPreviewCard((CameraLensFovCalculation) secondArg, (Modifier) firstArg, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return unit;
            case 9:
                FovCalculation fovCalculation = (FovCalculation) secondArg;
                Modifier modifier2 = (Modifier) firstArg;
                ((Integer) changedArg).intValue();
                // Same argument layout as branch 8, but the callee takes the general field-of-view
                // calculation rather than the camera-lens one.
                FovPreviewKt.FovPreviewCard(fovCalculation, modifier2, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return unit;
            case 10:
                ((Integer) changedArg).intValue();
                HelpCenterScreenKt.directActionItem((HelpDirectActionType) secondArg, (Modifier) firstArg, composer, firstInt, secondInt);
                return unit;
            case 11:
                ((Integer) changedArg).intValue();
                HelpCenterScreenKt.entryKindBadge((HelpEntryKind) secondArg, (Modifier) firstArg, composer, firstInt, secondInt);
                return unit;
            case 12:
                ((Integer) changedArg).intValue();
                KpIndexChartKt.KpIndexChart((KpIndexChartData) secondArg, (Modifier) firstArg, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return unit;
            case 13:
                ((Integer) changedArg).intValue();
                LabelsSettingsDialogKt.LabelsSettingsContent((LabelsSettingsViewModel) firstArg, (Integer) secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return unit;
            case 14:
                ((Integer) changedArg).intValue();
                // The screen branches pass the view model first and a Function0 second, the
                // opposite of the data-plus-Modifier branches.
                LandscapeSettingsComposeKt.LandscapeSettingsScreen((LandscapeSettingsViewModel) firstArg, (Function0) secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return unit;
            case 15:
                ((Integer) changedArg).intValue();
                // This screen takes the Function0 first and the view model second, so the
                // constructor call must place the callback in firstArg.
                LocationSettingsScreenKt.LocationSettingsScreen((Function0) firstArg, (LocationViewModel) secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return unit;
            case 16:
                ((Integer) changedArg).intValue();
                LunarEclipseShadowDiagramKt.ZoomableLunarEclipseShadowDiagram((LunarEclipseDiagramData) secondArg, (Modifier) firstArg, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return unit;
            case 17:
                ((Integer) changedArg).intValue();
                MORedFilterSettingsKt.showPreviewCard((RedFilterState) secondArg, (Modifier) firstArg, composer, firstInt, secondInt);
                return unit;
            case 18:
                // The only branch that passes the caller's changed value on, as the last argument,
                // and returns the callee's result instead of Unit. firstInt and secondInt land in
                // the first and fourth parameter positions.
                return MOSkyQualityGuidanceCardKt.guidanceCardContent(firstInt, (SkyQualityObservingGuidanceResources) firstArg, (SkyQualitySurroundingsAnalysis) secondArg, secondInt, composer, ((Integer) changedArg).intValue());
            case 19:
                ((Integer) changedArg).intValue();
                MOSnackbarKt.MOSnackbar((SnackbarData) secondArg, (Modifier) firstArg, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return unit;
            case 20:
                ((Integer) changedArg).intValue();
                MOSpaceWeatherAlertsCardKt.showAlertItem((SpaceWeatherAlertUi) secondArg, (Modifier) firstArg, composer, firstInt, secondInt);
                return unit;
            case 21:
                ((Integer) changedArg).intValue();
                // Same shape as branches 4 and 13: view model, nullable Integer, then the
                // low-bit-set mask through updateChangedFlags.
                MarkerLinesSettingsDialogKt.MarkerLinesSettingsContent((MarkerLinesSettingsViewModel) firstArg, (Integer) secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return unit;
            case 22:
                ((Integer) changedArg).intValue();
                MenuTileKt.menuTileContent((MenuItem) secondArg, (Modifier) firstArg, composer, firstInt, secondInt);
                return unit;
            case 23:
                ((Integer) changedArg).intValue();
                MilkyWaySettingsComposeKt.MilkyWaySettingsScreen((MilkyWaySettingsViewModel) firstArg, (Function0) secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return unit;
            case 24:
                ((Integer) changedArg).intValue();
                // secondArg must be a CelestialObject; it is rendered with the Modifier held in
                // firstArg and the two raw masks.
                ObjectActionBottomSheetKt.objectHeaderEntry((CelestialObject) secondArg, (Modifier) firstArg, composer, firstInt, secondInt);
                return unit;
            case 25:
                ((Integer) changedArg).intValue();
                // The NavController arrives in secondArg and the Modifier in firstArg, following
                // the order of the constructor that takes the data first.
                ObservatoryDashboardScreenKt.bottomNavigationBar((NavController) secondArg, (Modifier) firstArg, composer, firstInt, secondInt);
                return unit;
            case 26:
                ((Integer) changedArg).intValue();
                // Like branch 0, this passes the Modifier before the view model, which is the
                // reverse of most other branches.
                OffscreenRenderTestScreenKt.OffscreenRenderTestScreen((Modifier) firstArg, (OffscreenRenderTestViewModel) secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return unit;
            case 27:
                ((Integer) changedArg).intValue();
                PagerLazyLayoutItemProvider pagerLazyLayoutItemProvider = (PagerLazyLayoutItemProvider) firstArg;
                // Item takes only the index, key, composer and one mask. Here secondInt, not
                // firstInt, gets the low bit, so a changed mask of 4 becomes 5 before
                // updateChangedFlags.
                pagerLazyLayoutItemProvider.Item(firstInt, secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(secondInt | 1));
                return unit;
            case 28:
                ((Integer) changedArg).intValue();
                // Shares the view-model-then-Function0 layout of branches 14 and 23.
                PlanisphereSettingsBottomSheetKt.PlanisphereAtmosphereSettingsContent((PlanisphereAtmosphereSettingsViewModel) firstArg, (Function0) secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return unit;
            // Any caseId outside 0 to 28 lands here, so an unexpected case number renders the
            // stars settings content rather than failing in the switch.
            default:
                ((Integer) changedArg).intValue();
                // Unlike the other settings branches, this callee takes two view models, the stars
                // one from firstArg and the atmosphere one from secondArg.
                PlanisphereSettingsBottomSheetKt.PlanisphereStarsSettingsContent((PlanisphereStarsSettingsViewModel) firstArg, (PlanisphereAtmosphereSettingsViewModel) secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return unit;
        }
    }

    /**
     * Takes the rendered data first and the Modifier second, storing the Modifier in firstArg.
     * This matches the branches that cast secondArg to the data type and firstArg to Modifier.
     */
    public ComposeSlotLambda3(Object secondArg, Modifier modifier, int firstInt, int secondInt, int caseId) {
        this.caseId = caseId;
        this.secondArg = secondArg;
        this.firstArg = modifier;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }
}
