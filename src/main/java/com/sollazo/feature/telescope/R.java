package com.sollazo.feature.telescope;

public final class R {
}
