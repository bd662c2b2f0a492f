/*
 * Sends a String to saveCurrentAreaFormAsPreset on the bound SearchViewModelImpl, so that method
 * can act as a (String) -> Unit callback.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SaveAreaPreset(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Unit> {

    /**
     * The string is passed as given, with no trimming or empty check here.
     */
    override fun invoke(p0: String) {
        (this.receiver as SearchViewModelImpl).saveCurrentAreaFormAsPreset(p0)
    }
}
