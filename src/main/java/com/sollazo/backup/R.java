package com.sollazo.backup;

public final class R {
}
