/*
 * A single shared function object that returns null for any argument it is given.
 */
package com.sollazo.feature.equipment.presentation

object NoKey13 : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = null
}
