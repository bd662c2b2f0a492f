/*
 * Pairs one list's numeric id and name with its ListMembershipType.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

data class ListMembership(
    val listId: Long,
    val listName: String,
    val listType: ListMembershipType,
)
