/*
 * Function reference that stores each new text value in migrationSecondaryName of the view model's
 * UI state and keeps the other fields. receiver must be a non-null FavoriteListsViewModel, or the
 * cast in invoke throws.
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.coroutines.flow.update

internal class MigrationSecondaryNameChanged(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (String) -> Unit {
    override fun invoke(value: String) {
        (receiver as FavoriteListsViewModel).mutableUiState.update { it.copy(migrationSecondaryName = value) }
    }
}
