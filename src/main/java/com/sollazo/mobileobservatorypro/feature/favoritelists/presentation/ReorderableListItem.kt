/*
 * Content of one edit-mode row, built by LazyListItemContent for a single list. From the given
 * scope it obtains a modifier through DefaultImpls.a, and it caches a ListSelectAction and a
 * ListDeleteAction through composer.F and composer.u. It then draws FavoriteListItem with the
 * current isDragging flag and those two callbacks.
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.sollazo.mobileobservatorypro.feature.favoritelists.domain.model.FavoriteList

import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * list, onSelect and viewModel are fixed per instance. LazyListItemContent creates a new instance
 * on each edit-mode call.
 */
internal class ReorderableListItem(
    private val list: FavoriteList,
    private val onSelect: (Long?, String) -> Unit,
    private val viewModel: FavoriteListsViewModel
) : Function4<ReorderableCollectionItemScope, Boolean, Composer, Int, Unit> {
    override fun invoke(
        scope: ReorderableCollectionItemScope,
        isDragging: Boolean,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        if (changed and 0x6 == 0) {
            dirty = dirty or if (composer.Y(scope)) 4 else 2
        }
        // isDragging sets 32 or 16 from composer.b only when changed has zero bits 0x30. For
        // example, changed 0 with both results false gives dirty 2 or 16 = 18, and 18 and 0x93 is
        // 18, not 146, so the second argument below is true.
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.b(isDragging)) 32 else 16
        }
        // Runs the body only when a parameter changed, otherwise skips the group
        if (composer.t(dirty and 1, dirty and 0x93 != 146)) {
            // The modifier is derived from scope and Modifier.Companion before any callback is
            // cached.
            val dragModifier = ReorderableCollectionItemScope.DefaultImpls.a(scope, Modifier.Companion, null, null, null, 31)
            val selectChanged = composer.Y(onSelect)
            // or evaluates composer.H(list) even when selectChanged is already true.
            val listChanged = selectChanged or composer.H(list)
            var rememberedSelect = composer.F()
            // A new ListSelectAction is stored with composer.u when a flag is set or composer.F()
            // gave Composer.Companion.a. Otherwise the earlier object is reused.
            if (listChanged || rememberedSelect == Composer.Companion.a) {
                rememberedSelect = ListSelectAction(onSelect, list)
                composer.u(rememberedSelect)
            }
            val onSelectAction = rememberedSelect as () -> Unit
            val viewModelChanged = composer.H(viewModel)
            val listChangedForDelete = composer.H(list)
            var rememberedDelete = composer.F()
            // The delete action is rebuilt on viewModel or list changes, and onSelect does not
            // affect it.
            if (viewModelChanged or listChangedForDelete || rememberedDelete == Composer.Companion.a) {
                val value = ListDeleteAction(viewModel, list)
                composer.u(value)
                rememberedDelete = value
            }
            // dirty and 0x70 keeps the 32 or 16 set for isDragging and drops the scope bits 0x6.
            FavoriteListItem(
                list,
                isDragging,
                dragModifier,
                onSelectAction,
                rememberedDelete as () -> Unit,
                composer,
                dirty and 0x70
            )
            return
        }
        // Reached only when composer.t returned false, since the body returns before this line.
        composer.O()
    }
}
