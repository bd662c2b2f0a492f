package com.sollazo.feature.premium;

public final class BuildConfig {
}
