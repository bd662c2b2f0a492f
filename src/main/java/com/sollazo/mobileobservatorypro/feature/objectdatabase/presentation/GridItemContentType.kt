/*
 * Gives every item the content type null, while items[idx] still throws for an out-of-range index.
 */
package com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation

private class GridItemContentType(
    private val items: List<DatabaseCategory>
) : (Int) -> Any? {
    override fun invoke(idx: Int): Any? {
        items[idx]
        return null
    }
}
