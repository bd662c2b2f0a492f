/*
 * Holds all arguments but the Composer for one updateExposureCalculatorTab call and replays that
 * call whenever it is invoked as a two-argument function. Every field is set once in the
 * constructor and never changed, so each replay sends the same captured values; only the Composer
 * comes from the caller, and the result is always Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.equipment.domain.model.MaxExposureCalculation;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AstroCalculatorsScreenLambda implements Function2 {

   public final MaxExposureCalculation calculation;
   /**
    * The three doubles keep their order and become the second, third and fourth call arguments, so
    * swapping them in the constructor silently swaps them in the call.
    */
   public final double firstValue;
   public final double secondValue;
   public final double thirdValue;
   public final Function1 onChange;
   public final Modifier modifier;
   /**
    * The requesters likewise map in order onto the seventh to ninth call arguments.
    */
   public final BringIntoViewRequester firstRequester;
   public final BringIntoViewRequester secondRequester;
   public final BringIntoViewRequester thirdRequester;
   public final boolean flag;
   public final int changed;
   public final int defaults;

   public AstroCalculatorsScreenLambda(
         MaxExposureCalculation calculation,
         double firstValue,
         double secondValue,
         double thirdValue,
         Function1 onChange,
         Modifier modifier,
         BringIntoViewRequester firstRequester,
         BringIntoViewRequester secondRequester,
         BringIntoViewRequester thirdRequester,
         boolean flag,
         int changed,
         int defaults
   ) {
      super();
      this.calculation = calculation;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
      this.onChange = onChange;
      this.modifier = modifier;
      this.firstRequester = firstRequester;
      this.secondRequester = secondRequester;
      this.thirdRequester = thirdRequester;
      this.flag = flag;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // A first argument that is not a Composer fails here with ClassCastException before anything
      // is called.
      Composer composer = (Composer) p1;
      ((Integer) p2).intValue();
      // The Integer from p2 is only unboxed and then dropped. The captured changed value gets
      // bit 0 and goes through updateChangedFlags; defaults is passed on as captured.
      AstroCalculatorsScreenKt.updateExposureCalculatorTab(
         this.calculation,
         this.firstValue,
         this.secondValue,
         this.thirdValue,
         this.onChange,
         this.modifier,
         this.firstRequester,
         this.secondRequester,
         this.thirdRequester,
         this.flag,
         composer,
         RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
         this.defaults
      );
      return Unit.INSTANCE;
   }
}
