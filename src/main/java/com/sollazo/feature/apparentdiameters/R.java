package com.sollazo.feature.apparentdiameters;

public final class R {
}
