package com.sollazo.database;

public final class BuildConfig {
}
