/*
 * Replays one of three sky quality composables with the arguments captured at construction, so
 * Compose can restart the same call later with a new composer. The variant chosen by the caller
 * selects skyQualitySummary, skyQualityDetails or skyQualityCompact. All three receive the same
 * location, edit and compass flags, unavailable reason and modifier, plus the saved default flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.core.domain.model.SkyQualityUnavailableReason;
import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.feature.location.presentation.LocationMapPickerScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationMapPickerLambda3 implements Function2 {
   // Selects which composable this lambda restarts.
   public final int variant;
   public final boolean allowEdit;
   public final int changed;
   /**
    * Passed to the target untouched, unlike changed, which gets bit 0 before each replay.
    */
   public final int defaultFlags;
   public final Modifier modifier;
   public final UserLocation location;
   /**
    * Handed on as given; this class never inspects the reason.
    */
   public final SkyQualityUnavailableReason reason;
   public final boolean showCompass;

   public LocationMapPickerLambda3(UserLocation location, boolean allowEdit, boolean showCompass, SkyQualityUnavailableReason reason, Modifier modifier, int changed, int defaultFlags, int variant) {
      this.variant = variant;
      this.location = location;
      this.allowEdit = allowEdit;
      this.showCompass = showCompass;
      this.reason = reason;
      this.modifier = modifier;
      // As in the other restart lambdas here, changed gets bit 0 and goes through
      // updateChangedFlags.
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   /**
    * The second argument is only cast, never used. The mask sent is the saved changed with bit 0
    * set, run through updateChangedFlags; for example, 16 becomes 17 before that call.
    */
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      switch (variant) {
         case 0: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            LocationMapPickerScreenKt.skyQualitySummary(this.location, this.allowEdit, this.showCompass, this.reason, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
            return unit;
         }
         case 1: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            LocationMapPickerScreenKt.skyQualityDetails(this.location, this.allowEdit, this.showCompass, this.reason, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
            return unit;
         }
         // Every variant other than 0 and 1 falls through to skyQualityCompact.
         default: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            LocationMapPickerScreenKt.skyQualityCompact(this.location, this.allowEdit, this.showCompass, this.reason, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
            return unit;
         }
      }
   }
}
