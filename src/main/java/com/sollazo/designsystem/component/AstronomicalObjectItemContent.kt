/*
 * Draws one row of a lazy-list table, called with an item index from inside a lazy item scope. For
 * that item it reads every shown value through the supplied accessor lambdas and reports the item
 * as shown or hidden through effects keyed on its key. It tints the row when selected and binds
 * each optional callback to the item before passing everything to AstronomicalTableRow. The
 * identity width and row fraction are read from State objects during composition, so changes to
 * them recompose the rows.
 */
package com.sollazo.designsystem.component

import android.graphics.Bitmap
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.g
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.Dp

/**
 * Lazy-list item content of [AstronomicalObjectTable]: reads one row's values from the item
 * through the given accessors and draws it with [AstronomicalTableRow].
 */
internal class AstronomicalObjectItemContent(
    private val items: List<Any?>,
    private val keyOf: (Any?) -> String,
    private val effectKeys: Array<out Any?>,
    private val onItemShown: (Any?) -> Unit,
    private val onItemHidden: (Any?) -> Unit,
    private val selectedKeys: Set<String>,
    private val colorOf: (Any?) -> Color,
    private val iconResOf: (Any?) -> Int,
    private val bitmapOf: ((Any?) -> Bitmap?)?,
    private val isExpandedOf: ((Any?) -> Boolean)?,
    private val expandedContent: (@Composable (Any?, Any?) -> Unit)?,
    private val nameOf: (Any?) -> String,
    private val subtitleOf: ((Any?) -> String?)?,
    private val badgesOf: ((Any?) -> List<Any?>?)?,
    private val dataColumnCount: Int,
    private val layout: AstronomicalObjectTableLayout,
    private val rowTrailingContent: (@Composable (Any?, Any?) -> Unit)?,
    private val selectionMode: Boolean,
    private val onSelect: ((Any?) -> Unit)?,
    private val onItemClick: ((Any?) -> Unit)?,
    private val onInfoClick: ((Any?) -> Unit)?,
    private val onDeleteClick: ((Any?) -> Unit)?,
    private val columnWidth: Dp,
    private val rowSpacing: Dp,
    private val contentPadding: Dp,
    private val horizontalScrollState: ScrollState,
    private val dataColumnsInteractionModifier: Modifier,
    private val rowMode: Int,
    private val dataColumnCellContent: (Any?, Int) -> List<Any?>,
    private val identityWidthState: State<Dp>,
    private val rowFractionState: State<Float>,
) {
    /**
     * The index must be valid for items, otherwise the lookup below throws.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        // Restarts when the key or any of effectKeys changes, so onItemShown can fire again for
        // the same item when only effectKeys change.
        LaunchedEffect(keyOf(item), *effectKeys) { onItemShown(item) }
        // Fires when the row leaves composition or its key changes, passing the item captured in
        // that composition.
        DisposableEffect(keyOf(item)) { onDispose { onItemHidden(item) } }
        // Selection matches by string key, so items sharing a key are selected together.
        val isSelected = keyOf(item) in selectedKeys
        // Declared var because a selected row's colour is tinted below.
        var containerColor = colorOf(item)
        val iconRes = iconResOf(item)
        val bitmap = bitmapOf?.invoke(item)
        // True only when isExpandedOf is supplied and returns true, and expandedContent is also
        // supplied.
        val hasExpandedContent = isExpandedOf != null && isExpandedOf.invoke(item) && expandedContent != null
        // Built whenever expandedContent exists, even for collapsed rows, so the row can rely on
        // hasExpandedContent to decide whether to show it.
        val expanded: (@Composable (Any?) -> Unit)? = if (expandedContent == null) {
            null
        } else {
            { param -> expandedContent.invoke(item, param) }
        }
        val name = nameOf(item)
        val subtitle = subtitleOf?.invoke(item)
        // A missing accessor or a null result both give no badges.
        val badges = badgesOf?.invoke(item) ?: emptyList()
        if (isSelected) {
            // Each channel becomes 84% of the item colour plus 16% of the theme primary.
            containerColor = lerp(containerColor, MaterialTheme.colorScheme.primary, 0.16f)
        }
        // Asks for every data column's cells on each composition, with columns 0 through
        // dataColumnCount - 1. A count of 0 gives no cells.
        val dataCells = (0 until dataColumnCount).map { column -> dataColumnCellContent(item, column) }
        // Reading value during composition subscribes this row to width changes.
        val identityColumnWidth = identityWidthState.value
        val dataColumnWidths = layout.dataColumnWidths
        val rowModifier = Modifier.g(1.0f)
        val rowFraction = rowFractionState.value
        val trailing: (@Composable (Any?) -> Unit)? = if (rowTrailingContent != null) {
            { param -> rowTrailingContent.invoke(item, param) }
        } else {
            null
        }

        // In selection mode a tap selects the row; otherwise it goes to the item click handler.
        val tapAction = if (selectionMode && onSelect != null) {
            { onSelect.invoke(item) }
        } else if (onItemClick != null) {
            { onItemClick.invoke(item) }
        } else {
            // In selection mode without onSelect, taps fall back to onItemClick. With neither
            // callback, the row has no tap action.
            null
        }
        val infoAction = if (onInfoClick != null) {
            { onInfoClick.invoke(item) }
        } else {
            null
        }
        // Offered whenever onSelect exists, whether or not selection mode is on.
        val selectAction = if (onSelect != null) {
            { onSelect.invoke(item) }
        } else {
            null
        }
        val deleteAction = if (onDeleteClick != null) {
            { onDeleteClick.invoke(item) }
        } else {
            null
        }

        // Arguments are positional, so their order must match AstronomicalTableRow's parameter
        // list.
        AstronomicalTableRow(
            iconRes,
            bitmap,
            name,
            containerColor,
            dataCells,
            rowModifier,
            hasExpandedContent,
            expanded,
            subtitle,
            badges,
            columnWidth,
            rowSpacing,
            identityColumnWidth,
            contentPadding,
            dataColumnWidths,
            horizontalScrollState,
            dataColumnsInteractionModifier,
            rowFraction,
            rowMode,
            trailing,
            tapAction,
            infoAction,
            selectionMode,
            isSelected,
            selectAction,
            deleteAction,
        )
    }
}
