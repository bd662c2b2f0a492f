/*
 * Lets a dependency component inject the fields of a ComposeExampleActivity instance.
 */
package com.sollazo.mobileobservatorypro.examples;

public interface ComposeExampleActivity_GeneratedInjector {
  void injectComposeExampleActivity(ComposeExampleActivity activity);
}
