package com.sollazo.backup.data.repository

/**
 * Repräsentiert das Ergebnis einer Wiederherstellungsoperation.
 */
data class RestoreResult(
    val itemsAdded: Int,
    val itemsUpdated: Int,
    val itemsSkipped: Int
)
