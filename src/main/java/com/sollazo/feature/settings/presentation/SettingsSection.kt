package com.sollazo.feature.settings.presentation

/**
 * The sections of the settings screen that a route (`settings?section=<key>`) can open at. The
 * declaration order is the order of the section headers on the screen: SettingsScreen picks the
 * header to scroll to by [ordinal].
 */
enum class SettingsSection(val key: String) {
    STARTUP("startup"),
    DISPLAY("display"),
    LOCATION("location"),
    PRIVACY("privacy"),
    BACKUP("backup"),
}
