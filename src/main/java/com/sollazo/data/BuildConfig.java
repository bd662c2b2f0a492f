package com.sollazo.data;

public final class BuildConfig {
}
