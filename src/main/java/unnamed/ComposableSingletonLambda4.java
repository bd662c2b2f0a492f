/*
 * Holds many small one-argument callbacks in one class, with the final int id chosen at
 * construction selecting which body invoke runs. Ids 0, 1 and 2 cast the argument to
 * MOResponsiveCardLayoutScope and make four, four and six addItemWithDefaults$default calls on it,
 * each passing false, one ComposableSingletons$MOResponsiveCardLayoutKt lambda and 3. Every other
 * id casts the argument to String, SelectionAction, Boolean, Integer, LocalTime or DateTime and
 * calls getClass, so the only effect is an exception on null or on an argument of the wrong type.
 * Every branch returns Unit.INSTANCE, and id is the only state.
 */
package unnamed;

import com.sollazo.designsystem.component.ComposableSingletons$MOResponsiveCardLayoutKt;
import com.sollazo.designsystem.component.MOResponsiveCardLayoutScope;
import com.sollazo.designsystem.component.selection.SelectionAction;

import java.time.LocalTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.joda.time.DateTime;

/**
 * One instance serves exactly one id, so each distinct callback needs its own instance, and
 * repeated invoke calls on it always take the same branch.
 */
public final class ComposableSingletonLambda4 implements Function1 {
    /**
     * The switch maps 0 to 28 to explicit cases, and any other value, including negatives, goes to
     * default, which expects a Joda DateTime.
     */
    public final int id;

    public ComposableSingletonLambda4(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Unit is fetched once so every branch returns the same Unit.INSTANCE object.
        int id = this.id;
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0:
                MOResponsiveCardLayoutScope MOResponsiveCardLayout = (MOResponsiveCardLayoutScope) obj;
                // getClass runs before any add call, so a null scope throws NullPointerException
                // and no item is added.
                MOResponsiveCardLayout.getClass();
                // The four calls run in this order on the same scope, and each passes false,
                // lambda1 to lambda4 in turn, and the constant 3.
                MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout, false, ComposableSingletons$MOResponsiveCardLayoutKt.lambda1, 3);
                MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout, false, ComposableSingletons$MOResponsiveCardLayoutKt.lambda2, 3);
                MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout, false, ComposableSingletons$MOResponsiveCardLayoutKt.lambda3, 3);
                MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout, false, ComposableSingletons$MOResponsiveCardLayoutKt.lambda4, 3);
                return unit;
            case 1:
                MOResponsiveCardLayoutScope MOResponsiveCardLayout2 = (MOResponsiveCardLayoutScope) obj;
                MOResponsiveCardLayout2.getClass();
                // Case 1 has the same shape as case 0 but passes lambda6 to lambda9.
                MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout2, false, ComposableSingletons$MOResponsiveCardLayoutKt.lambda6, 3);
                MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout2, false, ComposableSingletons$MOResponsiveCardLayoutKt.lambda7, 3);
                MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout2, false, ComposableSingletons$MOResponsiveCardLayoutKt.lambda8, 3);
                MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout2, false, ComposableSingletons$MOResponsiveCardLayoutKt.lambda9, 3);
                return unit;
            case 2:
                MOResponsiveCardLayoutScope MOResponsiveCardLayout3 = (MOResponsiveCardLayoutScope) obj;
                MOResponsiveCardLayout3.getClass();
                // Case 2 makes six calls, lambda11 to lambda16, in this order.
                MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout3, false, ComposableSingletons$MOResponsiveCardLayoutKt.lambda11, 3);
                MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout3, false, ComposableSingletons$MOResponsiveCardLayoutKt.lambda12, 3);
                MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout3, false, ComposableSingletons$MOResponsiveCardLayoutKt.lambda13, 3);
                MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout3, false, ComposableSingletons$MOResponsiveCardLayoutKt.lambda14, 3);
                MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout3, false, ComposableSingletons$MOResponsiveCardLayoutKt.lambda15, 3);
                MOResponsiveCardLayoutScope.addItemWithDefaults$default(MOResponsiveCardLayout3, false, ComposableSingletons$MOResponsiveCardLayoutKt.lambda16, 3);
                return unit;
            case 3:
                ((String) obj).getClass();
                return unit;
            case 4:
                ((String) obj).getClass();
                return unit;
            case 5:
                // The SelectionAction is only null-checked; no method of the action is called.
                SelectionAction action = (SelectionAction) obj;
                action.getClass();
                return unit;
            case 6:
                ((Boolean) obj).getClass();
                return unit;
            case 7:
                ((Boolean) obj).getClass();
                return unit;
            case 8:
                ((Boolean) obj).getClass();
                return unit;
            case 9:
                ((Boolean) obj).getClass();
                return unit;
            case 10:
                ((Boolean) obj).getClass();
                return unit;
            case 11:
                ((Boolean) obj).getClass();
                return unit;
            case 12:
                ((Boolean) obj).getClass();
                return unit;
            case 13:
                ((Boolean) obj).getClass();
                return unit;
            case 14:
                ((Integer) obj).getClass();
                return unit;
            case 15:
                ((Integer) obj).getClass();
                return unit;
            case 16:
                ((Integer) obj).getClass();
                return unit;
            case 17:
                ((Integer) obj).getClass();
                return unit;
            case 18:
                ((String) obj).getClass();
                return unit;
            case 19:
                ((String) obj).getClass();
                return unit;
            case 20:
                ((String) obj).getClass();
                return unit;
            case 21:
                ((String) obj).getClass();
                return unit;
            case 22:
                ((String) obj).getClass();
                return unit;
            case 23:
                ((String) obj).getClass();
                return unit;
            case 24:
                ((String) obj).getClass();
                return unit;
            case 25:
                ((String) obj).getClass();
                return unit;
            case 26:
                ((String) obj).getClass();
                return unit;
            case 27:
                ((LocalTime) obj).getClass();
                return unit;
            case 28:
                ((DateTime) obj).getClass();
                return unit;
            default:
                ((DateTime) obj).getClass();
                return unit;
        }
    }
}
