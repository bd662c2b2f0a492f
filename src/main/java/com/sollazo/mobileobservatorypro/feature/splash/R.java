package com.sollazo.mobileobservatorypro.feature.splash;

public final class R {
}
