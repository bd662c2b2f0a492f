/*
 * Maps a grid index to the key computed from the item there.
 */
package com.sollazo.mobileobservatorypro.feature.telescope

class SearchResultsKeyAt(private val key:(Any?)->Any?,private val items:List<Any?>):(Int)->Any?{override fun invoke(index:Int):Any?=key(items[index])}
