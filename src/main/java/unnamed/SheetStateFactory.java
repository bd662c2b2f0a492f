/*
 * Zero-argument factory that builds a material3 SheetState from six values captured at
 * construction, passing them in the same order they are stored.
 */
package unnamed;

import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SheetStateFactory implements Function0 {
   public final boolean skipPartiallyExpanded;
   /**
    * Both threshold providers are kept as functions and handed to SheetState without being
    * evaluated here.
    */
   public final Function0 positionalThreshold;
   public final Function0 velocityThreshold;
   /**
    * Passed into every new state, so changes to one returned state never carry over to the next.
    */
   public final SheetValue initialValue;
   public final Function1 confirmValueChange;
   public final boolean skipHiddenState;

   public SheetStateFactory(
      boolean skipPartiallyExpanded,
      Function0 positionalThreshold,
      Function0 velocityThreshold,
      SheetValue initialValue,
      Function1 confirmValueChange,
      boolean skipHiddenState
   ) {
      this.skipPartiallyExpanded = skipPartiallyExpanded;
      this.positionalThreshold = positionalThreshold;
      this.velocityThreshold = velocityThreshold;
      this.initialValue = initialValue;
      this.confirmValueChange = confirmValueChange;
      this.skipHiddenState = skipHiddenState;
   }

   @Override
   public final Object invoke() {
      boolean skipPartiallyExpanded = this.skipPartiallyExpanded;
      Function0 positionalThreshold = this.positionalThreshold;
      Function0 velocityThreshold = this.velocityThreshold;
      SheetValue initialValue = this.initialValue;
      // Each call creates a fresh SheetState and nothing is cached, so repeated calls give
      // separate instances built from the same values.
      return new SheetState(skipPartiallyExpanded, positionalThreshold, velocityThreshold, initialValue, this.confirmValueChange, this.skipHiddenState);
   }
}
