package com.sollazo.feature.eclipses;

public final class BuildConfig {
}
