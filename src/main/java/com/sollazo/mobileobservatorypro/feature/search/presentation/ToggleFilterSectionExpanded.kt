package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update

internal class ToggleFilterSectionExpanded(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {

    override fun invoke() {
        val flow = (this.receiver as SearchViewModelImpl).mutableUiState
        // update retries on contention, so two quick toggles each flip the flag once; keep this
        // lambda free of side effects.
        flow.update { state -> state.copy(isFilterSectionExpanded = !state.isFilterSectionExpanded) }
    }
}
