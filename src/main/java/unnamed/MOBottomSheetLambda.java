/*
 * Captures every argument of an MOBottomSheet call, including the dismiss and action callbacks and
 * the content and header lambdas. It replays them in the same order when Compose invokes it with a
 * composer. Three int masks follow the composer: changed with bit 0 set and run through
 * updateChangedFlags, defaultFlags run through updateChangedFlags, and extraFlags unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MOBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MOBottomSheetLambda implements Function2 {
   public final Function0 onAction;
   public final Function0 onDismiss;
   public final float elevation;
   public final boolean isDraggable;
   public final boolean isVisible;
   public final String title;
   public final String subtitle;
   public final float maxHeight;
   public final boolean showHandle;
   public final boolean showScrim;
   public final boolean enableBackPress;
   public final Modifier modifier;
   /**
    * Content and header are stored as given and only handed on; this class never invokes them.
    */
   public final Function2 content;
   public final Function3 header;
   public final int changed;
   public final int defaultFlags;
   public final int extraFlags;

   /**
    * Constructor order matches the target call, with the three masks last. Swapping neighbours of
    * the same type, such as the two Function0 callbacks or the boolean flags, would compile but
    * change behaviour.
    */
   public MOBottomSheetLambda(Function0 onDismiss, Modifier modifier, String title, float elevation, boolean isVisible, boolean isDraggable, String subtitle, Function0 onAction, boolean showHandle, boolean showScrim, boolean enableBackPress, float maxHeight, Function2 content, Function3 header, int changed, int defaultFlags, int extraFlags) {
      this.onDismiss = onDismiss;
      this.modifier = modifier;
      this.title = title;
      this.elevation = elevation;
      this.isVisible = isVisible;
      this.isDraggable = isDraggable;
      this.subtitle = subtitle;
      this.onAction = onAction;
      this.showHandle = showHandle;
      this.showScrim = showScrim;
      this.enableBackPress = enableBackPress;
      this.maxHeight = maxHeight;
      this.content = content;
      this.header = header;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
      this.extraFlags = extraFlags;
   }

   /**
    * Only the composer argument matters; the Integer is unboxed and dropped. For example, a stored
    * changed of 8 reaches the sheet as updateChangedFlags(9).
    */
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      MOBottomSheetKt.MOBottomSheet_Qi0uq5o(this.onDismiss, this.modifier, this.title, this.elevation, this.isVisible, this.isDraggable, this.subtitle, this.onAction, this.showHandle, this.showScrim, this.enableBackPress, this.maxHeight, this.content, this.header, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags), this.extraFlags);
      return Unit.INSTANCE;
   }
}
