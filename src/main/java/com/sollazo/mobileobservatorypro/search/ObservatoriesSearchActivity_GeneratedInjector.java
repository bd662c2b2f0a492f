/*
 * Injection entry point that Hilt_ObservatoriesSearchActivity.inject calls on the generated
 * component.
 */
package com.sollazo.mobileobservatorypro.search;

public interface ObservatoriesSearchActivity_GeneratedInjector {
  void injectObservatoriesSearchActivity(ObservatoriesSearchActivity observatoriesSearchActivity);
}
