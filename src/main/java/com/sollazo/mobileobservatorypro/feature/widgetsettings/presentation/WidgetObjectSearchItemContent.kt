/*
 * Draws one row of the object search results inside a lazy list. The index picks a result, and the
 * row is marked selected when its objectId is in selectedIds. A click passes the result's objectId
 * and objectName to onResultClick.
 */
package com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Content of one row in the object search results list. */
class WidgetObjectSearchItemContent  (
  results: List<WidgetObjectSearchResult>,
  selectedIds: Set<String>,
  onResultClick: (String, String) -> Unit,
) {
  private val results: List<WidgetObjectSearchResult> = results

  private val selectedIds: Set<String> = selectedIds

  private val onResultClick: (String, String) -> Unit = onResultClick

  @Composable
  public operator fun invoke(
    scope: LazyItemScope,
    index: Int,
  ) {
    // The index must be below results.size, or this throws.
    val result: WidgetObjectSearchResult = results[index]
    val isSelected: Boolean = result.objectId in selectedIds
    previewObjectSearchResultRow(
      objectName = result.objectName,
      objectTypeName = result.objectTypeName,
      isSelected = isSelected,
      onClick = { onResultClick(result.objectId, result.objectName) },
    )
  }
}
