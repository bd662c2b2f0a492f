/*
 * Turns its single argument into either a composable wrapper or an equipment callback, depending
 * on lambdaId. Overflow ids wrap the given FlowLayoutOverflowState, together with the held
 * Function3, in a FlowOverflowContent. They return it inside a ComposableLambdaImpl with a fixed
 * key. Ids 4 to 6 instead take a filter, mount or binoculars record and report it through the same
 * Function3 as a type tag, the record's id and a display label, then return Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowLayoutOverflowState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.sollazo.feature.equipment.domain.model.Equipment;
import com.sollazo.feature.equipment.presentation.EquipmentListScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class OverflowItemLambdaFactory implements Function1 {

   public final int lambdaId;
   /**
    * Used by both paths: handed to FlowOverflowContent for the overflow ids, and called directly
    * with three arguments for the equipment ids.
    */
   public final Function3 function;

   public OverflowItemLambdaFactory(Function3 function3, int i) {
      this.lambdaId = i;
      this.function = function3;
   }

   @Override
   public final Object invoke(Object l) {
      int i = this.lambdaId;
      Unit unit = Unit.INSTANCE;
      Function3 function3 = this.function;
      switch (i) {
         case 0:
            FlowLayoutOverflowState flowLayoutOverflowState = (FlowLayoutOverflowState) l;
            // Cases 0 to 3 map to FlowOverflowContent ids 0, 1, 3, 2, and cases 7 to 10 map to ids
            // 4 to 7. Because of the swap, cases 2 and 3 are not interchangeable.
            FlowOverflowContent flowOverflowContent = new FlowOverflowContent(flowLayoutOverflowState, function3, 0);
            // Each overflow case passes its own fixed integer key with the content object, so keep
            // each key with its case when reordering.
            return new ComposableLambdaImpl(494662780, true, flowOverflowContent);
         case 1:
            FlowLayoutOverflowState flowLayoutOverflowState2 = (FlowLayoutOverflowState) l;
            FlowOverflowContent flowOverflowContent2 = new FlowOverflowContent(flowLayoutOverflowState2, function3, 1);
            return new ComposableLambdaImpl(1829455235, true, flowOverflowContent2);
         case 2:
            FlowLayoutOverflowState flowLayoutOverflowState3 = (FlowLayoutOverflowState) l;
            FlowOverflowContent flowOverflowContent3 = new FlowOverflowContent(flowLayoutOverflowState3, function3, 3);
            return new ComposableLambdaImpl(2006590568, true, flowOverflowContent3);
         case 3:
            FlowLayoutOverflowState flowLayoutOverflowState4 = (FlowLayoutOverflowState) l;
            FlowOverflowContent flowOverflowContent4 = new FlowOverflowContent(flowLayoutOverflowState4, function3, 2);
            return new ComposableLambdaImpl(-628801663, true, flowOverflowContent4);
         case 4:
            Equipment.Filter filter = (Equipment.Filter) l;
            List list = EquipmentListScreenKt.items;
            // getClass on a null record throws NullPointerException before the callback runs.
            filter.getClass();
            // A null manufacturer makes the label the bare name, with no separator added.
            String str = filter.manufacturer;
            String str2 = filter.name;
            // Label is "manufacturer name" when a manufacturer is set
            function3.invoke("FILTER", filter.id, str != null ? GraphicsHelpers.concatThree(str, " ", str2) : str2);
            return unit;
         case 5:
            Equipment.Mount mount = (Equipment.Mount) l;
            List list2 = EquipmentListScreenKt.items;
            mount.getClass();
            String str3 = mount.manufacturer;
            String str4 = mount.name;
            // Mounts and binoculars build the label the same way as filters; only the tag string
            // passed first differs.
            function3.invoke("MOUNT", mount.id, str3 != null ? GraphicsHelpers.concatThree(str3, " ", str4) : str4);
            return unit;
         case 6:
            Equipment.Binoculars binoculars = (Equipment.Binoculars) l;
            List list3 = EquipmentListScreenKt.items;
            binoculars.getClass();
            String str5 = binoculars.manufacturer;
            String str6 = binoculars.name;
            function3.invoke("BINOCULARS", binoculars.id, str5 != null ? GraphicsHelpers.concatThree(str5, " ", str6) : str6);
            return unit;
         case 7:
            FlowLayoutOverflowState flowLayoutOverflowState5 = (FlowLayoutOverflowState) l;
            FlowOverflowContent flowOverflowContent5 = new FlowOverflowContent(flowLayoutOverflowState5, function3, 4);
            return new ComposableLambdaImpl(1455675245, true, flowOverflowContent5);
         case 8:
            FlowLayoutOverflowState flowLayoutOverflowState6 = (FlowLayoutOverflowState) l;
            FlowOverflowContent flowOverflowContent6 = new FlowOverflowContent(flowLayoutOverflowState6, function3, 5);
            return new ComposableLambdaImpl(-892739916, true, flowOverflowContent6);
         case 9:
            FlowLayoutOverflowState flowLayoutOverflowState7 = (FlowLayoutOverflowState) l;
            FlowOverflowContent flowOverflowContent7 = new FlowOverflowContent(flowLayoutOverflowState7, function3, 6);
            return new ComposableLambdaImpl(1742323353, true, flowOverflowContent7);
         default:
            // Covers 10 and every other unlisted id, including negatives, so all of them produce
            // FlowOverflowContent id 7.
            FlowLayoutOverflowState flowLayoutOverflowState8 = (FlowLayoutOverflowState) l;
            FlowOverflowContent flowOverflowContent8 = new FlowOverflowContent(flowLayoutOverflowState8, function3, 7);
            return new ComposableLambdaImpl(-1862526094, true, flowOverflowContent8);
      }
   }
}
