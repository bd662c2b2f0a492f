package com.sollazo.designsystem;

public final class BuildConfig {
}
