package com.sollazo.mobileobservatorypro.feature.help.presentation

/**
 * Maps a lazy-list index to the value [selector] yields for the item at that index
 * in [items].
 */
class IndexedKeyLambda(
	private val selector: (Any?) -> Any?,
	private val items: List<Any?>
) : (Int) -> Any? {
	/**
	 * An index outside items throws IndexOutOfBoundsException; nothing checks bounds here.
	 */
	override fun invoke(index: Int): Any? = selector(items[index])
}
