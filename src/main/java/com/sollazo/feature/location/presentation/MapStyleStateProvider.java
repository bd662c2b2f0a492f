package com.sollazo.feature.location.presentation;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

/** Creates the initial map style state, starting with the plain map style. */
public final class MapStyleStateProvider implements Function0 {
    /**
     * Function0 is implemented raw, so this returns Object and callers must cast the result.
     */
    @Override
    public final Object invoke() {
        return SnapshotStateKt.e(LocationMapStyle.Map);
    }
}
