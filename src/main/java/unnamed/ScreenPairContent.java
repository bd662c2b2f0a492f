/*
 * Restarts one of two header-style composables with a captured title, editable flag and back
 * callback. Mode 0 draws the observing-list detail header, and any other mode draws the settings
 * start-screen option. Each invocation derives the change mask from the captured one and returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.feature.settings.presentation.SettingsScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenPairContent implements Function2 {
   public final int changed;
   public final int mode;
   public final String title;
   public final boolean isEditable;
   public final Function0 onBack;

   /**
    * The constructor takes changed first and onBack before isEditable, an order that differs from
    * the field declarations. Callers must follow this signature, not the field order.
    */
   public ScreenPairContent(int changed, int mode, String title, Function0 onBack, boolean isEditable) {
      this.mode = mode;
      this.title = title;
      this.isEditable = isEditable;
      this.onBack = onBack;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int mode = this.mode;
      Unit result = Unit.INSTANCE;
      // ORing in 1 sets the lowest bit of the Compose change mask, which forces the callee to run
      // instead of skipping. updateChangedFlags then adjusts the mask for the restarted call.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      Function0 onBack = this.onBack;
      boolean isEditable = this.isEditable;
      String title = this.title;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      switch (mode) {
         case 0:
            ObservingListDetailScreenKt.detailHeader(title, isEditable, onBack, composer, changed);
            break;
         default:
            SettingsScreenKt.showStartScreenOption(title, isEditable, onBack, composer, changed);
      }

      return result;
   }
}
