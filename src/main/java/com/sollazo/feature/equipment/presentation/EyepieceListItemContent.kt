/*
 * Builds one eyepiece row for an index. It reads the eyepiece from eyepieces and checks it against
 * selectedEyepiece by id. It then passes the eyepiece to EyepieceListItem with four no-argument
 * actions (click, edit, duplicate, delete), each binding one constructor callback to that
 * eyepiece. The row is built only when composer.t returns true; otherwise only composer.O runs.
 */
package com.sollazo.feature.equipment.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.feature.equipment.presentation.components.EyepieceListItem

internal class EyepieceListItemContent(
    private val eyepieces: List<Equipment.Eyepiece>,
    private val selectedEyepiece: Equipment.Eyepiece?,
    private val onClick: (Equipment.Eyepiece?) -> Unit,
    private val onEdit: (Equipment.Eyepiece?) -> Unit,
    private val onDuplicate: (Equipment.Eyepiece?) -> Unit,
    private val onDelete: (Equipment.Eyepiece?) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // dirty starts as changed, and each check below ORs in one of two bits only when changed
        // has neither; for example, changed 0 with both checks false gives 2 or 16 = 18.
        var dirty = changed
        if (changed and 6 == 0) {
            dirty = dirty or if (composer.Y(scope)) 4 else 2
        }
        if (changed and 48 == 0) {
            dirty = dirty or if (composer.d(index)) 32 else 16
        }
        // With dirty 18, 18 and 0x93 is 18, not 146, so the second argument is true; it is false
        // only when bits 2, 16 and 128 are set and bit 1 is clear.
        if (composer.t(dirty and 1, dirty and 0x93 != 146)) {
            val eyepiece = eyepieces[index]
            composer.Z(1108697913)
            // A null selectedEyepiece leaves every row unselected; otherwise only a row whose id
            // equals the selected id is marked.
            val isSelected = selectedEyepiece != null && selectedEyepiece.id == eyepiece.id
            val itemClick = onClick
            // Boolean or, unlike ||, evaluates both Y calls every time, even when the first
            // returns true; the three handlers below do the same.
            val itemClickChanged =
                composer.Y(itemClick) or composer.Y(eyepiece)
            var itemClickAction = composer.F()
            // A new action is built only when a change is flagged or F returned Composer.Empty;
            // otherwise the object from F is cast and passed on as it is.
            if (itemClickChanged || itemClickAction === Composer.Empty) {
                itemClickAction = EyepieceClickAction(itemClick, eyepiece)
                composer.u(itemClickAction)
            }
            val itemClickHandler = itemClickAction as () -> Unit
            val editItem = onEdit
            val editItemChanged =
                composer.Y(editItem) or composer.Y(eyepiece)
            var editItemAction = composer.F()
            if (editItemChanged || editItemAction === Composer.Empty) {
                editItemAction = EyepieceEditAction(editItem, eyepiece)
                composer.u(editItemAction)
            }
            val editItemHandler = editItemAction as () -> Unit
            val duplicateItem = onDuplicate
            val duplicateItemChanged =
                composer.Y(duplicateItem) or composer.Y(eyepiece)
            var duplicateItemAction = composer.F()
            if (duplicateItemChanged || duplicateItemAction === Composer.Empty) {
                duplicateItemAction = EyepieceDuplicateAction(duplicateItem, eyepiece)
                composer.u(duplicateItemAction)
            }
            val duplicateItemHandler = duplicateItemAction as () -> Unit
            val deleteItem = onDelete
            val deleteItemChanged =
                composer.Y(deleteItem) or composer.Y(eyepiece)
            var deleteItemAction = composer.F()
            if (deleteItemChanged || deleteItemAction === Composer.Empty) {
                deleteItemAction = EyepieceDeleteAction(deleteItem, eyepiece)
                composer.u(deleteItemAction)
            }
            EyepieceListItem(
                eyepiece,
                isSelected,
                itemClickHandler,
                editItemHandler,
                duplicateItemHandler,
                deleteItemAction as () -> Unit,
                null,
                composer,
                0,
                64,
            )
            // Closes the Z call made before the row, so the Z and T calls in this branch stay
            // paired.
            composer.T()
        } else {
            composer.O()
        }
    }
}
