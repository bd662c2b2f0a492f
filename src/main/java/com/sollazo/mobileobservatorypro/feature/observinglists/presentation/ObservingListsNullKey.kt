/*
 * A per-list function that ignores its argument and always yields null.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList

private val observingListsNullKey: (ObservingList) -> Nothing? = { null }
