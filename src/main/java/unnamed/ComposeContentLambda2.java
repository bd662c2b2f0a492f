/*
 * Holds the arguments of one of four composable calls so that call can be run again later. The
 * constructor stores up to nine values plus a changed mask. invoke receives the Composer as p1,
 * casts the nine slots back in order and forwards them with the mask. kind 0 draws a date picker
 * list, 1 the date range input, 2 an event card, and any other value a search bar. The second
 * invoke argument is never read.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangeInputKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.sollazo.feature.events.presentation.EventUiModel;
import com.sollazo.feature.events.presentation.EventsScreenConfig;
import com.sollazo.feature.events.presentation.EventsScreenKt;
import com.sollazo.feature.events.presentation.EventsScreenViewModel;
import com.sollazo.feature.events.presentation.EventsUiState;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class ComposeContentLambda2 implements Function2 {
    /**
     * Chooses which call invoke makes. Only kinds 1 and 2 have typed constructors; the others come
     * from the generic constructor.
     */
    public final /* synthetic */ int kind;
    /**
     * first to ninth are positional: each branch casts them in the order its target expects, so a
     * slot holding the wrong type shows up as a ClassCastException only when invoke runs.
     */
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;
    public final /* synthetic */ Object third;
    public final /* synthetic */ Object fourth;
    public final /* synthetic */ Object fifth;
    public final /* synthetic */ Object sixth;
    public final /* synthetic */ Object seventh;
    public final /* synthetic */ Object eighth;
    public final /* synthetic */ Object ninth;
    /**
     * Bit mask forwarded to the target composable as its changed parameter.
     */
    public final /* synthetic */ int changed;

    /**
     * The caller supplies kind and must order the nine values as that kind's branch casts them.
     */
    public ComposeContentLambda2(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, Object ninth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.changed = changed;
    }

    /**
     * Fixes kind to 1 and keeps the range inputs in parameter order, ending with the focus
     * requester in ninth.
     */
    public ComposeContentLambda2(Long startMillis, Long endMillis, Function2 onRangeChange, CalendarModel calendarModel, IntRange yearRange, DatePickerFormatter dateFormatter, SelectableDates selectableDates, DatePickerColors colors, FocusRequester focusRequester, int changed) {
        this.kind = 1;
        this.first = startMillis;
        this.second = endMillis;
        this.third = onRangeChange;
        this.fourth = calendarModel;
        this.fifth = yearRange;
        this.sixth = dateFormatter;
        this.seventh = selectableDates;
        this.eighth = colors;
        this.ninth = focusRequester;
        this.changed = changed;
    }

    /**
     * Fixes kind to 2 and keeps the event card inputs in parameter order: two sets, then callbacks
     * taking one, two and no arguments.
     */
    public ComposeContentLambda2(EventUiModel event, EventsUiState uiState, EventsScreenConfig config, EventsScreenViewModel viewModel, Set set, Set otherSet, Function1 singleArgCallback, Function2 twoArgCallback, Function0 noArgCallback, int changed) {
        this.kind = 2;
        this.first = event;
        this.second = uiState;
        this.third = config;
        this.fourth = viewModel;
        this.fifth = set;
        this.sixth = otherSet;
        this.seventh = singleArgCallback;
        this.eighth = twoArgCallback;
        this.ninth = noArgCallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        // changed is read once here. Branches 0, 2 and the default branch use it as stored; branch
        // 1 first sets its low bit.
        int changed = this.changed;
        Unit unit = Unit.INSTANCE;
        Object ninth = this.ninth;
        Object eighth = this.eighth;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                LazyListState lazyListState = (LazyListState) first;
                Long selectedMillis = (Long) second;
                Function1 onSelectionChange = (Function1) third;
                Function1 onMonthChange = (Function1) fourth;
                CalendarModel calendarModel = (CalendarModel) fifth;
                IntRange yearRange = (IntRange) sixth;
                DatePickerFormatter dateFormatter = (DatePickerFormatter) seventh;
                SelectableDates selectableDates = (SelectableDates) eighth;
                DatePickerColors pickerColors = (DatePickerColors) ninth;
                // Passes changed as stored, unlike branch 1.
                DatePickerKt.c(lazyListState, selectedMillis, onSelectionChange, onMonthChange, calendarModel, yearRange, dateFormatter, selectableDates, pickerColors, (Composer) p1, changed);
                return unit;
            case 1:
                Long startMillis = (Long) first;
                Long endMillis = (Long) second;
                Function2 onRangeChange = (Function2) third;
                CalendarModel rangeCalendarModel = (CalendarModel) fourth;
                IntRange rangeYearRange = (IntRange) fifth;
                DatePickerFormatter rangeFormatter = (DatePickerFormatter) sixth;
                SelectableDates rangeSelectableDates = (SelectableDates) seventh;
                DatePickerColors rangeColors = (DatePickerColors) eighth;
                FocusRequester focusRequester = (FocusRequester) ninth;
                // Only this branch ORs 1 into changed and runs it through updateChangedFlags
                // before the call; for example, a stored mask of 6 reaches the target as
                // updateChangedFlags(7).
                DateRangeInputKt.DateRangeInputContent(startMillis, endMillis, onRangeChange, rangeCalendarModel, rangeYearRange, rangeFormatter, rangeSelectableDates, rangeColors, focusRequester, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 2:
                EventUiModel event = (EventUiModel) first;
                EventsUiState uiState = (EventsUiState) second;
                EventsScreenConfig config = (EventsScreenConfig) third;
                EventsScreenViewModel viewModel = (EventsScreenViewModel) fourth;
                Set set = (Set) fifth;
                Set otherSet = (Set) sixth;
                Function1 singleArgCallback = (Function1) seventh;
                Function2 twoArgCallback = (Function2) eighth;
                Function0 noArgCallback = (Function0) ninth;
                // Forwards the captured references as they are. Since every field is final,
                // replacing any of them needs a new instance.
                EventsScreenKt.EventCard(event, uiState, config, viewModel, set, otherSet, singleArgCallback, twoArgCallback, noArgCallback, (Composer) p1, changed);
                return unit;
            default:
                // The default branch, reached by kind 3 or any value not handled above, rebuilds
                // the search bar call from three state holders, a modifier, window insets and
                // three content lambdas.
                Animatable animatable = (Animatable) first;
                MutableFloatState mutableFloatState = (MutableFloatState) second;
                MutableState mutableState = (MutableState) third;
                MutableState otherMutableState = (MutableState) fourth;
                Modifier modifier = (Modifier) fifth;
                WindowInsets windowInsets = (WindowInsets) sixth;
                Function2 firstContent = (Function2) seventh;
                Function2 secondContent = (Function2) eighth;
                Function2 thirdContent = (Function2) ninth;
                SearchBarKt.d(animatable, mutableFloatState, mutableState, otherMutableState, modifier, windowInsets, firstContent, secondContent, thirdContent, (Composer) p1, changed);
                return unit;
        }
    }
}
