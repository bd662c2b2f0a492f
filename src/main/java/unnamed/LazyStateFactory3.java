/*
 * Rebuilds a lazy grid state (kind 0) or a lazy list state (any other kind) from a saved list,
 * both sharing the captured cache window. The list must hold at least two Numbers: index 0 becomes
 * the first visible item index and index 1 its scroll offset.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyStateFactory3 implements Function1 {
   public final int kind;
   public final LazyLayoutCacheWindow cacheWindow;

   public LazyStateFactory3(LazyLayoutCacheWindow cacheWindow, int kind) {
      this.kind = kind;
      this.cacheWindow = cacheWindow;
   }

   @Override
   public final Object invoke(Object restored) {
      final int kind = this.kind;
      final LazyLayoutCacheWindow cacheWindow = this.cacheWindow;
      final List saved = (List)restored;
      switch (kind) {
         case 0: {
            return new LazyGridState(cacheWindow, ((Number)saved.get(0)).intValue(), ((Number)saved.get(1)).intValue());
         }
         default: {
            final int firstVisibleItemIndex = ((Number)saved.get(0)).intValue();
            final int firstVisibleItemScrollOffset = ((Number)saved.get(1)).intValue();
            // For example, a saved list of [3, 120] yields a state at item 3, scrolled 120 into
            // it; a list with fewer than two entries throws from get.
            return new LazyListState(cacheWindow, firstVisibleItemIndex, firstVisibleItemScrollOffset);
         }
      }
   }
}
