package com.sollazo.feature.skyview;

public final class R {
}
