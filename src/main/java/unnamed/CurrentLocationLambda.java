/*
 * Packs many unrelated three-argument callbacks into one class: kind picks a branch, the two
 * captured objects are that branch's fixed inputs, and invoke supplies the three call-time
 * arguments. Most branches are composable content callbacks that cast both captures to their real
 * types and forward them, with a scope receiver, the Composer and an Integer, to a top-level
 * function whose result is returned as is. The rest work inline: submitting three strings and
 * closing a dialog, forwarding to OnUndeliveredElementKt.a, or picking an Integer level for a
 * celestial object. Nothing checks types at construction, so kind and captures must agree or
 * invoke fails with ClassCastException.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.NavigationBarItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt;
import com.sollazo.feature.equipment.presentation.AstroCalculatorColorPalette;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsViewModel;
import com.sollazo.feature.equipment.presentation.FovLandscapeType;
import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.feature.menu.presentation.ObservatoryDashboardScreenKt;
import com.sollazo.feature.skyview.presentation.ConstantSunDialogState;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsScreenKt;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsViewModel;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.LunarTerminatorCardKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonViewModel;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailViewModel;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.BortleScalePickerKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.LocationPickerBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailViewModel;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorUiState;
import com.sollazo.mobileobservatorypro.feature.sun.data.AuroraUiState;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.AuroraCardKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereConstellationSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereConstellationSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereDeepSkySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereDeepSkySettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereLabelsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereLabelsSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ArtificialSatellitesSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ArtificialSatellitesSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.AtmosphereSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.AtmosphereSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ConstantSunVisibilityDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ObjectPathSelectionDialogKt;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;

public final class CurrentLocationLambda implements Function3 {
    /**
     * Branch selector fixed at construction: 0 to 28 pick the numbered cases, and every other
     * value, including 29 and negatives, runs the labels settings dialog branch.
     */
    public final int kind;
    /**
     * Cast inside invoke to whatever the selected branch needs, for example a view model, a State,
     * a callback or a String.
     */
    public final Object capturedFirst;
    /**
     * Usually the State, flag or callback paired with the first capture; branch 8 passes it on
     * without any cast.
     */
    public final Object capturedSecond;

    /**
     * Selector first, then the two captures in the order invoke reads them; no argument is
     * validated here.
     */
    public CurrentLocationLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.capturedFirst = obj;
        this.capturedSecond = obj2;
    }

    /**
     * In composable branches p1 is the layout scope receiver, p2 the Composer and p3 the Integer,
     * and the callee's return value is passed back unchanged. Branches 2, 8 and 22 return Unit,
     * while 11, 16 and 19 return an Integer, so callers must know which kind they hold to use the
     * result.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Shared return value for the inline branches that produce no result of their own.
        Unit unit = Unit.INSTANCE;
        Object first = this.capturedFirst;
        Object second = this.capturedSecond;
        switch (this.kind) {
            case 0:
                // Branches like this one only forward: the two captures come first, then the
                // scope, the Composer and the Integer.
                return AddEditEquipmentScreenKt.sectionCardContent((String) first, (Function2) second, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 1:
                return ArtificialSatellitesSettingsDialogKt.satelliteSettingsContent((ArtificialSatellitesSettingsViewModel) first, (State) second, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 2: {
                AstroCalculatorsViewModel astroCalculatorsViewModel = (AstroCalculatorsViewModel) first;
                MutableState dialogVisible = (MutableState) second;
                String value1 = (String) p1;
                String value2 = (String) p2;
                String value3 = (String) p3;
                AstroCalculatorColorPalette colorPalette = AstroCalculatorsScreenKt.colorPalette;
                GeneralHelpers.requireAllNonNull(value1, value2, value3);
                // The view model receives the values first; the dialog flag is cleared only after
                // submitValues returns, so an exception there leaves the dialog showing.
                astroCalculatorsViewModel.submitValues(value1, value2, value3);
                dialogVisible.setValue(Boolean.FALSE);
                return unit;
            }
            case 3:
                // p1 is an AnimatedVisibilityScope here rather than a layout scope.
                return AstroCalculatorsScreenKt.fovLandscapeTypeContent((FovLandscapeType) first, (Function1) second, (AnimatedVisibilityScope) p1, (Composer) p2, (Integer) p3);
            case 4:
                return AtmosphereSettingsDialogKt.atmosphereSettingsContent((AtmosphereSettingsViewModel) first, (Function0) second, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 5:
                return AuroraCardKt.AuroraCardBody((AuroraUiState) first, (Function1) second, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 6:
                return AuroraCardKt.auroraCardColumnContent((Function1) first, (MutableState) second, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 7:
                // The captured Integer is passed on as is; a null capture reaches
                // flowRowChipsContent unchanged because casting null does not throw.
                return BortleScalePickerKt.flowRowChipsContent((Integer) first, (Function1) second, (FlowRowScope) p1, (Composer) p2, (Integer) p3);
            case 8:
                // OnUndeliveredElementKt.a gets the first capture as a Function1, the second
                // capture uncast and p3 as a CoroutineContext. p1 must still be a Throwable or
                // null for its cast to pass, and p2 is not read.
                Function1 function1 = (Function1) first;
                Throwable th = (Throwable) p1;
                CoroutineContext coroutineContext = (CoroutineContext) p3;
                AtomicLongFieldUpdater atomicLongFieldUpdater = BufferedChannel.q;
                OnUndeliveredElementKt.a(function1, second, coroutineContext);
                return unit;
            case 9:
                return ConstantSunVisibilityDialogKt.columnContent((ConstantSunDialogState) first, (Function1) second, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 10:
                return ContextMenuUiKt.b((Function1) first, (ContextMenuColors) second, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 11:
                FavoriteEventsViewModel favoriteEventsViewModel = (FavoriteEventsViewModel) first;
                DatePosition datePosition = (DatePosition) second;
                CelestialObject celestialObject = (CelestialObject) p1;
                DatePosition datePosition2 = (DatePosition) p2;
                Context context = (Context) p3;
                Set set = FavoriteEventsViewModel.eventTypeIds;
                // A null Context falls back to the view model's context and a null date to the
                // captured DatePosition before getLevel runs; without an object the events
                // drawable id is returned. Example: object present, p2 null, p3 null gives
                // object.getLevel(viewModel.context, captured position); object null returns the
                // drawable id whatever the other two are.
                if (context == null) {
                    context = favoriteEventsViewModel.context;
                }
                if (celestialObject != null) {
                    if (datePosition2 == null) {
                        datePosition2 = datePosition;
                    }
                    return Integer.valueOf(celestialObject.getLevel(context, datePosition2));
                }
                // This branch takes the drawable from the app module's R class, whereas branches
                // 16 and 19 use the core resources R class.
                return Integer.valueOf(com.sollazo.mobileobservatorypro.R.drawable.icon_events);
            case 12:
                return FavoriteListsScreenKt.favoriteListsRowContent((State) first, (FavoriteListsViewModel) second, (RowScope) p1, (Composer) p2, (Integer) p3);
            case 13:
                // Same shape, but the captures are an Indication and an InteractionSource, and p1
                // is a Modifier rather than a layout scope.
                return IndicationKt.a((Indication) first, (InteractionSource) second, (Modifier) p1, (Composer) p2, (Integer) p3);
            case 14:
                // p1 is a LazyItemScope here, so this branch runs as lazy list item content.
                return LocationPickerBottomSheetKt.LocationRowContent((UserLocation) first, (Function1) second, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 15:
                return LunarTerminatorCardKt.sortButtonRow((MutableState) first, (MutableState) second, (RowScope) p1, (Composer) p2, (Integer) p3);
            case 16:
                MoonViewModel moonViewModel = (MoonViewModel) first;
                DatePosition datePosition3 = (DatePosition) second;
                CelestialObject celestialObject2 = (CelestialObject) p1;
                DatePosition datePosition4 = (DatePosition) p2;
                Context context2 = (Context) p3;
                // Same fallback order as branch 11, with the moon view model's appContext standing
                // in for a missing Context.
                if (context2 == null) {
                    context2 = moonViewModel.appContext;
                }
                if (celestialObject2 != null) {
                    if (datePosition4 == null) {
                        datePosition4 = datePosition3;
                    }
                    return Integer.valueOf(celestialObject2.getLevel(context2, datePosition4));
                }
                return Integer.valueOf(com.sollazo.mobileobservatorypro.core.resources.R.drawable.icon_events);
            case 17:
                return ObjectDetailScreenKt.renderModelColumn((ObjectDetailViewModel) first, (MutableState) second, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 18:
                return ObjectDetailScreenKt.ObjectDetailListContent((ObjectDetailViewModel) first, (State) second, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 19:
                ObjectDetailViewModel objectDetailViewModel = (ObjectDetailViewModel) first;
                DatePosition datePosition5 = (DatePosition) second;
                CelestialObject celestialObject3 = (CelestialObject) p1;
                DatePosition datePosition6 = (DatePosition) p2;
                Context context3 = (Context) p3;
                ObjectDetailViewModel.Companion companion = ObjectDetailViewModel.Companion;
                // Same fallback order again, using the object-detail view model's context field.
                if (context3 == null) {
                    context3 = objectDetailViewModel.context;
                }
                if (celestialObject3 != null) {
                    if (datePosition6 == null) {
                        datePosition6 = datePosition5;
                    }
                    return Integer.valueOf(celestialObject3.getLevel(context3, datePosition6));
                }
                return Integer.valueOf(com.sollazo.mobileobservatorypro.core.resources.R.drawable.icon_events);
            case 20:
                return ObjectListScreenKt.renderInfoCard((String) first, (MutableState) second, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 21:
                // The captured List is forwarded without any check of its element type.
                return ObjectPathSelectionDialogKt.showObjectPathOptions((List) first, (Function1) second, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 22:
                Function3 function3 = (Function3) first;
                MutableState mutableState = (MutableState) second;
                String str = (String) p1;
                String str2 = (String) p2;
                String str3 = (String) p3;
                GeneralHelpers.requireAllNonNull(str, str2, str3);
                // Here the flag is cleared before the captured callback runs, the reverse of
                // branch 2, so the dialog closes even if the callback throws; the strings reach it
                // in their original order.
                mutableState.setValue(Boolean.FALSE);
                function3.invoke(str, str2, str3);
                return unit;
            case 23:
                return ObservatoryDashboardScreenKt.bottomNavigationBarContent((NavigationBarItemColors) first, (NavController) second, (RowScope) p1, (Composer) p2, (Integer) p3);
            case 24:
                return ObservingListDetailScreenKt.detailColumnLambda((ObservingListDetailViewModel) first, (State) second, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 25:
                return ObservingListDetailScreenKt.planSummaryRowLambda((Function1) first, (ObservingList) second, (RowScope) p1, (Composer) p2, (Integer) p3);
            case 26:
                return ObservingPlanGeneratorScreenKt.sessionStepCard((Function1) first, (ObservingPlanGeneratorUiState) second, (FlowRowScope) p1, (Composer) p2, (Integer) p3);
            case 27:
                return PlanisphereConstellationSettingsDialogKt.constellationSettingsContent((PlanisphereConstellationSettingsViewModel) first, (State) second, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 28:
                return PlanisphereDeepSkySettingsDialogKt.deepSkySettingsContent((PlanisphereDeepSkySettingsViewModel) first, (State) second, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            // Reached for kind 29 and for any value outside 0 to 28, so an unexpected selector
            // renders the labels settings content without any error.
            default:
                return PlanisphereLabelsSettingsDialogKt.labelsSettingsContent((PlanisphereLabelsSettingsViewModel) first, (State) second, (ColumnScope) p1, (Composer) p2, (Integer) p3);
        }
    }
}
