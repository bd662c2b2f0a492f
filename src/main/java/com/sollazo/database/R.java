package com.sollazo.database;

public final class R {
  public R() {
  }
}
