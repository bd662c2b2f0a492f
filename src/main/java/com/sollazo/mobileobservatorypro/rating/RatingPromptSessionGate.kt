/*
 * Holds one session's key, prompt-shown flag and active flag as mutable state.
 */
package com.sollazo.mobileobservatorypro.rating

internal class RatingPromptSessionGate {
    var sessionKey: String? = null

    var promptShown: Boolean = false

    var sessionActive: Boolean = false

}
