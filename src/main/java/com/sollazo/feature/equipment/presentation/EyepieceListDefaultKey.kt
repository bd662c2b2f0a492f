/*
 * Returns null for every argument, ignoring the item it receives.
 */
package com.sollazo.feature.equipment.presentation

object EyepieceListDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
