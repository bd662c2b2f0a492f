/*
 * Packs the nine captured arguments of one of three screen lambdas into a single Function3 that
 * Compose calls with a scope, a Composer and changed flags. Each constructor fixes the variant and
 * stores its values in generic slots, and invoke casts those slots back in slot order for the
 * matching static screen method. A slot written with one type in a constructor must be read with
 * that same type in the matching case. A mismatch compiles but fails only at call time with a
 * ClassCastException.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.sollazo.feature.events.presentation.EventUiModel;
import com.sollazo.feature.events.presentation.EventsScreenConfig;
import com.sollazo.feature.events.presentation.EventsScreenKt;
import com.sollazo.feature.events.presentation.EventsScreenViewModel;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogViewModel;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;

import java.text.SimpleDateFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableScreenFunction implements Function3 {
    // Selects which screen lambda this instance forwards to; the fields hold its captured arguments in call order.
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Sixth slot: it is typed Function0 in all three constructors, so invoke passes it on without
     * a cast.
     */
    public final Function0 callback;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;

    /**
     * Variant 0: the assignments run out of slot order (callback before fourth). What matters is
     * that fourth, fifth and seventh receive str, str2 and str3, matching the three String casts
     * in case 0.
     */
    public ComposableScreenFunction(SimpleDateFormat simpleDateFormat, CreateObservationLogViewModel createObservationLogViewModel, State state, Function0 function0, String str, String str2, String str3, MutableState mutableState, MutableState mutableState2) {
        this.variant = 0;
        this.first = simpleDateFormat;
        this.second = createObservationLogViewModel;
        this.third = state;
        this.callback = function0;
        this.fourth = str;
        this.fifth = str2;
        this.seventh = str3;
        this.eighth = mutableState;
        this.ninth = mutableState2;
    }

    /**
     * The scope argument's type depends on the variant: PaddingValues for 0,
     * AnimatedVisibilityScope for 1 and ColumnScope for 2. changedArg is unboxed, so it must be a
     * non-null Integer.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                // The nine slots go first, then padding, composer and flags; the callee's return
                // value is passed back unchanged.
                return CreateObservationLogScreenKt.renderScreenBody((SimpleDateFormat) this.first, (CreateObservationLogViewModel) this.second, (State) this.third, this.callback, (String) this.fourth, (String) this.fifth, (String) this.seventh, (MutableState) this.eighth, (MutableState) this.ninth, (PaddingValues) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 1:
                return EventsScreenKt.animatedEventDetail((EventUiModel) this.first, (EventsScreenConfig) this.second, (EventsScreenViewModel) this.third, (Function1) this.fourth, (Function2) this.fifth, this.callback, (State) this.seventh, (State) this.eighth, (State) this.ninth, (AnimatedVisibilityScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                // Only the third constructor sets a variant other than 0 or 1, and the field is
                // final, so only variant 2 reaches this branch.
                return ObservingListDetailScreenKt.planSummaryExpandedLambda((ObservingList) this.first, (String) this.second, (String) this.third, (String) this.fourth, (String) this.fifth, this.callback, (Function0) this.seventh, (Function0) this.eighth, (Function0) this.ninth, (ColumnScope) scopeArg, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }

    /**
     * Variant 1: the three State values land in seventh, eighth and ninth, which case 1 reads back
     * as State.
     */
    public ComposableScreenFunction(EventUiModel eventUiModel, EventsScreenConfig eventsScreenConfig, EventsScreenViewModel eventsScreenViewModel, Function1 function1, Function2 function2, Function0 function0, State state, State state2, State state3) {
        this.variant = 1;
        this.first = eventUiModel;
        this.second = eventsScreenConfig;
        this.third = eventsScreenViewModel;
        this.fourth = function1;
        this.fifth = function2;
        this.callback = function0;
        this.seventh = state;
        this.eighth = state2;
        this.ninth = state3;
    }

    /**
     * Variant 2: str through str4 fill second through fifth, and the last three Function0 values
     * fill seventh through ninth, matching the casts in the default branch.
     */
    public ComposableScreenFunction(ObservingList observingList, String str, String str2, String str3, String str4, Function0 function0, Function0 function02, Function0 function03, Function0 function04) {
        this.variant = 2;
        this.first = observingList;
        this.fourth = str3;
        this.fifth = str4;
        this.callback = function0;
        this.second = str;
        this.seventh = function02;
        this.eighth = function03;
        this.ninth = function04;
        this.third = str2;
    }
}
