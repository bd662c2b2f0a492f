/*
 * Turns a per-object content-type function into an index-based one by applying itemContent to
 * items[index].
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

internal class TonightsBestGridContentTypeLambda(
    private val itemContent: (TonightsBestObjectUiModel) -> Any?,
    private val items: List<TonightsBestObjectUiModel>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = itemContent(items[index])
}
