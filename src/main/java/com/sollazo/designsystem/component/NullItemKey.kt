/*
 * Key function that returns null for every item, whatever it is.
 */
package com.sollazo.designsystem.component

object NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
