/*
 * Packs the captured values for one of eleven composable content functions into six untyped slots.
 * When invoked with a receiver scope, a Composer and a changed-flags integer, it casts the slots
 * back and calls the function its variant picks. Each typed constructor fixes its own variant,
 * while the seven-argument constructor lets the caller choose one. Slot names do not follow
 * argument positions: each constructor spreads its parameters over the slots in its own pattern,
 * and the matching case reads them back so that the content function gets them in the
 * constructor's parameter order.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.LinearGradient;

import com.sollazo.backup.data.model.BackupManifest;
import com.sollazo.designsystem.component.StarEphemerisCardKt;
import com.sollazo.feature.events.presentation.components.DayHeaderKt;
import com.sollazo.feature.settings.presentation.backup.RestorePreviewBottomSheetKt;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsScreenKt;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListViewModel;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsUiState;
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ObservationLogDetailBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListViewModel;
import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SearchBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ArtificialSatellitesSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsBottomSheetKt;

import java.text.SimpleDateFormat;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

/**
 * Composable content lambda shared by several screens; {@link #variant} selects which content
 * function is called with the captured values.
 */
public final class SectionContentSwitch implements Function3 {
    /**
     * The typed constructors fix this to a value from 2 through 9. Values 0, 1 and anything
     * outside 0 to 9 can come only from the seven-argument constructor, and any outside value
     * reaches the star ephemeris case.
     */
    public final int variant;
    /**
     * What each slot holds depends on variant. Invoke casts the slots without checking, so a slot
     * holding the wrong type for its variant fails with ClassCastException when invoked.
     */
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object fifth;
    public final Object third;
    public final Object sixth;

    /**
     * Variant 9 puts the pager state, scope and both view models in first, second, fourth and
     * fifth, and the two states in third and sixth, matching the reads in case 9.
     */
    public SectionContentSwitch(PagerState pagerState, CoroutineScope coroutineScope, SolarSystem3DViewModel solarSystem3DViewModel, ArtificialSatellitesSettingsViewModel artificialSatellitesSettingsViewModel, State firstState, State secondState) {
        this.variant = 9;
        this.first = pagerState;
        this.second = coroutineScope;
        this.fourth = solarSystem3DViewModel;
        this.fifth = artificialSatellitesSettingsViewModel;
        this.third = firstState;
        this.sixth = secondState;
    }

    /**
     * Variant 3 is the only one whose receiver must be PaddingValues rather than ColumnScope; the
     * state goes in third and the list state in first.
     */
    public SectionContentSwitch(State state, LazyListState lazyListState, FavoriteEventsViewModel favoriteEventsViewModel, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback) {
        this.variant = 3;
        this.third = state;
        this.first = lazyListState;
        this.second = favoriteEventsViewModel;
        this.fourth = firstCallback;
        this.fifth = secondCallback;
        this.sixth = thirdCallback;
    }

    /**
     * Variant 2 puts the gradient in second and the first text in first; case 2 passes the
     * gradient ahead of all the texts.
     */
    public SectionContentSwitch(LinearGradient linearGradient, String firstText, String secondText, String thirdText, String fourthText, String fifthText) {
        this.variant = 2;
        this.second = linearGradient;
        this.first = firstText;
        this.third = secondText;
        this.fourth = thirdText;
        this.fifth = fourthText;
        this.sixth = fifthText;
    }

    /**
     * Variant 5 differs from the variant 4 constructor only in its fourth parameter being a
     * Function0, which is how overload resolution tells the two apart. That action lands in sixth
     * and the last one in fifth.
     */
    public SectionContentSwitch(NotificationsUiState notificationsUiState, Function1 firstCallback, Function1 secondCallback, Function0 firstAction, Function1 thirdCallback, Function0 secondAction) {
        this.variant = 5;
        this.first = notificationsUiState;
        this.fourth = firstCallback;
        this.second = secondCallback;
        this.sixth = firstAction;
        this.third = thirdCallback;
        this.fifth = secondAction;
    }

    /**
     * Variant 4 stores four Function1 callbacks in fourth, second, third and fifth, and the
     * Function0 in sixth.
     */
    public SectionContentSwitch(NotificationsUiState notificationsUiState, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, Function0 action) {
        this.variant = 4;
        this.first = notificationsUiState;
        this.fourth = firstCallback;
        this.second = secondCallback;
        this.third = thirdCallback;
        this.fifth = fourthCallback;
        this.sixth = action;
    }

    /**
     * Variant 8 passes the Function3 content through untouched from fourth, and the State, though
     * last among the parameters, is stored in third.
     */
    public SectionContentSwitch(SearchViewModelImpl searchViewModelImpl, FocusRequester focusRequester, Function3 content, Context context, Function0 action, State state) {
        this.variant = 8;
        this.first = searchViewModelImpl;
        this.second = focusRequester;
        this.fourth = content;
        this.fifth = context;
        this.sixth = action;
        this.third = state;
    }

