package com.sollazo.mobileobservatorypro;

public final class BuildConfig {
}
