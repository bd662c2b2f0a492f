/*
 * Turns a selected equipment item into a call to the one callback that matches its category. The
 * dispatcher is built with the item and six one-argument callbacks. On each invoke it reads the
 * item's category and id, picks a callback by the category's ordinal and passes it the id, so
 * exactly one callback runs per call.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.ThrowHelper;

public final class EquipmentCategoryDispatcher implements Function0 {

    /**
     * Read on every invoke: its category chooses the callback and its id becomes the argument.
     */
    public final SelectedEquipmentItem item;
    public final Function1 onTelescopeSelected;
    public final Function1 onEyepieceSelected;
    public final Function1 onMountSelected;
    public final Function1 onCameraSelected;
    public final Function1 onFilterSelected;
    public final Function1 onAccessorySelected;

    public EquipmentCategoryDispatcher(
        final SelectedEquipmentItem item,
        final Function1 onTelescopeSelected,
        final Function1 onEyepieceSelected,
        final Function1 onMountSelected,
        final Function1 onCameraSelected,
        final Function1 onFilterSelected,
        final Function1 onAccessorySelected) {
        this.item = item;
        this.onTelescopeSelected = onTelescopeSelected;
        this.onEyepieceSelected = onEyepieceSelected;
        this.onMountSelected = onMountSelected;
        this.onCameraSelected = onCameraSelected;
        this.onFilterSelected = onFilterSelected;
        this.onAccessorySelected = onAccessorySelected;
    }

    @Override
    public final Object invoke() {
        // read only for its class-initialization side effect
        int initMarker = EquipmentSelectionCardKt.initMarker;

        final EquipmentCategory category = item.category;
        final long id = item.id;
        // Cases 0 to 5 follow the declaration order of the EquipmentCategory constants, so
        // reordering or inserting constants there sends ids to different callbacks. A null
        // category throws NullPointerException here.
        switch (category.ordinal()) {
            case 0:
                // The long id is boxed to a Long because Function1.invoke takes an Object.
                onTelescopeSelected.invoke(id);
                break;
            case 1:
                onEyepieceSelected.invoke(id);
                break;
            case 2:
                onMountSelected.invoke(id);
                break;
            case 3:
                onCameraSelected.invoke(id);
                break;
            case 4:
                onFilterSelected.invoke(id);
                break;
            case 5:
                onAccessorySelected.invoke(id);
                break;
            // An ordinal outside 0 to 5 goes to ThrowHelper.throwNoWhenBranch, and null is
            // returned only if that call comes back.
            default:
                ThrowHelper.throwNoWhenBranch();
                return null;
        }
        return Unit.INSTANCE;
    }

}
