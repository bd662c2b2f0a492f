package com.sollazo.feature.settings;

public final class R {
}
