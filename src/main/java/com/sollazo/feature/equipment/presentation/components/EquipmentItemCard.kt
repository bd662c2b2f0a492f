package com.sollazo.feature.equipment.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.sollazo.feature.equipment.domain.model.Equipment

/**
 * One row of the equipment lists: hands the item to the list item of its kind, with the same
 * select, details, edit and delete actions for every kind.
 */
@Composable
fun EquipmentItemCard(
    equipment: Equipment,
    isSelected: Boolean,
    onClick: () -> Unit,
    onInfoClick: () -> Unit,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    when (equipment) {
        is Equipment.Telescope -> TelescopeListItem(equipment, isSelected, onClick, modifier, onInfoClick, onEditClick, onDeleteClick)
        is Equipment.Camera -> CameraListItem(equipment, isSelected, onClick, onInfoClick, onEditClick, onDeleteClick, modifier)
        is Equipment.Eyepiece -> EyepieceListItem(equipment, isSelected, onClick, onInfoClick, onEditClick, onDeleteClick, modifier)
        is Equipment.Lens -> LensListItem(equipment, isSelected, onClick, onInfoClick, onEditClick, onDeleteClick, modifier)
        is Equipment.Binoculars -> BinocularsListItem(equipment, modifier, isSelected, onClick, onInfoClick, onEditClick, onDeleteClick)
        is Equipment.Filter -> FilterListItem(equipment, onInfoClick, onEditClick, onDeleteClick, modifier, onClick)
        is Equipment.Mount -> MountListItem(equipment, onInfoClick, onEditClick, onDeleteClick, modifier, onClick)
    }
}
