/*
 * Captures the arguments of one of two composables, a premium badge or a navigation rail, so they
 * can be replayed later with a fresh Composer. The constructor used decides caseIndex. The three
 * untyped slots hold that composable's specific arguments in order. invoke casts them back and
 * re-calls the composable with the stored modifier, colors and flags.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.designsystem.component.MOPremiumBadgeKt;
import com.sollazo.designsystem.component.PremiumBadgeSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PremiumBadgeOrRailFunction implements Function2 {
   public final long color;
   public final long contentColor;
   /**
    * slotA, slotB and slotC carry size, text and icon for the badge, or header, window insets and
    * content for the rail. Their casts in invoke hold only because each constructor fills them
    * with its own types.
    */
   public final Object slotA;
   public final Object slotB;
   public final Object slotC;
   public final Modifier modifier;
   public final int changedFlags;
   public final int flags;
   public final int caseIndex;

   public PremiumBadgeOrRailFunction(Modifier modifier, PremiumBadgeSize size, String text, long color, long contentColor, ImageVector icon, int changedFlags, int flags) {
      this.caseIndex = 0;
      this.modifier = modifier;
      this.slotA = size;
      this.slotB = text;
      this.color = color;
      this.contentColor = contentColor;
      this.slotC = icon;
      this.changedFlags = changedFlags;
      this.flags = flags;
   }

   /**
    * Sets caseIndex to 1; any nonzero value selects the rail branch.
    */
   public PremiumBadgeOrRailFunction(Modifier modifier, long color, long contentColor, Function3 header, WindowInsets windowInsets, Function3 content, int changedFlags, int flags) {
      this.caseIndex = 1;
      this.modifier = modifier;
      this.color = color;
      this.contentColor = contentColor;
      this.slotA = header;
      this.slotB = windowInsets;
      this.slotC = content;
      this.changedFlags = changedFlags;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      Object result;
      switch(this.caseIndex) {
      case 0: {
         PremiumBadgeSize size = (PremiumBadgeSize)this.slotA;
         String text = (String)this.slotB;
         ImageVector icon = (ImageVector)this.slotC;
         Composer composer = (Composer)composerObject;
         ((Integer)changed).intValue();
         int updatedFlags = this.changedFlags | 1;
         MOPremiumBadgeKt.MOPremiumBadge_jB83MbM(this.modifier, size, text, this.color, this.contentColor, icon, composer, RecomposeScopeImplKt.updateChangedFlags(updatedFlags), this.flags);
         result = Unit.INSTANCE;
         break;
      }
      default: {
         Function3 header = (Function3)this.slotA;
         WindowInsets windowInsets = (WindowInsets)this.slotB;
         Function3 content = (Function3)this.slotC;
         Composer composer = (Composer)composerObject;
         ((Integer)changed).intValue();
         // Same replay as the badge branch, with the low bit of changedFlags set inline.
         NavigationRailKt.NavigationRail_qi6gXK8(this.modifier, this.color, this.contentColor, header, windowInsets, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.flags);
         result = Unit.INSTANCE;
      }
      }

      return result;
   }
}
