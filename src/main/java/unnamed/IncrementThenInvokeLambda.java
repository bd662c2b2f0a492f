/*
 * Wraps an action so that each call first adds one to a shared MutableIntState counter and then
 * runs the action, returning Unit. All four kind branches do exactly the same thing, so kind has
 * no effect on behaviour.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IncrementThenInvokeLambda implements Function0 {
   public final int kind;
   public final Function0 action;
   public final MutableIntState counter;

   public IncrementThenInvokeLambda(Function0 action, MutableIntState counter, int kind) {
      this.kind = kind;
      this.action = action;
      this.counter = counter;
   }

   public final Object invoke() {
      Unit unit;
      Function0 action;
      body: {
         unit = Unit.INSTANCE;
         action = this.action;
         MutableIntState counter = this.counter;
         switch (this.kind) {
            case 0:
               // The increment comes before the action, so an action that reads the counter sees
               // the new value, and the count has already risen if the action throws.
               counter.setIntValue(counter.getIntValue() + 1);
               action.invoke();
               break;
            case 1:
               counter.setIntValue(counter.getIntValue() + 1);
               action.invoke();
               break;
            case 2:
               counter.setIntValue(counter.getIntValue() + 1);
               action.invoke();
               break;
            default:
               counter.setIntValue(counter.getIntValue() + 1);
               action.invoke();
               break body;
         }
      }

      return unit;
   }
}
