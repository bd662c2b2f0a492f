/*
 * Replays one of two BasicText composables when Compose calls this restart lambda with a composer.
 * The constructor used fixes the variant, and with it the runtime type of text and what the shared
 * inlineContent slot holds. invoke casts both back by variant, so the two constructors and the two
 * switch branches have to stay paired. The mask sent on is the one captured at construction, not
 * the one passed to invoke.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BasicTextLambda2 implements Function2 {
   // 0: annotated text with inline content, 1: plain string with auto size.
   public final int variant;
   /**
    * Changed mask saved from the original call; invoke sets bit 0 on it before each replay.
    */
   public final int changed;
   public final ColorProducer color;
   /**
    * Passed to the target unchanged, unlike changed, which is rewritten first.
    */
   public final int defaultFlags;
   public final Modifier modifier;
   public final int maxLines;
   public final int minLines;
   public final Function1 onTextLayout;
   public final int overflow;
   /**
    * Shared slot holding a Map of inline content for variant 0 and a TextAutoSize for variant 1;
    * invoke casts it according to variant.
    */
   public final Object inlineContent;
   public final boolean softWrap;
   public final TextStyle style;
   /**
    * Holds an AnnotatedString for variant 0 and a String for variant 1, matching the cast each
    * branch applies.
    */
   public final CharSequence text;

   public BasicTextLambda2(AnnotatedString text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent, ColorProducer color, int changed, int defaultFlags) {
      this.variant = 0;
      this.text = text;
      this.modifier = modifier;
      this.style = style;
      this.onTextLayout = onTextLayout;
      this.overflow = overflow;
      this.softWrap = softWrap;
      this.maxLines = maxLines;
      this.minLines = minLines;
      this.inlineContent = inlineContent;
      this.color = color;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   public BasicTextLambda2(String text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, ColorProducer color, TextAutoSize autoSize, int changed, int defaultFlags) {
      this.variant = 1;
      this.text = text;
      this.modifier = modifier;
      this.style = style;
      this.onTextLayout = onTextLayout;
      this.overflow = overflow;
      this.softWrap = softWrap;
      this.maxLines = maxLines;
      this.minLines = minLines;
      this.color = color;
      this.inlineContent = autoSize;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   /**
    * The Integer argument is unboxed only, so a wrong type fails its cast, and its value is
    * discarded. The stored changed mask with bit 0 set goes through updateChangedFlags instead;
    * for example, a stored 6 becomes 7 before that call.
    */
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      int changed = this.changed;
      CharSequence text = this.text;
      Object extra = this.inlineContent;
      switch (variant) {
         case 0: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            BasicTextKt.BasicText_RWo7tUw((AnnotatedString)text, this.modifier, this.style, this.onTextLayout, this.overflow, this.softWrap, this.maxLines, this.minLines, (Map)extra, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaultFlags);
            return unit;
         }
         // Every variant other than 0 lands here, and only the second constructor sets another
         // value, namely 1.
         default: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            BasicTextKt.BasicText_RWo7tUw_2((String)text, this.modifier, this.style, this.onTextLayout, this.overflow, this.softWrap, this.maxLines, this.minLines, this.color, (TextAutoSize)extra, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaultFlags);
            return unit;
         }
      }
   }
}
