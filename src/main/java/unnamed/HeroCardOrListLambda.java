/*
 * Holds the captured arguments of one of two column-scoped composable bodies as a Function3 taking
 * the ColumnScope, Composer and changed Integer. Kind 0 renders the celestial hero card from a
 * Bitmap and two strings. Kind 1, and any other non-zero kind, renders the object-list screen body
 * from a view model, a callback and a State. Both share enabled, the two long values and the
 * MutableState, which land in the same relative positions in either call. The Integer is forwarded
 * unchanged and the callee's result returned.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.sollazo.designsystem.component.MOCelestialHeroCardKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class HeroCardOrListLambda implements Function3 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final boolean enabled;
   public final Object third;
   public final long startValue;
   public final long endValue;
   public final MutableState state;

   /**
    * Kind 1: first is the view model, second the Function0 and third the State, matching the casts
    * in the default branch.
    */
   public HeroCardOrListLambda(ObjectListViewModel first, Function0 second, boolean enabled, State third, long startValue, long endValue, MutableState state) {
      kind = 1;
      this.first = first;
      this.second = second;
      this.enabled = enabled;
      this.third = third;
      this.startValue = startValue;
      this.endValue = endValue;
      this.state = state;
   }

   /**
    * Kind 0: first is the Bitmap, and second and third are the two strings, passed to the hero
    * card in that order.
    */
   public HeroCardOrListLambda(boolean enabled, Bitmap first, long startValue, long endValue, MutableState state, String second, String third) {
      kind = 0;
      this.enabled = enabled;
      this.first = first;
      this.startValue = startValue;
      this.endValue = endValue;
      this.state = state;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      final int kind = this.kind;
      final Object third = this.third;
      final Object second = this.second;
      final Object first = this.first;
      switch (kind) {
         case 0: {
            Bitmap bitmap = (Bitmap)first;
            String firstText = (String)second;
            String secondText = (String)third;
            ColumnScope scope = (ColumnScope)scopeArg;
            Composer composer = (Composer)composerArg;
            // Unboxed and passed through; neither branch adds any changed-flag bits.
            int changed = (Integer)changedArg;
            return MOCelestialHeroCardKt.MOCelestialHeroCardContent(enabled, bitmap, startValue, endValue, state, firstText, secondText, scope, composer, changed);
         }
         default: {
            ObjectListViewModel viewModel = (ObjectListViewModel)first;
            Function0 onClick = (Function0)second;
            State listState = (State)third;
            ColumnScope scope = (ColumnScope)scopeArg;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            return ObjectListScreenKt.renderScreenBody(viewModel, onClick, enabled, listState, startValue, endValue, state, scope, composer, changed);
         }
      }
   }
}
