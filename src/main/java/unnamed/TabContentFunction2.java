/*
 * Replays TabKt.b with the captured colors, enabled state and content each time it is called with
 * a Composer, always returning Unit.
 */
package unnamed;

import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabContentFunction2 implements Function2 {
   public final long containerColor;
   public final long contentColor;
   public final boolean enabled;
   public final Function2 content;
   public final int changedFlags;

   public TabContentFunction2(long containerColor, long contentColor, boolean enabled, Function2 content, int changedFlags) {
      this.containerColor = containerColor;
      this.contentColor = contentColor;
      this.enabled = enabled;
      this.content = content;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      Composer composer = (Composer)composerObject;
      // Unlike the other replay callbacks, this passes changedFlags as stored, with no low bit set
      // and no updateChangedFlags call, and ignores the incoming second argument.
      TabKt.b(this.containerColor, this.contentColor, this.enabled, this.content, composer, this.changedFlags);
      return Unit.INSTANCE;
   }
}
