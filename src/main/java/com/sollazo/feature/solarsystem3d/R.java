package com.sollazo.feature.solarsystem3d;

public final class R {
}
