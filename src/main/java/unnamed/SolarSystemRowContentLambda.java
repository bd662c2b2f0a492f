/*
 * Dispatches one of nine row content composables for a SolarSystemPhysicalPropertyRow, chosen by
 * the variant given at construction, and returns whatever that function returns. The three
 * arguments arrive untyped, as in any Function3. For variants 0 to 8 they must be a row, a
 * Composer and an Integer mask, or the casts throw. The only state is the variant, so instances
 * with the same variant behave identically.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemPhysicalPropertyRow;
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation.SolarSystemDatabaseScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SolarSystemRowContentLambda implements Function3 {
   // Selects which row content this lambda renders.
   public final int variant;

   public SolarSystemRowContentLambda(int variant) {
      this.variant = variant;
   }

   /**
    * The Integer is passed through boxed, so each target gets the caller's mask as is; nothing
    * here sets bit 0, unlike the restart lambdas.
    */
   public final Object invoke(Object first, Object second, Object third) {
      int variant = this.variant;
      switch (variant) {
         case 0:
            // Every case below uses the same argument order: row first, then composer, then mask.
            return SolarSystemDatabaseScreenKt.physicalPropertyLabel((SolarSystemPhysicalPropertyRow)first, (Composer)second, (Integer)third);
         case 1:
            return SolarSystemDatabaseScreenKt.physicalPropertyName((SolarSystemPhysicalPropertyRow)first, (Composer)second, (Integer)third);
         case 2:
            return SolarSystemDatabaseScreenKt.physicalPropertyCell((SolarSystemPhysicalPropertyRow)first, (Composer)second, (Integer)third);
         case 3:
            return SolarSystemDatabaseScreenKt.physicalPropertyEntry((SolarSystemPhysicalPropertyRow)first, (Composer)second, (Integer)third);
         case 4:
            return SolarSystemDatabaseScreenKt.physicalPropertyInfo((SolarSystemPhysicalPropertyRow)first, (Composer)second, (Integer)third);
         case 5:
            return SolarSystemDatabaseScreenKt.physicalPropertyValue((SolarSystemPhysicalPropertyRow)first, (Composer)second, (Integer)third);
         case 6:
            return SolarSystemDatabaseScreenKt.physicalPropertyUnit((SolarSystemPhysicalPropertyRow)first, (Composer)second, (Integer)third);
         case 7:
            return SolarSystemDatabaseScreenKt.physicalPropertyText((SolarSystemPhysicalPropertyRow)first, (Composer)second, (Integer)third);
         case 8:
            return SolarSystemDatabaseScreenKt.physicalPropertyDetail((SolarSystemPhysicalPropertyRow)first, (Composer)second, (Integer)third);
         default:
            // Takes three floats and ignores them.
            ((Float)first).floatValue();
            ((Float)second).floatValue();
            ((Float)third).floatValue();
            // Any variant outside 0 to 8, such as 9 or -1, ends here and returns Unit.
            return Unit.INSTANCE;
      }
   }
}
