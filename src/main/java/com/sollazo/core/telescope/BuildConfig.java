package com.sollazo.core.telescope;

public final class BuildConfig {
}
