package com.sollazo.mobileobservatorypro.core.ui;

public final class R {
}
