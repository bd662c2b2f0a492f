/*
 * Sends each ObjectAction to onObjectAction on the bound SearchViewModelImpl, so that method can
 * serve as an (ObjectAction) -> Unit handler.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import com.sollazo.mobileobservatorypro.feature.search.presentation.model.ObjectAction
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ObjectActionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<ObjectAction, Unit> {

    /**
     * The action is passed on unchanged, and onObjectAction decides how it is handled.
     */
    override fun invoke(p0: ObjectAction) {
        (this.receiver as SearchViewModelImpl).onObjectAction(p0)
    }
}
