/*
 * Lets the bound SearchViewModelImpl's selectObject take SolarSystemObject values, so it can serve
 * as a (SolarSystemObject) -> Unit callback.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SolarSystemObjectSelector(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<SolarSystemObject, Unit> {

    override fun invoke(p0: SolarSystemObject) {
        val this_ = this.receiver as SearchViewModelImpl
        // The object goes to selectObject unchanged. CelestialObjectSelector calls the same method
        // name with CelestialObject values.
        this_.selectObject(p0)
    }
}
