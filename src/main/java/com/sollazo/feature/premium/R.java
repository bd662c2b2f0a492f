package com.sollazo.feature.premium;

public final class R {
    public static final class drawable {
        private drawable() {}

        public static int premium_carousel_aurora = 2131231939;

        public static int premium_carousel_fov_simulator = 2131231940;

        public static int premium_carousel_horizon = 2131231941;

        public static int premium_carousel_moon_map = 2131231942;

        public static int premium_carousel_observing_plans = 2131231943;

        public static int premium_carousel_telescope = 2131231944;
    }

    public static final class plurals {
    }

    public static final class string {
    }
}
