package com.sollazo.feature.menu;

public final class R {
}
