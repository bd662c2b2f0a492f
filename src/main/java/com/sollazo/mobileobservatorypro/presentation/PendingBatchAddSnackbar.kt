/*
 * Carries the list identity and item count for one batch-add snackbar.
 */
package com.sollazo.mobileobservatorypro.presentation

internal data class PendingBatchAddSnackbar(
    val listId: Long,
    val listName: String,
    val count: Int
)
