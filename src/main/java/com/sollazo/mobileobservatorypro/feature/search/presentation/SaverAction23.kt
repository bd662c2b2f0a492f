/*
 * Applies a fixed form change to the bound SearchViewModelImpl: each call gives updateForm$default
 * a new SaverRestorer built with 23.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.SaverRestorer

internal class SaverAction23(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {

    override fun invoke() {
        val this_ = this.receiver as SearchViewModelImpl
        // SaverAction24 differs only in passing 24 instead of 23; the final argument 3 is the same
        // in both.
        SearchViewModelImpl.`updateForm$default`(this_, SaverRestorer(23), 3)
    }
}
