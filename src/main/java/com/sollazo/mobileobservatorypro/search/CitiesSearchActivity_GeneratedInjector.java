/*
 * Entry point that Hilt_CitiesSearchActivity.inject casts the generated component to and calls.
 */
package com.sollazo.mobileobservatorypro.search;

public interface CitiesSearchActivity_GeneratedInjector {
  void injectCitiesSearchActivity(CitiesSearchActivity citiesSearchActivity);
}
