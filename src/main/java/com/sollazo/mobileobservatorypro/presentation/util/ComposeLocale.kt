/*
 * Returns the first locale of the current Compose configuration, or Locale.ROOT when the
 * configuration lists no locales.
 */
package com.sollazo.mobileobservatorypro.presentation.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.core.os.ConfigurationCompat
import java.util.Locale

@Composable
internal fun currentPlatformLocale(): Locale {
    val locales = ConfigurationCompat.getLocales(LocalConfiguration.current)
    return locales[0] ?: Locale.ROOT
}
