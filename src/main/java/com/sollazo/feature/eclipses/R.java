package com.sollazo.feature.eclipses;

public final class R {
}
