/*
 * Dispatches one two-argument Compose function to one of four screen-specific composables, chosen
 * by the mode fixed at construction. Every branch forwards the same captured callback and
 * MutableState, plus the incoming Composer and change mask. It returns whatever the chosen
 * function returns.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.feature.earthmap.presentation.EarthMapScreenKt;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.GalileanSatellitesScreenKt;
import com.sollazo.mobileobservatorypro.feature.glossary.presentation.GlossaryScreenKt;
import com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.SaturnMoonsScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda8 implements Function2 {
   /**
    * 0 picks the earth map actions, 1 the Galilean satellites navigation icon and 2 the glossary
    * top bar. Any other value picks the Saturn moons top-bar actions.
    */
   public final int mode;
   public final Function0 callback;
   public final MutableState state;

   public ScreenContentLambda8(Function0 callback, MutableState state, int mode) {
      this.mode = mode;
      this.callback = callback;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Object result;
      switch (this.mode) {
         case 0: {
            Composer composer = (Composer)composerArg;
            // The incoming change mask is forwarded as received. A null second argument throws
            // NullPointerException when unboxed.
            int changed = (Integer)changedArg;
            // The callee's result is passed back unchanged rather than replaced with Unit.
            result = EarthMapScreenKt.EarthMapActions(this.callback, this.state, composer, changed);
            break;
         }
         case 1: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            result = GalileanSatellitesScreenKt.navigationIconContent(this.callback, this.state, composer, changed);
            break;
         }
         case 2: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            result = GlossaryScreenKt.topBarContent(this.callback, this.state, composer, changed);
            break;
         }
         default: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            result = SaturnMoonsScreenKt.topBarActions(this.callback, this.state, composer, changed);
         }
      }

      return result;
   }
}
