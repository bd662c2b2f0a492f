package com.sollazo.mobileobservatorypro.feature.help.presentation

// Default content type of lazy list items: none
private object HelpCenterResultsNoKeyAlt : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        // Ignores the item, so all items report null as their type.
        return null
    }
}
