package com.sollazo.feature.equipment;

public final class R {
}
