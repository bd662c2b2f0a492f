/*
 * Content-type function that returns null for every item, whatever its argument.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

object NullContentTypeLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
