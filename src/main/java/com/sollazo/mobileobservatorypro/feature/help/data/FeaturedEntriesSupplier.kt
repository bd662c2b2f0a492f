/*
 * Supplies the featured help list, which is just the repository's settings definitions, on each
 * call.
 */
package com.sollazo.mobileobservatorypro.feature.help.data

import com.sollazo.mobileobservatorypro.feature.help.model.HelpEntry

internal class FeaturedEntriesSupplier(
    private val repository: HelpCenterRepository
) {
    operator fun invoke(): List<HelpEntry> = repository.settingsDefinitions
}
