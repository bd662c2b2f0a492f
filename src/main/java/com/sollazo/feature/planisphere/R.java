package com.sollazo.feature.planisphere;

public final class R {
}
