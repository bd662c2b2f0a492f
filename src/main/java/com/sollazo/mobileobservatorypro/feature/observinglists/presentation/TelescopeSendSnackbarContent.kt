/*
 * Pairs a message text with an optional action label, null by default.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

internal data class TelescopeSendSnackbarContent(
    val message: String,
    val actionLabel: String? = null,
)
