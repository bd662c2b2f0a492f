/*
 * Zero-argument click callback that holds one HelpDirectAction, which may be null, and hands it to
 * the stored onClick when invoked.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation

import com.sollazo.mobileobservatorypro.feature.help.model.HelpDirectAction

private class HelpCenterDirectActionClick(
    private val onClick: Function1<HelpDirectAction?, Unit?>,
    private val action: HelpDirectAction?
) : Function0<Unit> {
    override fun invoke() {
        onClick.invoke(action)
    }
}
