/*
 * Turns the bound view model's selectObject into a (CelestialObject) -> Unit function, passing
 * each object through unchanged.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CelestialObjectSelector(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<CelestialObject, Unit> {

    /**
     * Nothing is checked before the cast, so the receiver given at construction must be a
     * SearchViewModelImpl or the call throws.
     */
    override fun invoke(p0: CelestialObject) {
        (this.receiver as SearchViewModelImpl).selectObject(p0)
    }
}
