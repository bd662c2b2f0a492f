package com.sollazo.feature.location;

public final class R {
}
