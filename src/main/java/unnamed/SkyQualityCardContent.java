/*
 * Restartable Compose lambda that calls one of two composables again with the same eleven captured
 * arguments. Variant 0 calls SkyQualitySummaryCard, and any other variant calls
 * SkyQualitySettingsSection. Both receive the Composer passed to invoke, followed by three
 * change-flag words derived from the stored ones.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.core.domain.model.SkyQualitySelection;
import com.sollazo.core.domain.model.SkyQualityUnavailableReason;
import com.sollazo.feature.location.presentation.components.SkyQualitySummaryCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SkyQualityCardContent implements Function2 {
   /**
    * Any value other than 0, negatives included, selects the settings section.
    */
   public final int variant;
   public final SkyQualitySelection selection;
   public final boolean enabled;
   public final boolean expanded;
   public final SkyQualityUnavailableReason reason;
   public final Modifier modifier;
   public final Function1 onValueChange;
   public final Function1 onSettingsClick;
   public final Function1 onLimitChange;
   public final Function0 onRetry;
   public final Function0 onDismiss;
   public final Function0 onOpen;
   /**
    * Holds the constructor's parameter i.
    */
   public final int changed;
   /**
    * changed and changed1 both pass through RecomposeScopeImplKt.a, with changed getting its
    * lowest bit set first; changed2 is passed as is.
    */
   public final int changed1;
   public final int changed2;

   /**
    * Arguments follow the field order, with the three flag words and then the variant last.
    */
   public SkyQualityCardContent(
      SkyQualitySelection selection,
      boolean enabled,
      boolean expanded,
      SkyQualityUnavailableReason reason,
      Modifier modifier,
      Function1 onValueChange,
      Function1 onSettingsClick,
      Function1 onLimitChange,
      Function0 onRetry,
      Function0 onDismiss,
      Function0 onOpen,
      int i,
      int changed1,
      int changed2,
      int variant
   ) {
      this.variant = variant;
      this.selection = selection;
      this.enabled = enabled;
      this.expanded = expanded;
      this.reason = reason;
      this.modifier = modifier;
      this.onValueChange = onValueChange;
      this.onSettingsClick = onSettingsClick;
      this.onLimitChange = onLimitChange;
      this.onRetry = onRetry;
      this.onDismiss = onDismiss;
      this.onOpen = onOpen;
      this.changed = i;
      this.changed1 = changed1;
      this.changed2 = changed2;
   }

   /**
    * The first argument must be a Composer and the second an Integer, which is checked but not
    * otherwise used; wrong types fail with ClassCastException.
    */
   @Override
   public final Object invoke(Object composer, Object i) {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      int changed1 = this.changed1;
      int changed = this.changed;
      switch (variant) {
         case 0:
            Composer currentComposer = (Composer)composer;
            ((Integer)i).getClass();
            // changed | 1 sets the lowest bit before conversion: 10 becomes 11, while 11 stays 11.
            int updatedChanged = RecomposeScopeImplKt.a(changed | 1);
            int updatedChanged1 = RecomposeScopeImplKt.a(changed1);
            SkyQualitySelection skyQualitySelection = this.selection;
            boolean enabled = this.enabled;
            boolean expanded = this.expanded;
            SkyQualityUnavailableReason skyQualityUnavailableReason = this.reason;
            Modifier modifier = this.modifier;
            SkyQualitySummaryCardKt.SkyQualitySummaryCard(
               skyQualitySelection,
               enabled,
               expanded,
               skyQualityUnavailableReason,
               modifier,
               this.onValueChange,
               this.onSettingsClick,
               this.onLimitChange,
               this.onRetry,
               this.onDismiss,
               this.onOpen,
               currentComposer,
               updatedChanged,
               updatedChanged1,
               this.changed2
            );
            return unit;
         default:
            // Uses the same arguments and flag handling as the summary card branch, with the flags
            // computed inline in the call.
            Composer sectionComposer = (Composer)composer;
            ((Integer)i).getClass();
            SkyQualitySummaryCardKt.SkyQualitySettingsSection(
               this.selection,
               this.enabled,
               this.expanded,
               this.reason,
               this.modifier,
               this.onValueChange,
               this.onSettingsClick,
               this.onLimitChange,
               this.onRetry,
               this.onDismiss,
               this.onOpen,
               sectionComposer,
               RecomposeScopeImplKt.a(changed | 1),
               RecomposeScopeImplKt.a(changed1),
               this.changed2
            );
            return unit;
      }
   }
}
