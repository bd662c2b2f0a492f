/*
 * Replays a MovableContent with its captured parameter when invoked with a Composer and an Integer
 * mask. Kind 0 routes the call to GapComposer.h0, and any other kind routes it to LinkComposer.h0.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.LinkComposer;
import androidx.compose.runtime.MovableContent;

import kotlin.jvm.functions.Function2;

public final class MovableContentLambda implements Function2 {

   public final int kind;
   public final MovableContent content;
   public final Object parameter;

   public MovableContentLambda(
         MovableContent content,
         Object parameter,
         int kind
   ) {
      super();
      this.kind = kind;
      this.content = content;
      this.parameter = parameter;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      int kind = this.kind;
      Composer composer = (Composer) p1;
      // Unboxed and passed on unchanged, unlike the restart lambdas here that OR in bit 0 and call
      // updateChangedFlags.
      int changed = (Integer) p2;
      switch (kind) {
         case 0:
            return GapComposer.h0(this.content, this.parameter, composer, changed);
         default:
            return LinkComposer.h0(this.content, this.parameter, composer, changed);
      }
   }
}
