/*
 * Lets SearchViewModelImpl.selectObject be passed wherever a (CelestialObject) -> Unit callback is
 * expected, and sends each object on to the bound view model.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CelestialObjectDetailSelector(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<CelestialObject, Unit> {

    /**
     * The receiver is cast on each call, so a receiver that is not a SearchViewModelImpl fails
     * here with a ClassCastException.
     */
    override fun invoke(p0: CelestialObject) {
        (this.receiver as SearchViewModelImpl).selectObject(p0)
    }
}
