/*
 * Turns the result of sending an observing list to the telescope into snackbar content: a message
 * and an optional action label. On success, the flag picks the plural resource (sent or queued
 * wording) and also decides whether an action label is attached. Each failure case maps to one
 * fixed string with no action.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import android.content.Context

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.telescope.domain.usecase.SendObservingListToTelescopeResult

internal fun toSnackbarContent(
    context: Context,
    result: SendObservingListToTelescopeResult,
    showSentToTelescopeAction: Boolean,
): TelescopeSendSnackbarContent =
    when (result) {
        is SendObservingListToTelescopeResult.Success ->
            TelescopeSendSnackbarContent(
                message =
                    if (showSentToTelescopeAction) {
                        // The target count is passed twice: once to choose the plural form, then
                        // as a format argument after the list name. So the resource takes the name
                        // first and the count second.
                        context.resources.getQuantityString(
                            R.plurals.observing_lists_sent_to_telescope,
                            result.targetCount,
                            result.listName,
                            result.targetCount,
                        )
                    } else {
                        context.resources.getQuantityString(
                            R.plurals.observing_lists_queued_for_telescope,
                            result.targetCount,
                            result.listName,
                            result.targetCount,
                        )
                    },
                actionLabel =
                    if (showSentToTelescopeAction) {
                        context.getString(R.string.observing_lists_open_telescope_action)
                    } else {
                        null
                    },
            )

        // The when is used as an expression with no else branch, so it must cover every result
        // type. Adding a new result type means adding a branch here.
        SendObservingListToTelescopeResult.DatePositionUnavailable ->
            TelescopeSendSnackbarContent(context.getString(R.string.observing_lists_send_telescope_no_time))

        SendObservingListToTelescopeResult.NoTargetsResolved ->
            TelescopeSendSnackbarContent(context.getString(R.string.observing_lists_send_telescope_no_targets))

        SendObservingListToTelescopeResult.ListNotFound ->
            TelescopeSendSnackbarContent(context.getString(R.string.observing_lists_send_telescope_failed))
    }
