package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.model.StarmapFovOption

/** Forces the FILL option when fill is requested and the first flag is not set. */
internal fun resolveFovOption(
    preferredOption: StarmapFovOption,
    isNearPole: Boolean,
    isFillRequested: Boolean,
): StarmapFovOption {
    // Near a pole, preferredOption is kept even when fill is requested.
    return if (!isNearPole && isFillRequested) {
        StarmapFovOption.FILL
    } else {
        preferredOption
    }
}
