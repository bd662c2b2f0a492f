/*
 * Declares one method that takes the MobileObservatoryApplication instance as its only argument.
 */
package com.sollazo.mobileobservatorypro;

public interface MobileObservatoryApplication_GeneratedInjector {
    void injectMobileObservatoryApplication(MobileObservatoryApplication mobileObservatoryApplication);
}
