/*
 * Maps a grid index to what content returns for items[index], the same as
 * TonightsBestGridContentTypeLambda.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

internal class TonightsBestGridItemLambda(
    private val content: (TonightsBestObjectUiModel) -> Any?,
    private val items: List<TonightsBestObjectUiModel>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return content(items[index])
    }
}
