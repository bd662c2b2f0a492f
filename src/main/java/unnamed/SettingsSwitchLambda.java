/*
 * Re-runs one of two composables with arguments saved at construction, as a Function2 over a
 * Composer and an int: showEventCategory for an event type category, or SwitchKt.a. Each
 * constructor fixes branchIndex and stores its arguments in shared fields typed loosely enough to
 * hold either set, and invoke casts them back per branch. As a result, a field's real type depends
 * on which constructor built the object. The casts in each arm must keep matching the constructor
 * that sets that index, or invoke throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.sollazo.feature.events.presentation.components.EventsSettingsBottomSheetKt;
import com.sollazo.feature.events.presentation.models.EventTypeCategory;

import java.util.Map;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsSwitchLambda implements Function2 {
    /**
     * Set to 0 by the category constructor and to 1 by the switch constructor.
     */
    public final int branchIndex;
    /**
     * Holds an EventTypeCategory in branch 0 and a Modifier in branch 1.
     */
    public final Object subject;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * Holds a Function0 action in branch 0 and SwitchColors in branch 1.
     */
    public final Object callbackOrColors;
    /**
     * Typed as kotlin.Function so it can hold the Function1 of branch 0 or the Function2 of branch
     * 1.
     */
    public final Function function;
    /**
     * Holds a Map in branch 0 and an InteractionSource in branch 1.
     */
    public final Object mapOrSource;
    /**
     * Holds a Function1 in branch 0 and a Shape in branch 1.
     */
    public final Object callbackOrShape;
    public final int changed;

    /**
     * Stores firstCallback in function and secondCallback in callbackOrShape; invoke reads them
     * back from the same fields in showEventCategory's order.
     */
    public SettingsSwitchLambda(EventTypeCategory eventTypeCategory, boolean firstFlag, boolean secondFlag, Function0 action, Function1 firstCallback, Map map, Function1 secondCallback, int changed) {
        this.branchIndex = 0;
        this.subject = eventTypeCategory;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callbackOrColors = action;
        // The cast widens the Function1 to its supertype kotlin.Function, and invoke narrows it
        // again.
        this.function = (Function) firstCallback;
        this.mapOrSource = map;
        this.callbackOrShape = secondCallback;
        this.changed = changed;
    }

    /**
     * Stores thumbContent in function and shape in callbackOrShape; invoke casts them back to
     * Function2 and Shape.
     */
    public SettingsSwitchLambda(Modifier modifier, boolean firstFlag, boolean secondFlag, SwitchColors switchColors, Function2 thumbContent, InteractionSource interactionSource, Shape shape, int changed) {
        this.branchIndex = 1;
        this.subject = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callbackOrColors = switchColors;
        this.function = (Function) thumbContent;
        this.mapOrSource = interactionSource;
        this.callbackOrShape = shape;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        switch (this.branchIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) flags).intValue();
                // changed gets bit 0 set and goes through updateChangedFlags.
                EventsSettingsBottomSheetKt.showEventCategory((EventTypeCategory) this.subject, this.firstFlag, this.secondFlag, (Function0) this.callbackOrColors, (Function1) this.function, (Map) this.mapOrSource, (Function1) this.callbackOrShape, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) flags).intValue();
                // The casts succeed only because branchIndex 1 is set only by the switch
                // constructor, which stored these exact types.
                SwitchKt.a((Modifier) this.subject, this.firstFlag, this.secondFlag, (SwitchColors) this.callbackOrColors, (Function2) this.function, (InteractionSource) this.mapOrSource, (Shape) this.callbackOrShape, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
