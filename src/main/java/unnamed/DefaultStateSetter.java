/*
 * Zero-argument callback whose effect on one MutableState is chosen by variant, which is fixed at
 * construction. Most variants write a fixed true or false. Some write a fixed label string, some
 * flip a stored Boolean, and two read the state and return its value instead of Unit.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.sollazo.designsystem.component.ComposableSingletons$MOChipKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOIconButtonKt;
import com.sollazo.feature.location.presentation.components.CurrentLocationCardKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultStateSetter implements Function0 {
   /**
    * Values 0 to 28 each have their own branch; any other value, negatives included, takes the
    * default and writes false.
    */
   public final int variant;
   public final MutableState state;

   public DefaultStateSetter(MutableState mutableState, int i) {
      this.variant = i;
      this.state = mutableState;
   }

   @Override // kotlin.jvm.functions.Function0
   public final Object invoke() {
      // Each branch casts the stored value to the type it expects, so a state holding another type
      // fails with ClassCastException.
      int i = this.variant;
      Unit unit = Unit.INSTANCE;
      MutableState mutableState = this.state;
      switch (i) {
         case 0:
            mutableState.setValue(true);
            return unit;
         case 1:
            mutableState.setValue(false);
            return unit;
         case 2:
            mutableState.setValue(true);
            return unit;
         case 3:
            mutableState.setValue(false);
            return unit;
         case 4:
            mutableState.setValue(false);
            return unit;
         case 5:
            mutableState.setValue(false);
            return unit;
         case 6:
            mutableState.setValue(true);
            return unit;
         case 7:
            mutableState.setValue(false);
            return unit;
         case 8:
            mutableState.setValue(true);
            return unit;
         case 9:
            // Returns the stored LayoutCoordinates instead of Unit. On null it reports "Required
            // value was null." through InlineClassHelperKt.d and then calls Unreachable.fail().
            LayoutCoordinates coordinates = (LayoutCoordinates)mutableState.getValue();
            if (coordinates == null) {
               InlineClassHelperKt.d("Required value was null.");
               Unreachable.fail();
            }
            return coordinates;
         case 10:
            // The only branch that tolerates a null state: it returns null in that case, and
            // otherwise the stored List.
            return mutableState != null ? (List)mutableState.getValue() : null;
         case 11:
            // Reading INSTANCE makes sure the chip singletons class is initialized before the
            // fixed label is written.
            ComposableSingletons$MOChipKt.INSTANCE.getClass();
            mutableState.setValue("Galaxy");
            return unit;
         case 12:
            ComposableSingletons$MOChipKt.INSTANCE.getClass();
            mutableState.setValue("Nebula");
            return unit;
         case 13:
            ComposableSingletons$MOChipKt.INSTANCE.getClass();
            mutableState.setValue("Star");
            return unit;
         case 14:
            ComposableSingletons$MOIconButtonKt.INSTANCE.getClass();
            // Flips the stored Boolean, so true becomes false and false becomes true; unboxing a
            // null value throws NullPointerException.
            boolean checked = (Boolean)mutableState.getValue();
            mutableState.setValue(!checked);
            return unit;
         case 15:
            ComposableSingletons$MOIconButtonKt.INSTANCE.getClass();
            boolean checked1 = (Boolean)mutableState.getValue();
            mutableState.setValue(!checked1);
            return unit;
         case 16:
            ComposableSingletons$MOIconButtonKt.INSTANCE.getClass();
            boolean checked2 = (Boolean)mutableState.getValue();
            mutableState.setValue(!checked2);
            return unit;
         case 17:
            ComposableSingletons$MOIconButtonKt.INSTANCE.getClass();
            boolean checked3 = (Boolean)mutableState.getValue();
            mutableState.setValue(!checked3);
            return unit;
         case 18:
            mutableState.setValue(false);
            return unit;
         case 19:
            mutableState.setValue(false);
            return unit;
         case 20:
            mutableState.setValue(true);
            return unit;
         case 21:
            mutableState.setValue(true);
            return unit;
         case 22:
            // Writes true through CurrentLocationCardKt.setBooleanState instead of calling
            // setValue directly.
            CurrentLocationCardKt.setBooleanState(mutableState, true);
            return unit;
         case 23:
            mutableState.setValue(false);
            return unit;
         case 24:
            mutableState.setValue(false);
            return unit;
         case 25:
            mutableState.setValue(true);
            return unit;
         case 26:
            mutableState.setValue(false);
            return unit;
         case 27:
            mutableState.setValue(false);
            return unit;
         case 28:
            // The same toggle as variants 14 to 17, but without touching the icon button
            // singletons.
            boolean checked4 = (Boolean)mutableState.getValue();
            mutableState.setValue(!checked4);
            return unit;
         default:
            mutableState.setValue(false);
            return unit;
      }
   }
}
