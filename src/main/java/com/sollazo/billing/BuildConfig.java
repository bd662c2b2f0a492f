package com.sollazo.billing;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
