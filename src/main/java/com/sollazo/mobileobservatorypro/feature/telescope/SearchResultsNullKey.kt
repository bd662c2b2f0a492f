/*
 * A key function that returns null for every item it is given.
 */
package com.sollazo.mobileobservatorypro.feature.telescope

object SearchResultsNullKey:(Any?)->Any?{override fun invoke(item:Any?):Any?=null}
