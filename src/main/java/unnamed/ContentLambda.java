/*
 * Wraps the arguments of one of two unrelated three-parameter composables so they can be passed as
 * a scoped content lambda. The first constructor sets type 0 and stores location-screen state, and
 * the second sets type 1 and stores sky-condition values with their callbacks. Both reuse the same
 * generic Object slots, and invoke casts each slot back according to type. In invoke the first
 * argument is the receiver scope, the second is the Composer and the third holds the changed
 * flags.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.sollazo.feature.location.presentation.LocationScreenKt;
import com.sollazo.feature.location.presentation.LocationViewModel;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.SkyConditionsSectionKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentLambda implements Function3 {
    public final int type;
    public final boolean flag;
    /**
     * Generic slots shared by both layouts; what each one holds depends on type, so they are only
     * read through the casts in invoke.
     */
    public final Object first;
    public final Function1 callback;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;

    public ContentLambda(boolean flag, LocationViewModel viewModel, Function1 callback, State state, Function2 content, List list, LazyListState firstListState, LazyListState secondListState, MutableState firstMutableState, MutableState secondMutableState) {
        this.type = 0;
        this.flag = flag;
        this.first = viewModel;
        this.callback = callback;
        this.second = state;
        this.third = content;
        this.fourth = list;
        this.fifth = firstListState;
        this.sixth = secondListState;
        this.seventh = firstMutableState;
        this.eighth = secondMutableState;
    }

    /**
     * Double and Integer are boxed, so null values are accepted here and passed on to the target
     * as null.
     */
    public ContentLambda(Double doubleValue, Integer firstInteger, Function1 callback, Integer secondInteger, Function1 secondCallback, Integer thirdInteger, Function1 thirdCallback, boolean flag, Integer fourthInteger, Function1 fourthCallback) {
        this.type = 1;
        this.first = doubleValue;
        this.second = firstInteger;
        this.callback = callback;
        this.third = secondInteger;
        this.fourth = secondCallback;
        this.fifth = thirdInteger;
        this.sixth = thirdCallback;
        this.flag = flag;
        this.seventh = fourthInteger;
        this.eighth = fourthCallback;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.type) {
            case 0:
                // Type 0 expects a BoxWithConstraintsScope receiver, and any other scope fails at
                // this cast.
                BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                return LocationScreenKt.locationScreenBoxContent(this.flag, (LocationViewModel) this.first, this.callback, (State) this.second, (Function2) this.third, (List) this.fourth, (LazyListState) this.fifth, (LazyListState) this.sixth, (MutableState) this.seventh, (MutableState) this.eighth, boxWithConstraintsScope, composer, changed);
            // Every type other than 0 takes this path, and only the second constructor sets a type
            // other than 0, so the slot casts below match what that constructor stored.
            default:
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) p1;
                Composer composer2 = (Composer) p2;
                int changed2 = ((Number) p3).intValue();
                return SkyConditionsSectionKt.SkyConditionsExpandedContent((Double) this.first, (Integer) this.second, this.callback, (Integer) this.third, (Function1) this.fourth, (Integer) this.fifth, (Function1) this.sixth, this.flag, (Integer) this.seventh, (Function1) this.eighth, animatedVisibilityScope, composer2, changed2);
        }
    }
}
