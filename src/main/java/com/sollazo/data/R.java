package com.sollazo.data;

public final class R {
  public R() {
  }
}
