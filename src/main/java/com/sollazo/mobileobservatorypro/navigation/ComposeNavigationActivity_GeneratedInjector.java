/*
 * Declares one method that injects dependencies into a ComposeNavigationActivity.
 */
package com.sollazo.mobileobservatorypro.navigation;

public interface ComposeNavigationActivity_GeneratedInjector {
  void injectComposeNavigationActivity(ComposeNavigationActivity composeNavigationActivity);
}
