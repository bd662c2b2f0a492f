/*
 * Turns a callback that takes a SatelliteDisplayGroup and a Boolean into a call on the
 * ArtificialSatellitesSettingsViewModel held as this FunctionReferenceImpl's receiver.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ArtificialSatellitesSettingsViewModel
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup
import kotlin.jvm.internal.FunctionReferenceImpl

private class UpdateSatelliteGroupReference(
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
    (SatelliteDisplayGroup, Boolean) -> Unit {
    /**
     * Both arguments go to updateSatelliteGroup unchanged and in order. The receiver is cast again
     * on every call.
     */
    override fun invoke(p1: SatelliteDisplayGroup, p2: Boolean) {
        (receiver as ArtificialSatellitesSettingsViewModel).updateSatelliteGroup(p1, p2)
    }
}
