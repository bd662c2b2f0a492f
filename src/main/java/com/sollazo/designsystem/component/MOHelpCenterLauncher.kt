package com.sollazo.designsystem.component

import androidx.compose.runtime.staticCompositionLocalOf

/** Opens the help center, at the page for [topic] when one is given. The app shell provides it. */
fun interface MOHelpCenterLauncher {
    fun openHelpCenter(topic: String?)
}

/** The launcher the top bars use for their help icon; without a provider they show no icon. */
val LocalMOHelpCenterLauncher = staticCompositionLocalOf<MOHelpCenterLauncher?> { null }
