/*
 * Holds every argument of one AlertDialogImpl call, together with the two changed-flag words that
 * came with it, so the Compose runtime can replay that call as a Function2 taking a composer and
 * an Integer. Nothing is computed at construction. invoke recomputes the flags and forwards all
 * captured values in the order AlertDialogImpl_wrnwzgE expects.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogContent2 implements Function2 {
   public final Function0 onDismissRequest;
   public final Function2 confirmButton;
   public final Function2 dismissButton;
   public final Function2 icon;
   public final Function2 title;
   public final Function2 text;
   public final Modifier modifier;
   public final Shape shape;
   public final long containerColor;
   public final long iconContentColor;
   public final long titleContentColor;
   public final long textContentColor;
   public final float tonalElevation;
   public final DialogProperties properties;

   /**
    * Bit sets for AlertDialogImpl_wrnwzgE, kept as two words because the call takes two flag
    * parameters. Both words are adjusted again on each replay.
    */
   public final int changed;
   public final int changed1;

   public AlertDialogContent2(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton, Function2 icon, Function2 title, Function2 text, Shape shape, long containerColor, long iconContentColor, long titleContentColor, long textContentColor, float tonalElevation, DialogProperties properties, int changed, int changed1) {
      this.onDismissRequest = onDismissRequest;
      this.confirmButton = confirmButton;
      this.modifier = modifier;
      this.dismissButton = dismissButton;
      this.icon = icon;
      this.title = title;
      this.text = text;
      this.shape = shape;
      this.containerColor = containerColor;
      this.iconContentColor = iconContentColor;
      this.titleContentColor = titleContentColor;
      this.textContentColor = textContentColor;
      this.tonalElevation = tonalElevation;
      this.properties = properties;
      this.changed = changed;
      this.changed1 = changed1;
   }

   /**
    * The second argument must be an Integer or the unboxing throws. The dialog call gets only the
    * flags derived below.
    */
   public Object invoke(Object composer, Object force) {
      ((Integer)force).intValue();
      // OR-ing in 1 sets the lowest bit of the first flag word before updateChangedFlags rewrites
      // it. The second word goes through updateChangedFlags without that bit.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
      AlertDialogKt.AlertDialogImpl_wrnwzgE(this.onDismissRequest, this.confirmButton, this.modifier, this.dismissButton, this.icon, this.title, this.text, this.shape, this.containerColor, this.iconContentColor, this.titleContentColor, this.textContentColor, this.tonalElevation, this.properties, (Composer)composer, updatedChanged, updatedChanged1);
      return Unit.INSTANCE;
   }
}
