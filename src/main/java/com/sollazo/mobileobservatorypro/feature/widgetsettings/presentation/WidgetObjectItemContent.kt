/*
 * Draws one row of the widget's object list inside a lazy list. The index picks an item, and the
 * row's remove action passes that item's objectId to onRemove.
 */
package com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sollazo.mobileobservatorypro.feature.widgetsettings.data.WidgetObjectItem

/** Content of one row in the list of objects shown by the widget. */
class WidgetObjectItemContent  (
  items: List<WidgetObjectItem>,
  onRemove: (String) -> Unit,
) {
  private val items: List<WidgetObjectItem> = items

  private val onRemove: (String) -> Unit = onRemove

  @Composable
  public operator fun invoke(
    scope: LazyItemScope,
    index: Int,
  ) {
    // The index must be below items.size, or this throws.
    val item: WidgetObjectItem = items[index]
    previewWidgetObjectRow(
      item = item,
      onRemove = { onRemove(item.objectId) },
    )
  }
}
