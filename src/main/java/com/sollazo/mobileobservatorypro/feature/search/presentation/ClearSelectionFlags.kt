/*
 * Wraps clearSelectionFlags of the bound SearchViewModelImpl as a no-argument () -> Unit callback;
 * it keeps no state beyond the receiver.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ClearSelectionFlags(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {

    /**
     * Each call goes through to the view model again, and nothing is recorded about earlier calls.
     */
    override fun invoke() {
        (this.receiver as SearchViewModelImpl).clearSelectionFlags()
    }
}
