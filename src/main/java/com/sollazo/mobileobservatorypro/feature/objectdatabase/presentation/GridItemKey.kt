/*
 * Adapts an (index, item) key function to the index-only form lazy layouts take, reading the item
 * from items.
 */
package com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation

private class GridItemKey(
    private val key: (index: Int, item: DatabaseCategory) -> Any,
    private val items: List<DatabaseCategory>,
) : (Int) -> Any {
    override fun invoke(idx: Int): Any = key(idx, items[idx])
}
