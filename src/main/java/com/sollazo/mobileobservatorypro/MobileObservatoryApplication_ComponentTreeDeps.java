/*
 * A final class with no members, so it carries no state or behavior.
 */
package com.sollazo.mobileobservatorypro;

public final class MobileObservatoryApplication_ComponentTreeDeps {
}
