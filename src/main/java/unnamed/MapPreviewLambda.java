/*
 * Replays one of two location-based composables for a Compose restart. Variant 0 is a light
 * pollution map preview for a latitude and longitude with a click callback; variant 1 is a planet
 * altitude display for a spiral config at that position. The constructor used fixes the variant
 * and what the shared payload holds. invoke casts the payload back by variant before calling the
 * target with the saved changed mask, bit 0 set.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.location.presentation.components.BortleLightPollutionMapPreviewKt;
import com.sollazo.mobileobservatorypro.presentation.components.position.MoonPositionTabKt;
import com.sollazo.mobileobservatorypro.presentation.components.spiral.PlanetSpiralConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MapPreviewLambda implements Function2 {
   // 0: light pollution map preview, 1: planet altitude display.
   public final int variant;
   public final int changed;
   public final int defaultFlags;
   public final double latitude;
   public final double longitude;
   public final Modifier modifier;
   /**
    * Holds a Function0 click handler for variant 0 and a PlanetSpiralConfig for variant 1. Only
    * the constructors pair them, so they must stay in step with the casts in invoke.
    */
   public final Object payload;

   /**
    * Both constructors take latitude before longitude; both are doubles, so a swap would compile
    * without complaint.
    */
   public MapPreviewLambda(double latitude, double longitude, Modifier modifier, Function0 onClick, int changed, int defaultFlags) {
      this.variant = 0;
      this.latitude = latitude;
      this.longitude = longitude;
      this.modifier = modifier;
      this.payload = onClick;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   public MapPreviewLambda(PlanetSpiralConfig config, double latitude, double longitude, Modifier modifier, int changed, int defaultFlags) {
      this.variant = 1;
      this.payload = config;
      this.latitude = latitude;
      this.longitude = longitude;
      this.modifier = modifier;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      int changed = this.changed;
      Object payload = this.payload;
      switch (variant) {
         case 0: {
            // This cast holds only because the variant 0 constructor is the one that stored a
            // Function0 here.
            Function0 onClick = (Function0)payload;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            BortleLightPollutionMapPreviewKt.BortleLightPollutionMapPreview(this.latitude, this.longitude, this.modifier, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaultFlags);
            return unit;
         }
         // Any variant other than 0 is treated as the planet display; only the second constructor
         // sets one, namely 1.
         default: {
            PlanetSpiralConfig config = (PlanetSpiralConfig)payload;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            MoonPositionTabKt.PlanetAltitudeDisplay(config, this.latitude, this.longitude, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaultFlags);
            return unit;
         }
      }
   }
}
