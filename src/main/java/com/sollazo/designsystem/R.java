package com.sollazo.designsystem;

public final class R {
  public R() {
  }

  public static final class font {
    public font() {
    }
  }
}
