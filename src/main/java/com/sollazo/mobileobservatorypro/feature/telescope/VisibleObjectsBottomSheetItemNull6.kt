/*
 * A transform that ignores its item and always returns null.
 */
package com.sollazo.mobileobservatorypro.feature.telescope

internal object VisibleObjectsBottomSheetItemNull6 : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
