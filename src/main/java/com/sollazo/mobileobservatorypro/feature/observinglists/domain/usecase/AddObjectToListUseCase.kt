/*
 * Injectable class taking an ObservingListsRepository; because the parameter has no val, it is not
 * kept as a property.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.domain.usecase

import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingListsRepository

import javax.inject.Inject

class AddObjectToListUseCase @Inject constructor(
    repository: ObservingListsRepository,
)
