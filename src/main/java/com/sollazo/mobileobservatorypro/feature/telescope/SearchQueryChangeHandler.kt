/*
 * Stores the query in UI state, flagging search active unless it is blank, then emits it on the
 * query flow.
 */
package com.sollazo.mobileobservatorypro.feature.telescope

import kotlinx.coroutines.flow.update

class SearchQueryChangeHandler(private val receiver:VisibleObjectsViewModel):(String)->Unit{override fun invoke(query:String){receiver._uiState.update{it.copy(searchQuery=query,isSearchActive=query.isNotBlank())};receiver.searchQueryFlow.value=query}}
