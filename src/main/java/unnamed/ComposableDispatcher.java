/*
 * Lets a single Function2 stand in for many parameterless preview composables: kind selects which
 * preview to call, and every call receives the composer plus a flag mask derived from the stored
 * flags. Only the composer argument is forwarded; the incoming changed argument never reaches a
 * preview. Negative kinds land in the default branch just as kinds above 28 do.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.LocationFetchFailedDialogKt;
import com.sollazo.designsystem.component.LocationPermissionDialogKt;
import com.sollazo.designsystem.component.MOAlertDialogKt;
import com.sollazo.feature.events.presentation.components.LunarEclipseShadowDiagramKt;
import com.sollazo.feature.events.presentation.components.LunarEclipseVisibilityMapKt;
import com.sollazo.feature.location.presentation.LocationMapPickerScreenKt;
import com.sollazo.feature.location.presentation.LocationScreenKt;
import com.sollazo.feature.location.presentation.LocationSettingsScreenKt;
import com.sollazo.feature.location.presentation.components.LocationListItemKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.LunarLandingSitesCardKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.LunarTerminatorCardKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.LocationPickerBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.KpIndexChartKt;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components.LocationSearchButtonsKt;
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.LabelsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.location.LocationPickerScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs one preview composable chosen by kind, passing flags with bit 0 set, through
 * updateChangedFlags, as its changed argument. Any kind above 28 falls to the single-button alert
 * dialog preview.
 */
public final class ComposableDispatcher implements Function2 {
    /**
     * Selects the preview; fixed at construction, so one instance always renders the same preview.
     */
    public final int kind;
    /**
     * Base mask; bit 0 is set on every call, so flags of 0 and 1 give the same result.
     */
    public final int flags;

    /**
     * Flags come first and kind second, the reverse of the field order.
     */
    public ComposableDispatcher(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        // Example: kind 5 with flags 0 calls favoritePreview with updateChangedFlags(1); kind -1
        // or 40 calls previewSingleButton.
        switch (this.kind) {
            case 0:
                KpIndexChartKt.invokeKpIndexChartPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 1:
                LabelsSettingsDialogKt.recomposeLabelsSettingsDialogPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 2:
                LandscapeSettingsDialogKt.landscapeSettingsDialogPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 3:
                LocationFetchFailedDialogKt.locationFetchFailedDialogPreviewEntry((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            // Kinds 4 through 7 each select a different preview from the same location list item
            // source.
            case 4:
                LocationListItemKt.locationListItemPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 5:
                LocationListItemKt.favoritePreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 6:
                LocationListItemKt.menuPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 7:
                LocationListItemKt.currentLocationPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            // Kinds 8 through 11 cover content, loading, error and empty states of the map picker
            // preview.
            case 8:
                LocationMapPickerScreenKt.mapPickerContentPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 9:
                LocationMapPickerScreenKt.mapPickerLoadingPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 10:
                LocationMapPickerScreenKt.mapPickerErrorPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 11:
                LocationMapPickerScreenKt.mapPickerEmptyPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 12:
                LocationPermissionDialogKt.showPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 13:
                LocationPickerBottomSheetKt.PreviewLocationPickerBottomSheet((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            // This case, like 17 and 26, unboxes changed and discards the value; if changed is not
            // a Number it throws ClassCastException, whereas other kinds never touch it.
            case 14:
                ((Number) changed).intValue();
                LocationPickerScreenKt.LocationPickerScreenPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            // Kinds 15 through 19 all come from the location screen source, split across loading,
            // partial search, full screen, unavailable search and empty favorites.
            case 15:
                LocationScreenKt.showLoadingState((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 16:
                LocationScreenKt.showSearchStatusPartialPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 17:
                ((Number) changed).intValue();
                LocationScreenKt.LocationScreenPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 18:
                LocationScreenKt.showSearchStatusUnavailablePreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 19:
                LocationScreenKt.showEmptyFavoritesState((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 20:
                LocationSearchButtonsKt.previewDefault((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 21:
                LocationSettingsScreenKt.showLocationSettingsPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            // Kinds 22 through 24 are three variants of the shadow diagram preview.
            case 22:
                LunarEclipseShadowDiagramKt.shadowDiagramPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 23:
                LunarEclipseShadowDiagramKt.shadowDiagramPartialPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 24:
                LunarEclipseShadowDiagramKt.shadowDiagramTotalPreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 25:
                LunarEclipseVisibilityMapKt.updatePreview((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            // Renders the legend composable itself rather than a preview function, still with only
            // the composer and flags.
            case 26:
                ((Number) changed).intValue();
                LunarEclipseVisibilityMapKt.LunarEclipseVisibilityMapLegend((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 27:
                LunarLandingSitesCardKt.lunarLandingSitesCardPreviewUpdate((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 28:
                LunarTerminatorCardKt.previewCard((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            // Catches every kind outside 0 to 28.
            default:
                MOAlertDialogKt.previewSingleButton((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
        }
    }
}
