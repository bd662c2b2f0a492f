/*
 * A key function that returns null for every group it is given.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

internal object TonightsBestEventsKeyLambda : (Any?) -> Any? {

    override fun invoke(group: Any?): Any? = null

}
