/*
 * A key function that returns null for every item it is given.
 */
package com.sollazo.feature.events.presentation

object EventsListDefaultKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
