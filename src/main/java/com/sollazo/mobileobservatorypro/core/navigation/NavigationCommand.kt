package com.sollazo.mobileobservatorypro.core.navigation

/**
 * A request the navigation layer carries out; the navigation state names the dialog showing.
 */
sealed class NavigationCommand {
    data class ShowDialog(val type: DialogType) : NavigationCommand() {
        enum class DialogType
    }
}
