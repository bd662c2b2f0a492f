/*
 * A key function that ignores its argument and always returns null.
 */
package com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation

object WidgetObjectItemKeyNone : Function1<Any?, Any?> {
  override fun invoke(item: Any?): Any? = null
}
