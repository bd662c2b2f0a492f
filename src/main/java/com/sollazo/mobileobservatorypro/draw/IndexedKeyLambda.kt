/*
 * Key function that ignores its item and returns null for every one.
 */
package com.sollazo.mobileobservatorypro.draw

object IndexedKeyLambda : (Any?) -> Any? {
    override fun invoke(item: Any?) = null
}
