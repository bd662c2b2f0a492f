/*
 * Calls one of 30 preview composables from the design-system and menu components, chosen by the
 * kind fixed at construction, and passes it the Composer given to invoke. The flag word handed on
 * is built from the stored changed value, not from the second argument, which is only unboxed as
 * an Integer and then discarded. Every branch returns Unit. kind and changed are the only state,
 * and both are set once at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.MOResponsiveCardLayoutKt;
import com.sollazo.designsystem.component.MORiseTransitSetCardKt;
import com.sollazo.designsystem.component.MOScaffoldKt;
import com.sollazo.designsystem.component.MOSegmentedControlKt;
import com.sollazo.designsystem.component.MOSettingsBottomSheetKt;
import com.sollazo.designsystem.component.MOSettingsItemFlatKt;
import com.sollazo.designsystem.component.MOSettingsItemKt;
import com.sollazo.designsystem.component.MOShaderErrorScreenKt;
import com.sollazo.designsystem.component.MOSkyQualityGuidanceCardKt;
import com.sollazo.designsystem.component.MOSliderKt;
import com.sollazo.designsystem.component.MOSnackbarKt;
import com.sollazo.designsystem.component.MOSolarActivityCardKt;
import com.sollazo.designsystem.component.MOSpaceWeatherAlertsCardKt;
import com.sollazo.designsystem.component.MOSunStatusCardKt;
import com.sollazo.designsystem.component.MOTabRowKt;
import com.sollazo.designsystem.component.selection.MOSelectMultipleActionKt;
import com.sollazo.designsystem.component.selection.MOSelectionActionsBottomSheetKt;
import com.sollazo.designsystem.component.selection.MOSelectionModeTopBarKt;
import com.sollazo.feature.menu.presentation.components.MOSolarEclipsePromotionBannerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewComposableLambda implements Function2 {
   public final int kind;
   /**
    * Captured once at construction and reused unchanged on every invoke, so repeated calls on one
    * instance pass the same flag word.
    */
   public final int changed;

   public PreviewComposableLambda(int changed, int kind) {
      this.changed = changed;
      this.kind = kind;
   }

   /**
    * composer must be a Composer and changedArg a non-null Integer; otherwise a cast or the
    * unboxing throws before any preview runs.
    */
   public final Object invoke(Object composer, Object changedArg) {
      Unit unit;
      unit = Unit.INSTANCE;
      // Each kind maps to exactly one target, and callers choose a preview by its number, so
      // moving a case changes which preview every such caller gets. Any kind outside 0 to 28,
      // negatives included, reaches the default branch.
      switch (this.kind) {
         case 0:
            // Reassigning the Object parameter with a cast leaves its static type as Object, which
            // is why each call site casts to Composer again.
            composer = (Composer)composer;
            ((Integer)changedArg).intValue();
            // With changed equal to 0, the value given to RecomposeScopeImplKt.a is 1; with 4 it
            // is 5.
            MOResponsiveCardLayoutKt.e((Composer)composer, RecomposeScopeImplKt.a(this.changed | 1));
            return unit;
         case 1:
            composer = (Composer)composer;
            ((Integer)changedArg).intValue();
            // Previews called by name get this.changed | 1, so the low bit is always set. For
            // example, 6 becomes 7 and 7 stays 7, and the result goes through
            // RecomposeScopeImplKt.a. The one- and two-letter entry points get the same
            // treatment.
            MORiseTransitSetCardKt.MORiseTransitSetCardPreview((Composer)composer, RecomposeScopeImplKt.a(this.changed | 1));
            return unit;
         case 2:
            composer = (Composer)composer;
            ((Integer)changedArg).intValue();
            MORiseTransitSetCardKt.MORiseTransitSetCardCircumpolarPreview((Composer)composer, RecomposeScopeImplKt.a(this.changed | 1));
            return unit;
         case 3:
            composer = (Composer)composer;
            ((Integer)changedArg).intValue();
            // Kinds 3 and 4 both reach MOScaffoldKt: kind 3 calls the no-navigation preview, and
            // kind 4 calls the plain one.
            MOScaffoldKt.MOScaffoldNoNavigationPreview((Composer)composer, RecomposeScopeImplKt.a(this.changed | 1));
            return unit;
         case 4:
            composer = (Composer)composer;
            ((Integer)changedArg).intValue();
            MOScaffoldKt.MOScaffoldPreview((Composer)composer, RecomposeScopeImplKt.a(this.changed | 1));
            return unit;
         case 5:
            composer = (Composer)composer;
            ((Integer)changedArg).intValue();
            MOSegmentedControlKt.a((Composer)composer, RecomposeScopeImplKt.a(this.changed | 1));
            return unit;
         case 6:
            composer = (Composer)composer;
            ((Integer)changedArg).intValue();
            MOSelectMultipleActionKt.a((Composer)composer, RecomposeScopeImplKt.a(this.changed | 1));
            return unit;
         case 7:
            composer = (Composer)composer;
            ((Integer)changedArg).intValue();
            MOSelectionActionsBottomSheetKt.d((Composer)composer, RecomposeScopeImplKt.a(this.changed | 1));
            return unit;
         case 8:
            composer = (Composer)composer;
            ((Integer)changedArg).intValue();
            MOSelectionModeTopBarKt.g((Composer)composer, RecomposeScopeImplKt.a(this.changed | 1));
            return unit;
         case 9:
            composer = (Composer)composer;
            ((Integer)changedArg).intValue();
            // Kinds 9, 10 and 11 all call into MOSettingsBottomSheetKt, in the order c, d, b, so
            // the kind order does not follow the letter order.
            MOSettingsBottomSheetKt.c((Composer)composer, RecomposeScopeImplKt.a(this.changed | 1));
            return unit;
         case 10:
            composer = (Composer)composer;
            ((Integer)changedArg).intValue();
            MOSettingsBottomSheetKt.d((Composer)composer, RecomposeScopeImplKt.a(this.changed | 1));
            return unit;
         case 11:
            composer = (Composer)composer;
            ((Integer)changedArg).intValue();
            MOSettingsBottomSheetKt.b((Composer)composer, RecomposeScopeImplKt.a(this.changed | 1));
            return unit;
         case 12:
            composer = (Composer)composer;
            ((Integer)changedArg).intValue();
            MOSettingsItemFlatKt.a((Composer)composer, RecomposeScopeImplKt.a(this.changed | 1));
            return unit;
         case 13:
            composer = (Composer)composer;
            ((Integer)changedArg).intValue();
            MOSettingsItemKt.d((Composer)composer, RecomposeScopeImplKt.a(this.changed | 1));
            return unit;
         case 14:
            composer = (Composer)composer;
            ((Integer)changedArg).intValue();
            MOShaderErrorScreenKt.c((Composer)composer, RecomposeScopeImplKt.a(this.changed | 1));
            return unit;
         case 15:
            composer = (Composer)composer;
            ((Integer)changedArg).intValue();
            MOSkyQualityGuidanceCardKt.b((Composer)composer, RecomposeScopeImplKt.a(this.changed | 1));
            return unit;
         case 16:
            composer = (Composer)composer;
            ((Integer)changedArg).intValue();
            // Kinds 16 and 17 call MOSliderKt.i and then h. As with the settings sheet, only the
            // pairing in this switch decides which one runs for a kind.
            MOSliderKt.i((Composer)composer, RecomposeScopeImplKt.a(this.changed | 1));
            return unit;
         case 17:
            composer = (Composer)composer;
            ((Integer)changedArg).intValue();
            MOSliderKt.h((Composer)composer, RecomposeScopeImplKt.a(this.changed | 1));
            return unit;
         case 18:
            composer = (Composer)composer;
            ((Integer)changedArg).intValue();
            MOSnackbarKt.MOSnackbarPreview((Composer)composer, RecomposeScopeImplKt.a(this.changed | 1));
            return unit;
         case 19:
            composer = (Composer)composer;
            ((Integer)changedArg).intValue();
            // Kinds 19, 20 and 21 call the high-activity, loading and plain solar activity card
            // previews, in that order.
            MOSolarActivityCardKt.MOSolarActivityCardHighActivityPreview((Composer)composer, RecomposeScopeImplKt.a(this.changed | 1));
            return unit;
         case 20:
            composer = (Composer)composer;
            ((Integer)changedArg).intValue();
            MOSolarActivityCardKt.MOSolarActivityCardLoadingPreview((Composer)composer, RecomposeScopeImplKt.a(this.changed | 1));
            return unit;
         case 21:
            composer = (Composer)composer;
            ((Integer)changedArg).intValue();
            MOSolarActivityCardKt.MOSolarActivityCardPreview((Composer)composer, RecomposeScopeImplKt.a(this.changed | 1));
            return unit;
         case 22:
            composer = (Composer)composer;
            ((Integer)changedArg).intValue();
            // Kind 22 is the only target outside com.sollazo.designsystem; it comes from the menu
            // feature's components package.
            MOSolarEclipsePromotionBannerKt.b((Composer)composer, RecomposeScopeImplKt.a(this.changed | 1));
            return unit;
         case 23:
            composer = (Composer)composer;
            ((Integer)changedArg).intValue();
            // Kinds 23 to 25 call the plain, loading and empty space weather alerts previews, in
            // that order.
            MOSpaceWeatherAlertsCardKt.MOSpaceWeatherAlertsCardPreview((Composer)composer, RecomposeScopeImplKt.a(this.changed | 1));
            return unit;
         case 24:
            composer = (Composer)composer;
            ((Integer)changedArg).intValue();
            MOSpaceWeatherAlertsCardKt.MOSpaceWeatherAlertsCardLoadingPreview((Composer)composer, RecomposeScopeImplKt.a(this.changed | 1));
            return unit;
         case 25:
            composer = (Composer)composer;
            ((Integer)changedArg).intValue();
            MOSpaceWeatherAlertsCardKt.MOSpaceWeatherAlertsCardEmptyPreview((Composer)composer, RecomposeScopeImplKt.a(this.changed | 1));
            return unit;
         case 26:
            composer = (Composer)composer;
            ((Integer)changedArg).intValue();
            // Kinds 26 to 28 call MOSunStatusCardKt.d, b and c in turn.
            MOSunStatusCardKt.d((Composer)composer, RecomposeScopeImplKt.a(this.changed | 1));
            return unit;
         case 27:
            composer = (Composer)composer;
            ((Integer)changedArg).intValue();
            MOSunStatusCardKt.b((Composer)composer, RecomposeScopeImplKt.a(this.changed | 1));
            return unit;
         case 28:
            composer = (Composer)composer;
            ((Integer)changedArg).intValue();
            MOSunStatusCardKt.c((Composer)composer, RecomposeScopeImplKt.a(this.changed | 1));
            return unit;
         default:
            composer = (Composer)composer;
            ((Integer)changedArg).intValue();
            // Reached by every kind not listed above, so a stray kind value still draws
            // MOScrollableTabRowSelectedPreview rather than failing.
            MOTabRowKt.MOScrollableTabRowSelectedPreview((Composer)composer, RecomposeScopeImplKt.a(this.changed | 1));
            return unit;
      }
   }
}