    /**
     * Fills the slots in parameter order with no reordering. For i of 0 or 1 the cases expect a
     * view model in second, a State in third, a Function1 in fourth, a Function2 in fifth and a
     * Function0 in sixth. For any i outside 0 to 9, all six slots must hold Strings or null, since
     * the default case casts each one to String.
     */
    public SectionContentSwitch(String text, Object secondValue, Object thirdValue, Object fourthValue, Object fifthValue, Object sixthValue, int i) {
        this.variant = i;
        this.first = text;
        this.second = secondValue;
        this.third = thirdValue;
        this.fourth = fourthValue;
        this.fifth = fifthValue;
        this.sixth = sixthValue;
    }

    /**
     * Variant 7 stores the callback in fifth and the first MutableState in fourth, the reverse of
     * their parameter order; case 7 swaps them back.
     */
    public SectionContentSwitch(SimpleDateFormat simpleDateFormat, BackupManifest backupManifest, List list, Function2 callback, MutableState firstState, MutableState secondState) {
        this.variant = 7;
        this.first = simpleDateFormat;
        this.second = backupManifest;
        this.third = list;
        this.fifth = callback;
        this.fourth = firstState;
        this.sixth = secondState;
    }

    /**
     * Variant 6 stores the two actions reversed, the first in sixth and the second in fifth; case
     * 6 passes sixth before fifth, which restores the order.
     */
    public SectionContentSwitch(SimpleDateFormat simpleDateFormat, ObservationLog observationLog, SimpleDateFormat otherDateFormat, MutableIntState mutableIntState, Function0 firstAction, Function0 secondAction) {
        this.variant = 6;
        this.first = simpleDateFormat;
        this.second = observationLog;
        this.third = otherDateFormat;
        this.fourth = mutableIntState;
        this.sixth = firstAction;
        this.fifth = secondAction;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object receiver, Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                // Variants 0 and 1 share one slot layout and differ only in the view model type
                // and the sheet function called.
                return AddToFavoriteListBottomSheetKt.addToFavoriteListSheetContent((String) this.first, (AddToFavoriteListViewModel) this.second, (State) this.third, (Function1) this.fourth, (Function2) this.fifth, (Function0) this.sixth, (ColumnScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return AddToListBottomSheetKt.addToListSheetContent((String) this.first, (AddToListViewModel) this.second, (State) this.third, (Function1) this.fourth, (Function2) this.fifth, (Function0) this.sixth, (ColumnScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return DayHeaderKt.dayHeaderContent((LinearGradient) this.second, (String) this.first, (String) this.third, (String) this.fourth, (String) this.fifth, (String) this.sixth, (ColumnScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                // The receiver is cast to PaddingValues here, so this variant must be invoked with
                // padding values rather than a column scope.
                return FavoriteEventsScreenKt.favoriteEventsScreenContent((State) this.third, (LazyListState) this.first, (FavoriteEventsViewModel) this.second, (Function1) this.fourth, (Function1) this.fifth, (Function1) this.sixth, (PaddingValues) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return NotificationsBottomSheetKt.notificationsSheetContent((NotificationsUiState) this.first, (Function1) this.fourth, (Function1) this.second, (Function1) this.third, (Function1) this.fifth, (Function0) this.sixth, (ColumnScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                // Reads the same slots as case 4, but sixth and fifth are cast to Function0 and
                // passed third and sixth in the argument list.
                return NotificationsBottomSheetKt.notificationsSheetContentWithActions((NotificationsUiState) this.first, (Function1) this.fourth, (Function1) this.second, (Function0) this.sixth, (Function1) this.third, (Function0) this.fifth, (ColumnScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                return ObservationLogDetailBottomSheetKt.observationLogDetailSheetContent((SimpleDateFormat) this.first, (ObservationLog) this.second, (SimpleDateFormat) this.third, (MutableIntState) this.fourth, (Function0) this.sixth, (Function0) this.fifth, (ColumnScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                return RestorePreviewBottomSheetKt.restorePreviewSheetContent((SimpleDateFormat) this.first, (BackupManifest) this.second, (List) this.third, (Function2) this.fifth, (MutableState) this.fourth, (MutableState) this.sixth, (ColumnScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 8:
                return SearchBottomSheetKt.searchSheetContent((SearchViewModelImpl) this.first, (FocusRequester) this.second, (Function3) this.fourth, (Context) this.fifth, (Function0) this.sixth, (State) this.third, (ColumnScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 9:
                return SolarSystem3DSettingsBottomSheetKt.solarSystem3DSettingsSheetContent((PagerState) this.first, (CoroutineScope) this.second, (SolarSystem3DViewModel) this.fourth, (ArtificialSatellitesSettingsViewModel) this.fifth, (State) this.third, (State) this.sixth, (ColumnScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            // Reached for any variant outside 0 to 9, with every slot cast to String.
            default:
                return StarEphemerisCardKt.starEphemerisCardContent((String) this.first, (String) this.second, (String) this.third, (String) this.fourth, (String) this.fifth, (String) this.sixth, (ColumnScope) receiver, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
