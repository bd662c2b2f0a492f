/*
 * Class whose only member is a public static field of its own type.
 */
package com.sollazo.mobileobservatorypro.tools;

public class DatabaseCopier {
    public static DatabaseCopier instance;
}
