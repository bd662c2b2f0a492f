/*
 * Zero-argument click callback that holds one HelpEntry, which may be null, and passes it to
 * onClick when invoked.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation

import com.sollazo.mobileobservatorypro.feature.help.model.HelpEntry

private class HelpEntryClick(
    private val onClick: Function1<HelpEntry?, Unit?>,
    private val entry: HelpEntry?
) : Function0<Unit> {
    override fun invoke() {
        onClick.invoke(entry)
    }
}
