/*
 * Adapts two different three-argument content callbacks to one Function3 type. Each constructor
 * fixes a variant, and invoke uses it to choose which design-system function receives the captured
 * values along with the call's scope, Composer and change value.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.ZoomableImageDialogKt;
import com.sollazo.designsystem.component.selection.MOSelectionActionsBottomSheetKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class OptionalContentLambda implements Function3 {

   // 0 - (ColumnScope scope, Composer composer, int changed) -> selection actions bottom sheet content
   // 1 - (PaddingValues paddingValues, Composer composer, int changed) -> zoomable image dialog content
   public final int variant;
   
   /**
    * primary and secondary are typed Object because their meaning depends on the variant: a
    * Function1 and a Function0 for 0, a Modifier and a Bitmap for 1. invoke casts them back, so
    * this pairing, set by the constructor, must hold.
    */
   public final Object primary;
   public final Object secondary;
   
   public final int selectedIndex;
   public final List items;

   /**
    * This is the variant 0 constructor; unlike the variant 1 constructor, it takes selectedIndex
    * and items before primary and secondary.
    */
   public OptionalContentLambda(int selectedIndex, List items, Function1 primary, Function0 secondary) {
      this.variant = 0;
      
      this.selectedIndex = selectedIndex;
      this.items = items;
      this.primary = primary;
      this.secondary = secondary;
   }

   public OptionalContentLambda(Modifier primary, Bitmap secondary, int selectedIndex, List items) {
      this.variant = 1;
      
      this.primary = primary;
      this.secondary = secondary;
      this.selectedIndex = selectedIndex;
      this.items = items;
   }

   @Override
   public final Object invoke(Object scopeOrPaddings, Object composerObj, Object changed) {
      // Any variant other than 0 takes the default branch, and because only the two constructors
      // set variant, that branch only ever sees 1.
      switch (this.variant) {
         case 0 -> {
            Function1 primary = (Function1)this.primary;
            Function0 secondary = (Function0)this.secondary;
            ColumnScope scope = (ColumnScope)scopeOrPaddings;
            Composer composer = (Composer)composerObj;
            // changed is cast to Integer, so a non-Integer third argument throws
            // ClassCastException; the first argument must be a ColumnScope here and a
            // PaddingValues in the default branch.
            return MOSelectionActionsBottomSheetKt.wrapInRedFilter(
               this.selectedIndex, 
               this.items,
               primary, 
               secondary, 
               scope, 
               composer, 
               (Integer)changed
            );
         }

         default -> {
            Modifier primary = (Modifier)this.primary;
            Bitmap secondary = (Bitmap)this.secondary;
            PaddingValues paddingValues = (PaddingValues)scopeOrPaddings;
            Composer composer = (Composer)composerObj;
            return ZoomableImageDialogKt.imageWithMetadataOverlay(
               primary, 
               secondary, 
               this.selectedIndex, 
               this.items,
               paddingValues, 
               composer, 
               (Integer)changed
            );
         }
      }
   }

}
