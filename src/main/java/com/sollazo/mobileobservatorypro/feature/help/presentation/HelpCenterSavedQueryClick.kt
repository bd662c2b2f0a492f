/*
 * Zero-argument click callback that hands its stored query, which may be null, to onClick.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation

private class HelpCenterSavedQueryClick(
    private val onClick: Function1<String?, Unit?>,
    private val query: String?
) : Function0<Unit> {
    override fun invoke() {
        onClick.invoke(query)
    }
}
