/*
 * Captures the arguments of one icon-button call and replays them with the Composer given to
 * invoke. Variant 0 calls IconButton, 1 calls FilledIconButton, and any other value calls
 * FilledTonalIconButton. The first constructor always fixes variant to 0, while the second takes
 * it from the caller. Every branch ignores invoke's second argument and passes defaultFlags
 * unchanged.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonVariantLambda implements Function2 {
   public final int variant;
   public final Function0 onClick;
   public final Modifier modifier;
   public final boolean enabled;
   public final Shape shape;
   public final IconButtonColors colors;
   public final MutableInteractionSource interactionSource;
   public final Function2 content;
   /**
    * Flag words from the original call site. They are never updated, so every replay passes the
    * same values.
    */
   public final int changedFlags;
   public final int defaultFlags;

   /**
    * This variant 0 constructor takes colors and interactionSource ahead of shape, matching the
    * IconButton argument order used in case 0.
    */
   public IconButtonVariantLambda(final Function0 onClick, final Modifier modifier, final boolean enabled, final IconButtonColors colors, final MutableInteractionSource interactionSource, final Shape shape, final Function2 content, final int changedFlags, final int defaultFlags) {
      this.variant = 0;
      this.onClick = onClick;
      this.modifier = modifier;
      this.enabled = enabled;
      this.colors = colors;
      this.interactionSource = interactionSource;
      this.shape = shape;
      this.content = content;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * This constructor serves the filled variants, whose calls take shape before colors. Any
    * variant value other than 0 or 1 ends up as FilledTonalIconButton.
    */
   public IconButtonVariantLambda(final Function0 onClick, final Modifier modifier, final boolean enabled, final Shape shape, final IconButtonColors colors, final MutableInteractionSource interactionSource, final Function2 content, final int changedFlags, final int defaultFlags, final int variant) {
      this.variant = variant;
      this.onClick = onClick;
      this.modifier = modifier;
      this.enabled = enabled;
      this.shape = shape;
      this.colors = colors;
      this.interactionSource = interactionSource;
      this.content = content;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      switch (this.variant) {
         case 0: {
            Composer composer = (Composer)o;
            // The low bit is ORed into changedFlags before updateChangedFlags, so stored flags of
            // 6 become 7; the other two branches do the same.
            IconButtonKt.IconButton(this.onClick, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer)o;
            IconButtonKt.FilledIconButton(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.interactionSource, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)o;
            IconButtonKt.FilledTonalIconButton(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.interactionSource, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
            return Unit.INSTANCE;
         }
      }
   }
}
