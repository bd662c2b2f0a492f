/*
 * Fills a KeylineListScope with sizes read from a carousel Arrangement, between two anchor
 * entries. anchorSize is added first and endSize last, both with true, while every interior entry
 * is added with false. Variant 0 adds the size groups one after another. Any other variant splits
 * the b and d groups in half and mirrors them on both sides of the f group.
 */
package unnamed;

import androidx.compose.material3.carousel.Arrangement;
import androidx.compose.material3.carousel.KeylineListScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KeylineArrangementBuilder implements Function1 {
   public final int variant;
   public final float anchorSize;
   public final Arrangement arrangement;
   public final float endSize;

   public KeylineArrangementBuilder(final float anchorSize, final Arrangement arrangement, final float endSize, final int variant) {
      this.variant = variant;
      this.anchorSize = anchorSize;
      this.arrangement = arrangement;
      this.endSize = endSize;
   }

   @Override
   public final Object invoke(Object o) {
      KeylineListScope keylineList = (KeylineListScope)o;
      switch (this.variant) {
         case 0: {
            // large items first, then medium, then small
            keylineList.a(this.anchorSize, true);
            // g gives how many times f is added. A count of zero or less adds nothing, and the
            // same holds for e and c below.
            int count = this.arrangement.g;

            for(int i = 0; i < count; ++i) {
               keylineList.a(this.arrangement.f, false);
            }

            count = this.arrangement.e;

            for(int i = 0; i < count; ++i) {
               keylineList.a(this.arrangement.d, false);
            }

            count = this.arrangement.c;

            for(int i = 0; i < count; ++i) {
               keylineList.a(this.arrangement.b, false);
            }

            // The closing anchor is added with true, matching the flag of the opening anchor.
            keylineList.a(this.endSize, true);
            return Unit.INSTANCE;
         }
         default: {
            // large items centred between mirrored halves of the small and medium items
            keylineList.a(this.anchorSize, true);
            int startCount = this.arrangement.c;
            float mediumSize = this.arrangement.d;
            int mediumCount = this.arrangement.e;
            float smallSize = this.arrangement.b;

            // Integer division drops an odd item. With c = 3, one small size goes before the f
            // group and one after, so only 2 of the 3 appear; e is halved the same way.
            int halfStartCount = startCount / 2;
            for(int i = 0; i < halfStartCount; ++i) {
               keylineList.a(smallSize, false);
            }

            int halfMediumCount = mediumCount / 2;
            for(int i = 0; i < halfMediumCount; ++i) {
               keylineList.a(mediumSize, false);
            }

            int largeCount = this.arrangement.g;
            for(int i = 0; i < largeCount; ++i) {
               keylineList.a(this.arrangement.f, false);
            }

            for(int i = 0; i < halfMediumCount; ++i) {
               keylineList.a(mediumSize, false);
            }

            // This is computed from the same c, so it equals halfStartCount and the two sides stay
            // symmetric.
            int endHalfCount = startCount / 2;
            for(int i = 0; i < endHalfCount; ++i) {
               keylineList.a(smallSize, false);
            }

            keylineList.a(this.endSize, true);
            return Unit.INSTANCE;
         }
      }
   }
}
