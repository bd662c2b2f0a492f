/*
 * Adapts a per-item key function so that it takes a list index, returning the key of items[index].
 */
package com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation

class WidgetObjectSearchItemKeyLookup  (
  key: Function1<*, *>,
  items: List<Any>,
) : Function1<Int, Any?> {
  private val keyOf: (Any) -> Any? = key as (Any) -> Any

  private val items: List<Any> = items

  override fun invoke(index: Int): Any? = keyOf(items[index])
}
