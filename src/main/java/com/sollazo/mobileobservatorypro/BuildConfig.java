package com.sollazo.mobileobservatorypro;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sollazo.mobileobservatorypro";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
