/*
 * Replays one MOCometObservedLightCurveCard call with its stored arguments whenever Compose
 * invokes it with a Composer, and returns Unit. Only the first change mask is converted, with bit
 * 0 set; the second int is passed as is. The int argument of invoke is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.variablestar.MOCometObservedLightCurveCardKt;
import com.sollazo.designsystem.component.variablestar.ObservedLightCurveData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ObservedLightCurveCardLambda implements Function2 {
    public final ObservedLightCurveData data;
    /**
     * A primitive double, forwarded without boxing as the second argument of the card.
     */
    public final double periodDays;
    public final Modifier modifier;
    public final List observations;
    public final Function3 onPointClick;
    public final int changed;
    public final int changed2;

    public ObservedLightCurveCardLambda(ObservedLightCurveData observedLightCurveData, double d, Modifier modifier, List list, Function3 function3, int i, int i2) {
        this.data = observedLightCurveData;
        this.periodDays = d;
        this.modifier = modifier;
        this.observations = list;
        this.onPointClick = function3;
        // changed is the card's change mask and gets the force bit on replay; changed2 is
        // forwarded unchanged as the trailing flags.
        this.changed = i;
        this.changed2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The list and the click callback are the same references the constructor received, so
        // changes the caller makes to that list after construction are visible to the card.
        MOCometObservedLightCurveCardKt.MOCometObservedLightCurveCard(this.data, this.periodDays, this.modifier, this.observations, this.onPointClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
        return Unit.INSTANCE;
    }
}
