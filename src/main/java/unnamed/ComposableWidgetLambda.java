/*
 * Re-invokes one of four composables with captured arguments, as a Function2 taking a Composer and
 * an int: BasicTooltipBox for kind 0, MOSettingsItemFlat for kind 1, MoonEventsSection for kind 2,
 * and SwipeToDismissBox for kind 3. Each constructor sets kind and fills four Object slots, three
 * boolean flags, the modifier and two changed masks. invoke reads the slots back with casts chosen
 * by kind. The first mask goes through updateChangedFlags with its lowest bit set, and the second
 * is passed as stored.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.window.PopupPositionProvider;

import com.sollazo.designsystem.component.MOSettingsItemFlatKt;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.components.MoonEventsSectionKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableWidgetLambda implements Function2 {
    /**
     * Set only by the constructors, to 0 to 3; invoke treats any value other than 0, 1 or 2 as
     * kind 3.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Modifier modifier;
    /**
     * The three flags reach each target in the same relative order in which they were given to the
     * constructor.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Object third;
    public final Object fourth;
    public final int changed;
    public final int changed2;

    /**
     * Kind 0: the tooltip state is stored in fourth and the trailing lambda in third, the reverse
     * of their slot names. This fits invoke, which passes fourth before the flags and third after
     * them.
     */
    public ComposableWidgetLambda(PopupPositionProvider popupPositionProvider, Function2 function2, BasicTooltipState basicTooltipState, Modifier modifier, boolean z, boolean z2, boolean z3, Function2 function22, int i, int i2) {
        this.kind = 0;
        this.first = popupPositionProvider;
        this.second = function2;
        this.fourth = basicTooltipState;
        this.modifier = modifier;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.third = function22;
        this.changed = i;
        this.changed2 = i2;
    }

    /**
     * Kind 1: the image goes to third and the Function1 to fourth; invoke places that Function1
     * between firstFlag and secondFlag.
     */
    public ComposableWidgetLambda(String str, Modifier modifier, String str2, ImageVector imageVector, boolean z, Function1 function1, boolean z2, boolean z3, int i, int i2) {
        this.kind = 1;
        this.first = str;
        this.modifier = modifier;
        this.second = str2;
        this.third = imageVector;
        this.firstFlag = z;
        this.fourth = function1;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.changed = i;
        this.changed2 = i2;
    }

    /**
     * Kind 2: firstFlag comes before the modifier here, and invoke keeps that order when calling
     * MoonEventsSection.
     */
    public ComposableWidgetLambda(List list, boolean z, Modifier modifier, boolean z2, Function0 function0, Function1 function1, Function1 function12, boolean z3, int i, int i2) {
        this.kind = 2;
        this.first = list;
        this.firstFlag = z;
        this.modifier = modifier;
        this.secondFlag = z2;
        this.second = function0;
        this.third = function1;
        this.fourth = function12;
        this.thirdFlag = z3;
        this.changed = i;
        this.changed2 = i2;
    }

    /**
     * Kind 3: the two Function3 arguments go to second and fourth, and third holds the Function1
     * that invoke passes between the flags and the last Function3.
     */
    public ComposableWidgetLambda(SwipeToDismissBoxState swipeToDismissBoxState, Function3 function3, Modifier modifier, boolean z, boolean z2, boolean z3, Function1 function1, Function3 function32, int i, int i2) {
        this.kind = 3;
        this.first = swipeToDismissBoxState;
        this.second = function3;
        this.modifier = modifier;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.third = function1;
        this.fourth = function32;
        this.changed = i;
        this.changed2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Every branch returns this same Unit instance.
        Unit unit = Unit.INSTANCE;
        int i2 = this.changed;
        Object obj3 = this.fourth;
        Object obj4 = this.third;
        Object obj5 = this.second;
        Object obj6 = this.first;
        switch (i) {
            case 0:
                ((Number) obj2).intValue();
                // The Composer is the only call-time value forwarded; the int second argument is
                // read as a Number and then dropped.
                BasicTooltipKt.BasicTooltipBox((PopupPositionProvider) obj6, (Function2) obj5, (BasicTooltipState) obj3, this.modifier, this.firstFlag, this.secondFlag, this.thirdFlag, (Function2) obj4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.changed2);
                return unit;
            case 1:
                ((Number) obj2).getClass();
                MOSettingsItemFlatKt.MOSettingsItemFlat((String) obj6, this.modifier, (String) obj5, (ImageVector) obj4, this.firstFlag, (Function1) obj3, this.secondFlag, this.thirdFlag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.changed2);
                return unit;
            case 2:
                ((Number) obj2).getClass();
                MoonEventsSectionKt.MoonEventsSection((List) obj6, this.firstFlag, this.modifier, this.secondFlag, (Function0) obj5, (Function1) obj4, (Function1) obj3, this.thirdFlag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.changed2);
                return unit;
            default:
                ((Number) obj2).intValue();
                SwipeToDismissBoxKt.SwipeToDismissBox((SwipeToDismissBoxState) obj6, (Function3) obj5, this.modifier, this.firstFlag, this.secondFlag, this.thirdFlag, (Function1) obj4, (Function3) obj3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.changed2);
                return unit;
        }
    }
}
