/*
 * Item key function that returns null for every item it is given.
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation

object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = null
}
