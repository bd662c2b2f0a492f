package com.sollazo.feature.equipment;

public final class BuildConfig {
}
