/*
 * Holds the fully qualified view model name used as the lazy class key for BindsModule.binds.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

public final class VisualEffectsSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
   static VisualEffectsSettingsViewModel keepFieldType;
   public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.presentation.compose.skyview.VisualEffectsSettingsViewModel";
}
