/*
 * Restartable Compose lambda: when invoked with a Composer, it calls
 * AugmentedSkyViewInformationOverlay again with the captured data, modifier and change flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.augmented.presentation.AugmentedSkyViewInformationData;
import com.sollazo.feature.augmented.presentation.components.AugmentedSkyViewInformationOverlayKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AugmentedSkyViewOverlayContent implements Function2 {
   public final int variant;
   public final AugmentedSkyViewInformationData data;
   public final Modifier modifier;
   /**
    * changed reaches the overlay through RecomposeScopeImplKt.a with its lowest bit set, while
    * changed1 is passed unchanged.
    */
   public final int changed;
   public final int changed1;

   /**
    * The constructor's parameter i becomes changed, and variant is the last argument.
    */
   public AugmentedSkyViewOverlayContent(
      AugmentedSkyViewInformationData data, Modifier modifier, int i, int changed1, int variant
   ) {
      this.variant = variant;
      this.data = data;
      this.modifier = modifier;
      this.changed = i;
      this.changed1 = changed1;
   }

   @Override
   public final Object invoke(Object objectUsedForLayout, Object otherFunction) {
      int i = this.variant;
      Unit unit = Unit.INSTANCE;
      int changed1 = this.changed1;
      int changed = this.changed;
      Modifier modifier = this.modifier;
      AugmentedSkyViewInformationData informationData = this.data;
      // The second argument must be an Integer; it is checked but not otherwise used.
      Composer composer = (Composer)objectUsedForLayout;
      ((Integer)otherFunction).getClass();
      // Both branches make the same call, so variant does not change the result.
      switch (i) {
         case 0:
            // changed | 1 sets the lowest bit: 6 becomes 7, while 7 stays 7.
            AugmentedSkyViewInformationOverlayKt.AugmentedSkyViewInformationOverlay(
               informationData, modifier, composer, RecomposeScopeImplKt.a(changed | 1), changed1
            );
            break;
         default:
            AugmentedSkyViewInformationOverlayKt.AugmentedSkyViewInformationOverlay(
               informationData, modifier, composer, RecomposeScopeImplKt.a(changed | 1), changed1
            );
      }

      return unit;
   }
}
