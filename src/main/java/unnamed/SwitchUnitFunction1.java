/*
 * Bundles 30 one-argument callbacks, all tied to the AddEditEquipmentScreenKt singleton holder and
 * picked by the int given at construction. Invoking an instance casts its argument to the type its
 * id expects, reads that holder's INSTANCE field, which initializes the class on first access, and
 * returns Unit. Most ids expect a String, ids 6, 14, 22 and 23 expect a Boolean, and any id
 * outside 0 to 28 expects a PresetTelescope. The cast is the only check made on the argument, so a
 * value of the wrong type throws before the holder is read.
 */
package unnamed;

import com.sollazo.feature.equipment.data.preset.PresetTelescope;
import com.sollazo.feature.equipment.presentation.ComposableSingletons$AddEditEquipmentScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchUnitFunction1 implements Function1 {
    /**
     * Chooses both the expected argument type and the branch. It is final, so an instance keeps
     * the same argument contract for its whole life.
     */
    public final int id;

    /**
     * Any int is stored as given. An id such as 40 is accepted here and is handled by default,
     * which then requires a PresetTelescope.
     */
    public SwitchUnitFunction1(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object p0) {
        // Declared before the switch but assigned only in the default branch.
        PresetTelescope it;
        // The return value never depends on the argument's content: every branch that completes
        // returns Unit.INSTANCE.
        switch (this.id) {
            // Ids 0 through 5 expect a String. A null argument passes the cast, while a Boolean,
            // for example, throws ClassCastException before the holder is read.
            case 0:
                String it2 = (String) p0;
                ComposableSingletons$AddEditEquipmentScreenKt composableSingletons$AddEditEquipmentScreenKt = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 1:
                String it3 = (String) p0;
                ComposableSingletons$AddEditEquipmentScreenKt composableSingletons$AddEditEquipmentScreenKt2 = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 2:
                String it4 = (String) p0;
                ComposableSingletons$AddEditEquipmentScreenKt composableSingletons$AddEditEquipmentScreenKt3 = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 3:
                String it5 = (String) p0;
                ComposableSingletons$AddEditEquipmentScreenKt composableSingletons$AddEditEquipmentScreenKt4 = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 4:
                String it6 = (String) p0;
                ComposableSingletons$AddEditEquipmentScreenKt composableSingletons$AddEditEquipmentScreenKt5 = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 5:
                String it7 = (String) p0;
                ComposableSingletons$AddEditEquipmentScreenKt composableSingletons$AddEditEquipmentScreenKt6 = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            // Id 6 unboxes a Boolean. A String argument throws ClassCastException, and a null
            // argument throws NullPointerException from booleanValue.
            case 6:
                ((Boolean) p0).booleanValue();
                ComposableSingletons$AddEditEquipmentScreenKt composableSingletons$AddEditEquipmentScreenKt7 = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            // Ids 7 through 13 return to the String contract, with the same null and wrong-type
            // behaviour as ids 0 to 5.
            case 7:
                String it8 = (String) p0;
                ComposableSingletons$AddEditEquipmentScreenKt composableSingletons$AddEditEquipmentScreenKt8 = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 8:
                String it9 = (String) p0;
                ComposableSingletons$AddEditEquipmentScreenKt composableSingletons$AddEditEquipmentScreenKt9 = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 9:
                String it10 = (String) p0;
                ComposableSingletons$AddEditEquipmentScreenKt composableSingletons$AddEditEquipmentScreenKt10 = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 10:
                String it11 = (String) p0;
                ComposableSingletons$AddEditEquipmentScreenKt composableSingletons$AddEditEquipmentScreenKt11 = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 11:
                String it12 = (String) p0;
                ComposableSingletons$AddEditEquipmentScreenKt composableSingletons$AddEditEquipmentScreenKt12 = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 12:
                String it13 = (String) p0;
                ComposableSingletons$AddEditEquipmentScreenKt composableSingletons$AddEditEquipmentScreenKt13 = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 13:
                String it14 = (String) p0;
                ComposableSingletons$AddEditEquipmentScreenKt composableSingletons$AddEditEquipmentScreenKt14 = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            // Id 14 has the same Boolean contract as id 6, so a null argument is rejected here,
            // unlike in the String cases.
            case 14:
                ((Boolean) p0).booleanValue();
                ComposableSingletons$AddEditEquipmentScreenKt composableSingletons$AddEditEquipmentScreenKt15 = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            // Ids 15 through 21 expect a String.
            case 15:
                String it15 = (String) p0;
                ComposableSingletons$AddEditEquipmentScreenKt composableSingletons$AddEditEquipmentScreenKt16 = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 16:
                String it16 = (String) p0;
                ComposableSingletons$AddEditEquipmentScreenKt composableSingletons$AddEditEquipmentScreenKt17 = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 17:
                String it17 = (String) p0;
                ComposableSingletons$AddEditEquipmentScreenKt composableSingletons$AddEditEquipmentScreenKt18 = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 18:
                String it18 = (String) p0;
                ComposableSingletons$AddEditEquipmentScreenKt composableSingletons$AddEditEquipmentScreenKt19 = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 19:
                String it19 = (String) p0;
                ComposableSingletons$AddEditEquipmentScreenKt composableSingletons$AddEditEquipmentScreenKt20 = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 20:
                String it20 = (String) p0;
                ComposableSingletons$AddEditEquipmentScreenKt composableSingletons$AddEditEquipmentScreenKt21 = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 21:
                String it21 = (String) p0;
                ComposableSingletons$AddEditEquipmentScreenKt composableSingletons$AddEditEquipmentScreenKt22 = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            // Ids 22 and 23 both unbox a Boolean. Calling either with Boolean.TRUE succeeds, while
            // calling either with null throws NullPointerException.
            case 22:
                ((Boolean) p0).booleanValue();
                ComposableSingletons$AddEditEquipmentScreenKt composableSingletons$AddEditEquipmentScreenKt23 = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 23:
                ((Boolean) p0).booleanValue();
                ComposableSingletons$AddEditEquipmentScreenKt composableSingletons$AddEditEquipmentScreenKt24 = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            // Ids 24 through 28 expect a String.
            case 24:
                String it22 = (String) p0;
                ComposableSingletons$AddEditEquipmentScreenKt composableSingletons$AddEditEquipmentScreenKt25 = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 25:
                String it23 = (String) p0;
                ComposableSingletons$AddEditEquipmentScreenKt composableSingletons$AddEditEquipmentScreenKt26 = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 26:
                String it24 = (String) p0;
                ComposableSingletons$AddEditEquipmentScreenKt composableSingletons$AddEditEquipmentScreenKt27 = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 27:
                String it25 = (String) p0;
                ComposableSingletons$AddEditEquipmentScreenKt composableSingletons$AddEditEquipmentScreenKt28 = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 28:
                String it26 = (String) p0;
                ComposableSingletons$AddEditEquipmentScreenKt composableSingletons$AddEditEquipmentScreenKt29 = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
            // Taken for id 29 and any id outside 0 to 28. The argument must be a PresetTelescope
            // or null, so passing a String here, as ids 0 to 5 would accept, throws
            // ClassCastException.
            default:
                it = (PresetTelescope) p0;
                ComposableSingletons$AddEditEquipmentScreenKt composableSingletons$AddEditEquipmentScreenKt30 = ComposableSingletons$AddEditEquipmentScreenKt.INSTANCE;
                return Unit.INSTANCE;
        }
    }
}
