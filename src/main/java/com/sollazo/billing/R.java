package com.sollazo.billing;

public final class R {
  public static final class string {
  }
}
