/*
 * Holds the fully qualified class name used as the lazy map key for the KeyModule entry, matching
 * AddToListViewModel's package and class name.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components;

public final class AddToListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static AddToListViewModel keepFieldType;
    public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListViewModel";
}
