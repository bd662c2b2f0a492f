/*
 * When run, copies the selected solar-system object's name into a MutableState. The state is left
 * untouched when there is no object or the object has no name.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.feature.solarsystem3d.presentation.SelectedSolarSystemObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectedObjectNameSetter implements Function0 {

   /**
    * Both ids, and any other value, take identical paths, so the id does not change behaviour.
    */
   public final int lambdaId;
   public final SelectedSolarSystemObject selectedObject;
   public final MutableState state;

   public SelectedObjectNameSetter(SelectedSolarSystemObject selectedSolarSystemObject, MutableState mutableState, int i) {
      this.lambdaId = i;
      this.selectedObject = selectedSolarSystemObject;
      this.state = mutableState;
   }

   @Override
   public final Object invoke() {
      int i = this.lambdaId;
      Unit unit = Unit.INSTANCE;
      MutableState mutableState = this.state;
      SelectedSolarSystemObject selectedSolarSystemObject = this.selectedObject;
      switch (i) {
         case 0:
            // The two null checks mean a cleared selection keeps the previously shown name rather
            // than writing null into the state.
            if (selectedSolarSystemObject != null) {
               String str = selectedSolarSystemObject.name;
               if (str != null) {
                  mutableState.setValue(str);
               }
            }
            return unit;
         default:
            if (selectedSolarSystemObject != null) {
               String str2 = selectedSolarSystemObject.name;
               if (str2 != null) {
                  mutableState.setValue(str2);
               }
            }
            return unit;
      }
   }
}
