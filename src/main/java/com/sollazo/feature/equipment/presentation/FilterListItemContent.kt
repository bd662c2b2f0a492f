/*
 * Builds one filter row for an index and passes the filter to FilterListItem with click, id and
 * edit actions. It adds a select action only when onSelect is non-null. Each action binds a
 * constructor callback to this row's filter; it is reused from composer.F or rebuilt and passed to
 * composer.u. When composer.t returns false, only composer.O runs.
 */
package com.sollazo.feature.equipment.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.feature.equipment.presentation.components.FilterListItem

internal class FilterListItemContent(
    private val filters: List<Equipment.Filter>,
    private val onSelect: ((Equipment.Filter) -> Unit)?,
    private val onClick: (Equipment.Filter?) -> Unit,
    private val onId: (Long?) -> Unit,
    private val onEdit: (Equipment.Filter?) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // dirty starts as changed, and each check ORs in one of two bits only when changed has
        // neither; for example, changed 0 with both checks false gives 18.
        var dirty = changed
        if (changed and 6 == 0) {
            dirty = dirty or if (composer.Y(scope)) 4 else 2
        }
        if (changed and 48 == 0) {
            dirty = dirty or if (composer.d(index)) 32 else 16
        }
        // For dirty 18, 18 and 0x93 is 18, so the second argument is true; it is false only when
        // the masked value equals 146.
        if (composer.t(dirty and 1, dirty and 0x93 != 146)) {
            val filter = filters[index]
            composer.Z(-707982406)
            val select = onSelect
            val selectHandler: Function0<Unit>?
            if (select == null) {
                composer.Z(-707899359)
                composer.T()
                selectHandler = null
            } else {
                composer.Z(-707899358)
                val selectChanged =
                    composer.Y(select) or composer.Y(filter)
                var selectAction = composer.F()
                // The action is rebuilt when either of the two Y calls, both always evaluated
                // because of or, returns true, or when F returns Composer.Empty. Otherwise the
                // object from F is reused, and the three handlers below follow the same rule.
                if (selectChanged || selectAction === Composer.Empty) {
                    selectAction = FilterSelectAction(select, filter)
                    composer.u(selectAction)
                }
                selectHandler = selectAction as () -> Unit
                composer.T()
            }
            val itemClick = onClick
            val itemClickChanged =
                composer.Y(itemClick) or composer.Y(filter)
            var itemClickAction = composer.F()
            if (itemClickChanged || itemClickAction === Composer.Empty) {
                itemClickAction = FilterClickAction(itemClick, filter)
                composer.u(itemClickAction)
            }
            val itemClickHandler = itemClickAction as () -> Unit
            val selectedInfoIconClick = onId
            val selectedInfoIconClickChanged =
                composer.Y(selectedInfoIconClick) or composer.Y(filter)
            var selectedInfoIconClickAction = composer.F()
            if (selectedInfoIconClickChanged || selectedInfoIconClickAction === Composer.Empty) {
                // FilterIdAction hands onId only filter.id, never the filter object.
                selectedInfoIconClickAction = FilterIdAction(selectedInfoIconClick, filter)
                composer.u(selectedInfoIconClickAction)
            }
            val selectedInfoIconClickHandler = selectedInfoIconClickAction as () -> Unit
            val editItem = onEdit
            val editItemChanged =
                composer.Y(editItem) or composer.Y(filter)
            var editItemAction = composer.F()
            if (editItemChanged || editItemAction === Composer.Empty) {
                editItemAction = FilterEditAction(editItem, filter)
                composer.u(editItemAction)
            }
            // The arguments go in the order filter, click, id, edit, then null, then
            // selectHandler, which is null when onSelect was null.
            FilterListItem(
                filter,
                itemClickHandler,
                selectedInfoIconClickHandler,
                editItemAction as () -> Unit,
                null,
                selectHandler,
                composer,
                0,
                16,
            )
            // Closes the Z call opened before the select branch.
            composer.T()
        } else {
            composer.O()
        }
    }
}
