/*
 * Re-invokes LunarTerminatorCard with the values captured at construction, so Compose can restart
 * that composable by itself. invoke uses only the Composer from its arguments, rebuilds the
 * changed mask from the stored changedFlags, passes defaultFlags unchanged and returns Unit.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.moon.presentation.LunarTerminatorCardKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LunarTerminatorCardLambda implements Function2 {
   public final List items;
   public final String title;
   public final Modifier modifier;
   public final boolean enabled;
   public final double progress;
   public final float fraction;
   public final float strokeWidth;
   public final float padding;
   public final Bitmap image;
   public final float scale;
   /**
    * Changed mask from the time of capture; it replaces the one invoke receives.
    */
   public final int changedFlags;
   public final int defaultFlags;

   public LunarTerminatorCardLambda(List items, String title, Modifier modifier, boolean enabled, double progress, float fraction, float strokeWidth, float padding, Bitmap image, float scale, int changedFlags, int defaultFlags) {
      this.items = items;
      this.title = title;
      this.modifier = modifier;
      this.enabled = enabled;
      this.progress = progress;
      this.fraction = fraction;
      this.strokeWidth = strokeWidth;
      this.padding = padding;
      this.image = image;
      this.scale = scale;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The lowest bit is set before normalization, so a captured mask of 0 reaches
      // updateChangedFlags as 1.
      int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
      LunarTerminatorCardKt.LunarTerminatorCard(items, title, modifier, enabled, progress, fraction, strokeWidth, padding, image, scale, composer, changed, defaultFlags);
      return Unit.INSTANCE;
   }
}
