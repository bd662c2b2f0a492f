/*
 * Re-invokes Material3 Slider with arguments captured at construction, acting as its restart
 * lambda. invoke takes the Composer from its arguments and discards the incoming Integer after
 * unboxing. It passes the stored changedFlags, with the lowest bit set, through updateChangedFlags
 * together with the untouched defaultFlags, then returns Unit.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderComposable implements Function2 {
   public final float value;
   public final Function1 onValueChange;
   public final Modifier modifier;
   public final boolean enabled;
   public final ClosedFloatingPointRange valueRange;
   public final int steps;
   public final Function0 onValueChangeFinished;
   public final SliderColors colors;
   public final MutableInteractionSource interactionSource;
   /**
    * Mask captured from the original call; invoke sends it on as changedFlags | 1, so a stored 8
    * becomes 9 before normalization.
    */
   public final int changedFlags;
   /**
    * Passed to Slider as is, so the same parameters count as defaulted on every restart.
    */
   public final int defaultFlags;

   public SliderComposable(float value, Function1 onValueChange, Modifier modifier, boolean enabled, ClosedFloatingPointRange valueRange, int steps, Function0 onValueChangeFinished, SliderColors colors, MutableInteractionSource interactionSource, int changedFlags, int defaultFlags) {
      this.value = value;
      this.onValueChange = onValueChange;
      this.modifier = modifier;
      this.enabled = enabled;
      this.valueRange = valueRange;
      this.steps = steps;
      this.onValueChangeFinished = onValueChangeFinished;
      this.colors = colors;
      this.interactionSource = interactionSource;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
      SliderKt.Slider(value, onValueChange, modifier, enabled, valueRange, steps, onValueChangeFinished, colors, interactionSource, composer, changed, defaultFlags);
      return Unit.INSTANCE;
   }
}
