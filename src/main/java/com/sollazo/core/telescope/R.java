package com.sollazo.core.telescope;

public final class R {
  public R() {
  }
}
