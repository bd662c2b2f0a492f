/*
 * Routes one shared Function3 object to many composable content lambdas across screens and
 * dialogs, choosing the target by an integer fixed at construction. Each call receives a scope or
 * data receiver, the current Composer and an Int. It unboxes the Int and forwards all three to a
 * static function on the matching ComposableSingletons holder, returning whatever that function
 * returns. Index 6 and the default branch instead unbox three Float arguments and return Unit.
 * Callers must pass arguments whose runtime types match the chosen case, because every argument is
 * cast without a check.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;

import com.ramcosta.composedestinations.ComposableSingletons$DestinationsNavHostKt;
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder;
import com.sollazo.feature.events.presentation.ComposableSingletons$EventsScreenKt;
import com.sollazo.feature.events.presentation.components.ComposableSingletons$DeletePresetConfirmDialogKt;
import com.sollazo.feature.events.presentation.components.ComposableSingletons$EventDetailScreenKt;
import com.sollazo.feature.events.presentation.components.ComposableSingletons$EventsSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.draw.ComposableSingletons$DownloadsDialogKt;
import com.sollazo.mobileobservatorypro.feature.earthmap.presentation.ComposableSingletons$EarthMapScreenKt;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.ComposableSingletons$FavoriteEventsScreenKt;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.ComposableSingletons$FavoriteListsScreenKt;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.ComposableSingletons$GalileanSatellitesScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ComposableSingletons$EquipmentSelectionCardKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$DeepSkyImagePlacementPanelKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$DeepSkySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$FovFrameSettingsContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * All behaviour lives in invoke and the index is the only state, so two instances built with the
 * same index behave the same.
 */
public final class ComposableSingletonsDispatcher3 implements Function3 {
    /**
     * Final and set once, so an instance never changes which target it calls. Values 0 to 28
     * select their own case; any other value, negative or larger, falls to the default branch.
     */
    public final int index;

    public ComposableSingletonsDispatcher3(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Each delegating case follows one pattern: obj is cast to the receiver type the
                // target expects (RowScope here), obj2 to Composer, and obj3 is unboxed from
                // Integer. A null obj3 throws NullPointerException and a wrong type throws
                // ClassCastException before the target runs.
                return ComposableSingletons$DeepSkyImagePlacementPanelKt.content((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ComposableSingletons$DeepSkySettingsDialogKt.brightnessScaleContent((BoxWithConstraintsScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return ComposableSingletons$DeletePresetConfirmDialogKt.cancelButton((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return ComposableSingletons$DeletePresetConfirmDialogKt.deleteButton((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                // The receiver here is a DependenciesContainerBuilder rather than a layout scope,
                // so this index only works when the caller supplies that builder as the first
                // argument.
                return ComposableSingletons$DestinationsNavHostKt.a((DependenciesContainerBuilder) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return ComposableSingletons$DownloadsDialogKt.getSpacerItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Here all three arguments must be Float; any other type throws ClassCastException
            // during unboxing, and the case ends by returning Unit.
            case 6:
                ((Float) obj).floatValue();
                ((Float) obj2).floatValue();
                ((Float) obj3).floatValue();
                ComposableSingletons$EarthMapScreenKt composableSingletons$EarthMapScreenKt = ComposableSingletons$EarthMapScreenKt.INSTANCE;
                return unit;
            case 7:
                // Indexes 7 to 12 all call the same EquipmentSelectionCard holder, one header per
                // equipment kind, each drawn inside a LazyItemScope. Reordering these cases would
                // change which header an index that is already in use draws.
                return ComposableSingletons$EquipmentSelectionCardKt.telescopesHeader((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                return ComposableSingletons$EquipmentSelectionCardKt.eyepiecesHeader((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 9:
                return ComposableSingletons$EquipmentSelectionCardKt.binocularsHeader((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 10:
                return ComposableSingletons$EquipmentSelectionCardKt.camerasHeader((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 11:
                return ComposableSingletons$EquipmentSelectionCardKt.filtersHeader((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 12:
                return ComposableSingletons$EquipmentSelectionCardKt.mountsHeader((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 13:
                return ComposableSingletons$EventDetailScreenKt.skeletonColumn((ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 14:
                return ComposableSingletons$EventDetailScreenKt.okLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 15:
                return ComposableSingletons$EventDetailScreenKt.openGlobeAction((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 16:
                // Indexes 16, 23 and 26 are snackbar lambdas whose receiver is the SnackbarData
                // being shown rather than a layout scope.
                return ComposableSingletons$EventsScreenKt.snackbar((SnackbarData) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 17:
                return ComposableSingletons$EventsScreenKt.boxContent((BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 18:
                return ComposableSingletons$EventsScreenKt.emptyBox((BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 19:
                return ComposableSingletons$EventsScreenKt.retryText((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 20:
                return ComposableSingletons$EventsSettingsBottomSheetKt.actionRowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 21:
                return ComposableSingletons$EventsSettingsBottomSheetKt.buttonRowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 22:
                return ComposableSingletons$EventsSettingsBottomSheetKt.footerRowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 23:
                return ComposableSingletons$FavoriteEventsScreenKt.snackbar((SnackbarData) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 24:
                return ComposableSingletons$FavoriteEventsScreenKt.rowActions((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 25:
                return ComposableSingletons$FavoriteListsScreenKt.lazyItemSpacer((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 26:
                return ComposableSingletons$FavoriteListsScreenKt.snackbar((SnackbarData) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 27:
                return ComposableSingletons$FavoriteListsScreenKt.createFirstPlaceholder((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 28:
                return ComposableSingletons$FovFrameSettingsContentKt.addEquipmentContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Also catches index 29 and every index outside 0..28, so a mistaken index does not
            // fail on dispatch; it only throws if the arguments are not Floats.
            default:
                ((Float) obj).floatValue();
                ((Float) obj2).floatValue();
                ((Float) obj3).floatValue();
                ComposableSingletons$GalileanSatellitesScreenKt composableSingletons$GalileanSatellitesScreenKt = ComposableSingletons$GalileanSatellitesScreenKt.INSTANCE;
                return unit;
        }
    }
}
