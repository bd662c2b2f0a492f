/*
 * Turns a Boolean callback into a call on an ArtificialSatellitesSettingsViewModel, which this
 * FunctionReferenceImpl holds as its receiver.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ArtificialSatellitesSettingsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

private class ShowArtificialSatellitesReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
),
    (Boolean) -> Unit {
    /**
     * The receiver is cast on every call, and the flag is passed unchanged to
     * updateShowArtificialSatellites.
     */
    override fun invoke(p1: Boolean) {
        (receiver as ArtificialSatellitesSettingsViewModel).updateShowArtificialSatellites(p1)
    }
}
