/*
 * Holds the observatory view model's fully qualified class name as the string key for the lazy
 * map, next to a field of that type.
 */
package com.sollazo.mobileobservatorypro.presentation.observatory;

public final class ObservatoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    static ObservatoryViewModel keepFieldType;

    public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.observatory.ObservatoryViewModel";
}
