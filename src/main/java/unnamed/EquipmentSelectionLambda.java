/*
 * Handles a tap on one equipment item. Kind 0 means a camera, 1 a lens and 2 a telescope, and any
 * other value is treated as an eyepiece. When selection is on and onSelect is present, the item
 * goes to onSelect as a type tag, its id and a display label. Otherwise onDeselect receives either
 * the item or null, toggling against the matching selected item held in uiState. The four branches
 * differ only in the item type, the selected field they read and the tag string.
 */
package unnamed;

import com.sollazo.feature.equipment.domain.model.Equipment;
import com.sollazo.feature.equipment.presentation.EquipmentListScreenKt;
import com.sollazo.feature.equipment.presentation.EquipmentListUiState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class EquipmentSelectionLambda implements Function1 {
    public final int kind;
    public final boolean selectable;
    public final Function3 onSelect;
    public final Function1 onDeselect;
    public final EquipmentListUiState uiState;

    public EquipmentSelectionLambda(boolean selectable, Function3 onSelect, Function1 onDeselect, EquipmentListUiState uiState, int i) {
        this.kind = i;
        this.selectable = selectable;
        this.onSelect = onSelect;
        this.onDeselect = onDeselect;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object p) {
        Unit unit = Unit.INSTANCE;
        // Sent to onDeselect when the tapped item is already selected, so a second tap on the same
        // item clears the selection.
        Equipment none = null;
        EquipmentListUiState equipmentListUiState = this.uiState;
        Function1 onDeselect = this.onDeselect;
        Object p1 = p;
        Function3 onSelect = this.onSelect;
        boolean selectable = this.selectable;
        switch (this.kind) {
            case 0: {
                Equipment.Camera camera = (Equipment.Camera) p1;
                List equipmentTabs2w4 = EquipmentListScreenKt.equipmentTabs2w;
                // Null check: a null item throws before its id is read.
                camera.getClass();
                long id = camera.id;
                // Either condition routes to the toggle path. A selectable list with no onSelect
                // still toggles through onDeselect, which is called without a null check.
                if (!selectable || onSelect == null) {
                    Equipment.Camera selectedCamera = equipmentListUiState.selectedCamera;
                    // Compares by id, not identity. If selected id 7 is tapped again, null is
                    // sent; tapping id 8 sends the camera itself; with nothing selected, the
                    // camera is always sent.
                    onDeselect.invoke(!(selectedCamera != null && selectedCamera.id == id) ? camera : none);
                } else {
                    String model4 = camera.brand;
                    String name7 = camera.name;
                    // With a brand present, the label comes from concatThree with the brand, a
                    // single space and the name; a null brand leaves just the name.
                    String name8 = model4 != null ? GraphicsHelpers.concatThree(model4, " ", name7) : name7;
                    // onSelect receives the type as a string tag, the id boxed as Long, and the
                    // label.
                    onSelect.invoke("CAMERA", Long.valueOf(id), name8);
                }
                return unit;
            }
            case 1: {
                Equipment.Lens lens = (Equipment.Lens) p1;
                List equipmentTabs2w3 = EquipmentListScreenKt.equipmentTabs2w;
                lens.getClass();
                long id = lens.id;
                if (!selectable || onSelect == null) {
                    Equipment.Lens selectedLens = equipmentListUiState.selectedLens;
                    // Same id-based toggle as the camera branch, checked against selectedLens.
                    onDeselect.invoke(!(selectedLens != null && selectedLens.id == id) ? lens : none);
                } else {
                    String model3 = lens.brand;
                    String name5 = lens.name;
                    String name6 = model3 != null ? GraphicsHelpers.concatThree(model3, " ", name5) : name5;
                    onSelect.invoke("LENS", Long.valueOf(id), name6);
                }
                return unit;
            }
            case 2: {
                Equipment.Telescope telescope = (Equipment.Telescope) p1;
                List equipmentTabs2w = EquipmentListScreenKt.equipmentTabs2w;
                telescope.getClass();
                long id = telescope.id;
                if (!selectable || onSelect == null) {
                    Equipment.Telescope selectedTelescope = equipmentListUiState.selectedTelescope;
                    // Same toggle, checked against selectedTelescope.
                    onDeselect.invoke(!(selectedTelescope != null && selectedTelescope.id == id) ? telescope : none);
                } else {
                    String model = telescope.brand;
                    String name = telescope.name;
                    String name2 = model != null ? GraphicsHelpers.concatThree(model, " ", name) : name;
                    onSelect.invoke("TELESCOPE", Long.valueOf(id), name2);
                }
                return unit;
            }
            default: {
                Equipment.Eyepiece eyepiece = (Equipment.Eyepiece) p1;
                List equipmentTabs2w2 = EquipmentListScreenKt.equipmentTabs2w;
                eyepiece.getClass();
                long id = eyepiece.id;
                if (!selectable || onSelect == null) {
                    Equipment.Eyepiece selectedEyepiece = equipmentListUiState.selectedEyepiece;
                    // Same toggle, checked against selectedEyepiece.
                    onDeselect.invoke(!(selectedEyepiece != null && selectedEyepiece.id == id) ? eyepiece : none);
                } else {
                    String model2 = eyepiece.brand;
                    String name3 = eyepiece.name;
                    String name4 = model2 != null ? GraphicsHelpers.concatThree(model2, " ", name3) : name3;
                    // The tag string is the only part of the call that identifies the equipment
                    // type to onSelect.
                    onSelect.invoke("EYEPIECE", Long.valueOf(id), name4);
                }
                return unit;
            }
        }
    }
}
