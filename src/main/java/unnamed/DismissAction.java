/*
 * Hides something and marks it dismissed in one callback: for both kinds, invoke writes false to
 * visible, runs onDismiss, then writes true to dismissed, in that order. Kind 0 tolerates a null
 * onDismiss and skips it. Any other kind calls it unconditionally, so the caller must supply one.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
   public final int kind;
   public final Function0 onDismiss;
   public final MutableState visible;
   public final MutableState dismissed;

   public DismissAction(Function0 onDismiss, MutableState visible, MutableState dismissed, int kind) {
      this.kind = kind;
      this.onDismiss = onDismiss;
      this.visible = visible;
      this.dismissed = dismissed;
   }

   @Override
   public final Object invoke() {
      final int kind = this.kind;
      final Unit unit = Unit.INSTANCE;
      final MutableState dismissed = this.dismissed;
      final MutableState visible = this.visible;
      final Function0 onDismiss = this.onDismiss;
      switch (kind) {
         case 0: {
            visible.setValue(Boolean.FALSE);
            if (onDismiss != null) {
               onDismiss.invoke();
            }

            // Reached only after onDismiss returns; if it throws, visible is already false but
            // dismissed stays unset.
            dismissed.setValue(Boolean.TRUE);
            return unit;
         }
         default: {
            visible.setValue(Boolean.FALSE);
            onDismiss.invoke();
            dismissed.setValue(Boolean.TRUE);
            return unit;
         }
      }
   }
}
