package com.sollazo.feature.location;

public final class BuildConfig {
}
