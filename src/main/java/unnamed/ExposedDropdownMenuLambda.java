/*
 * Captures every argument of one ExposedDropdownMenu call made inside an
 * ExposedDropdownMenuBoxScope so the Compose runtime can repeat it on recomposition. The
 * constructor copies fifteen values into final fields, and invoke replays them against the scope
 * with the Composer supplied by the runtime.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ExposedDropdownMenuLambda implements Function2 {
   public final int changed;
   /**
    * Second changed bitmask, passed beside changed; unlike changed, it is not OR'd with 1 before
    * updateChangedFlags.
    */
   public final int changedAux;
   public final boolean expanded;
   public final Shape shape;
   public final long containerColor;
   public final BorderStroke border;
   public final Function3 content;
   public final float shadowElevation;
   public final ExposedDropdownMenuBoxScope scope;
   public final ScrollState scrollState;
   public final Function0 onDismiss;
   public final int defaults;
   public final Modifier modifier;
   public final float tonalElevation;
   public final boolean enabled;

   public ExposedDropdownMenuLambda(ExposedDropdownMenuBoxScope scope, boolean expanded, Function0 onDismiss, Modifier modifier, ScrollState scrollState, boolean enabled, Shape shape, long containerColor, float tonalElevation, float shadowElevation, BorderStroke border, Function3 content, int changed, int changedAux, int defaults) {
      this.scope = scope;
      this.expanded = expanded;
      this.onDismiss = onDismiss;
      this.modifier = modifier;
      this.scrollState = scrollState;
      this.enabled = enabled;
      this.shape = shape;
      this.containerColor = containerColor;
      this.tonalElevation = tonalElevation;
      this.shadowElevation = shadowElevation;
      this.border = border;
      this.content = content;
      this.changed = changed;
      this.changedAux = changedAux;
      this.defaults = defaults;
   }

   // Re-invokes the dropdown menu on recomposition; "| 1" forces the changed flags.
   @Override
   public final Object invoke(Object composer, Object flags) {
      // Only the first mask gets the low bit; the auxiliary mask on the next line goes through
      // updateChangedFlags alone.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      int changedAuxFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedAux);
      // Arguments follow the constructor order, minus the scope, which is the receiver; several
      // share types (two booleans, two floats), so reordering them would silently hand values to
      // the wrong parameters.
      this.scope.ExposedDropdownMenu_vNxi1II(this.expanded, this.onDismiss, this.modifier, this.scrollState, this.enabled, this.shape, this.containerColor, this.tonalElevation, this.shadowElevation, this.border, this.content, (Composer) composer, changedFlags, changedAuxFlags, this.defaults);
      return Unit.INSTANCE;
   }
}
