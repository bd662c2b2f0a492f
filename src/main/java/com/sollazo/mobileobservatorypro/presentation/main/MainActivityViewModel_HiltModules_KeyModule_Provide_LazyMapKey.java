/*
 * Holds the view model's fully qualified class name as the string key for the lazy map, next to a
 * field of that type.
 */
package com.sollazo.mobileobservatorypro.presentation.main;

public final class MainActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    static MainActivityViewModel keepFieldType;

    public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.main.MainActivityViewModel";
}
