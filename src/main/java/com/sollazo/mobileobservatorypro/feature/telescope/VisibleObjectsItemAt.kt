/*
 * Maps a grid index to the transformed item at that position.
 */
package com.sollazo.mobileobservatorypro.feature.telescope

class VisibleObjectsItemAt(private val transform:(Any?)->Any?,private val items:List<Any?>):(Int)->Any?{override fun invoke(index:Int):Any?=transform(items[index])}
