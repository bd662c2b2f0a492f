/*
 * Zero-argument function that always returns Boolean.FALSE and holds no state.
 */
package com.sollazo.mobileobservatorypro.data.repository;

import kotlin.jvm.functions.Function0;

public final class FalseSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
