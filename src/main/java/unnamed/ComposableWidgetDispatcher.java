/*
 * Holds the arguments of one call to a (Modifier, content) composable so the Compose runtime can
 * replay that call when its scope recomposes. The constructor captures the modifier, the content
 * lambda, the caller's changed bits and the defaults mask, and invoke casts its first argument to
 * the Composer and uses kind to pick one of six targets. Every target receives the same four
 * captured values in the same order, so the fields must stay in step with the call they replay.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SimpleLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.SatelliteEarthMapCardKt;
import com.sollazo.feature.premium.presentation.components.AnimatedCosmicBackgroundKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWidgetDispatcher implements Function2 {
   /**
    * Selects the target: 0 to 4 map to fixed composables, and any other value, including
    * negatives, falls through to SimpleLayout.
    */
   public final int kind;
   public final Modifier modifier;
   public final Function2 content;
   /**
    * Changed and defaults bitmasks from the original call; changed gets its low bit set on each
    * replay, while defaults is passed through untouched.
    */
   public final int changed;
   public final int defaults;

   public ComposableWidgetDispatcher(Modifier modifier, Function2 content, int changed, int defaults, int kind) {
      this.kind = kind;
      this.modifier = modifier;
      this.content = content;
      this.changed = changed;
      this.defaults = defaults;
   }

   // kind selects which (Modifier, content) composable is re-invoked on recomposition.
   @Override
   public final Object invoke(Object composerArg, Object flags) {
      // Only the composer is used; the second invoke argument is ignored in every branch.
      Composer composer = (Composer) composerArg;
      switch (this.kind) {
         case 0:
            AndroidTextContextMenuToolbarProvider_androidKt.ProvidePlatformTextContextMenuToolbar(this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return Unit.INSTANCE;
         case 1:
            AnimatedCosmicBackgroundKt.AnimatedCosmicBackground(this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return Unit.INSTANCE;
         case 2:
            PlatformDefaultTextContextMenuProviders_androidKt.ProvideDefaultPlatformTextContextMenuProviders(this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return Unit.INSTANCE;
         case 3:
            SatelliteEarthMapCardKt.SatelliteEarthMapCard(this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return Unit.INSTANCE;
         case 4:
            SelectionContainerKt.SelectionContainer(this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return Unit.INSTANCE;
         default:
            SimpleLayoutKt.SimpleLayout(this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return Unit.INSTANCE;
      }
   }
}
