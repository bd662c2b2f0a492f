/*
 * Adapts a per-group content-type function to the index form by applying content to items[index];
 * an index outside items throws.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import com.sollazo.feature.events.presentation.models.DayEventsGroup

internal class TonightsBestEventsContentTypeLambda(
    private val content: (DayEventsGroup) -> Any?,
    private val items: List<DayEventsGroup>,
) : (Int) -> Any? {

    override fun invoke(index: Int) = content(items[index])

}
