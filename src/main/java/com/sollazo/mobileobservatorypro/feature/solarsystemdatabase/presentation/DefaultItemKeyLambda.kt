/*
 * Key function that returns null for every item, whatever it receives.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

private object DefaultItemKeyLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
