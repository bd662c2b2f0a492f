/*
 * A shared function object that maps every item to null.
 */
package com.sollazo.feature.location.presentation

object IndexedKeyLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
