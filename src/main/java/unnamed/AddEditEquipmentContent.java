/*
 * Holds an equipment type plus seven option lists and seven matching selection callbacks. When
 * Compose invokes it as a three-argument function with a column scope, composer and change mask,
 * it hands all of them to AddEditEquipmentScreenKt.selectorSectionContent and returns that call's
 * result. Every field is final, is set once in the constructor and is read only by invoke.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.sollazo.feature.equipment.domain.model.EquipmentType;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class AddEditEquipmentContent implements Function3 {
    public final EquipmentType $equipmentType;
    public final List $options;
    public final Function1 $onOptionSelected;
    public final List $telescopeOptions;
    public final Function1 $onTelescopeSelected;
    public final List $lensOptions;
    public final Function1 $onLensSelected;
    public final List $filterTypeOptions;
    public final Function1 $onFilterTypeSelected;
    public final List $categories;
    public final Function1 $onCategorySelected;
    public final List $eyepieceOptions;
    public final Function1 $onEyepieceSelected;
    public final List $cameraOptions;
    public final Function1 $onCameraSelected;

    /**
     * Lists and callbacks arrive as two separate runs but are paired by position: list goes with
     * function1, list2 with function12, and so on through list7 with function17. Reordering either
     * run pairs a list with the wrong callback without any compile error.
     */
    public AddEditEquipmentContent(EquipmentType equipmentType, List list, List list2, List list3, List list4, List list5, List list6, List list7, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function1 function17) {
        this.$equipmentType = equipmentType;
        this.$options = list;
        this.$onOptionSelected = function1;
        this.$telescopeOptions = list2;
        this.$onTelescopeSelected = function12;
        this.$eyepieceOptions = list3;
        this.$onEyepieceSelected = function13;
        this.$cameraOptions = list4;
        this.$onCameraSelected = function14;
        this.$lensOptions = list5;
        this.$onLensSelected = function15;
        this.$filterTypeOptions = list6;
        this.$onFilterTypeSelected = function16;
        this.$categories = list7;
        this.$onCategorySelected = function17;
    }

    @Override
    public final Object invoke(Object columnScope, Object composer, Object changed) {
        // The arguments are cast, not converted, so a change mask that is not an Integer, or a
        // scope or composer of another type, throws ClassCastException here. The argument order
        // here differs from the constructor's order and must match selectorSectionContent's
        // parameters.
        return AddEditEquipmentScreenKt.selectorSectionContent(this.$equipmentType, this.$options, this.$onOptionSelected, this.$telescopeOptions, this.$onTelescopeSelected, this.$eyepieceOptions, this.$onEyepieceSelected, this.$cameraOptions, this.$onCameraSelected, this.$lensOptions, this.$onLensSelected, this.$filterTypeOptions, this.$onFilterTypeSelected, this.$categories, this.$onCategorySelected, (ColumnScope) columnScope, (Composer) composer, (Integer) changed);
    }
}
