/*
 * Holds DownloadsViewModel's fully qualified name as the string key for the binds module's map
 * entry.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads;

public final class DownloadsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static DownloadsViewModel keepFieldType;
    public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.downloads.DownloadsViewModel";
}
