package com.sollazo.feature.events;

public final class BuildConfig {
}
