package com.sollazo.common;

public final class R {
}
