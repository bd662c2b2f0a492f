package com.sollazo.feature.menu.presentation

/**
 * Action whose every invocation throws NullPointerException and never returns normally.
 */
class UnavailableMenuItemClickAction : Function0<Unit> {
    override fun invoke() {
        throw NullPointerException()
    }
}
