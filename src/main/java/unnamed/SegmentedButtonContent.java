/*
 * Restartable Compose lambda that calls material3 SegmentedButton again with fourteen captured
 * values and the Composer it is given. Variant 0 treats the row scope as single-choice and the
 * callback as a Function0 onClick. Any other variant treats them as multi-choice and a Function1
 * onCheckedChange. The captured change flags are adjusted before each call.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.MultiChoiceSegmentedButtonRowScope;
import androidx.compose.material3.SegmentedButtonColors;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SegmentedButtonContent implements Function2 {
   /**
    * Must match the runtime types of scope and callback, since invoke casts both according to it.
    */
   public final int variant;
   public final RowScope scope;
   public final boolean checked;
   /**
    * Stored as the common Function type; invoke narrows it to Function0 or Function1.
    */
   public final Function callback;
   public final Shape shape;
   public final Modifier modifier;
   public final boolean enabled;
   public final SegmentedButtonColors colors;
   public final BorderStroke border;
   public final MutableInteractionSource interactionSource;
   public final Function2 label;
   public final Function2 icon;
   /**
    * Three change-flag words. The first gets its lowest bit set, the first and second both pass
    * through updateChangedFlags, and changed2 is passed on unchanged.
    */
   public final int changed;
   public final int changed1;
   public final int changed2;

   /**
    * The variant is the last constructor argument, after the three flag words.
    */
   public SegmentedButtonContent(
      RowScope rowScope,
      boolean checked,
      Function object,
      Shape shape,
      Modifier modifier,
      boolean enabled,
      SegmentedButtonColors colors,
      BorderStroke border,
      MutableInteractionSource interactionSource,
      Function2 label,
      Function2 icon,
      int changed,
      int changed1,
      int changed2,
      int i
   ) {
      this.variant = i;
      this.scope = rowScope;
      this.checked = checked;
      this.callback = object;
      this.shape = shape;
      this.modifier = modifier;
      this.enabled = enabled;
      this.colors = colors;
      this.border = border;
      this.interactionSource = interactionSource;
      this.label = label;
      this.icon = icon;
      this.changed = changed;
      this.changed1 = changed1;
      this.changed2 = changed2;
   }

   @Override
   public final Object invoke(Object objectUsedForLayout, Object otherFunction) {
      int i = this.variant;
      Unit unit = Unit.INSTANCE;
      int changed1 = this.changed1;
      int changed = this.changed;
      Function callback = this.callback;
      RowScope rowScope = this.scope;
      switch (i) {
         case 0:
            // A scope or callback of the wrong type fails here with ClassCastException, before
            // anything is drawn.
            SingleChoiceSegmentedButtonRowScope singleChoiceScope = (SingleChoiceSegmentedButtonRowScope)rowScope;
            Function0 onClick = (Function0)callback;
            // The second argument must be an Integer; its value is read but not used.
            Composer composer = (Composer)objectUsedForLayout;
            ((Integer)otherFunction).intValue();
            // changed | 1 sets the lowest bit: 4 becomes 5, while 5 stays 5.
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
            SegmentedButtonKt.SegmentedButton(
               singleChoiceScope,
               this.checked,
               onClick,
               this.shape,
               this.modifier,
               this.enabled,
               this.colors,
               this.border,
               this.interactionSource,
               this.label,
               this.icon,
               composer,
               updatedChanged,
               updatedChanged1,
               this.changed2
            );
            return unit;
         default:
            // The same call through the multi-choice SegmentedButton overload, with the flags
            // adjusted exactly as in variant 0.
            MultiChoiceSegmentedButtonRowScope multiChoiceScope = (MultiChoiceSegmentedButtonRowScope)rowScope;
            Function1 onCheckedChange = (Function1)callback;
            Composer composer1 = (Composer)objectUsedForLayout;
            ((Integer)otherFunction).intValue();
            int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            int updatedChanged3 = RecomposeScopeImplKt.updateChangedFlags(changed1);
            SegmentedButtonKt.SegmentedButton(
               multiChoiceScope,
               this.checked,
               onCheckedChange,
               this.shape,
               this.modifier,
               this.enabled,
               this.colors,
               this.border,
               this.interactionSource,
               this.label,
               this.icon,
               composer1,
               updatedChanged2,
               updatedChanged3,
               this.changed2
            );
            return unit;
      }
   }
}
