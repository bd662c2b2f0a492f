/*
 * A grid key function that returns null for every item passed in.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

internal object TonightsBestGridKeyLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
