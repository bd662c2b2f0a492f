package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update

internal class CollapseFilterSection(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {

    override fun invoke() {
        val flow = (this.receiver as SearchViewModelImpl).mutableUiState
        // Returning the same state when already collapsed leaves the StateFlow value unchanged, so
        // collectors see no new emission.
        flow.update { state ->
            if (state.isFilterSectionExpanded) state.copy(isFilterSectionExpanded = false) else state
        }
    }
}
