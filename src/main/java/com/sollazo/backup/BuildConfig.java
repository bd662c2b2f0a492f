package com.sollazo.backup;

public final class BuildConfig {
}
