package com.sollazo.feature.augmented;

public final class BuildConfig {
}
