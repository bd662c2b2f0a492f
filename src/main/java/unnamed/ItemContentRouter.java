/*
 * Routes one three-argument lambda to one of many Compose helpers or state updates, chosen by the
 * index fixed at construction, with every path sharing the captured MutableState. Most cases treat
 * the arguments as a layout scope, a Composer and an Integer change word, and return whatever the
 * helper returns. Cases 13, 14, 15, 17 and 18 instead read them as a Long, a String and an
 * Integer, build a PendingBatchAddSnackbar and store it in the state. Indexes outside 0 to 20
 * reach the default branch.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.sollazo.designsystem.component.MODateTimePickerExampleKt;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.LunarLandingSitesCardKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.LunarTerminatorCardKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.FilterSettingsDialogKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.LocationPickerBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunScreenKt;
import com.sollazo.mobileobservatorypro.feature.telescope.WorkingListBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightScreenKt;
import com.sollazo.mobileobservatorypro.presentation.PendingBatchAddSnackbar;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ItemContentRouter implements Function3 {
    public final int index;
    /**
     * Shared by every branch: the composable helpers get it as their first argument, and the
     * snackbar branches overwrite its value.
     */
    public final MutableState state;

    /**
     * The index fixes the branch for the object's lifetime. Callers must pass arguments of the
     * types that branch casts to, or invoke throws ClassCastException.
     */
    public ItemContentRouter(MutableState mutableState, int i) {
        this.index = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.index) {
            case 0:
                // Staggered grid cases cast the first argument to LazyStaggeredGridItemScope.
                // Unboxing a null Integer throws NullPointerException before the helper runs.
                return EventDetailScreenKt.StaggeredItemContent(mutableState, (LazyStaggeredGridItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return EventDetailScreenKt.eventDetailStaggeredItemContent(mutableState, (LazyStaggeredGridItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                // Row cases cast to RowScope, so any other scope type fails at the cast before the
                // helper is called.
                return EventDetailScreenKt.eventDetailRowSection(mutableState, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return EventDetailScreenKt.eventDetailRowContent(mutableState, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return EventDetailScreenKt.eventDetailRowLabel(mutableState, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return FilterSettingsDialogKt.filterSettingsRowContent(mutableState, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                // The only case that casts to LazyItemScope.
                return LocationPickerBottomSheetKt.emptyListMessage(mutableState, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return LunarLandingSitesCardKt.infoButtonContent(mutableState, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                return LunarLandingSitesCardKt.toggleButtonLabel(mutableState, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 9:
                return LunarTerminatorCardKt.showToggleLabel(mutableState, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 10:
                // The only case that casts to ColumnScope.
                return MODateTimePickerExampleKt.selectedDateTimeContent(mutableState, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 11:
                return MoonScreenKt.closeIconButton(mutableState, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 12:
                return MoonScreenKt.ephemerisInfoButton(mutableState, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 13:
                // Snackbar branch: the arguments are a Long, a String and an Integer, unboxed in
                // that order. For example, (5L, "Tonight", 3) stores PendingBatchAddSnackbar(5,
                // "Tonight", 3).
                long longValue = ((Long) obj).longValue();
                String listName = (String) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Reading the static field makes Java initialize ObjectListScreenKt before the
                // state update.
                List list = ObjectListScreenKt.observableTypes;
                // getClass rejects a null list name with NullPointerException before the state is
                // touched, so no snackbar is built with a null name.
                listName.getClass();
                // setValue replaces the previous value rather than queueing it, so when two
                // batches arrive, the last one wins.
                mutableState.setValue(new PendingBatchAddSnackbar(longValue, listName, intValue));
                return unit;
            case 14:
                long longValue2 = ((Long) obj).longValue();
                String listName2 = (String) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                List list2 = ObjectListScreenKt.observableTypes;
                listName2.getClass();
                mutableState.setValue(new PendingBatchAddSnackbar(longValue2, listName2, intValue2));
                return unit;
            case 15:
                long longValue3 = ((Long) obj).longValue();
                String listName3 = (String) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                // Same update as cases 13 and 14, but without the static field read.
                listName3.getClass();
                mutableState.setValue(new PendingBatchAddSnackbar(longValue3, listName3, intValue3));
                return unit;
            case 16:
                return SunScreenKt.sunWavelengthRowInfoButton(mutableState, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 17:
                long longValue4 = ((Long) obj).longValue();
                String listName4 = (String) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                listName4.getClass();
                mutableState.setValue(new PendingBatchAddSnackbar(longValue4, listName4, intValue4));
                return unit;
            case 18:
                long longValue5 = ((Long) obj).longValue();
                String listName5 = (String) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                listName5.getClass();
                mutableState.setValue(new PendingBatchAddSnackbar(longValue5, listName5, intValue5));
                return unit;
            case 19:
                return TwilightScreenKt.goldenHourInfoIconContent(mutableState, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 20:
                return TwilightScreenKt.blueHourInfoIconContent(mutableState, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // Default covers index 21 and any other unlisted value, including negative ones.
                return WorkingListBottomSheetKt.saveDialogButtonLabel(mutableState, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
