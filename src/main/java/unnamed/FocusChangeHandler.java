/*
 * Tracks a FocusState by comparing state.a() with the previous result kept in isFocused and then
 * storing the new result, so the branches fire only when that result changes. A change from false
 * to true sets hasBeenFocused. A change from true to false calls toolbar.b() and hands the
 * captured field data to an applyFieldValue routine. Kind 0 uses the AstroCalculatorsScreenKt
 * routine, and any other kind uses the FovFrameSettingsContentKt one.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.platform.TextToolbar;

import com.sollazo.feature.equipment.presentation.AstroCalculatorColorPalette;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.text.Regex;

public final class FocusChangeHandler implements Function1 {

   public final int kind;
   public final TextToolbar textToolbar;
   /**
    * This handler both reads and writes it, so it holds the state.a() result from the previous
    * call; its starting value is whatever the caller stored.
    */
   public final MutableState isFocused;
   /**
    * This handler only sets it to TRUE and never clears it.
    */
   public final MutableState hasBeenFocused;
   /**
    * value, range, digits, onValueChange and textState are used only on the true-to-false change,
    * and they are passed to applyFieldValue in this order.
    */
   public final double value;
   public final ClosedFloatingPointRange range;
   public final int digits;
   public final Function1 onValueChange;
   public final MutableState textState;

   public FocusChangeHandler(
         TextToolbar textToolbar,
         MutableState isFocused,
         MutableState hasBeenFocused,
         double value,
         ClosedFloatingPointRange range,
         int digits,
         Function1 onValueChange,
         MutableState textState,
         int kind
   ) {
      super();
      this.kind = kind;
      this.textToolbar = textToolbar;
      this.isFocused = isFocused;
      this.hasBeenFocused = hasBeenFocused;
      this.value = value;
      this.range = range;
      this.digits = digits;
      this.onValueChange = onValueChange;
      this.textState = textState;
   }

   @Override
   public final Object invoke(Object p1) {
      int kind = this.kind;
      Unit unit = Unit.a;
      MutableState hasBeenFocused = this.hasBeenFocused;
      MutableState isFocused = this.isFocused;
      TextToolbar toolbar = this.textToolbar;
      FocusState state = (FocusState) p1;
      switch (kind) {
         case 0: {
            AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
            if (!(Boolean) isFocused.getValue() && state.a()) {
               hasBeenFocused.setValue(Boolean.TRUE);
            } else if ((Boolean) isFocused.getValue() && !state.a()) {
               // Focus lost: hide the toolbar and commit the typed value.
               toolbar.b();
               AstroCalculatorsScreenKt.applyFieldValue(this.value, this.range, this.digits, this.onValueChange, this.textState);
            }
            // Runs after the branches so that they compare against the old value. Setting it first
            // would mean neither branch could ever match.
            isFocused.setValue(state.a());
            return unit;
         }
         default: {
            Regex regex = FovFrameSettingsContentKt.inputRegex;
            if (!(Boolean) isFocused.getValue() && state.a()) {
               hasBeenFocused.setValue(Boolean.TRUE);
            } else if ((Boolean) isFocused.getValue() && !state.a()) {
               toolbar.b();
               FovFrameSettingsContentKt.applyFieldValue(this.value, this.range, this.digits, this.onValueChange, this.textState);
            }
            isFocused.setValue(state.a());
            return unit;
         }
      }
   }
}
