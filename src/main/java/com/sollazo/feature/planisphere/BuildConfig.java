package com.sollazo.feature.planisphere;

public final class BuildConfig {
}
