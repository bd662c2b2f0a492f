/*
 * Replays a SearchBar_WuY5d9Q call with the seventeen captured arguments when invoked with a
 * Composer and an Integer, and returns Unit. Unlike the single-mask lambdas in this document, it
 * carries two changed masks. Only the first mask gets bit 0 ORed in, and both masks then pass
 * through updateChangedFlags before the call.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarLambda implements Function2 {

   public final String text;
   public final Function1 onTextChange;
   public final Function1 onAction;
   public final boolean expanded;
   public final Function1 onExpandedChange;
   public final Modifier modifier;
   public final boolean enabled;
   /**
    * The three Function2 slots are passed in declaration order as the eighth to tenth arguments.
    * Reordering the constructor parameters would silently move content between slots.
    */
   public final Function2 firstSlot;
   public final Function2 secondSlot;
   public final Function2 thirdSlot;
   public final Shape shape;
   public final SearchBarColors colors;
   /**
    * The two elevations are passed in order as the thirteenth and fourteenth arguments.
    */
   public final float firstElevation;
   public final float secondElevation;
   public final WindowInsets windowInsets;
   public final MutableInteractionSource interactionSource;
   public final Function3 content;
   /**
    * The two masks are not interchangeable: invoke treats changed and changed1 differently.
    */
   public final int changed;
   public final int changed1;
   public final int defaults;

   public SearchBarLambda(
         String text,
         Function1 onTextChange,
         Function1 onAction,
         boolean expanded,
         Function1 onExpandedChange,
         Modifier modifier,
         boolean enabled,
         Function2 firstSlot,
         Function2 secondSlot,
         Function2 thirdSlot,
         Shape shape,
         SearchBarColors colors,
         float firstElevation,
         float secondElevation,
         WindowInsets windowInsets,
         MutableInteractionSource interactionSource,
         Function3 content,
         int changed,
         int changed1,
         int defaults
   ) {
      super();
      this.text = text;
      this.onTextChange = onTextChange;
      this.onAction = onAction;
      this.expanded = expanded;
      this.onExpandedChange = onExpandedChange;
      this.modifier = modifier;
      this.enabled = enabled;
      this.firstSlot = firstSlot;
      this.secondSlot = secondSlot;
      this.thirdSlot = thirdSlot;
      this.shape = shape;
      this.colors = colors;
      this.firstElevation = firstElevation;
      this.secondElevation = secondElevation;
      this.windowInsets = windowInsets;
      this.interactionSource = interactionSource;
      this.content = content;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // The Integer argument is only unboxed and then dropped; both masks come from the captured
      // fields.
      Composer composer = (Composer) p1;
      ((Integer) p2).intValue();
      // For example, a captured changed of 4 becomes 5 before it reaches updateChangedFlags.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      // No OR is applied here, so bit 0 of changed1 stays as it was captured.
      int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
      SearchBarKt.SearchBar_WuY5d9Q(
         this.text,
         this.onTextChange,
         this.onAction,
         this.expanded,
         this.onExpandedChange,
         this.modifier,
         this.enabled,
         this.firstSlot,
         this.secondSlot,
         this.thirdSlot,
         this.shape,
         this.colors,
         this.firstElevation,
         this.secondElevation,
         this.windowInsets,
         this.interactionSource,
         this.content,
         composer,
         updatedChanged,
         updatedChanged1,
         this.defaults
      );
      return Unit.INSTANCE;
   }
}
