/*
 * Holds DownloadsViewModel's fully qualified name as the string key for the key module's key-set
 * entry.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads;

public final class DownloadsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static DownloadsViewModel keepFieldType;
    public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.downloads.DownloadsViewModel";
}
