/*
 * Exposes clearTransientState of the bound SearchViewModelImpl as a () -> Unit callback, so other
 * code can call it without holding the view model.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ClearTransientState(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {

    /**
     * The receiver must be a SearchViewModelImpl; any other type throws on the cast.
     */
    override fun invoke() {
        (this.receiver as SearchViewModelImpl).clearTransientState()
    }
}
