/*
 * Turns a chosen CelestialObjectFactory.Type into a form update on the bound SearchViewModelImpl.
 * The update goes through updateForm$default with a DispatchingLambda built from that type.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.DispatchingLambda

internal class ObjectTypeDispatch(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<CelestialObjectFactory.Type, Unit> {

    override fun invoke(p0: CelestialObjectFactory.Type) {
        val this_ = this.receiver as SearchViewModelImpl
        // Comets and minor planets can only be chosen while minor bodies are available.
        if (this_.mutableUiState.value.isAreMinorBodiesAvailable) {
            SearchViewModelImpl.`updateForm$default`(this_, DispatchingLambda(p0, 14), 3)
        } else if (p0 != CelestialObjectFactory.Type.Comet) {
            if (p0 != CelestialObjectFactory.Type.MinorPlanet) {
                // This is the same update as the one in the available branch, so an accepted type
                // is applied the same way in both cases.
                SearchViewModelImpl.`updateForm$default`(this_, DispatchingLambda(p0, 14), 3)
            }
        }
    }
}
