/*
 * Applies semantics to a SemanticsPropertyReceiver for a time picker dial. invoke builds a v0
 * object from the captured coroutine scope, picker state, dial width, isSelectingHour, hourState
 * and minuteState and passes it to d, then passes the current selectedFlag value to s.
 */
package unnamed;

import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class TimePickerSemanticsLambda implements Function1 {

   public final CoroutineScope scope;
   public final boolean isSelectingHour;
   public final MutableState hourState;
   public final MutableState minuteState;
   public final State selectedFlag;
   public final AnalogTimePickerState timeState;
   public final float dialWidth;

   /**
    * Parameter order differs from field order: timeState and dialWidth come second and third, and
    * selectedFlag comes last.
    */
   public TimePickerSemanticsLambda(CoroutineScope scope, AnalogTimePickerState timeState, float dialWidth, boolean isSelectingHour, MutableState hourState, MutableState minuteState, State selectedFlag) {
      this.scope = scope;
      this.timeState = timeState;
      this.dialWidth = dialWidth;
      this.isSelectingHour = isSelectingHour;
      this.hourState = hourState;
      this.minuteState = minuteState;
      this.selectedFlag = selectedFlag;
   }

   @Override
   public final Object invoke(Object target) {
      SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver)target;
      // A new v0 is built on every invoke, not once per instance.
      SemanticsPropertiesKt.d(receiver, new androidx.compose.material3.v0(this.scope, this.timeState, this.dialWidth, this.isSelectingHour, this.hourState, this.minuteState));
      // selectedFlag is read at call time, so each invoke sees its latest value; a non-Boolean
      // value makes the cast throw ClassCastException.
      SemanticsPropertiesKt.s(receiver, (Boolean)this.selectedFlag.getValue());
      return Unit.INSTANCE;
   }
}
