/*
 * Holds every argument of one table-header call so the call can be replayed later. invoke takes a
 * Composer as its first argument and passes all stored fields, plus that Composer, straight to
 * AstronomicalTableHeader_VMRoWFs, ignoring its second argument. The fields are set once in the
 * constructor and never changed, so every replay uses the same inputs.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.AstronomicalObjectTableKt;
import com.sollazo.domain.model.SortState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AstronomicalTableHeaderLambda implements Function2 {
   public final List rows;
   public final Modifier modifier;
   public final float columnWidthA;
   public final float columnWidthB;
   public final float columnWidthC;
   public final float columnWidthD;
   public final List columnValues;
   public final ScrollState scrollState;
   public final SortState sortState;
   public final List sortedRows;
   public final Function1 onSortClick;
   public final float headerHeight;
   public final Modifier headerModifier;
   /**
    * These are two changed-flag words and a default-flag word taken from the original call site.
    * invoke forwards them as they are and does not recompute them from the arguments.
    */
   public final int changedFlags;
   public final int changedFlags2;
   public final int defaultFlags;

   public AstronomicalTableHeaderLambda(final List rows, final Modifier modifier, final float columnWidthA, final float columnWidthB, final float columnWidthC, final float columnWidthD, final List columnValues, final ScrollState scrollState, final SortState sortState, final List sortedRows, final Function1 onSortClick, final float headerHeight, final Modifier headerModifier, final int changedFlags, final int changedFlags2, final int defaultFlags) {
      this.rows = rows;
      this.modifier = modifier;
      this.columnWidthA = columnWidthA;
      this.columnWidthB = columnWidthB;
      this.columnWidthC = columnWidthC;
      this.columnWidthD = columnWidthD;
      this.columnValues = columnValues;
      this.scrollState = scrollState;
      this.sortState = sortState;
      this.sortedRows = sortedRows;
      this.onSortClick = onSortClick;
      this.headerHeight = headerHeight;
      this.headerModifier = headerModifier;
      this.changedFlags = changedFlags;
      this.changedFlags2 = changedFlags2;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer)o;
      // The lowest bit of the first changed-flag word is set before updateChangedFlags, so stored
      // flags of 4 become 5. The second word goes through updateChangedFlags without that bit, and
      // defaultFlags is passed raw.
      AstronomicalObjectTableKt.AstronomicalTableHeader_VMRoWFs(this.rows, this.modifier, this.columnWidthA, this.columnWidthB, this.columnWidthC, this.columnWidthD, this.columnValues, this.scrollState, this.sortState, this.sortedRows, this.onSortClick, this.headerHeight, this.headerModifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.defaultFlags);
      // Returns Unit because the Function2 contract needs an object result.
      return Unit.INSTANCE;
   }
}
