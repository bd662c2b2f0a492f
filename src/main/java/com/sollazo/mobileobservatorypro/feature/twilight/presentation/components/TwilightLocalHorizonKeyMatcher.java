/*
 * Predicate over overlay keys. It answers true when a key equals the stored target key, or,
 * failing that, when key.matches(target) accepts it.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.presentation.components;

import kotlin.jvm.functions.Function1;

public final class TwilightLocalHorizonKeyMatcher implements Function1 {
    public final TwilightLocalHorizonOverlayKey targetKey;

    public TwilightLocalHorizonKeyMatcher(TwilightLocalHorizonOverlayKey twilightLocalHorizonOverlayKey) {
        this.targetKey = twilightLocalHorizonOverlayKey;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any other argument type, and a null argument
        // fails at the equals call.
        TwilightLocalHorizonOverlayKey key = (TwilightLocalHorizonOverlayKey) obj;
        TwilightLocalHorizonOverlayCache twilightLocalHorizonOverlayCache = TwilightLocalHorizonOverlayCache.INSTANCE;
        TwilightLocalHorizonOverlayKey targetKey = this.targetKey;
        return Boolean.valueOf(key.equals(targetKey) || key.matches(targetKey));
    }
}
