/*
 * Function object that returns a HelpEntry's id, a nullable String, and nothing else.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation

import com.sollazo.mobileobservatorypro.feature.help.model.HelpEntry

private object HelpEntryIdKey : Function1<HelpEntry, String?> {
    override fun invoke(entry: HelpEntry): String? {
        return entry.id
    }
}
