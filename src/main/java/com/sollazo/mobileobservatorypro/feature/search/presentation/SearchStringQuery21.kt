/*
 * Turns a String into a form update on the bound SearchViewModelImpl by building
 * DaoQueryFunction(p0, 21) and passing it to updateForm$default.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.DaoQueryFunction

internal class SearchStringQuery21(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Unit> {

    override fun invoke(p0: String) {
        val this_ = this.receiver as SearchViewModelImpl
        // The string is not checked here, so an empty one is passed through like any other.
        SearchViewModelImpl.`updateForm$default`(this_, DaoQueryFunction(p0, 21), 3)
    }
}
