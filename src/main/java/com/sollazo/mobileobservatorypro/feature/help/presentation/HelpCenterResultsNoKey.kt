package com.sollazo.mobileobservatorypro.feature.help.presentation

// Default content type of lazy list items: none
private object HelpCenterResultsNoKey : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        // Ignores the item, so every item shares the same null type.
        return null
    }
}
