package com.sollazo.billing;

public final class BuildConfig {
}
