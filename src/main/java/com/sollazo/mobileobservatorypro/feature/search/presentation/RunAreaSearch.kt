/*
 * Makes the bound view model's runAreaSearch callable as a () -> Unit action and sends every call
 * on to it.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import kotlin.jvm.internal.FunctionReferenceImpl

internal class RunAreaSearch(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {

    /**
     * Any result or failure comes from runAreaSearch itself; nothing is caught here.
     */
    override fun invoke() {
        (this.receiver as SearchViewModelImpl).runAreaSearch()
    }
}
