package com.sollazo.mobileobservatorypro.feature.help.presentation

// Default content type of lazy list items: none
private object HelpCenterSavedQueryNoKey : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        // Ignores the item, so saved queries all share a null type.
        return null
    }
}
