/*
 * Maps a list index to the function's result for the item at that index.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

private class ItemTypeLambda(
    val function: (Any?) -> Any?,
    val list: List<Any?>
) : (Int) -> Any? {
            override fun invoke(index: Int): Any? = function.invoke(list[index])
    }
