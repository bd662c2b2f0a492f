/*
 * Holds the full SearchViewModelImpl class name that BindsModule's lazy class key binding uses as
 * its string map key.
 */
package com.sollazo.mobileobservatorypro.feature.search;

/**
 * A class to facilitate {@link dagger.multibindings.LazyClassKey}.
 */
public final class SearchViewModelImpl_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl";

  static SearchViewModelImpl keepFieldType;
}
