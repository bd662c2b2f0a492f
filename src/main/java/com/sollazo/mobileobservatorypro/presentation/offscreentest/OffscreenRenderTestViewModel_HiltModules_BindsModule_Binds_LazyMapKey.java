/*
 * Holds the offscreen render test view model's fully qualified class name as the string key for
 * the lazy map, next to a field of that type.
 */
package com.sollazo.mobileobservatorypro.presentation.offscreentest;

public final class OffscreenRenderTestViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    static OffscreenRenderTestViewModel keepFieldType;

    public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.offscreentest.OffscreenRenderTestViewModel";
}
