package com.sollazo.mobileobservatorypro.core.navigation;

public final class R {
}
