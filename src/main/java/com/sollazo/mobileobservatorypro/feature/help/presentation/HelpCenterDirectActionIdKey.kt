/*
 * Function object that maps a HelpDirectAction to its id, a nullable String, and does nothing
 * else.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation

import com.sollazo.mobileobservatorypro.feature.help.model.HelpDirectAction

private object HelpCenterDirectActionIdKey : Function1<HelpDirectAction, String?> {
    override fun invoke(action: HelpDirectAction): String? {
        return action.id
    }
}
