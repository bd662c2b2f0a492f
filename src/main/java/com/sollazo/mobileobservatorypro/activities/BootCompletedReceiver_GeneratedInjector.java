package com.sollazo.mobileobservatorypro.activities;

/**
 * Hilt_BootCompletedReceiver casts the receiver's component to this type before injecting.
 */
public interface BootCompletedReceiver_GeneratedInjector {
  void injectBootCompletedReceiver(BootCompletedReceiver bootCompletedReceiver);
}
