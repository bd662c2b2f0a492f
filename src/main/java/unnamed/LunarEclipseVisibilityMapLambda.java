/*
 * Holds every argument of one LunarEclipseVisibilityMap call and replays it when Compose invokes
 * this lambda with a composer, so the map can restart without its caller. The call takes three int
 * masks after the composer. changed gets bit 0 and goes through updateChangedFlags, defaultFlags
 * goes through updateChangedFlags alone, and extraFlags is passed unchanged.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;

import com.sollazo.feature.events.presentation.LunarEclipseVisibilityMapData;
import com.sollazo.feature.events.presentation.components.LunarEclipseVisibilityMapKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LunarEclipseVisibilityMapLambda implements Function2 {
   public final Bitmap bitmap;
   public final int changed;
   public final int defaultFlags;
   public final int extraFlags;
   public final float centerX;
   public final float centerY;
   public final float zoom;
   /**
    * Long colour values such as this one and moonColor are passed through without being decoded.
    */
   public final long highlightColor;
   public final boolean isInteractive;
   public final Offset offset;
   public final long moonColor;
   public final LunarEclipseVisibilityMapData mapData;
   public final Modifier modifier;
   public final boolean showGrid;
   /**
    * Boxed so it can be null; passed on exactly as given.
    */
   public final Float selectedAltitude;

   /**
    * Parameter order matches the target call, with the three masks last. Neighbouring floats such
    * as centerX and centerY would compile if swapped, so the order must be kept.
    */
   public LunarEclipseVisibilityMapLambda(LunarEclipseVisibilityMapData mapData, Modifier modifier, Bitmap bitmap, boolean showGrid, boolean isInteractive, Float selectedAltitude, float centerX, float centerY, long moonColor, float zoom, Offset offset, long highlightColor, int changed, int defaultFlags, int extraFlags) {
      this.mapData = mapData;
      this.modifier = modifier;
      this.bitmap = bitmap;
      this.showGrid = showGrid;
      this.isInteractive = isInteractive;
      this.selectedAltitude = selectedAltitude;
      this.centerX = centerX;
      this.centerY = centerY;
      this.moonColor = moonColor;
      this.zoom = zoom;
      this.offset = offset;
      this.highlightColor = highlightColor;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
      this.extraFlags = extraFlags;
   }

   /**
    * The Integer argument is cast and unboxed but not used. For example, with changed 4 and
    * defaultFlags 2, the map receives updateChangedFlags(5), updateChangedFlags(2) and extraFlags
    * as stored.
    */
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      LunarEclipseVisibilityMapKt.LunarEclipseVisibilityMap_I_w3b2I(this.mapData, this.modifier, this.bitmap, this.showGrid, this.isInteractive, this.selectedAltitude, this.centerX, this.centerY, this.moonColor, this.zoom, this.offset, this.highlightColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags), this.extraFlags);
      return Unit.INSTANCE;
   }
}
