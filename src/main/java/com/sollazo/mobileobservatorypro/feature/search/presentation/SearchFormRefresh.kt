/*
 * Asks the bound SearchViewModelImpl to update its form with a SearchFormUpdater that is itself
 * built around that same view model.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.SearchFormUpdater

internal class SearchFormRefresh(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {

    override fun invoke() {
        val this_ = this.receiver as SearchViewModelImpl
        // The view model appears twice: as the target of updateForm$default and as the first
        // argument of the updater, whose second argument is 1.
        SearchViewModelImpl.`updateForm$default`(this_, SearchFormUpdater(this_, 1), 3)
    }
}
