/*
 * Replays a settings-row composable with the captured title, modifier, subtitle, icon and click
 * handler when invoked with a Composer. caseIndex 0 draws the flat variant and any other value
 * draws the standard one. Both branches pass the same arguments and set the low bit of the stored
 * changed flags before handing them to updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import com.sollazo.designsystem.component.MOSettingsItemFlatKt;
import com.sollazo.designsystem.component.MOSettingsItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsItemFunction implements Function2 {
   public final int caseIndex;
   public final String title;
   public final Modifier modifier;
   public final String subtitle;
   public final Painter icon;
   public final Function0 onClick;
   public final int changedFlags;
   public final int flags;

   public SettingsItemFunction(String title, Modifier modifier, String subtitle, Painter icon, Function0 onClick, int changedFlags, int flags, int caseIndex) {
      this.caseIndex = caseIndex;
      this.title = title;
      this.modifier = modifier;
      this.subtitle = subtitle;
      this.icon = icon;
      this.onClick = onClick;
      this.changedFlags = changedFlags;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      Object result;
      switch(this.caseIndex) {
      case 0: {
         Composer composer = (Composer)composerObject;
         ((Integer)changed).intValue();
         int updatedFlags = this.changedFlags | 1;
         MOSettingsItemFlatKt.MOSettingsItemFlat(this.title, this.modifier, this.subtitle, this.icon, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(updatedFlags), this.flags);
         result = Unit.INSTANCE;
         break;
      }
      default: {
         Composer composer = (Composer)composerObject;
         ((Integer)changed).intValue();
         int updatedFlags = this.changedFlags | 1;
         // The stored flags value is passed through unchanged as the final argument.
         MOSettingsItemKt.MOSettingsItem(this.title, this.modifier, this.subtitle, this.icon, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(updatedFlags), this.flags);
         result = Unit.INSTANCE;
      }
      }

      return result;
   }
}
