/*
 * Maps a list index to what content returns for items[index], the same as
 * TonightsBestEventsContentTypeLambda.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import com.sollazo.feature.events.presentation.models.DayEventsGroup

internal class TonightsBestEventsItemLambda(
    private val content: (DayEventsGroup) -> Any?,
    private val items: List<DayEventsGroup>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return content(items[index])
    }

}
