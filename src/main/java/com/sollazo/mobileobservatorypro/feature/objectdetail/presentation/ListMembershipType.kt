package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

/** Which kind of user list holds the object: a favourite list or an observing list (plan). */
enum class ListMembershipType {
    FAVORITE_LIST,
    OBSERVING_LIST,
}
