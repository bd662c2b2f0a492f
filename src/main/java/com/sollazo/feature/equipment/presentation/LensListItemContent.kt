/*
 * Builds one lens row for an index. It reads the lens from lenses and marks it selected when its
 * id matches selectedLens. It then passes the lens to LensListItem with click, edit, id and delete
 * actions, each binding one constructor callback to that lens. The row is built only when
 * composer.t returns true; otherwise only composer.O runs.
 */
package com.sollazo.feature.equipment.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.feature.equipment.presentation.components.LensListItem

internal class LensListItemContent(
    private val lenses: List<Equipment.Lens>,
    private val selectedLens: Equipment.Lens?,
    private val onClick: (Equipment.Lens) -> Unit,
    private val onEdit: (Equipment.Lens?) -> Unit,
    private val onId: (Long?) -> Unit,
    private val onDelete: (Equipment.Lens?) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // dirty starts as changed and gains 2 or 4, then 16 or 32, only where changed lacks those
        // bits; for example, changed 0 with both checks false gives 18.
        var dirty = changed
        if (changed and 6 == 0) {
            dirty = dirty or if (composer.Y(scope)) 4 else 2
        }
        if (changed and 48 == 0) {
            dirty = dirty or if (composer.d(index)) 32 else 16
        }
        // For dirty 18, 18 and 0x93 is 18, not 146, so the second argument is true.
        if (composer.t(dirty and 1, dirty and 0x93 != 146)) {
            val lens = lenses[index]
            composer.Z(185181500)
            // With no selectedLens, every row is unselected; otherwise only the row whose id
            // equals the selected id is marked.
            val isSelected = selectedLens != null && selectedLens.id == lens.id
            val itemClick = onClick
            val itemClickChanged =
                composer.Y(itemClick) or composer.Y(lens)
            var itemClickAction = composer.F()
            // A new LensClickAction replaces the object from F only when a Y call flags a change
            // or F returned Composer.Empty. Edit, id and delete repeat this pattern.
            if (itemClickChanged || itemClickAction === Composer.Empty) {
                itemClickAction = LensClickAction(itemClick, lens)
                composer.u(itemClickAction)
            }
            val itemClickHandler = itemClickAction as () -> Unit
            val editItem = onEdit
            val editItemChanged =
                composer.Y(editItem) or composer.Y(lens)
            var editItemAction = composer.F()
            if (editItemChanged || editItemAction === Composer.Empty) {
                editItemAction = LensEditAction(editItem, lens)
                composer.u(editItemAction)
            }
            val editItemHandler = editItemAction as () -> Unit
            val selectedInfoIconClick = onId
            val selectedInfoIconClickChanged =
                composer.Y(selectedInfoIconClick) or composer.Y(lens)
            var selectedInfoIconClickAction = composer.F()
            if (selectedInfoIconClickChanged || selectedInfoIconClickAction === Composer.Empty) {
                // LensIdAction passes only lens.id to onId, never the lens itself.
                selectedInfoIconClickAction = LensIdAction(selectedInfoIconClick, lens)
                composer.u(selectedInfoIconClickAction)
            }
            val selectedInfoIconClickHandler = selectedInfoIconClickAction as () -> Unit
            val deleteItem = onDelete
            val deleteItemChanged =
                composer.Y(deleteItem) or composer.Y(lens)
            var deleteItemAction = composer.F()
            if (deleteItemChanged || deleteItemAction === Composer.Empty) {
                deleteItemAction = LensDeleteAction(deleteItem, lens)
                composer.u(deleteItemAction)
            }
            // The arguments go in the order lens, isSelected, click, edit, id, delete, then null;
            // the delete action is cast inline here.
            LensListItem(
                lens,
                isSelected,
                itemClickHandler,
                editItemHandler,
                selectedInfoIconClickHandler,
                deleteItemAction as () -> Unit,
                null,
                composer,
                0,
                64,
            )
            // Closes the Z call opened before isSelected, so the Z and T calls in this branch stay
            // paired.
            composer.T()
        } else {
            composer.O()
        }
    }
}
