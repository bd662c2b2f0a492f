package com.sollazo.designsystem;

public final class R {
  public R() {
  }

  public static final class drawable {
    public static int img_home_item_studies = com.sollazo.mobileobservatory.R.drawable.img_home_item_studies;
  }

  public static final class font {
    public font() {
    }
  }
}
