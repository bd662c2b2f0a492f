package com.sollazo.feature.menu;

public final class R {
    public static final class string {
        public static int menu_btn_add = com.sollazo.mobileobservatory.R.string.menu_btn_add;
    }
}
