package com.sollazo.feature.webpages;

public final class BuildConfig {
}
