/*
 * Applies a slider value to the placement row being edited. The PlacementControl currently held in
 * controlState decides which field of row receives the value, and the resulting copy is written to
 * rowState. Each call copies from the row captured when this callback was built, not from whatever
 * rowState currently holds.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ThrowHelper;

public final class PlacementRowValueUpdater implements Function1 {
   public final DeepSkyPlacementRow row;
   public final MutableState controlState;
   public final MutableState rowState;

   public PlacementRowValueUpdater(DeepSkyPlacementRow row, MutableState controlState, MutableState rowState) {
      this.row = row;
      this.controlState = controlState;
      this.rowState = rowState;
   }

   @Override
   public Object invoke(Object p1) {
      float floatValue = (Float) p1;
      int zero = DeepSkyImagePlacementPanelKt.zero;
      // The control is read on every call, so switching controlState between calls sends later
      // values to a different field.
      int ordinal = ((PlacementControl) this.controlState.getValue()).ordinal();
      DeepSkyPlacementRow current = this.row;
      DeepSkyPlacementRow updated;
      // Each branch passes floatValue in a different argument position of copy$default, paired
      // with its own trailing integer.
      switch (ordinal) {
         case 0:
            updated = DeepSkyPlacementRow.copy$default(current, 0.0F, 0.0F, floatValue, 0.0F, 0.0F, 0.0F, 0.0F, 991);
            break;
         case 1:
            updated = DeepSkyPlacementRow.copy$default(current, 0.0F, 0.0F, 0.0F, floatValue, 0.0F, 0.0F, 0.0F, 959);
            break;
         case 2:
            updated = DeepSkyPlacementRow.copy$default(current, 0.0F, 0.0F, 0.0F, 0.0F, floatValue, 0.0F, 0.0F, 895);
            break;
         case 3:
            updated = DeepSkyPlacementRow.copy$default(current, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, floatValue, 0.0F, 767);
            break;
         case 4:
            updated = DeepSkyPlacementRow.copy$default(current, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, floatValue, 511);
            break;
         case 5:
            updated = DeepSkyPlacementRow.copy$default(current, floatValue, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1015);
            break;
         case 6:
            updated = DeepSkyPlacementRow.copy$default(current, 0.0F, floatValue, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1007);
            break;
         // An ordinal outside 0 to 6 calls ThrowHelper.throwNoWhenBranchMatched, and rowState is
         // never written.
         default:
            ThrowHelper.throwNoWhenBranchMatched();
            return null;
      }
      // This write is the only place the edit is published. Readers of rowState see the new row
      // from here on.
      rowState.setValue(updated);
      return Unit.INSTANCE;
   }
}
