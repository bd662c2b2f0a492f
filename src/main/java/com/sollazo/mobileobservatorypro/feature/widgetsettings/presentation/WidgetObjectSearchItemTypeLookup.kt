/*
 * Adapts a per-item content-type function so that it takes a list index; each call returns the
 * type of items[index].
 */
package com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation

class WidgetObjectSearchItemTypeLookup  (
  contentType: Function1<*, *>,
  items: List<Any>,
) : Function1<Int, Any?> {
  private val keyOf: (Any) -> Any? = contentType as (Any) -> Any

  private val items: List<Any> = items

  override fun invoke(index: Int): Any? = keyOf(items[index])
}
